/*
 * Collects the three required children of the activity_bottle_custom layout, two of which are
 * included layouts wrapped in their own bindings. bind checks the action bar, then the data
 * section, then the tips text, and returns only after all three are found. inflate just inflates
 * the layout and delegates to bind.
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

public final class ActivityBottleCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * Nested binding for the included data layout; its children are bound by LayoutDataBinding, not
   * by this class.
   */
  @NonNull
  public final LayoutDataBinding layoutData;

  @NonNull
  public final AppCompatTextView tvTips;

  private ActivityBottleCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutDataBinding layoutData,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutData = layoutData;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are inherited and nothing is attached, so the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_bottle_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottleCustomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Built before tvTips is checked, so if tvTips is missing, the nested bindings already
      // created are dropped when the exception is thrown.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_data;
      View layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }
      LayoutDataBinding binding_layoutData = LayoutDataBinding.bind(layoutData);

      id = AppResources.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityBottleCustomBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          binding_layoutData, tvTips);
    }
    // Reached only through a break, with id naming the first missing view; getResourceName turns
    // that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
