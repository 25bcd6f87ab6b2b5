/*
 * Binds the holder_rank_cp layout to seven typed children: two image views, a nested
 * ConstraintLayout and four text views. Both inflate overloads route through bind, which verifies
 * the children one at a time in declaration order. It either returns a holder with all seven plus
 * the root, or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class HolderRankCpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageHead01;

  @NonNull
  public final AppCompatImageView imageHead02;

  /**
   * A ConstraintLayout found inside the root and distinct from rootView; it is looked up like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout layout03;

  @NonNull
  public final AppCompatTextView tvFloor;

  @NonNull
  public final AppCompatTextView tvNickname01;

  @NonNull
  public final AppCompatTextView tvNickname02;

  @NonNull
  public final AppCompatTextView tvRank;

  /**
   * Receives only views that bind has already checked for null. Being private, this constructor is
   * reached only through bind.
   */
  private HolderRankCpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageHead01, @NonNull AppCompatImageView imageHead02,
      @NonNull ConstraintLayout layout03, @NonNull AppCompatTextView tvFloor,
      @NonNull AppCompatTextView tvNickname01, @NonNull AppCompatTextView tvNickname02,
      @NonNull AppCompatTextView tvRank) {
    this.rootView = rootView;
    this.imageHead01 = imageHead01;
    this.imageHead02 = imageHead02;
    this.layout03 = layout03;
    this.tvFloor = tvFloor;
    this.tvNickname01 = tvNickname01;
    this.tvNickname02 = tvNickname02;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRankCpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRankCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent; attaching,
    // when asked, happens on the next lines.
    View root = inflater.inflate(AppResources.layout.holder_rank_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRankCpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The labeled block gives every failed lookup one exit. break skips the return and falls
    // through to the error code below, so seven checks share one throw.
    missingId: {
      id = AppResources.id.image_head_01;
      AppCompatImageView imageHead01 = ViewBindings.findChildViewById(rootView, id);
      if (imageHead01 == null) {
        break missingId;
      }

      id = AppResources.id.image_head_02;
      AppCompatImageView imageHead02 = ViewBindings.findChildViewById(rootView, id);
      if (imageHead02 == null) {
        break missingId;
      }

      // Lookups run in this order, so a layout missing both image_head_02 and layout_03 reports
      // image_head_02.
      id = AppResources.id.layout_03;
      ConstraintLayout layout03 = ViewBindings.findChildViewById(rootView, id);
      if (layout03 == null) {
        break missingId;
      }

      id = AppResources.id.tv_floor;
      AppCompatTextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname_01;
      AppCompatTextView tvNickname01 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname01 == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname_02;
      AppCompatTextView tvNickname02 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new HolderRankCpBinding((ConstraintLayout) rootView, imageHead01, imageHead02, layout03,
          tvFloor, tvNickname01, tvNickname02, tvRank);
    }
    // getResourceName yields text of the form package:id/entry. For example, the message ends in
    // id/tv_nickname_02 when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
