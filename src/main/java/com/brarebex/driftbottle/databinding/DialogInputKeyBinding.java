/*
 * Exposes the views of the dialog_input_key layout as final fields: two BackgroundButton fields,
 * an EmojiEditText, an image, two plain Views and two text views. The inflate overloads create the
 * tree and hand it to bind, which resolves the eight ids in a fixed order beneath a
 * ConstraintLayout root. bind returns an instance only when all of them resolve; otherwise it
 * throws for the first missing id.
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

public final class DialogInputKeyBinding implements ViewBinding {
  /**
   * The root element itself; bind casts the passed view to ConstraintLayout before storing it, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnLeft;

  @NonNull
  public final BackgroundButton btnRight;

  @NonNull
  public final EmojiEditText editContent;

  @NonNull
  public final AppCompatImageView imageLog;

  @NonNull
  public final View line02;

  @NonNull
  public final AppCompatTextView tvGetKey;

  @NonNull
  public final AppCompatTextView tvTipsExchange;

  @NonNull
  public final View viewLine01;

  /**
   * Private, so every instance comes from bind and has passed its null checks.
   */
  private DialogInputKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnLeft, @NonNull BackgroundButton btnRight,
      @NonNull EmojiEditText editContent, @NonNull AppCompatImageView imageLog,
      @NonNull View line02, @NonNull AppCompatTextView tvGetKey,
      @NonNull AppCompatTextView tvTipsExchange, @NonNull View viewLine01) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.editContent = editContent;
    this.imageLog = imageLog;
    this.line02 = line02;
    this.tvGetKey = tvGetKey;
    this.tvTipsExchange = tvTipsExchange;
    this.viewLine01 = viewLine01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a
    // supplied parent still shapes the root's LayoutParams.
    View root = inflater.inflate(AppResources.layout.dialog_input_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputKeyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled so any failed lookup can break past the return straight to the error code.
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

      id = AppResources.id.edit_content;
      // The element with this id must be an EmojiEditText or a subclass; the implicit cast at this
      // assignment throws otherwise, instead of reporting the view as missing.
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

      id = AppResources.id.tv_get_key;
      AppCompatTextView tvGetKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGetKey == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips_exchange;
      AppCompatTextView tvTipsExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsExchange == null) {
        break missingId;
      }

      id = AppResources.id.view_line_01;
      View viewLine01 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine01 == null) {
        break missingId;
      }

      return new DialogInputKeyBinding((ConstraintLayout) rootView, btnLeft, btnRight, editContent,
          imageLog, line02, tvGetKey, tvTipsExchange, viewLine01);
    }
    // If edit_content is absent, id holds its value here, so the message names edit_content even
    // when later ids such as view_line_01 are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
