/*
 * Gives typed, non-null access to five child views of the AppResources.layout.dialog_no_enough
 * layout, whose root must be a ConstraintLayout. Inflating through either inflate method, or
 * binding an existing root, runs the same by-id checks in bind. Bind builds an instance only when
 * every view is present. Each field is a final reference set once, so the binding carries no
 * mutable state.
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

public final class DialogNoEnoughBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot.
   */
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
  public final AppCompatTextView tvToTask;

  /**
   * Only bind calls this, once all five views are found, so every public field is non-null.
   */
  private DialogNoEnoughBinding(@NonNull ConstraintLayout rootView, @NonNull BackgroundButton btnLeft,
      @NonNull BackgroundButton btnRight, @NonNull AppCompatImageView imageLog, @NonNull View line02,
      @NonNull AppCompatTextView tvToTask) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageLog = imageLog;
    this.line02 = line02;
    this.tvToTask = tvToTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root itself, while parent, if given,
    // still shapes its layout parameters.
    View root = inflater.inflate(AppResources.layout.dialog_no_enough, parent, false);
    // Attaching is done here by hand, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoEnoughBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks past the return to the throw, with id naming the view that failed.
    missingId: {
      id = AppResources.id.btn_left;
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

      // The lookups run in a fixed order, so with several views missing, only the first one is
      // reported. If image_log and tv_to_task are both absent, the message names image_log.
      id = AppResources.id.tv_to_task;
      AppCompatTextView tvToTask = ViewBindings.findChildViewById(rootView, id);
      if (tvToTask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogNoEnoughBinding((ConstraintLayout) rootView, btnLeft, btnRight, imageLog,
          line02, tvToTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
