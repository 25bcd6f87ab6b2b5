/*
 * Binds the views of the cash-list screen layout to typed fields in a single lookup pass. A caller
 * either inflates the layout through one of the two inflate methods or passes an already inflated
 * root to bind. Both inflate methods end in bind, which looks up each required child by id and
 * builds the immutable binding object. If any child is missing, bind throws instead of returning a
 * partly filled binding, so every public field is non-null once an instance exists.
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

public final class ActivityMyCashListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LayoutDataBinding layoutData;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final AppCompatTextView tvArrivalRmb;

  @NonNull
  public final AppCompatTextView tvTempRmb;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only path that builds an instance, and only after every lookup has
   * succeeded.
   */
  private ActivityMyCashListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutDataBinding layoutData,
      @NonNull ConstraintLayout layoutDetail, @NonNull AppCompatTextView tvArrivalRmb,
      @NonNull AppCompatTextView tvTempRmb, @NonNull AppCompatTextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutData = layoutData;
    this.layoutDetail = layoutDetail;
    this.tvArrivalRmb = tvArrivalRmb;
    this.tvTempRmb = tvTempRmb;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same view that was passed to bind, cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCashListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, and attaching is done by hand below. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_my_cash_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCashListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A break out of this labeled block skips the constructor call and jumps to the throw. The id
    // variable then still holds the id of the lookup that failed.
    missingId: {
      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar is an included layout, so its own binding is built from the found child
      // before the next lookup runs.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_data;
      View layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }
      LayoutDataBinding binding_layoutData = LayoutDataBinding.bind(layoutData);

      id = AppResources.id.layout_detail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = AppResources.id.tv_arrival_rmb;
      AppCompatTextView tvArrivalRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalRmb == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp_rmb;
      AppCompatTextView tvTempRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvTempRmb == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new ActivityMyCashListBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          binding_layoutData, layoutDetail, tvArrivalRmb, tvTempRmb, tvTime, viewLine);
    }
    // Only the first missing view is reported. For example, if layout_detail is absent, id still
    // equals AppResources.id.layout_detail and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
