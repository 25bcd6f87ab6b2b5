/*
 * Binds a photo detail screen made of a left label, a number label and a pager, and has no action
 * bar. inflate creates the layout and bind checks the three ids in order. bind either throws with
 * the name of the first missing id or builds the binding, whose final fields keep those three
 * views.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.CustomViewPager;

public final class ActivityPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvNumber,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvNumber = tvNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is attached below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for the error: if tv_number and view_pager are both absent, the tv_number
    // check breaks first, so only tv_number is reported.
    missingId: {
      id = AppResources.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = AppResources.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      // The result is cast to the app's CustomViewPager, so the element with this id must be that
      // widget.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout throws ClassCastException here, after all three
      // lookups succeed.
      return new ActivityPhotoDetailBinding((ConstraintLayout) rootView, tvLeft, tvNumber,
          viewPager);
    }
    // id still holds the failed lookup, because only a break reaches this point. getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
