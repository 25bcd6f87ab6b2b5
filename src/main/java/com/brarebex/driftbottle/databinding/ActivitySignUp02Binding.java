/*
 * Holds typed references to the second sign-up layout: eight child views and one nested action-bar
 * binding, plus the root ConstraintLayout. The inflate overloads inflate the layout and delegate
 * to bind. bind checks the nine entries in order, builds the binding only when all are present,
 * and throws naming the first absent id.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class ActivitySignUp02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnInviteClear;

  @NonNull
  public final BackgroundButton btnNext;

  @NonNull
  public final AppCompatEditText editInvite;

  /**
   * A nested binding produced by LayoutActionBarBinding.bind, not a raw view.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView step01;

  @NonNull
  public final AppCompatTextView step02;

  @NonNull
  public final AppCompatTextView step03;

  @NonNull
  public final AppCompatTextView step04;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private; bind is the only caller, and it has already ensured no argument is null.
   */
  private ActivitySignUp02Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnInviteClear, @NonNull BackgroundButton btnNext,
      @NonNull AppCompatEditText editInvite, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull AppCompatTextView step01, @NonNull AppCompatTextView step02,
      @NonNull AppCompatTextView step03, @NonNull AppCompatTextView step04,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnInviteClear = btnInviteClear;
    this.btnNext = btnNext;
    this.editInvite = editInvite;
    this.layoutActionBar = layoutActionBar;
    this.step01 = step01;
    this.step02 = step02;
    this.step03 = step03;
    this.step04 = step04;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUp02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUp02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout's own root; a requested attach
    // is done by hand on the next lines.
    View root = inflater.inflate(AppResources.layout.activity_sign_up_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUp02Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any failed lookup breaks out with id set to that lookup; the only successful exit is the
    // return inside.
    missingId: {
      id = AppResources.id.btn_invite_clear;
      AppCompatImageView btnInviteClear = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteClear == null) {
        break missingId;
      }

      id = AppResources.id.btn_next;
      BackgroundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.id.edit_invite;
      AppCompatEditText editInvite = ViewBindings.findChildViewById(rootView, id);
      if (editInvite == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Runs before the step and tip lookups, so its own exceptions appear first.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.step_01;
      AppCompatTextView step01 = ViewBindings.findChildViewById(rootView, id);
      if (step01 == null) {
        break missingId;
      }

      id = AppResources.id.step_02;
      AppCompatTextView step02 = ViewBindings.findChildViewById(rootView, id);
      if (step02 == null) {
        break missingId;
      }

      id = AppResources.id.step_03;
      AppCompatTextView step03 = ViewBindings.findChildViewById(rootView, id);
      if (step03 == null) {
        break missingId;
      }

      id = AppResources.id.step_04;
      AppCompatTextView step04 = ViewBindings.findChildViewById(rootView, id);
      if (step04 == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root element is of another
      // type.
      return new ActivitySignUp02Binding((ConstraintLayout) rootView, btnInviteClear, btnNext,
          editInvite, binding_layoutActionBar, step01, step02, step03, step04, tvTips);
    }
    // For the message, the numeric id becomes its full resource name; getResourceName throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
