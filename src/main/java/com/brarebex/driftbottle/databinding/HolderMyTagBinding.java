/*
 * Binds the tag row layout and exposes the tag count text and the tag name view. inflate produces
 * the view tree, attaches it to a parent when asked, and delegates to bind. bind finds
 * tv_tag_count and then tv_tag_name, and throws naming whichever is missing first.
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
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

public final class HolderMyTagBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTagCount;

  @NonNull
  public final BackgroundTextView tvTagName;

  @NonNull
  public static HolderMyTagBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMyTagBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater does not attach the view. With attachToParent true the next step adds it, so a
    // parent must then be supplied.
    final View view = inflater.inflate(AppResources.layout.holder_my_tag, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, typed as ConstraintLayout.
    return rootView;
  }

  private HolderMyTagBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView tvTagCount, @NonNull final BackgroundTextView tvTagName) {
    this.rootView = rootView;
    this.tvTagCount = tvTagCount;
    this.tvTagName = tvTagName;
  }

  @NonNull
  public static HolderMyTagBinding bind(@NonNull final View rootView) {
    // The last id assigned is the one reported. A missing tv_tag_count throws before tv_tag_name
    // is looked up, and a missing tv_tag_name throws with id already moved to it.
    int id;
    id = AppResources.id.tv_tag_count;
    AppCompatTextView tvTagCount = ViewBindings.findChildViewById(rootView, id);
    if (tvTagCount != null) {
      id = AppResources.id.tv_tag_name;
      final BackgroundTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName != null) {
        return new HolderMyTagBinding((ConstraintLayout) rootView, tvTagCount, tvTagName);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
