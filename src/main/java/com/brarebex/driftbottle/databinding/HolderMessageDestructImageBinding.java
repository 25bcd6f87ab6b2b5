/*
 * Binds the self-destructing image message layout and exposes its single content text view.
 * inflate creates the view tree with an optional parent and passes it to bind, which confirms the
 * tv_content child exists and wraps it with the root.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class HolderMessageDestructImageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public static HolderMessageDestructImageBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMessageDestructImageBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating against the parent gives the root the right layout params without attaching it.
    // Adding happens below only when asked, and that fails if parent is null.
    final View view = inflater.inflate(AppResources.layout.holder_message_destruct_image, parent, false);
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

  private HolderMessageDestructImageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  public static HolderMessageDestructImageBinding bind(@NonNull final View rootView) {
    // With one required view the id never changes, so a missing tv_content is the only way to
    // reach the throw, and its message names that resource.
    final int id;
    id = AppResources.id.tv_content;
    final AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new HolderMessageDestructImageBinding((ConstraintLayout) rootView, tvContent);
  }
}
