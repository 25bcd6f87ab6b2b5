/*
 * Binds the holder_rank layout to four typed children: one image view and three text views. Both
 * inflate overloads route into bind, which checks the children in a fixed order: image_head,
 * tv_floor, tv_nickname, tv_rank. It stops at the first one not found, so the exception names only
 * that view. When all four exist, the root and children are held in final fields for callers to
 * read.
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

public final class HolderRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageHead;

  @NonNull
  public final AppCompatTextView tvFloor;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRank;

  private HolderRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageHead, @NonNull AppCompatTextView tvFloor,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvRank) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.tvFloor = tvFloor;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root only when attachToRoot is false, which is why attaching is
    // done separately below.
    View root = inflater.inflate(AppResources.layout.holder_rank, parent, false);
    if (attachToParent) {
      // parent is marked nullable but must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRankBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break at any step leaves id naming that
      // step's view.
      id = AppResources.id.image_head;
      AppCompatImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = AppResources.id.tv_floor;
      AppCompatTextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new HolderRankBinding((ConstraintLayout) rootView, imageHead, tvFloor, tvNickname,
          tvRank);
    }
    // Example: if image_head is found but tv_floor is not, id still holds tv_floor's id, and the
    // message ends in package:id/tv_floor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
