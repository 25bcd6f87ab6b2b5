/*
 * Holds typed references to the views of the night mode screen so that callers do not search by id
 * again. Either inflate overload builds the layout and passes its root to bind. bind can also take
 * a root inflated elsewhere. It finds each required child by id in field order, wraps the included
 * action bar in its own binding type, and calls the private constructor. That constructor is the
 * only place the final fields are set, so an instance never changes which views it points to.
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

public final class ActivityNightModeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding object for the included action bar, not a plain view, so the bar's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutNightModeNo;

  @NonNull
  public final ConstraintLayout layoutNightModeUnspecified;

  @NonNull
  public final ConstraintLayout layoutNightModeYes;

  @NonNull
  public final AppCompatTextView tvNightModeNo;

  @NonNull
  public final AppCompatTextView tvNightModeUnspecified;

  @NonNull
  public final AppCompatTextView tvNightModeYes;

  private ActivityNightModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutNightModeNo,
      @NonNull ConstraintLayout layoutNightModeUnspecified,
      @NonNull ConstraintLayout layoutNightModeYes, @NonNull AppCompatTextView tvNightModeNo,
      @NonNull AppCompatTextView tvNightModeUnspecified,
      @NonNull AppCompatTextView tvNightModeYes) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutNightModeNo = layoutNightModeNo;
    this.layoutNightModeUnspecified = layoutNightModeUnspecified;
    this.layoutNightModeYes = layoutNightModeYes;
    this.tvNightModeNo = tvNightModeNo;
    this.tvNightModeUnspecified = tvNightModeUnspecified;
    this.tvNightModeYes = tvNightModeYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it; the add happens below, only when asked. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(AppResources.layout.activity_night_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar view is wrapped as soon as it is found. If a later lookup fails, this
      // nested binding is simply dropped with the exception.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_night_mode_no;
      ConstraintLayout layoutNightModeNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightModeNo == null) {
        break missingId;
      }

      id = AppResources.id.layout_night_mode_unspecified;
      ConstraintLayout layoutNightModeUnspecified = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightModeUnspecified == null) {
        break missingId;
      }

      id = AppResources.id.layout_night_mode_yes;
      ConstraintLayout layoutNightModeYes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightModeYes == null) {
        break missingId;
      }

      id = AppResources.id.tv_night_mode_no;
      AppCompatTextView tvNightModeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNightModeNo == null) {
        break missingId;
      }

      id = AppResources.id.tv_night_mode_unspecified;
      AppCompatTextView tvNightModeUnspecified = ViewBindings.findChildViewById(rootView, id);
      if (tvNightModeUnspecified == null) {
        break missingId;
      }

      id = AppResources.id.tv_night_mode_yes;
      AppCompatTextView tvNightModeYes = ViewBindings.findChildViewById(rootView, id);
      if (tvNightModeYes == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups succeed. A root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new ActivityNightModeBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          layoutNightModeNo, layoutNightModeUnspecified, layoutNightModeYes, tvNightModeNo,
          tvNightModeUnspecified, tvNightModeYes);
    }
    // This is reached only through a break, so id still holds the lookup that failed. For example,
    // if tv_night_mode_no is absent, the checks for the two later labels never run. The message
    // then names tv_night_mode_no in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
