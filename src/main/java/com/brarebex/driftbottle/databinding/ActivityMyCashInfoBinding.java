/*
 * Collects typed references to every view of the activity_my_cash_info layout. These are one
 * button, one image, the included action bar as a nested binding, six ConstraintLayout containers,
 * fourteen text views and one plain View. inflate builds the layout and passes its root to bind.
 * bind performs twenty-four id lookups in a fixed order, wraps the action bar in its own binding,
 * and builds the object through the private constructor. Any missing child stops construction with
 * a NullPointerException naming the first absent id. A root of another type than ConstraintLayout
 * fails with a ClassCastException. The fields are final, so the binding always points at the tree
 * it was built from.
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

public final class ActivityMyCashInfoBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; returned by getRoot and used as the search
   * base for all lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnCashAll;

  @NonNull
  public final AppCompatImageView imageBg;

  /**
   * A binding object rather than a View; it wraps the included view found under layout_action_bar.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * The six ConstraintLayout fields are separate lookups; each must exist in the layout or bind
   * throws.
   */
  @NonNull
  public final ConstraintLayout layoutCashList;

  @NonNull
  public final ConstraintLayout layoutCurrentAccount;

  @NonNull
  public final ConstraintLayout layoutGiftCashing;

  @NonNull
  public final ConstraintLayout layoutGiftTotal;

  @NonNull
  public final ConstraintLayout layoutPlain;

  @NonNull
  public final ConstraintLayout layoutRatioDialog;

  /**
   * tvCash1 to tvCash5 are five independent fields, not an array, so code handling them as a group
   * must name each one.
   */
  @NonNull
  public final AppCompatTextView tvCash1;

  @NonNull
  public final AppCompatTextView tvCash2;

  @NonNull
  public final AppCompatTextView tvCash3;

  @NonNull
  public final AppCompatTextView tvCash4;

  @NonNull
  public final AppCompatTextView tvCash5;

  @NonNull
  public final AppCompatTextView tvCashAllNoTime;

  @NonNull
  public final AppCompatTextView tvCashPlain;

  @NonNull
  public final AppCompatTextView tvCurrentAccount;

  @NonNull
  public final AppCompatTextView tvCurrentCashCoin;

  @NonNull
  public final AppCompatTextView tvCurrentCashTips;

  @NonNull
  public final AppCompatTextView tvCurrentRatio;

  @NonNull
  public final AppCompatTextView tvCurrentRatioTips;

  @NonNull
  public final AppCompatTextView tvGiftCashing;

  @NonNull
  public final AppCompatTextView tvGiftTotal;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public static ActivityMyCashInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_* attributes have no container to resolve against and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards, so bind receives the
   * layout root itself and never the parent. The parent, when given, still supplies the root's
   * layout params. attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityMyCashInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_my_cash_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fourteen consecutive AppCompatTextView parameters follow the six ConstraintLayout ones.
   * Reordering arguments within either group in bind's final call would compile yet assign views
   * to the wrong fields, so this list and that call must change together.
   */
  private ActivityMyCashInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnCashAll, @NonNull AppCompatImageView imageBg,
      @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutCashList,
      @NonNull ConstraintLayout layoutCurrentAccount,
      @NonNull ConstraintLayout layoutGiftCashing,
      @NonNull ConstraintLayout layoutGiftTotal,
      @NonNull ConstraintLayout layoutPlain,
      @NonNull ConstraintLayout layoutRatioDialog,
      @NonNull AppCompatTextView tvCash1,
      @NonNull AppCompatTextView tvCash2,
      @NonNull AppCompatTextView tvCash3,
      @NonNull AppCompatTextView tvCash4,
      @NonNull AppCompatTextView tvCash5,
      @NonNull AppCompatTextView tvCashAllNoTime,
      @NonNull AppCompatTextView tvCashPlain,
      @NonNull AppCompatTextView tvCurrentAccount,
      @NonNull AppCompatTextView tvCurrentCashCoin,
      @NonNull AppCompatTextView tvCurrentCashTips,
      @NonNull AppCompatTextView tvCurrentRatio,
      @NonNull AppCompatTextView tvCurrentRatioTips,
      @NonNull AppCompatTextView tvGiftCashing,
      @NonNull AppCompatTextView tvGiftTotal, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCashAll = btnCashAll;
    this.imageBg = imageBg;
    this.layoutActionBar = layoutActionBar;
    this.layoutCashList = layoutCashList;
    this.layoutCurrentAccount = layoutCurrentAccount;
    this.layoutGiftCashing = layoutGiftCashing;
    this.layoutGiftTotal = layoutGiftTotal;
    this.layoutPlain = layoutPlain;
    this.layoutRatioDialog = layoutRatioDialog;
    this.tvCash1 = tvCash1;
    this.tvCash2 = tvCash2;
    this.tvCash3 = tvCash3;
    this.tvCash4 = tvCash4;
    this.tvCash5 = tvCash5;
    this.tvCashAllNoTime = tvCashAllNoTime;
    this.tvCashPlain = tvCashPlain;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvCurrentCashCoin = tvCurrentCashCoin;
    this.tvCurrentCashTips = tvCurrentCashTips;
    this.tvCurrentRatio = tvCurrentRatio;
    this.tvCurrentRatioTips = tvCurrentRatioTips;
    this.tvGiftCashing = tvGiftCashing;
    this.tvGiftTotal = tvGiftTotal;
    this.viewLine = viewLine;
  }

  /**
   * Lookups run in the listed order below rootView, and the first null ends the search. Example:
   * eleven views up to tv_cash_2 are found, but tv_cash_3 is absent. id is left at tv_cash_3,
   * which is the twelfth lookup. The remaining twelve lookups never run, and the message names
   * tv_cash_3 even if later views are also missing.
   */
  @NonNull
  public static ActivityMyCashInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = AppResources.id.btn_cash_all;
      BackgroundButton btnCashAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCashAll == null) {
        break missingId;
      }

      id = AppResources.id.image_bg;
      AppCompatImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The included view is bound immediately, before the six container lookups that follow.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_cash_list;
      ConstraintLayout layoutCashList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashList == null) {
        break missingId;
      }

      id = AppResources.id.layout_current_account;
      ConstraintLayout layoutCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentAccount == null) {
        break missingId;
      }

      id = AppResources.id.layout_gift_cashing;
      ConstraintLayout layoutGiftCashing = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCashing == null) {
        break missingId;
      }

      id = AppResources.id.layout_gift_total;
      ConstraintLayout layoutGiftTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftTotal == null) {
        break missingId;
      }

      id = AppResources.id.layout_plain;
      ConstraintLayout layoutPlain = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlain == null) {
        break missingId;
      }

      id = AppResources.id.layout_ratio_dialog;
      ConstraintLayout layoutRatioDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatioDialog == null) {
        break missingId;
      }

      // The five cash text views are checked consecutively, so when several are absent only the
      // lowest-numbered one is reported.
      id = AppResources.id.tv_cash_1;
      AppCompatTextView tvCash1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCash1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_cash_2;
      AppCompatTextView tvCash2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCash2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_cash_3;
      AppCompatTextView tvCash3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCash3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_cash_4;
      AppCompatTextView tvCash4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCash4 == null) {
        break missingId;
      }

      id = AppResources.id.tv_cash_5;
      AppCompatTextView tvCash5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCash5 == null) {
        break missingId;
      }

      id = AppResources.id.tv_cash_all_no_time;
      AppCompatTextView tvCashAllNoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAllNoTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_cash_plain;
      AppCompatTextView tvCashPlain = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPlain == null) {
        break missingId;
      }

      // Seven of the text lookups remain from here, and any one of them can still abort
      // construction.
      id = AppResources.id.tv_current_account;
      AppCompatTextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = AppResources.id.tv_current_cash_coin;
      AppCompatTextView tvCurrentCashCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCashCoin == null) {
        break missingId;
      }

      id = AppResources.id.tv_current_cash_tips;
      AppCompatTextView tvCurrentCashTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCashTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_current_ratio;
      AppCompatTextView tvCurrentRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRatio == null) {
        break missingId;
      }

      id = AppResources.id.tv_current_ratio_tips;
      AppCompatTextView tvCurrentRatioTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRatioTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_gift_cashing;
      AppCompatTextView tvGiftCashing = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCashing == null) {
        break missingId;
      }

      id = AppResources.id.tv_gift_total;
      AppCompatTextView tvGiftTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTotal == null) {
        break missingId;
      }

      // Last of the twenty-four lookups; passing it means every required child was found.
      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout or this cast throws ClassCastException.
      // Arguments are positional and must follow the constructor's parameter order.
      return new ActivityMyCashInfoBinding((ConstraintLayout) rootView, btnCashAll, imageBg,
          binding_layoutActionBar, layoutCashList, layoutCurrentAccount, layoutGiftCashing,
          layoutGiftTotal, layoutPlain, layoutRatioDialog, tvCash1, tvCash2, tvCash3, tvCash4,
          tvCash5, tvCashAllNoTime, tvCashPlain, tvCurrentAccount, tvCurrentCashCoin,
          tvCurrentCashTips, tvCurrentRatio, tvCurrentRatioTips, tvGiftCashing, tvGiftTotal,
          viewLine);
    }
    // Only reached through a break. getResourceName turns the id kept at that point into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
