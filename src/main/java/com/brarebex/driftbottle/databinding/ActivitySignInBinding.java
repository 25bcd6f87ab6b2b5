/*
 * Wraps an already inflated sign-in layout and exposes twelve of its child views, plus one nested
 * action-bar binding, as typed final fields, with the root ConstraintLayout reachable through
 * getRoot. Both inflate overloads turn the layout resource into a view tree and pass it to bind,
 * which is the only place an instance is built. bind looks up every required id in a fixed order
 * and either hands all results to the private constructor or throws, so a returned object never
 * has a null field. The action-bar entry is built by LayoutActionBarBinding.bind over its own
 * sub-tree, so success here also depends on that binding.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; callers reach it only through getRoot.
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
  public final AppCompatImageButton btnWithWx;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editTelPhone;

  @NonNull
  public final AppCompatImageView imageEye;

  @NonNull
  public final AppCompatImageView imageTipsPrivacy;

  /**
   * A binding rather than a view, so the action bar's own children are reached through this
   * object's fields instead of being looked up here.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView tag86;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  @NonNull
  public final AppCompatTextView tvTipsPrivacy;

  /**
   * Private so that bind is the sole way to get an instance; it stores the references as given and
   * checks nothing, relying on bind having rejected every null.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnNext, @NonNull AppCompatImageView btnPasswordClear,
      @NonNull AppCompatImageView btnTelClear, @NonNull AppCompatImageButton btnWithWx,
      @NonNull AppCompatEditText editPassword, @NonNull AppCompatEditText editTelPhone,
      @NonNull AppCompatImageView imageEye, @NonNull AppCompatImageView imageTipsPrivacy,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull AppCompatTextView tag86,
      @NonNull AppCompatTextView tvForgetPassword, @NonNull AppCompatTextView tvOtherLogin,
      @NonNull AppCompatTextView tvTipsPrivacy) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPasswordClear = btnPasswordClear;
    this.btnTelClear = btnTelClear;
    this.btnWithWx = btnWithWx;
    this.editPassword = editPassword;
    this.editTelPhone = editTelPhone;
    this.imageEye = imageEye;
    this.imageTipsPrivacy = imageTipsPrivacy;
    this.layoutActionBar = layoutActionBar;
    this.tag86 = tag86;
    this.tvForgetPassword = tvForgetPassword;
    this.tvOtherLogin = tvOtherLogin;
    this.tvTipsPrivacy = tvTipsPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attach is always false, so LayoutInflater
    // returns the inflated root itself; with true it would return the parent, and bind would
    // search the wrong tree.
    View root = inflater.inflate(AppResources.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps the inflated root, not the parent, as the view handed
      // to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Success leaves only through the return at the end of the block, so the lines after it run
    // only after a break.
    missingId: {
      id = AppResources.id.btn_next;
      // Lookups run in this fixed order and the first failure wins: a layout lacking both btn_next
      // and tag_86 throws naming btn_next only. A view of the wrong class fails earlier, with a
      // ClassCastException at the generic assignment.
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

      id = AppResources.id.btn_with_wx;
      AppCompatImageButton btnWithWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWithWx == null) {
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

      id = AppResources.id.image_eye;
      AppCompatImageView imageEye = ViewBindings.findChildViewById(rootView, id);
      if (imageEye == null) {
        break missingId;
      }

      id = AppResources.id.image_tips_privacy;
      AppCompatImageView imageTipsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imageTipsPrivacy == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Anything LayoutActionBarBinding.bind throws surfaces before tag_86 and the later ids are
      // checked.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.tag_86;
      AppCompatTextView tag86 = ViewBindings.findChildViewById(rootView, id);
      if (tag86 == null) {
        break missingId;
      }

      id = AppResources.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = AppResources.id.tv_other_login;
      AppCompatTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips_privacy;
      AppCompatTextView tvTipsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPrivacy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivitySignInBinding((ConstraintLayout) rootView, btnNext, btnPasswordClear,
          btnTelClear, btnWithWx, editPassword, editTelPhone, imageEye, imageTipsPrivacy,
          binding_layoutActionBar, tag86, tvForgetPassword, tvOtherLogin, tvTipsPrivacy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for an id with
    // no resource entry it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
