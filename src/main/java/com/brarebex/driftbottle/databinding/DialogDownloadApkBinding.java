/*
 * Binds the dialog_download_apk layout: two BackgroundButton fields, an image, a plain View and a
 * title text view. The inflate methods create the tree and delegate to bind. bind checks the five
 * ids in order and throws for the first one absent, so a returned instance has every field set.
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

public final class DialogDownloadApkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnLeft;

  @NonNull
  public final BackgroundButton btnRight;

  @NonNull
  public final AppCompatImageView imageLog;

  @NonNull
  public final View line02;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after its null checks, so the constructor itself does no validation.
   */
  private DialogDownloadApkBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnLeft, @NonNull BackgroundButton btnRight,
      @NonNull AppCompatImageView imageLog, @NonNull View line02,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageLog = imageLog;
    this.line02 = line02;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given; the parent only informs the
    // root's LayoutParams, and adding it is left to the next step.
    View root = inflater.inflate(AppResources.layout.dialog_download_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadApkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup jumps out of this block; falling through to its end is impossible because
    // the block finishes with a return.
    missingId: {
      id = AppResources.id.btn_left;
      // The search covers the root's descendants only, so the id must not be on the root element
      // itself.
      BackgroundButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = AppResources.id.btn_right;
      BackgroundButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = AppResources.id.image_log;
      AppCompatImageView imageLog = ViewBindings.findChildViewById(rootView, id);
      if (imageLog == null) {
        break missingId;
      }

      id = AppResources.id.line_02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDownloadApkBinding((ConstraintLayout) rootView, btnLeft, btnRight, imageLog,
          line02, tvTitle);
    }
    // id is still the value set just before the failed lookup, so getResourceName names that view;
    // with btn_left and btn_right present and image_log absent, image_log is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
