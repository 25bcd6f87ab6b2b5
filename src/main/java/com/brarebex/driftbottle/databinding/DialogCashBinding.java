/*
 * Turns the dialog_cash layout into an object whose final fields point at its buttons, image,
 * plain View and six text views. Both inflate overloads create the view tree and pass it to bind.
 * bind finds each required view in a fixed order and either returns a complete instance or throws
 * for the first id it cannot find. The root is cast to ConstraintLayout, so the layout's top-level
 * element must be one.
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
 * Every field is final and set once by the private constructor, and bind checks each view for null
 * first, so an instance never holds a missing view.
 */
public final class DialogCashBinding implements ViewBinding {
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
  public final AppCompatTextView tvAskCash;

  @NonNull
  public final AppCompatTextView tvCashAccount;

  @NonNull
  public final AppCompatTextView tvCashGold;

  @NonNull
  public final AppCompatTextView tvCashName;

  @NonNull
  public final AppCompatTextView tvCashRmb;

  @NonNull
  public final AppCompatTextView tvRequestCash;

  private DialogCashBinding(@NonNull ConstraintLayout rootView, @NonNull BackgroundButton btnLeft,
      @NonNull BackgroundButton btnRight, @NonNull AppCompatImageView imageLog,
      @NonNull View line02, @NonNull AppCompatTextView tvAskCash,
      @NonNull AppCompatTextView tvCashAccount, @NonNull AppCompatTextView tvCashGold,
      @NonNull AppCompatTextView tvCashName, @NonNull AppCompatTextView tvCashRmb,
      @NonNull AppCompatTextView tvRequestCash) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageLog = imageLog;
    this.line02 = line02;
    this.tvAskCash = tvAskCash;
    this.tvCashAccount = tvCashAccount;
    this.tvCashGold = tvCashGold;
    this.tvCashName = tvCashName;
    this.tvCashRmb = tvCashRmb;
    this.tvRequestCash = tvRequestCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; a given parent still supplies LayoutParams, and attaching happens explicitly below.
    View root = inflater.inflate(AppResources.layout.dialog_cash, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path after it; the only other way out is
    // the return at the block's end.
    missingId: {
      id = AppResources.id.btn_left;
      // findChildViewById searches below the root, not the root itself, so each id must sit on a
      // descendant.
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

      id = AppResources.id.tv_ask_cash;
      AppCompatTextView tvAskCash = ViewBindings.findChildViewById(rootView, id);
      if (tvAskCash == null) {
        break missingId;
      }

      id = AppResources.id.tv_cash_account;
      AppCompatTextView tvCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAccount == null) {
        break missingId;
      }

      id = AppResources.id.tv_cash_gold;
      AppCompatTextView tvCashGold = ViewBindings.findChildViewById(rootView, id);
      if (tvCashGold == null) {
        break missingId;
      }

      id = AppResources.id.tv_cash_name;
      AppCompatTextView tvCashName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashName == null) {
        break missingId;
      }

      id = AppResources.id.tv_cash_rmb;
      AppCompatTextView tvCashRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvCashRmb == null) {
        break missingId;
      }

      id = AppResources.id.tv_request_cash;
      AppCompatTextView tvRequestCash = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCash == null) {
        break missingId;
      }

      return new DialogCashBinding((ConstraintLayout) rootView, btnLeft, btnRight, imageLog,
          line02, tvAskCash, tvCashAccount, tvCashGold, tvCashName, tvCashRmb, tvRequestCash);
    }
    // id holds the first id not found: if btn_left is found but btn_right is not, the search stops
    // there and only btn_right is named, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
