/*
 * Wraps the bottle selection dialog's layout, dialog_bottle_select, in an object with five typed
 * view fields. inflate builds the layout and passes the root to bind. bind finds each required
 * child by id in order and throws on the first absent one, so the private constructor runs only
 * with every view present.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class DialogBottleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final BackgroundButton btnLeft;

  @NonNull
  public final BackgroundButton btnRight;

  @NonNull
  public final AppCompatImageView imageLog;

  @NonNull
  public final ConstraintLayout layoutBottle;

  private DialogBottleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull BackgroundButton btnLeft,
      @NonNull BackgroundButton btnRight, @NonNull AppCompatImageView imageLog,
      @NonNull ConstraintLayout layoutBottle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageLog = imageLog;
    this.layoutBottle = layoutBottle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so bind receives it rather than parent; a requested
    // attachment follows via addView.
    View root = inflater.inflate(AppResources.layout.dialog_bottle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottleSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = AppResources.id.btn_cancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The ids here are btnLeft and btnRight, not the btn_left and btn_right looked up for the
      // other dialogs, so the layout elements must carry exactly these id names.
      id = AppResources.id.btnLeft;
      BackgroundButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = AppResources.id.btnRight;
      BackgroundButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = AppResources.id.image_log;
      AppCompatImageView imageLog = ViewBindings.findChildViewById(rootView, id);
      if (imageLog == null) {
        break missingId;
      }

      // layout_bottle is bound as a ConstraintLayout of its own, so the element with this id must
      // be that class or a subclass, or the assignment throws ClassCastException.
      id = AppResources.id.layout_bottle;
      ConstraintLayout layoutBottle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottle == null) {
        break missingId;
      }

      // Built only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new DialogBottleSelectBinding((ConstraintLayout) rootView, btnCancel, btnLeft,
          btnRight, imageLog, layoutBottle);
    }
    // Names the first missing view. For example, a layout lacking image_log yields a message
    // ending in id/image_log, and layout_bottle is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
