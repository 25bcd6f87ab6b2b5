/*
 * Binds the holder_greet layout, exposing its ConstraintLayout root and eight children: a
 * BackgroundButton, two image views, two emoji-library text views, one text view and two plain
 * Views. Creation runs inflate, then bind, then the private constructor; bind performs all eight
 * lookups first, so every public field is non-null once an instance exists. Lookups go
 * btn_make_message, image_check, image_view, tv_content, tv_nickname, tv_time, view_line,
 * view_new, and only the first absent id is reported.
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

import com.vanniktech.emoji.EmojiTextView;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class HolderGreetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnMakeMessage;

  @NonNull
  public final AppCompatImageView imageCheck;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final EmojiTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewNew;

  @NonNull
  public static HolderGreetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the layout root itself, which bind needs; adding it
    // afterwards keeps that while still honouring attachToParent.
    View root = inflater.inflate(AppResources.layout.holder_greet, parent, false);
    // A true flag with a null parent fails here, since addView is called directly.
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

  /**
   * Private, so only bind creates instances, and it does so only after all eight lookups return
   * non-null views.
   */
  private HolderGreetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnMakeMessage, @NonNull AppCompatImageView imageCheck,
      @NonNull AppCompatImageView imageView, @NonNull EmojiTextView tvContent,
      @NonNull EmojiTextView tvNickname, @NonNull AppCompatTextView tvTime,
      @NonNull View viewLine, @NonNull View viewNew) {
    this.rootView = rootView;
    this.btnMakeMessage = btnMakeMessage;
    this.imageCheck = imageCheck;
    this.imageView = imageView;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewNew = viewNew;
  }

  @NonNull
  public static HolderGreetBinding bind(@NonNull View rootView) {
    int id;
    // Every break out of this labeled block skips the constructor and falls to the throw below,
    // with id left on the lookup that failed.
    missingId: {
      id = AppResources.id.btn_make_message;
      // The generic lookup casts on assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of breaking.
      BackgroundButton btnMakeMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeMessage == null) {
        break missingId;
      }

      id = AppResources.id.image_check;
      AppCompatImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = AppResources.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      EmojiTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname;
      EmojiTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      id = AppResources.id.view_new;
      View viewNew = ViewBindings.findChildViewById(rootView, id);
      if (viewNew == null) {
        break missingId;
      }

      return new HolderGreetBinding((ConstraintLayout) rootView, btnMakeMessage, imageCheck,
          imageView, tvContent, tvNickname, tvTime, viewLine, viewNew);
    }
    // With both tv_content and tv_time missing, only tv_content is named, because the search stops
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
