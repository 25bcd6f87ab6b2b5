/*
 * Binds the self dynamic screen: two included sub-layouts, each wrapped in its own binding, plus
 * the tv_unread text view. inflate builds the activity_self_dynamic tree and passes it to bind.
 * bind checks the three IDs in order and, if one is absent, throws with its name before any
 * instance exists.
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

public final class ActivitySelfDynamicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LayoutDataBinding layoutData;

  /**
   * Unlike the two included layouts, this is held as the view itself rather than as a binding.
   */
  @NonNull
  public final AppCompatTextView tvUnread;

  @NonNull
  public static ActivitySelfDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_self_dynamic, parent, false);
    // With attachToParent true, parent must be non-null.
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

  private ActivitySelfDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutDataBinding layoutData,
      @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutData = layoutData;
    this.tvUnread = tvUnread;
  }

  @NonNull
  public static ActivitySelfDynamicBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on any break it holds the missing view's ID.
    missingId: {
      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_data;
      View layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }
      // Both nested binds run before tv_unread is checked, so if tv_unread is missing their
      // results are dropped and the exception names tv_unread.
      LayoutDataBinding binding_layoutData = LayoutDataBinding.bind(layoutData);

      id = AppResources.id.tv_unread;
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new ActivitySelfDynamicBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          binding_layoutData, tvUnread);
    }
    // Example: a layout lacking layout_data fails here with a message ending in that ID's resource
    // name, such as <package>:id/layout_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
