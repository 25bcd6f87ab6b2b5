/*
 * Binds the greeting message layout to typed fields for its content text and emoji message.
 * inflate creates the view tree, optionally under a parent, then delegates to bind. bind requires
 * tv_content and tv_msg and throws naming the first one it cannot find.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiTextView;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

public final class HolderMessageGreetBinding implements ViewBinding {

  /**
   * The layout root, cast from the bound view, so bind assumes the layout's top element is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundTextView tvContent;

  @NonNull
  public final EmojiTextView tvMsg;

  @NonNull
  public static HolderMessageGreetBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMessageGreetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // params. The optional addView below needs a non-null parent.
    final View view = inflater.inflate(AppResources.layout.holder_message_greet, parent, false);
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

  private HolderMessageGreetBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final BackgroundTextView tvContent, @NonNull final EmojiTextView tvMsg) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static HolderMessageGreetBinding bind(@NonNull final View rootView) {
    int id;
    id = AppResources.id.tv_content;
    final BackgroundTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    // tv_msg is searched only once tv_content is found. If tv_content exists but tv_msg does not,
    // id has already moved to tv_msg and that name goes into the exception.
    if (tvContent != null) {
      id = AppResources.id.tv_msg;
      final EmojiTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg != null) {
        return new HolderMessageGreetBinding((ConstraintLayout) rootView, tvContent, tvMsg);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
