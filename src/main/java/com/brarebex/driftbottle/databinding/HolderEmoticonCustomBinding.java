/*
 * Binds the holder_emoticon_custom layout and exposes two image views. inflate builds the tree and
 * passes it to bind, which returns a binding only when both views are found under the root, so
 * neither field is ever null on a returned instance.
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

public final class HolderEmoticonCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageDelete;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public static HolderEmoticonCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEmoticonCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent below decides whether the
    // root is added to it. A null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(AppResources.layout.holder_emoticon_custom, parent, false);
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

  private HolderEmoticonCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageDelete, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageView = imageView;
  }

  @NonNull
  public static HolderEmoticonCustomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // image_delete is searched first, so if both views are missing the message names image_delete
    // and image_view is never looked up.
    missingId: {
      id = AppResources.id.image_delete;
      AppCompatImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = AppResources.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HolderEmoticonCustomBinding((ConstraintLayout) rootView, imageDelete, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
