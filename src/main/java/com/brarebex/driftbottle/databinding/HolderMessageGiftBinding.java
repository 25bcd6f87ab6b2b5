/*
 * Binds the gift message layout, giving typed access to its image and content text. Both inflate
 * overloads feed the new view tree to bind. bind searches for image_view and then tv_content, and
 * it builds the holder only when both are found; otherwise it throws.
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

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

public final class HolderMessageGiftBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final BackgroundTextView tvContent;

  @NonNull
  public static HolderMessageGiftBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent and the caller
    // must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMessageGiftBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is carried out by addView below rather than by the inflater, so passing true
    // with a null parent fails there.
    final View view = inflater.inflate(AppResources.layout.holder_message_gift, parent, false);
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

  private HolderMessageGiftBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imageView, @NonNull final BackgroundTextView tvContent) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvContent = tvContent;
  }

  @NonNull
  public static HolderMessageGiftBinding bind(@NonNull final View rootView) {
    // Reassigned before each lookup so the throw reports the first missing view. If image_view is
    // absent, tv_content is never looked up and the message names image_view.
    int id;
    id = AppResources.id.image_view;
    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView != null) {
      id = AppResources.id.tv_content;
      final BackgroundTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent != null) {
        return new HolderMessageGiftBinding((ConstraintLayout) rootView, imageView, tvContent);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
