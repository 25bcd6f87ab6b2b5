/*
 * Holds the layout_tuijian root ConstraintLayout with an AppCompatImageView and a ShadowImageView.
 * These use the same ids, image_logo and image_shadow, that LayoutBottelBinding and
 * LayoutVoiceBinding look up. bind resolves both beneath the given root, so matching ids in those
 * other layouts do not interfere. Instances come from bind alone, either directly or via inflate.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.ShadowImageView;

public final class LayoutTuijianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final ShadowImageView imageShadow;

  @NonNull
  public static LayoutTuijianBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTuijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens once, through addView, and only
    // when attachToParent is true. parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.layout_tuijian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutTuijianBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageLogo, @NonNull ShadowImageView imageShadow) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.imageShadow = imageShadow;
  }

  @NonNull
  public static LayoutTuijianBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null from either lookup breaks here with id set to that lookup. For example, a missing
    // image_shadow produces an exception naming image_shadow.
    missingId: {
      id = AppResources.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = AppResources.id.image_shadow;
      ShadowImageView imageShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageShadow == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new LayoutTuijianBinding((ConstraintLayout) rootView, imageLogo, imageShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
