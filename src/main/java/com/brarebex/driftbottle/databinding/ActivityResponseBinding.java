/*
 * Exposes the views of the response screen: two text inputs, two RecyclerViews, their containers,
 * tip and count labels, the plain View viewLine and the included action bar as a nested binding.
 * inflate builds the activity_response tree and calls bind. bind resolves eleven required children
 * by ID in a fixed order and either builds the instance or throws, naming the first missing one.
 * Nothing is cached beyond the final fields, so each bind call walks the tree again.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class ActivityResponseBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final AppCompatEditText editReportId;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * layoutContent and layoutReportId are containers beneath the root, separate from the root
   * itself and found by their own IDs.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutReportId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvIdTips;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Declared as a plain View, so any view class with ID view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public static ActivityResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(AppResources.layout.activity_response, parent, false);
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

  private ActivityResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editContent, @NonNull AppCompatEditText editReportId,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutReportId, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewType, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvIdTips, @NonNull AppCompatTextView tvTips,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.editReportId = editReportId;
    this.layoutActionBar = layoutActionBar;
    this.layoutContent = layoutContent;
    this.layoutReportId = layoutReportId;
    this.recyclerView = recyclerView;
    this.recyclerViewType = recyclerViewType;
    this.tvCount = tvCount;
    this.tvIdTips = tvIdTips;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityResponseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path after it; id, set
    // just before each lookup, tells that path which view was absent.
    missingId: {
      id = AppResources.id.edit_content;
      AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = AppResources.id.edit_report_id;
      AppCompatEditText editReportId = ViewBindings.findChildViewById(rootView, id);
      if (editReportId == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a found view.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_report_id;
      ConstraintLayout layoutReportId = ViewBindings.findChildViewById(rootView, id);
      if (layoutReportId == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      // recyclerView and recyclerViewType share a type, so they are told apart only by their IDs.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_type;
      RecyclerView recyclerViewType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewType == null) {
        break missingId;
      }

      id = AppResources.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_id_tips;
      AppCompatTextView tvIdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Parameters of equal type sit next to each other (two editors, two containers, two lists,
      // three text views), so the argument order here must match the constructor exactly.
      return new ActivityResponseBinding((ConstraintLayout) rootView, editContent, editReportId,
          binding_layoutActionBar, layoutContent, layoutReportId, recyclerView, recyclerViewType,
          tvCount, tvIdTips, tvTips, viewLine);
    }
    // Example: if edit_content and edit_report_id exist but the included layout_action_bar does
    // not, the search stops there and the message names the action bar ID; none of the later views
    // are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
