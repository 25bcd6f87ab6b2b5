/*
 * Binds the dynamic fragment layout, which holds two nested bindings and a refresh layout. inflate
 * builds the tree from the layout resource, optionally attaches it, and passes the root to bind.
 * bind finds the action bar and the data view, wrapping each in its own binding class, then finds
 * the SmartRefreshLayout and stores all three through the private constructor. The first missing
 * id stops the lookups and is named in the thrown exception.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brarebex.driftbottle.AppResources;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * Another nested binding: bind wraps the view found under layout_data with
   * LayoutDataBinding.bind, so that layout's children are reached through this field.
   */
  @NonNull
  public final LayoutDataBinding layoutData;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutDataBinding layoutData,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutData = layoutData;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's own root; the parent
    // only contributes layout params.
    View root = inflater.inflate(AppResources.layout.fragment_dynamic, parent, false);
    // Passing true without a parent leads to addView on null, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run action bar, data, then refresh layout; with both layout_data and smart_refresh
    // absent, only layout_data is named in the error.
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
      // This nested bind runs before smart_refresh is checked, so an exception from it surfaces
      // first.
      LayoutDataBinding binding_layoutData = LayoutDataBinding.bind(layoutData);

      id = AppResources.id.smart_refresh;
      // The layout must declare the SmartRefreshLayout class for this id, because the generic
      // lookup is cast at this assignment.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class fails even after all
      // lookups succeed.
      return new FragmentDynamicBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          binding_layoutData, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
