/*
 * Binds the small dialog_single layout: one BackgroundButton, an image and a title text view under
 * a ConstraintLayout root. inflate produces the root and passes it to bind, which looks up the
 * three children and returns a fully filled instance or throws.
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
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class DialogSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnSingle;

  @NonNull
  public final AppCompatImageView imageLog;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, once all three views are known to be non-null.
   */
  private DialogSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnSingle, @NonNull AppCompatImageView imageLog,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSingle = btnSingle;
    this.imageLog = imageLog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so it comes back as the layout's own root, which
    // bind needs. A non-null parent is still used to resolve layout params.
    View root = inflater.inflate(AppResources.layout.dialog_single, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // The three lookups stop at the first failure. If image_log is absent, btn_single has been
    // found, id now equals image_log, and tv_title is never searched.
    missingId: {
      id = AppResources.id.btn_single;
      BackgroundButton btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = AppResources.id.image_log;
      AppCompatImageView imageLog = ViewBindings.findChildViewById(rootView, id);
      if (imageLog == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root without checking; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new DialogSingleBinding((ConstraintLayout) rootView, btnSingle, imageLog, tvTitle);
    }
    // The exception reports the resource name of the id the failed lookup was searching for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
