/*
 * Binds the holder_search layout to an image view and a text view. Both inflate overloads end in
 * bind, which looks up image_head and then tvName, throwing on the first one absent. Otherwise it
 * returns a holder of the root and both children.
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

public final class HolderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageHead;

  @NonNull
  public final AppCompatTextView tvName;

  private HolderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageHead, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root only when attachToRoot is false; attaching is done by
    // hand, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = AppResources.id.image_head;
      AppCompatImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      // This id is spelled tvName in camelCase, unlike image_head; the field keeps the same name.
      id = AppResources.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new HolderSearchBinding((ConstraintLayout) rootView, imageHead, tvName);
    }
    // Example: if image_head exists but tvName does not, the message ends in package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
