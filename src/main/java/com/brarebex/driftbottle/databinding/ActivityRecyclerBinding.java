/*
 * Binds a screen whose layout nests two sub-layouts, exposing each as its own binding object
 * instead of as a raw view. inflate creates the tree and calls bind. bind finds both included
 * roots by ID and wraps each with its binding's bind method before building the instance.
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

public final class ActivityRecyclerBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the supplied root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the action bar sub-layout, so its views are reached through this nested binding rather
   * than through this class.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LayoutDataBinding layoutData;

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_recycler, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutDataBinding layoutData) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutData = layoutData;
  }

  @NonNull
  public static ActivityRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was absent.
    missingId: {
      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so LayoutActionBarBinding.bind is only given
      // a found view; if layout_data is then missing, this binding is discarded and the exception
      // names layout_data.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_data;
      View layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }
      LayoutDataBinding binding_layoutData = LayoutDataBinding.bind(layoutData);

      return new ActivityRecyclerBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          binding_layoutData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
