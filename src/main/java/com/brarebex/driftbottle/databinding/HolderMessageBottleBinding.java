/*
 * Wraps the message-bottle row layout so callers get typed handles to its image, content text and
 * emoji message views instead of looking them up by id. Either inflate overload builds the view
 * tree and hands it to bind, which checks that each required child is present before it builds the
 * holder. Callers can also pass bind a view that was inflated elsewhere.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiTextView;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

public final class HolderMessageBottleBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot. Because bind casts to ConstraintLayout, a
   * layout root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imagePic;

  @NonNull
  public final BackgroundTextView tvContent;

  @NonNull
  public final EmojiTextView tvMsg;

  @NonNull
  public static HolderMessageBottleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMessageBottleBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent
  ) {
    // The parent is passed only so the inflater can compute layout params, and attaching is left
    // to the next step, so attachToParent true needs a non-null parent.
    final View view = inflater.inflate(AppResources.layout.holder_message_bottle, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private HolderMessageBottleBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imagePic, @NonNull final BackgroundTextView tvContent,
      @NonNull final EmojiTextView tvMsg) {
    this.rootView = rootView;
    this.imagePic = imagePic;
    this.tvContent = tvContent;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static HolderMessageBottleBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so the exception names whichever view came back
    // null. For example, with image_pic and tv_content present but tv_msg absent, id is tv_msg
    // when the throw runs.
    int id;
    id = AppResources.id.image_pic;
    AppCompatImageView imagePic = ViewBindings.findChildViewById(rootView, id);
    if (imagePic != null) {
      id = AppResources.id.tv_content;
      final BackgroundTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent != null) {
        id = AppResources.id.tv_msg;
        final EmojiTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvMsg != null) {
          return new HolderMessageBottleBinding((ConstraintLayout) rootView, imagePic, tvContent,
              tvMsg);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
