/*
 * Binds the activity_splash layout, exposing its root a second time as constraintLayout, plus
 * three OtfFadeTextView children looked up by id. inflate builds the tree and passes it to bind.
 * bind casts the root first, then resolves the three children in order, stopping with a
 * NullPointerException that names the first id it cannot find.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.OtfFadeTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root itself rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final OtfFadeTextView htvFade01;

  @NonNull
  public final OtfFadeTextView htvFade02;

  @NonNull
  public final OtfFadeTextView htvFade03;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull OtfFadeTextView htvFade01,
      @NonNull OtfFadeTextView htvFade02, @NonNull OtfFadeTextView htvFade03) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.htvFade01 = htvFade01;
    this.htvFade02 = htvFade02;
    this.htvFade03 = htvFade03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_splash, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Only a break reaches the code after this block. id then holds the htv_fade id whose lookup
    // returned null, for example htv_fade_02 when the first text view exists but the second does
    // not.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if all three children exist.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = AppResources.id.htv_fade_01;
      OtfFadeTextView htvFade01 = ViewBindings.findChildViewById(rootView, id);
      if (htvFade01 == null) {
        break missingId;
      }

      id = AppResources.id.htv_fade_02;
      OtfFadeTextView htvFade02 = ViewBindings.findChildViewById(rootView, id);
      if (htvFade02 == null) {
        break missingId;
      }

      id = AppResources.id.htv_fade_03;
      OtfFadeTextView htvFade03 = ViewBindings.findChildViewById(rootView, id);
      if (htvFade03 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, constraintLayout, htvFade01,
          htvFade02, htvFade03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
