/*
 * Binds the dialog_send_gift layout by looking up nine required children: two BackgroundButtons,
 * an image, a plain View and five text views. The root it holds is the ConstraintLayout the layout
 * inflates to. The inflate overloads inflate without attaching, optionally add the root to a
 * parent, and then hand off to bind. bind either builds the instance with every field filled or
 * throws, so callers never see a partly bound dialog.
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

/**
 * Immutable holder: every view field is final and public, so callers read the views directly and
 * never reassign them.
 */
public final class DialogSendGiftBinding implements ViewBinding {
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
  public final AppCompatTextView tvAskSend;

  @NonNull
  public final AppCompatTextView tvCurrentSendGift;

  @NonNull
  public final AppCompatTextView tvGoldRemain;

  @NonNull
  public final AppCompatTextView tvTakeGold;

  @NonNull
  public final AppCompatTextView tvToCharge;

  /**
   * Reached only from bind, after all nine lookups returned non-null views.
   */
  private DialogSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnLeft, @NonNull BackgroundButton btnRight,
      @NonNull AppCompatImageView imageLog, @NonNull View line02,
      @NonNull AppCompatTextView tvAskSend, @NonNull AppCompatTextView tvCurrentSendGift,
      @NonNull AppCompatTextView tvGoldRemain, @NonNull AppCompatTextView tvTakeGold,
      @NonNull AppCompatTextView tvToCharge) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageLog = imageLog;
    this.line02 = line02;
    this.tvAskSend = tvAskSend;
    this.tvCurrentSendGift = tvCurrentSendGift;
    this.tvGoldRemain = tvGoldRemain;
    this.tvTakeGold = tvTakeGold;
    this.tvToCharge = tvToCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as the ConstraintLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the call returns the layout's own root
    // and not the parent. bind needs that root to find the children.
    View root = inflater.inflate(AppResources.layout.dialog_send_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If tv_gold_remain were absent, the
    // five earlier views would be found, id would equal tv_gold_remain when the break fires, and
    // tv_take_gold and tv_to_charge would not be searched.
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

      id = AppResources.id.tv_ask_send;
      AppCompatTextView tvAskSend = ViewBindings.findChildViewById(rootView, id);
      if (tvAskSend == null) {
        break missingId;
      }

      id = AppResources.id.tv_current_send_gift;
      AppCompatTextView tvCurrentSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSendGift == null) {
        break missingId;
      }

      id = AppResources.id.tv_gold_remain;
      AppCompatTextView tvGoldRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRemain == null) {
        break missingId;
      }

      id = AppResources.id.tv_take_gold;
      AppCompatTextView tvTakeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeGold == null) {
        break missingId;
      }

      id = AppResources.id.tv_to_charge;
      AppCompatTextView tvToCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvToCharge == null) {
        break missingId;
      }

      // The cast is unchecked until here; a root of another type throws ClassCastException even
      // though every child exists.
      return new DialogSendGiftBinding((ConstraintLayout) rootView, btnLeft, btnRight, imageLog,
          line02, tvAskSend, tvCurrentSendGift, tvGoldRemain, tvTakeGold, tvToCharge);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
