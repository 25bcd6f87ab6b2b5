/*
 * Gives typed, non-null access to two text views in the AppResources.layout.dialog_net_error
 * layout, whose root must be a ConstraintLayout. Both inflate methods hand the inflated root to
 * bind. Bind checks both views and builds the binding only if both exist.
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

public final class DialogNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSingle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, after both lookups have returned a view.
   */
  private DialogNetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSingle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvSingle = tvSingle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned. attachToParent true
    // then requires a non-null parent for the manual addView.
    View root = inflater.inflate(AppResources.layout.dialog_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block to the throw below, with id left at the id that
    // failed.
    missingId: {
      id = AppResources.id.tv_single;
      AppCompatTextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If tv_single is missing, tv_title is never searched and the exception names tv_single.
      return new DialogNetErrorBinding((ConstraintLayout) rootView, tvSingle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
