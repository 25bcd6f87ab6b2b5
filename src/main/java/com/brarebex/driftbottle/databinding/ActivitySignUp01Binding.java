/*
 * Gives typed access to the views of the first sign-up layout: seventeen child views and one
 * nested action-bar binding, all held in public final fields, plus the root ConstraintLayout
 * returned by getRoot. An instance comes only from bind, reached directly or through either
 * inflate overload. bind resolves each id in declaration order, and if all eighteen lookups
 * succeed it calls the private constructor with the results. Otherwise it throws, naming the first
 * missing id. No field can be reassigned after construction, so a binding keeps referring to the
 * same tree for its whole life.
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

public final class ActivitySignUp01Binding implements ViewBinding {
  /**
   * The inflated top-level view; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnNext;

  @NonNull
  public final AppCompatImageView btnPasswordClear;

  @NonNull
  public final AppCompatImageView btnTelClear;

  @NonNull
  public final AppCompatImageView btnVerifyClear;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editTelPhone;

  @NonNull
  public final AppCompatEditText editVerify;

  @NonNull
  public final AppCompatImageView imagePasswordEye;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * Four step labels, step01 through step04, all of them required: bind fails if any one is absent
   * from this layout.
   */
  @NonNull
  public final AppCompatTextView step01;

  @NonNull
  public final AppCompatTextView step02;

  @NonNull
  public final AppCompatTextView step03;

  @NonNull
  public final AppCompatTextView step04;

  @NonNull
  public final AppCompatTextView tag86;

  @NonNull
  public final AppCompatTextView tvGetVerify;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitlePassword;

  @NonNull
  public final AppCompatTextView tvTitleVerify;

  /**
   * Only bind calls this, after every lookup has returned non-null; the constructor itself stores
   * each reference as passed and validates nothing.
   */
  private ActivitySignUp01Binding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnNext, @NonNull AppCompatImageView btnPasswordClear,
      @NonNull AppCompatImageView btnTelClear, @NonNull AppCompatImageView btnVerifyClear,
      @NonNull AppCompatEditText editPassword, @NonNull AppCompatEditText editTelPhone,
      @NonNull AppCompatEditText editVerify, @NonNull AppCompatImageView imagePasswordEye,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull AppCompatTextView step01,
      @NonNull AppCompatTextView step02, @NonNull AppCompatTextView step03,
      @NonNull AppCompatTextView step04, @NonNull AppCompatTextView tag86,
      @NonNull AppCompatTextView tvGetVerify, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitlePassword, @NonNull AppCompatTextView tvTitleVerify) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPasswordClear = btnPasswordClear;
    this.btnTelClear = btnTelClear;
    this.btnVerifyClear = btnVerifyClear;
    this.editPassword = editPassword;
    this.editTelPhone = editTelPhone;
    this.editVerify = editVerify;
    this.imagePasswordEye = imagePasswordEye;
    this.layoutActionBar = layoutActionBar;
    this.step01 = step01;
    this.step02 = step02;
    this.step03 = step03;
    this.step04 = step04;
    this.tag86 = tag86;
    this.tvGetVerify = tvGetVerify;
    this.tvTips = tvTips;
    this.tvTitlePassword = tvTitlePassword;
    this.tvTitleVerify = tvTitleVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySignUp01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUp01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because inflate would
    // otherwise return the parent instead of the layout's own root, and bind needs the root.
    View root = inflater.inflate(AppResources.layout.activity_sign_up_01, parent, false);
    if (attachToParent) {
      // The manual addView runs only when asked, after inflation, so the parent gains the child
      // and bind still sees the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUp01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding that lookup's value; the return inside
    // is the only other exit.
    missingId: {
      id = AppResources.id.btn_next;
      // The order of these checks decides which name appears in the error: if both btn_next and
      // tv_title_verify are absent, btn_next is reported, because it is checked first.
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
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Built in the middle of the sequence, so a failure inside the action-bar binding is raised
      // before step_01 and the later ids are looked at.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      // These four lookups differ only in id; dropping any step view from the layout makes bind
      // throw here.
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

      id = AppResources.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_password;
      AppCompatTextView tvTitlePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePassword == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_verify;
      AppCompatTextView tvTitleVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVerify == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast throws if the layout's
      // root element has any other type.
      return new ActivitySignUp01Binding((ConstraintLayout) rootView, btnNext, btnPasswordClear,
          btnTelClear, btnVerifyClear, editPassword, editTelPhone, editVerify, imagePasswordEye,
          binding_layoutActionBar, step01, step02, step03, step04, tag86, tvGetVerify, tvTips,
          tvTitlePassword, tvTitleVerify);
    }
    // The numeric id is turned into its resource name for the message; an id with no resource
    // entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never a binding with a null field; the message is the fixed prefix
    // followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
