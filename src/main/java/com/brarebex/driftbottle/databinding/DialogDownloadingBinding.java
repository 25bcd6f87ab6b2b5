/*
 * Binds the dialog_downloading layout's single BackgroundButton, image and title text view to
 * final fields. inflate builds the tree and passes it to bind. bind requires all three ids to
 * resolve under a ConstraintLayout root and otherwise throws naming the first missing one.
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

public final class DialogDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnSingle;

  @NonNull
  public final AppCompatImageView imageLog;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogDownloadingBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams derived from one and no attaching; the caller owns placing
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_downloading, parent, false);
    // A true attachToParent with a null parent fails here, since the parent is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.btn_single;
      // The lookups run btn_single, image_log, tv_title in that order, which decides which id is
      // reported when more than one is missing.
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

      // A root of a type other than ConstraintLayout fails with ClassCastException here, after all
      // three lookups succeeded.
      return new DialogDownloadingBinding((ConstraintLayout) rootView, btnSingle, imageLog,
          tvTitle);
    }
    // For example, if btn_single resolves but image_log does not, id is image_log's value here and
    // tv_title is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
