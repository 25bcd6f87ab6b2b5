/*
 * Wraps the activity_feature layout so callers reach its included action bar and its single
 * content text view through typed fields. Both inflate methods inflate the layout without
 * attaching it through the inflater, attach it afterwards if asked, then hand the root to bind.
 * bind checks the action bar first and the text view second, and either builds the instance or
 * throws a NullPointerException naming the first absent ID.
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

/**
 * 特权介绍
 */
public final class ActivityFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included action bar's own binding, created in bind from the view found under
   * layout_action_bar.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView tvContent;

  private ActivityFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the failing ID: with both views
    // absent, the message names layout_action_bar, since it is checked first.
    missingId: {
      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityFeatureBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          tvContent);
    }
    // Converts the failing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
