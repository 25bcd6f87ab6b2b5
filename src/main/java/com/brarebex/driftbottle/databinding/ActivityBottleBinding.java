/*
 * Gives typed, non-null access to the children of the activity_bottle layout through one object.
 * Both inflate methods inflate the layout and end in bind. bind finds each required view in a
 * fixed order, builds the nested action bar binding from its included subtree, and keeps the root
 * as a ConstraintLayout. No binding is created unless every lookup succeeds; the first absent view
 * stops the search and raises a NullPointerException that names its resource.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;
import com.brarebex.driftbottle.custom.widget.DriftBottleView;

public final class ActivityBottleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView imagePickUp;

  @NonNull
  public final AppCompatImageView imageVow;

  /**
   * This is a nested binding rather than a View, so the action bar's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final BackgroundTextView tvShake;

  @NonNull
  public final BackgroundTextView tvVow;

  @NonNull
  public final DriftBottleView viewDriftBottle;

  private ActivityBottleBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull AppCompatImageView imagePickUp, @NonNull AppCompatImageView imageVow,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull BackgroundTextView tvShake,
      @NonNull BackgroundTextView tvVow, @NonNull DriftBottleView viewDriftBottle) {
    this.rootView = rootView;
    this.guide = guide;
    this.imagePickUp = imagePickUp;
    this.imageVow = imageVow;
    this.layoutActionBar = layoutActionBar;
    this.tvShake = tvShake;
    this.tvVow = tvVow;
    this.viewDriftBottle = viewDriftBottle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches, so LayoutInflater can still derive layout params
    // from the parent while returning the inflated root itself. When attaching is asked for, it is
    // done by hand on the next lines.
    View root = inflater.inflate(AppResources.layout.activity_bottle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores the id before the lookup and breaks out on a miss, so after the block id
    // names the first absent view. For example, if image_vow is absent, guide and image_pick_up
    // are found, id stays at AppResources.id.image_vow, and the later views are never checked.
    missingId: {
      id = AppResources.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = AppResources.id.image_pick_up;
      AppCompatImageView imagePickUp = ViewBindings.findChildViewById(rootView, id);
      if (imagePickUp == null) {
        break missingId;
      }

      id = AppResources.id.image_vow;
      AppCompatImageView imageVow = ViewBindings.findChildViewById(rootView, id);
      if (imageVow == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.tv_shake;
      BackgroundTextView tvShake = ViewBindings.findChildViewById(rootView, id);
      if (tvShake == null) {
        break missingId;
      }

      id = AppResources.id.tv_vow;
      BackgroundTextView tvVow = ViewBindings.findChildViewById(rootView, id);
      if (tvVow == null) {
        break missingId;
      }

      id = AppResources.id.view_drift_bottle;
      DriftBottleView viewDriftBottle = ViewBindings.findChildViewById(rootView, id);
      if (viewDriftBottle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityBottleBinding((ConstraintLayout) rootView, guide, imagePickUp, imageVow,
          binding_layoutActionBar, tvShake, tvVow, viewDriftBottle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
