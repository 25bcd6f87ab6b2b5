/*
 * Wraps the holder_emoticon_gift layout so callers reach its root ConstraintLayout and three
 * children, an image view and two text views, through typed fields. Both inflate overloads end in
 * bind, which looks up every child before the private constructor runs, so a binding exists only
 * when all three were found. Lookups run in the order image_gold, image_view, tv_name, and the
 * first one missing stops the search and is the one reported.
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

public final class HolderEmoticonGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageGold;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public static HolderEmoticonGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEmoticonGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself, which bind needs; a
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(AppResources.layout.holder_emoticon_gift, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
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

  private HolderEmoticonGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageGold, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imageGold = imageGold;
    this.imageView = imageView;
    this.tvName = tvName;
  }

  @NonNull
  public static HolderEmoticonGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.image_gold;
      AppCompatTextView imageGold = ViewBindings.findChildViewById(rootView, id);
      if (imageGold == null) {
        break missingId;
      }

      id = AppResources.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HolderEmoticonGiftBinding((ConstraintLayout) rootView, imageGold, imageView,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
