/*
 * Binds the activity_dynamic_detail layout, which nests two included layouts, the action bar and a
 * dynamic holder, alongside its own input, list and text views. bind looks these up one by one
 * from the root and wraps each included root in its own binding as soon as it is found. It returns
 * only when every view is present; any gap ends in a NullPointerException carrying the missing
 * view's resource name.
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

import com.vanniktech.emoji.EmojiEditText;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * EmojiEditText comes from the vanniktech emoji library, so the view with this id in the layout
   * must be of that type for the assignment in bind to succeed.
   */
  @NonNull
  public final EmojiEditText editCommit;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * Wraps the included dynamic layout; its inner views are bound by HolderDynamicBinding, not by
   * this class.
   */
  @NonNull
  public final HolderDynamicBinding layoutDynamic;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BackgroundTextView tvSendCommit;

  @NonNull
  public final AppCompatTextView tvTips;

  private ActivityDynamicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiEditText editCommit, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull HolderDynamicBinding layoutDynamic, @NonNull ConstraintLayout layoutInput,
      @NonNull RecyclerView recyclerView, @NonNull BackgroundTextView tvSendCommit,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.editCommit = editCommit;
    this.layoutActionBar = layoutActionBar;
    this.layoutDynamic = layoutDynamic;
    this.layoutInput = layoutInput;
    this.recyclerView = recyclerView;
    this.tvSendCommit = tvSendCommit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in every case, so the returned View is always this layout's root and can
    // be bound directly.
    View root = inflater.inflate(AppResources.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.edit_commit;
      EmojiEditText editCommit = ViewBindings.findChildViewById(rootView, id);
      if (editCommit == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_dynamic;
      View layoutDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamic == null) {
        break missingId;
      }
      // If HolderDynamicBinding.bind throws for one of its own children, that exception propagates
      // from here before the remaining lookups run.
      HolderDynamicBinding binding_layoutDynamic = HolderDynamicBinding.bind(layoutDynamic);

      id = AppResources.id.layout_input;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      // Only located here; nothing in this class sets an adapter or a layout manager on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_send_commit;
      BackgroundTextView tvSendCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCommit == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityDynamicDetailBinding((ConstraintLayout) rootView, editCommit,
          binding_layoutActionBar, binding_layoutDynamic, layoutInput, recyclerView, tvSendCommit,
          tvTips);
    }
    // id holds whichever lookup failed. For example, a layout lacking tv_send_commit leaves id at
    // AppResources.id.tv_send_commit, because every earlier lookup succeeded and tv_tips was never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
