/*
 * Binds the activity_sign_up_04 layout. Its typed fields cover a next button and image, a location
 * row with its text, four step text views, a tip text view and the nested action bar. inflate
 * builds the tree and defers to bind, which looks up each child under the root in a fixed order.
 * bind constructs the object only after all ten lookups succeed; the first failure ends in a
 * NullPointerException carrying the missing id's resource name.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class ActivitySignUp04Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnNext;

  @NonNull
  public final AppCompatImageView imageNext05;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * A ConstraintLayout child found by id like the others, distinct from the root view held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final AppCompatTextView step01;

  @NonNull
  public final AppCompatTextView step02;

  @NonNull
  public final AppCompatTextView step03;

  @NonNull
  public final AppCompatTextView step04;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Reachable only from bind, so every field is set from a successful lookup.
   */
  private ActivitySignUp04Binding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnNext, @NonNull AppCompatImageView imageNext05,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull ConstraintLayout layoutLocation,
      @NonNull AppCompatTextView step01, @NonNull AppCompatTextView step02,
      @NonNull AppCompatTextView step03, @NonNull AppCompatTextView step04,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageNext05 = imageNext05;
    this.layoutActionBar = layoutActionBar;
    this.layoutLocation = layoutLocation;
    this.step01 = step01;
    this.step02 = step02;
    this.step03 = step03;
    this.step04 = step04;
    this.tvLocation = tvLocation;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back unattached and without parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivitySignUp04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUp04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; any requested attachment is done by addView in the next step
    // rather than by the inflater.
    View root = inflater.inflate(AppResources.layout.activity_sign_up_04, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUp04Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The return happens inside this block, so leaving it by break means a lookup failed and id
    // names the failed view. For example, with every view present except tv_location, eight
    // lookups pass, tv_location fails, and tv_tips is never checked.
    missingId: {
      id = AppResources.id.btn_next;
      BackgroundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.id.image_next_05;
      AppCompatImageView imageNext05 = ViewBindings.findChildViewById(rootView, id);
      if (imageNext05 == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The wrapping happens as soon as the action bar is found, before layout_location is
      // checked.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_location;
      ConstraintLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = AppResources.id.step_01;
      AppCompatTextView step01 = ViewBindings.findChildViewById(rootView, id);
      if (step01 == null) {
        break missingId;
      }

      id = AppResources.id.step_02;
      AppCompatTextView step02 = ViewBindings.findChildViewById(rootView, id);
      if (step02 == null) {
        break missingId;
      }

      id = AppResources.id.step_03;
      AppCompatTextView step03 = ViewBindings.findChildViewById(rootView, id);
      if (step03 == null) {
        break missingId;
      }

      id = AppResources.id.step_04;
      AppCompatTextView step04 = ViewBindings.findChildViewById(rootView, id);
      if (step04 == null) {
        break missingId;
      }

      id = AppResources.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivitySignUp04Binding((ConstraintLayout) rootView, btnNext, imageNext05,
          binding_layoutActionBar, layoutLocation, step01, step02, step03, step04, tvLocation,
          tvTips);
    }
    // The numeric id is resolved to its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
