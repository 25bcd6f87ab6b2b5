/*
 * Binds the holder_emoticon_system layout, exposing its ConstraintLayout root and one
 * emoji-library text view, tv_emoticon_system. inflate builds the view tree and hands it to bind,
 * which either returns a full binding or throws naming the missing id.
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

public final class HolderEmoticonSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiTextView tvEmoticonSystem;

  @NonNull
  public static HolderEmoticonSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEmoticonSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_emoticon_system, parent, false);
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

  private HolderEmoticonSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiTextView tvEmoticonSystem) {
    this.rootView = rootView;
    this.tvEmoticonSystem = tvEmoticonSystem;
  }

  @NonNull
  public static HolderEmoticonSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.tv_emoticon_system;
      EmojiTextView tvEmoticonSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoticonSystem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new HolderEmoticonSystemBinding((ConstraintLayout) rootView, tvEmoticonSystem);
    }
    // Reached only through the break, with id still holding tv_emoticon_system's id, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
