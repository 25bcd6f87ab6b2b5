/*
 * Binds the views of the gold recharge screen layout to typed fields, including two payment option
 * rows, a recycler list, a check box and an included action bar. Inflating goes through one of the
 * two inflate methods, and both end in bind. An already inflated root can also be passed to bind
 * directly. bind looks up fifteen children by id in a fixed order and stops at the first one that
 * is absent. It then throws with that child's resource name, so an instance exists only when every
 * field has been resolved.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class ActivityMyGoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding keeps pointing at the
   * views of the one layout it was built from.
   */
  @NonNull
  public final AppCompatImageButton btnAliCheck;

  @NonNull
  public final BackgroundButton btnGoldRecharge;

  @NonNull
  public final AppCompatImageButton btnWxCheck;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final RecyclerView goldRecyclerView;

  /**
   * Holds the nested binding of the included action bar, not the bare included view. Callers reach
   * its children through this object.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutAliPay;

  @NonNull
  public final ConstraintLayout layoutWxPay;

  @NonNull
  public final View line01;

  @NonNull
  public final View line02;

  @NonNull
  public final AppCompatTextView tvAliPay;

  @NonNull
  public final AppCompatTextView tvGoldBalance;

  @NonNull
  public final AppCompatTextView tvGoldTips;

  @NonNull
  public final AppCompatTextView tvProvisions;

  @NonNull
  public final AppCompatTextView tvWxPay;

  /**
   * Private, so bind alone creates instances, and only after all fifteen lookups have returned
   * non-null views.
   */
  private ActivityMyGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnAliCheck, @NonNull BackgroundButton btnGoldRecharge,
      @NonNull AppCompatImageButton btnWxCheck, @NonNull AppCompatCheckBox checkBox,
      @NonNull RecyclerView goldRecyclerView, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutAliPay, @NonNull ConstraintLayout layoutWxPay,
      @NonNull View line01, @NonNull View line02, @NonNull AppCompatTextView tvAliPay,
      @NonNull AppCompatTextView tvGoldBalance, @NonNull AppCompatTextView tvGoldTips,
      @NonNull AppCompatTextView tvProvisions, @NonNull AppCompatTextView tvWxPay) {
    this.rootView = rootView;
    this.btnAliCheck = btnAliCheck;
    this.btnGoldRecharge = btnGoldRecharge;
    this.btnWxCheck = btnWxCheck;
    this.checkBox = checkBox;
    this.goldRecyclerView = goldRecyclerView;
    this.layoutActionBar = layoutActionBar;
    this.layoutAliPay = layoutAliPay;
    this.layoutWxPay = layoutWxPay;
    this.line01 = line01;
    this.line02 = line02;
    this.tvAliPay = tvAliPay;
    this.tvGoldBalance = tvGoldBalance;
    this.tvGoldTips = tvGoldTips;
    this.tvProvisions = tvProvisions;
    this.tvWxPay = tvWxPay;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so layout params can be derived
    // from it, and the view is added manually only when attachToParent is true. In that case the
    // parent must not be null.
    View root = inflater.inflate(AppResources.layout.activity_my_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGoldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The labeled block turns every missing view into one shared exit. Leaving it by break carries
    // the last assigned id to the failure code after the block.
    missingId: {
      id = AppResources.id.btn_ali_check;
      // The found view is assigned to the declared widget type. If the layout puts a different
      // widget class under this id, a ClassCastException is thrown rather than the missing-view
      // error.
      AppCompatImageButton btnAliCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnAliCheck == null) {
        break missingId;
      }

      id = AppResources.id.btn_gold_recharge;
      BackgroundButton btnGoldRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnGoldRecharge == null) {
        break missingId;
      }

      id = AppResources.id.btn_wx_check;
      AppCompatImageButton btnWxCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnWxCheck == null) {
        break missingId;
      }

      id = AppResources.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.id.gold_recycler_view;
      RecyclerView goldRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goldRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The nested binding is built immediately, so a failure inside the included layout surfaces
      // here, before the remaining lookups run.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_ali_pay;
      ConstraintLayout layoutAliPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAliPay == null) {
        break missingId;
      }

      id = AppResources.id.layout_wx_pay;
      ConstraintLayout layoutWxPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutWxPay == null) {
        break missingId;
      }

      id = AppResources.id.line_01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = AppResources.id.line_02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_ali_pay;
      AppCompatTextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = AppResources.id.tv_gold_balance;
      AppCompatTextView tvGoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBalance == null) {
        break missingId;
      }

      id = AppResources.id.tv_gold_tips;
      AppCompatTextView tvGoldTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_provisions;
      AppCompatTextView tvProvisions = ViewBindings.findChildViewById(rootView, id);
      if (tvProvisions == null) {
        break missingId;
      }

      id = AppResources.id.tv_wx_pay;
      AppCompatTextView tvWxPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPay == null) {
        break missingId;
      }

      // Constructor arguments follow the constructor's parameter order, which matches the lookup
      // order. Swapping two views of the same type here would compile but wire the wrong widgets.
      // The root cast needs a ConstraintLayout root.
      return new ActivityMyGoldBinding((ConstraintLayout) rootView, btnAliCheck, btnGoldRecharge,
          btnWxCheck, checkBox, goldRecyclerView, binding_layoutActionBar, layoutAliPay,
          layoutWxPay, line01, line02, tvAliPay, tvGoldBalance, tvGoldTips, tvProvisions, tvWxPay);
    }
    // id names only the first lookup that failed. For example, if tv_gold_tips is absent, the
    // message uses the resource name for AppResources.id.tv_gold_tips, and tv_provisions and
    // tv_wx_pay are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
