/*
 * Binds the activity_feature_list layout, which consists of an included action bar and a
 * RecyclerView, to typed fields. inflate inflates the layout against an optional parent, attaches
 * it separately when asked, and passes the root to bind. bind resolves both views in order and
 * returns a fully populated instance. A missing ID ends with a NullPointerException that carries
 * its resource name.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

/**
 * 特权列表
 */
public final class ActivityFeatureListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * Required list view; an adapter must be supplied by the caller, since this binding only locates
   * the view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFeatureListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, not the parent. The
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(AppResources.layout.activity_feature_list, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips construction. The shared id variable then names whichever
    // lookup failed first, either layout_action_bar or recycler_view.
    missingId: {
      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the root must be a ConstraintLayout for the cast
      // to hold.
      return new ActivityFeatureListBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          recyclerView);
    }
    // getResourceName gives the package:type/name form of the missing ID for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
