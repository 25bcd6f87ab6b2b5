/*
 * Wraps the inflated activity_sign_up_03 layout so callers reach its children through typed fields
 * instead of repeated id lookups. The children are two check boxes, a next button, two images,
 * four step text views, a tip text view and the nested action bar. Both inflate overloads build
 * the view tree and pass it to bind. bind resolves every child by id and calls the private
 * constructor only once all of them are found. A missing child ends bind with a
 * NullPointerException naming that id's resource, and a root that is not a ConstraintLayout fails
 * at the cast.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class ActivitySignUp03Binding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox btnManCheck;

  @NonNull
  public final BackgroundButton btnNext;

  @NonNull
  public final AppCompatCheckBox btnWomanCheck;

  @NonNull
  public final AppCompatImageView imageMan;

  @NonNull
  public final AppCompatImageView imageWoman;

  /**
   * Holds the nested binding built from the view found under layout_action_bar, not that view
   * itself.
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
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private ActivitySignUp03Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox btnManCheck, @NonNull BackgroundButton btnNext,
      @NonNull AppCompatCheckBox btnWomanCheck, @NonNull AppCompatImageView imageMan,
      @NonNull AppCompatImageView imageWoman, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull AppCompatTextView step01, @NonNull AppCompatTextView step02,
      @NonNull AppCompatTextView step03, @NonNull AppCompatTextView step04,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnManCheck = btnManCheck;
    this.btnNext = btnNext;
    this.btnWomanCheck = btnWomanCheck;
    this.imageMan = imageMan;
    this.imageWoman = imageWoman;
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

  /**
   * Inflates with no parent, so the root is created detached and the caller must add it to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivitySignUp03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUp03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the root. Passing parent still
    // lets the inflater give the root layout parameters suited to that parent.
    View root = inflater.inflate(AppResources.layout.activity_sign_up_03, parent, false);
    // Attachment is done by hand after inflation; with attachToParent true, a null parent makes
    // this addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUp03Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The success path returns from inside this labelled block, so the statements after it run
    // only when a break fired. At that point id still holds the value assigned just before the
    // failed lookup. Example: if btn_man_check is found but btn_next is not, the second break
    // leaves id equal to AppResources.id.btn_next, and that name is reported.
    missingId: {
      id = AppResources.id.btn_man_check;
      AppCompatCheckBox btnManCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnManCheck == null) {
        break missingId;
      }

      id = AppResources.id.btn_next;
      BackgroundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.id.btn_woman_check;
      AppCompatCheckBox btnWomanCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnWomanCheck == null) {
        break missingId;
      }

      id = AppResources.id.image_man;
      AppCompatImageView imageMan = ViewBindings.findChildViewById(rootView, id);
      if (imageMan == null) {
        break missingId;
      }

      id = AppResources.id.image_woman;
      AppCompatImageView imageWoman = ViewBindings.findChildViewById(rootView, id);
      if (imageWoman == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar is found as a plain View and wrapped in its own binding before the step
      // text views are looked up.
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

      // The cast requires the layout's top-level view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new ActivitySignUp03Binding((ConstraintLayout) rootView, btnManCheck, btnNext,
          btnWomanCheck, imageMan, imageWoman, binding_layoutActionBar, step01, step02, step03,
          step04, tvTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
