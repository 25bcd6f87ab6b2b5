/*
 * Binds the activity_dynamic_post layout so a caller can reach its children, including the
 * included action bar, without searching the view tree. inflate produces the root and passes it to
 * bind. bind checks each child in turn and builds the binding only when none is missing.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiEditText;
import com.brarebex.driftbottle.AppResources;

public final class ActivityDynamicPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiEditText editContent;

  @NonNull
  public final AppCompatImageView imageLog;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bound here; nothing in this class sets its text.
   */
  @NonNull
  public final AppCompatTextView tvInputCount;

  /**
   * Declared as a plain View, so a widget of any type with this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewLine01;

  @NonNull
  public final View viewLine03;

  private ActivityDynamicPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiEditText editContent, @NonNull AppCompatImageView imageLog,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvInputCount, @NonNull View viewLine01, @NonNull View viewLine03) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.imageLog = imageLog;
    this.layoutActionBar = layoutActionBar;
    this.recyclerView = recyclerView;
    this.tvInputCount = tvInputCount;
    this.viewLine01 = viewLine01;
    this.viewLine03 = viewLine03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent. LayoutInflater builds a layout params
    // object only from a non-null parent, so the root's own layout_ attributes produce none here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_dynamic_post, parent, false);
    // When true, the root is added with the layout params that LayoutInflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicPostBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, and that order decides which id is
    // reported when several views are absent. For example, if both image_log and tv_input_count
    // are absent, image_log is the one named.
    missingId: {
      id = AppResources.id.edit_content;
      EmojiEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = AppResources.id.image_log;
      AppCompatImageView imageLog = ViewBindings.findChildViewById(rootView, id);
      if (imageLog == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar binding is created as soon as its root is found, so any exception from it
      // surfaces before recycler_view is checked.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_input_count;
      AppCompatTextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = AppResources.id.view_line_01;
      View viewLine01 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine01 == null) {
        break missingId;
      }

      id = AppResources.id.view_line_03;
      View viewLine03 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine03 == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView and never matches rootView itself, so the root
      // is accepted through this cast rather than by id.
      return new ActivityDynamicPostBinding((ConstraintLayout) rootView, editContent, imageLog,
          binding_layoutActionBar, recyclerView, tvInputCount, viewLine01, viewLine03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
