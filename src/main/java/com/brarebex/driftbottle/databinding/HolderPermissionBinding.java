/*
 * Binds the permission row layout, giving typed handles to its icon, explanation text and
 * permission text. Both inflate overloads create the view tree and pass it to bind, which searches
 * for image_view, tv_explain and tv_permission in that order. Only when all three are found does
 * it build the holder; otherwise it throws with the resource name of the first missing view.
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

public final class HolderPermissionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvPermission;

  @NonNull
  public static HolderPermissionBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for placing getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPermissionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the optional addView below needs a
    // non-null parent or it throws.
    final View view = inflater.inflate(AppResources.layout.holder_permission, parent, false);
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

  private HolderPermissionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imageView, @NonNull final AppCompatTextView tvExplain,
      @NonNull final AppCompatTextView tvPermission) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvExplain = tvExplain;
    this.tvPermission = tvPermission;
  }

  @NonNull
  public static HolderPermissionBinding bind(@NonNull final View rootView) {
    // id always holds the id of the lookup that ran last. For example, if image_view and
    // tv_explain are found but tv_permission is missing, id is left at tv_permission for the
    // message.
    int id;
    id = AppResources.id.image_view;
    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView != null) {
      id = AppResources.id.tv_explain;
      final AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain != null) {
        id = AppResources.id.tv_permission;
        final AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
        if (tvPermission != null) {
          // The cast assumes the layout root is a ConstraintLayout; any other root type throws
          // ClassCastException here.
          return new HolderPermissionBinding((ConstraintLayout) rootView, imageView, tvExplain,
              tvPermission);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
