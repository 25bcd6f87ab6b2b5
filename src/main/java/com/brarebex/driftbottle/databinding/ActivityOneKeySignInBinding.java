/*
 * Wraps the one-key sign-in screen, whose root is the only view it exposes. bind therefore does no
 * child lookups and cannot fail because of a missing id.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarebex.driftbottle.AppResources;

public final class ActivityOneKeySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOneKeySignInBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_one_key_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeySignInBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time. A null argument is therefore rejected here with
    // the message rootView, instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ActivityOneKeySignInBinding((ConstraintLayout) rootView);
  }
}
