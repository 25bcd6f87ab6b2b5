/*
 * Binds the activity_greet_history layout, which holds two included layouts, the action bar and a
 * layout under layout_data, plus two text views under tv_cancel and tv_ok. inflate inflates the
 * layout against an optional parent, attaches it separately on request, then delegates to bind.
 * bind finds each ID in order and wraps both included roots in their own bindings. It constructs
 * the instance only when all four are present, and otherwise throws a NullPointerException naming
 * the first absent ID.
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
 * 招呼记录
 */
public final class ActivityGreetHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * A nested binding for the included layout under layout_data, built by LayoutDataBinding.bind
   * rather than stored as a raw view.
   */
  @NonNull
  public final LayoutDataBinding layoutData;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvOk;

  private ActivityGreetHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutDataBinding layoutData,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutData = layoutData;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root, not the parent. So
    // bind searches the right tree even when attachment is requested.
    View root = inflater.inflate(AppResources.layout.activity_greet_history, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID last looked up, so a break reports the first failure in the order
    // layout_action_bar, layout_data, tv_cancel, tv_ok.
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
      // Runs only after the null check, so LayoutDataBinding.bind always gets the included
      // layout's root view.
      LayoutDataBinding binding_layoutData = LayoutDataBinding.bind(layoutData);

      id = AppResources.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityGreetHistoryBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          binding_layoutData, tvCancel, tvOk);
    }
    // Turns the failing numeric ID into its package:type/name string so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
