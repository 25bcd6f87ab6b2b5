/*
 * Gives the reset-password screen typed access to its input fields, clear and eye icons, checkbox,
 * labels, next button and included action bar. inflate builds the tree from the
 * activity_reset_password layout and passes it to bind. bind looks up thirteen required children
 * in a fixed order and wraps the action bar root in its own binding. It stops at the first absent
 * ID with an exception naming it. The resulting object only holds final references, so callers
 * read views straight from its public fields.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the other fields are views found beneath it in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BackgroundButton, so the element with ID btn_next must be that class for the lookup's
   * cast on assignment to succeed.
   */
  @NonNull
  public final BackgroundButton btnNext;

  @NonNull
  public final AppCompatImageView btnPasswordClear;

  @NonNull
  public final AppCompatImageView btnTelClear;

  @NonNull
  public final AppCompatImageView btnVerifyClear;

  @NonNull
  public final AppCompatCheckBox checkAutoSignIn;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editTelPhone;

  @NonNull
  public final AppCompatEditText editVerify;

  @NonNull
  public final AppCompatImageView imagePasswordEye;

  /**
   * A nested binding over the included action bar, not the included root view itself; its views
   * are reached through it.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView tag86;

  @NonNull
  public final AppCompatTextView tvGetVerify;

  @NonNull
  public final AppCompatTextView tvTitlePassword;

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so nothing is attached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment to the addView below; with attachToParent true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_reset_password, parent, false);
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
   * Private, so instances come only from bind, after every argument has been found and checked
   * non-null.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnNext, @NonNull AppCompatImageView btnPasswordClear,
      @NonNull AppCompatImageView btnTelClear, @NonNull AppCompatImageView btnVerifyClear,
      @NonNull AppCompatCheckBox checkAutoSignIn, @NonNull AppCompatEditText editPassword,
      @NonNull AppCompatEditText editTelPhone, @NonNull AppCompatEditText editVerify,
      @NonNull AppCompatImageView imagePasswordEye,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull AppCompatTextView tag86,
      @NonNull AppCompatTextView tvGetVerify, @NonNull AppCompatTextView tvTitlePassword) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPasswordClear = btnPasswordClear;
    this.btnTelClear = btnTelClear;
    this.btnVerifyClear = btnVerifyClear;
    this.checkAutoSignIn = checkAutoSignIn;
    this.editPassword = editPassword;
    this.editTelPhone = editTelPhone;
    this.editVerify = editVerify;
    this.imagePasswordEye = imagePasswordEye;
    this.layoutActionBar = layoutActionBar;
    this.tag86 = tag86;
    this.tvGetVerify = tvGetVerify;
    this.tvTitlePassword = tvTitlePassword;
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before looking up, so the value left in id at a break is the first
    // missing ID in this order, from btn_next to tv_title_password.
    missingId: {
      id = AppResources.id.btn_next;
      // The generic lookup result is cast to the declared type on assignment, so a view with the
      // right ID but another class throws ClassCastException here rather than breaking out.
      BackgroundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.id.btn_password_clear;
      AppCompatImageView btnPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordClear == null) {
        break missingId;
      }

      id = AppResources.id.btn_tel_clear;
      AppCompatImageView btnTelClear = ViewBindings.findChildViewById(rootView, id);
      if (btnTelClear == null) {
        break missingId;
      }

      id = AppResources.id.btn_verify_clear;
      AppCompatImageView btnVerifyClear = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyClear == null) {
        break missingId;
      }

      id = AppResources.id.check_auto_sign_in;
      AppCompatCheckBox checkAutoSignIn = ViewBindings.findChildViewById(rootView, id);
      if (checkAutoSignIn == null) {
        break missingId;
      }

      id = AppResources.id.edit_password;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = AppResources.id.edit_tel_phone;
      AppCompatEditText editTelPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTelPhone == null) {
        break missingId;
      }

      id = AppResources.id.edit_verify;
      AppCompatEditText editVerify = ViewBindings.findChildViewById(rootView, id);
      if (editVerify == null) {
        break missingId;
      }

      id = AppResources.id.image_password_eye;
      AppCompatImageView imagePasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (imagePasswordEye == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      // Looked up as a plain View because only its binding is stored; the binding is built on the
      // next statement, after the null check.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.tag_86;
      AppCompatTextView tag86 = ViewBindings.findChildViewById(rootView, id);
      if (tag86 == null) {
        break missingId;
      }

      id = AppResources.id.tv_get_verify;
      AppCompatTextView tvGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerify == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_password;
      AppCompatTextView tvTitlePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePassword == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several neighbours share a
      // type, so a swap would still compile and bind the wrong views.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnNext,
          btnPasswordClear, btnTelClear, btnVerifyClear, checkAutoSignIn, editPassword, editTelPhone,
          editVerify, imagePasswordEye, binding_layoutActionBar, tag86, tvGetVerify,
          tvTitlePassword);
    }
    // Example: if every view up to edit_verify is present but image_password_eye is absent, id
    // holds that ID and getResourceName turns it into <package>:id/image_password_eye. The
    // NullPointerException message then ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
