/*
 * Holds typed references to the eleven required views of the bottle push dialog, including an
 * emoji-capable edit field. inflate builds dialog_bottle_push and forwards its root to bind, or
 * callers call bind on a root they already have. bind resolves each view by id in declaration
 * order and throws at the first one not found. It creates the binding only after every lookup has
 * returned a view.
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

import com.vanniktech.emoji.EmojiEditText;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

public final class DialogBottlePushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnLeft;

  @NonNull
  public final BackgroundButton btnRight;

  /**
   * Typed as the emoji library's EmojiEditText; the element with id edit_content must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiEditText editContent;

  @NonNull
  public final AppCompatImageView imageLog;

  /**
   * Bound from line_02, a separate id from view_line_02, which backs viewLine02.
   */
  @NonNull
  public final View line02;

  @NonNull
  public final AppCompatTextView tvInputCount;

  @NonNull
  public final BackgroundTextView tvReselect;

  @NonNull
  public final View viewLine01;

  @NonNull
  public final View viewLine02;

  @NonNull
  public final View viewLine03;

  @NonNull
  public final View viewLine04;

  /**
   * Only bind calls this, after all eleven lookups have returned views, so each assignment stores
   * a non-null reference.
   */
  private DialogBottlePushBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnLeft, @NonNull BackgroundButton btnRight,
      @NonNull EmojiEditText editContent, @NonNull AppCompatImageView imageLog,
      @NonNull View line02, @NonNull AppCompatTextView tvInputCount,
      @NonNull BackgroundTextView tvReselect, @NonNull View viewLine01, @NonNull View viewLine02,
      @NonNull View viewLine03, @NonNull View viewLine04) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.editContent = editContent;
    this.imageLog = imageLog;
    this.line02 = line02;
    this.tvInputCount = tvInputCount;
    this.tvReselect = tvReselect;
    this.viewLine01 = viewLine01;
    this.viewLine02 = viewLine02;
    this.viewLine03 = viewLine03;
    this.viewLine04 = viewLine04;
  }

  /**
   * Covariant override: callers get the root as ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottlePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given parent-based LayoutParams nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottlePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root itself rather than parent.
    // When attachToParent is true, the root is added with addView next, which leaves bind the same
    // view in both paths.
    View root = inflater.inflate(AppResources.layout.dialog_bottle_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottlePushBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = AppResources.id.btn_left;
      // Each findChildViewById call searches beneath rootView and yields null when no view has
      // this id.
      BackgroundButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = AppResources.id.btn_right;
      BackgroundButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = AppResources.id.edit_content;
      EmojiEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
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

      id = AppResources.id.tv_input_count;
      AppCompatTextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_reselect;
      BackgroundTextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      id = AppResources.id.view_line_01;
      View viewLine01 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine01 == null) {
        break missingId;
      }

      id = AppResources.id.view_line_02;
      View viewLine02 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine02 == null) {
        break missingId;
      }

      id = AppResources.id.view_line_03;
      View viewLine03 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine03 == null) {
        break missingId;
      }

      id = AppResources.id.view_line_04;
      View viewLine04 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine04 == null) {
        break missingId;
      }

      // Every lookup has succeeded; the root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new DialogBottlePushBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          editContent, imageLog, line02, tvInputCount, tvReselect, viewLine01, viewLine02,
          viewLine03, viewLine04);
    }
    // Reports the id left by the failed step. For example, if only tv_reselect is absent, the
    // message ends in id/tv_reselect, and the four line views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
