/*
 * Binds the dialog_shut_self layout, holding its root ConstraintLayout along with two
 * BackgroundButtons, an image, a plain View and two text views. Callers go through an inflate
 * overload, which inflates and may attach the root before calling bind, or call bind on a root
 * they already have. bind resolves the six children in a fixed order and throws at the first one
 * that is missing.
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

public final class DialogShutSelfBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView tvToAppeal;

  /**
   * Kept private so that bind is the only place that builds an instance, after its null checks.
   */
  private DialogShutSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnLeft, @NonNull BackgroundButton btnRight,
      @NonNull AppCompatImageView imageLog, @NonNull View line02, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvToAppeal) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageLog = imageLog;
    this.line02 = line02;
    this.tvTitle = tvTitle;
    this.tvToAppeal = tvToAppeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShutSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShutSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that inflate returns the inflated root rather than
    // the parent.
    View root = inflater.inflate(AppResources.layout.dialog_shut_self, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShutSelfBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the lookup that failed. For instance, if only tv_to_appeal is
    // missing, the five earlier lookups succeed and the exception names tv_to_appeal.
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

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_to_appeal;
      AppCompatTextView tvToAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvToAppeal == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must also be a ConstraintLayout, or
      // this cast throws.
      return new DialogShutSelfBinding((ConstraintLayout) rootView, btnLeft, btnRight, imageLog,
          line02, tvTitle, tvToAppeal);
    }
    // Converts the failing id into its resource name, so the message names the view and not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
