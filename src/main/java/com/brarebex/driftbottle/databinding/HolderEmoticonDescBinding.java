/*
 * Binds the holder_emoticon_desc layout and exposes one text view. inflate creates the tree and
 * hands its root to bind, which finds that view by id and builds the binding only if it exists.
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

public final class HolderEmoticonDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvEmoticonSystem;

  @NonNull
  public static HolderEmoticonDescBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEmoticonDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout root. The caller's flag
    // then decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_emoticon_desc, parent, false);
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

  private HolderEmoticonDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvEmoticonSystem) {
    this.rootView = rootView;
    this.tvEmoticonSystem = tvEmoticonSystem;
  }

  @NonNull
  public static HolderEmoticonDescBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.tv_emoticon_system;
      // The search covers rootView's children, not rootView itself; a null result sends control to
      // the error path.
      AppCompatTextView tvEmoticonSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoticonSystem == null) {
        break missingId;
      }

      return new HolderEmoticonDescBinding((ConstraintLayout) rootView, tvEmoticonSystem);
    }
    // id can only be tv_emoticon_system here, the one id looked up, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
