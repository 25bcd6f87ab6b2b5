/*
 * Binds the user-tag message layout and exposes its content text and emoji message view. inflate
 * builds the layout and calls bind, which requires tv_content and tv_msg as children and throws
 * otherwise. All of the holder's fields are final, so the bound views stay fixed after
 * construction.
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

public final class HolderMessageUserTagBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundTextView tvContent;

  @NonNull
  public final EmojiTextView tvMsg;

  @NonNull
  public static HolderMessageUserTagBinding inflate(@NonNull final LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMessageUserTagBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is handed to the inflater for layout params only. Adding happens below when
    // attachToParent is true, and that step then needs a non-null parent.
    final View view = inflater.inflate(AppResources.layout.holder_message_user_tag, parent, false);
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

  private HolderMessageUserTagBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final BackgroundTextView tvContent, @NonNull final EmojiTextView tvMsg) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static HolderMessageUserTagBinding bind(@NonNull final View rootView) {
    // id records which lookup is underway, so the exception names the missing view, for example
    // tv_msg when tv_content is found but tv_msg is not.
    int id;
    id = AppResources.id.tv_content;
    final BackgroundTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent != null) {
      id = AppResources.id.tv_msg;
      final EmojiTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg != null) {
        return new HolderMessageUserTagBinding((ConstraintLayout) rootView, tvContent, tvMsg);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
