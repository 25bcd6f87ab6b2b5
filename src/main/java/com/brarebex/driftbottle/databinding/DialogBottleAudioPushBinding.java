/*
 * Gives the audio-push bottle dialog typed handles on its views, so callers use them without
 * looking each one up. Control enters either at inflate, which builds the dialog_bottle_audio_push
 * layout and passes the resulting root to bind, or at bind directly with a root inflated
 * elsewhere. bind resolves all twelve required children by id in a fixed order and stops at the
 * first absent one. It reaches the private constructor only when every lookup returns a view, so a
 * built instance carries no null field.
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
import com.brarebex.driftbottle.custom.widget.MicVoiceView;

public final class DialogBottleAudioPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final BackgroundButton btnMiddle;

  @NonNull
  public final BackgroundButton btnReset;

  @NonNull
  public final BackgroundButton btnRight;

  @NonNull
  public final AppCompatImageView imageLog;

  @NonNull
  public final ConstraintLayout layoutBottle;

  /**
   * Comes from the id line_02, which is distinct from view_line_02 behind viewLine02; keep the two
   * apart when editing the layout.
   */
  @NonNull
  public final View line02;

  @NonNull
  public final MicVoiceView micVoiceView;

  @NonNull
  public final View viewLine01;

  @NonNull
  public final View viewLine02;

  @NonNull
  public final View viewLine03;

  @NonNull
  public final View viewLine04;

  private DialogBottleAudioPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull BackgroundButton btnMiddle,
      @NonNull BackgroundButton btnReset, @NonNull BackgroundButton btnRight,
      @NonNull AppCompatImageView imageLog, @NonNull ConstraintLayout layoutBottle,
      @NonNull View line02, @NonNull MicVoiceView micVoiceView, @NonNull View viewLine01,
      @NonNull View viewLine02, @NonNull View viewLine03, @NonNull View viewLine04) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMiddle = btnMiddle;
    this.btnReset = btnReset;
    this.btnRight = btnRight;
    this.imageLog = imageLog;
    this.layoutBottle = layoutBottle;
    this.line02 = line02;
    this.micVoiceView = micVoiceView;
    this.viewLine01 = viewLine01;
    this.viewLine02 = viewLine02;
    this.viewLine03 = viewLine03;
    this.viewLine04 = viewLine04;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, matching the cast bind
   * applies to the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottleAudioPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottleAudioPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while a non-null parent still shapes its LayoutParams. Attaching is done by hand below, so
    // bind gets the same root either way.
    View root = inflater.inflate(AppResources.layout.dialog_bottle_audio_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottleAudioPushBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = AppResources.id.btn_cancel;
      // findChildViewById searches the views below rootView for this id and returns null when none
      // matches, which sends control to the throw.
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btn_middle;
      BackgroundButton btnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddle == null) {
        break missingId;
      }

      id = AppResources.id.btn_reset;
      BackgroundButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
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

      id = AppResources.id.layout_bottle;
      ConstraintLayout layoutBottle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottle == null) {
        break missingId;
      }

      id = AppResources.id.line_02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = AppResources.id.mic_voice_view;
      MicVoiceView micVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (micVoiceView == null) {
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

      // Reached only when all twelve lookups succeeded; the cast needs the layout's root element
      // to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new DialogBottleAudioPushBinding((ConstraintLayout) rootView, btnCancel, btnMiddle,
          btnReset, btnRight, imageLog, layoutBottle, line02, micVoiceView, viewLine01, viewLine02,
          viewLine03, viewLine04);
    }
    // Turns the kept id into its full resource name. For example, if every view up to micVoiceView
    // exists but mic_voice_view does not, the message ends in id/mic_voice_view, and the four line
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
