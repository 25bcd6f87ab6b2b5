/*
 * Binds the fragment_system_emoji layout. inflate creates the tree from that layout and gives its
 * root to bind. bind requires a layout_delete child and a recycler_view child, checked in that
 * order, and builds the binding only when both are found, with the root cast to ConstraintLayout.
 * Otherwise it throws a NullPointerException that names the id that was not found.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class FragmentSystemEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static FragmentSystemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which uses parent only for LayoutParams; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.layout.fragment_system_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentSystemEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDelete, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutDelete = layoutDelete;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSystemEmojiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so only a failed lookup reaches the throw; when
    // both ids are absent, layout_delete is reported because it is checked first.
    missingId: {
      id = AppResources.id.layout_delete;
      ConstraintLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast only once both children are found; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new FragmentSystemEmojiBinding((ConstraintLayout) rootView, layoutDelete,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
