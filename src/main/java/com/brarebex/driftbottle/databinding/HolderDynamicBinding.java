/*
 * Binds the holder_dynamic layout to twelve typed child views, including a nested
 * ConstraintLayout, a RecyclerView and custom text views from the app and from an emoji library.
 * inflate builds the tree from the layout resource, optionally attaches it to a parent, and always
 * ends in bind. bind looks up each view by id in a fixed order and passes all twelve to the
 * private constructor. The binding exists only if every lookup succeeds, so each public field of a
 * returned instance is non-null.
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

import com.vanniktech.emoji.EmojiTextView;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;
import com.brarebex.driftbottle.custom.widget.ExpandableTextView;

public final class HolderDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final RecyclerView recyclerViewImageList;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final ExpandableTextView tvDynamicContent;

  @NonNull
  public final AppCompatTextView tvDynamicType;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final EmojiTextView tvNickname;

  @NonNull
  public final BackgroundTextView tvSex;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public static HolderDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and is told not to attach, so
    // attaching happens once, below, and only when asked. A null parent with attachToParent set to
    // true throws at addView.
    View root = inflater.inflate(AppResources.layout.holder_dynamic, parent, false);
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

  private HolderDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layoutDetail,
      @NonNull RecyclerView recyclerViewImageList, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvDelete, @NonNull ExpandableTextView tvDynamicContent,
      @NonNull AppCompatTextView tvDynamicType, @NonNull AppCompatTextView tvLike,
      @NonNull EmojiTextView tvNickname, @NonNull BackgroundTextView tvSex,
      @NonNull AppCompatTextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutDetail = layoutDetail;
    this.recyclerViewImageList = recyclerViewImageList;
    this.tvCommit = tvCommit;
    this.tvDelete = tvDelete;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicType = tvDynamicType;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @NonNull
  public static HolderDynamicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Twelve lookups run in field order inside this labeled block. The first null result breaks
    // out with id still set to that view's id, so later views are not searched. For instance, if
    // recycler_view_image_list is absent, the error names it and tv_commit onward are skipped.
    missingId: {
      id = AppResources.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.layout_detail;
      // This view is found among rootView's children, so it is a nested ConstraintLayout separate
      // from the root.
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_image_list;
      RecyclerView recyclerViewImageList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImageList == null) {
        break missingId;
      }

      id = AppResources.id.tv_commit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = AppResources.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = AppResources.id.tv_dynamic_content;
      // The generic lookup returns whatever view has this id. If the layout declares a different
      // class for tv_dynamic_content, this assignment throws ClassCastException instead of taking
      // the error path.
      ExpandableTextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_dynamic_type;
      AppCompatTextView tvDynamicType = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicType == null) {
        break missingId;
      }

      id = AppResources.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname;
      EmojiTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = AppResources.id.tv_sex;
      BackgroundTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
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

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new HolderDynamicBinding((ConstraintLayout) rootView, imageView, layoutDetail,
          recyclerViewImageList, tvCommit, tvDelete, tvDynamicContent, tvDynamicType, tvLike,
          tvNickname, tvSex, tvTime, viewLine);
    }
    // Reached only by a break, so id is the missing view's id, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
