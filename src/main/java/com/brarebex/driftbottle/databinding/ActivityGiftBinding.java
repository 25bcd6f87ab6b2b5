/*
 * Gives typed access to the activity_gift layout: an included action bar, a RecyclerView, a text
 * view under tv_gold_balance and a plain view under view_line. Either inflate overload inflates
 * the layout, attaches it to the parent only when asked and hands the root to bind. bind checks
 * the four IDs in the order action bar, list, text view, line. It builds the instance only when
 * all are present, and otherwise throws a NullPointerException naming the first one missing.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

/**
 * 礼物
 */
public final class ActivityGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvGoldBalance;

  /**
   * Typed as plain View, so bind accepts any view class under view_line without a cast failure.
   */
  @NonNull
  public final View viewLine;

  private ActivityGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvGoldBalance, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.recyclerView = recyclerView;
    this.tvGoldBalance = tvGoldBalance;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; this keeps its return value the layout's own
    // top view, which bind needs. A non-null parent still provides layout parameters.
    View root = inflater.inflate(AppResources.layout.activity_gift, parent, false);
    // Attaching requires a non-null parent; a null one throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID in id. For example, if recycler_view and view_line are both
    // absent, the break happens at recycler_view and the message names it.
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

      id = AppResources.id.tv_gold_balance;
      AppCompatTextView tvGoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBalance == null) {
        break missingId;
      }

      // Looked up as View, so only absence, not the view's type, can make this step fail.
      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all four views were found; the cast requires a ConstraintLayout root.
      return new ActivityGiftBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          recyclerView, tvGoldBalance, viewLine);
    }
    // Resolves the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
