/*
 * Binds the holder_menu layout, exposing its ConstraintLayout root, the image view image_check, a
 * plain View named line and the text view tv_text. inflate builds the tree and calls bind, which
 * checks those three ids in that order and either returns a complete binding or throws naming the
 * first missing one.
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

public final class HolderMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCheck;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public static HolderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attaching is never done by the inflater; attaching happens
    // next and requires a non-null parent when requested.
    View root = inflater.inflate(AppResources.layout.holder_menu, parent, false);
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

  private HolderMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCheck, @NonNull View line,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.line = line;
    this.tvText = tvText;
  }

  @NonNull
  public static HolderMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.image_check;
      AppCompatImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = AppResources.id.line;
      // Typed as View, so whatever widget carries the line id passes the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new HolderMenuBinding((ConstraintLayout) rootView, imageCheck, line, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
