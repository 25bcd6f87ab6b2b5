/*
 * Wraps the views of the settings screen layout in one object that has a typed, non-null field for
 * each required child, so callers reach them without repeated id lookups. Callers either inflate
 * the layout through one of the inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up nineteen children by id, wraps the action bar child in its own
 * nested binding, and only then calls the private constructor. If any child is absent, no object
 * is built and an exception names the first missing id.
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

/**
 * Instances are immutable once built: every field is final and is assigned only in the private
 * constructor, which bind reaches only after all lookups have succeeded.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFront02;

  @NonNull
  public final ConstraintLayout layoutAbout;

  /**
   * Holds a nested binding over the action bar child rather than the child view itself, so the
   * action bar's inner views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutCancellation;

  @NonNull
  public final ConstraintLayout layoutExit;

  @NonNull
  public final ConstraintLayout layoutFeature;

  @NonNull
  public final ConstraintLayout layoutHelp;

  @NonNull
  public final ConstraintLayout layoutPrivacyPolicy;

  @NonNull
  public final ConstraintLayout layoutSettingsNormal;

  @NonNull
  public final ConstraintLayout layoutThirdInfoList;

  @NonNull
  public final ConstraintLayout layoutUserAgreement;

  @NonNull
  public final ConstraintLayout layoutUserInfoList;

  @NonNull
  public final ConstraintLayout layoutYoungMan;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvAppIcp;

  @NonNull
  public final AppCompatTextView tvFeatureText;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView viewFeatureOval;

  @NonNull
  public final AppCompatTextView viewVersionOval;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only lookup
   * results it has already checked for null.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFront02, @NonNull ConstraintLayout layoutAbout,
      @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutCancellation, @NonNull ConstraintLayout layoutExit,
      @NonNull ConstraintLayout layoutFeature, @NonNull ConstraintLayout layoutHelp,
      @NonNull ConstraintLayout layoutPrivacyPolicy,
      @NonNull ConstraintLayout layoutSettingsNormal,
      @NonNull ConstraintLayout layoutThirdInfoList,
      @NonNull ConstraintLayout layoutUserAgreement, @NonNull ConstraintLayout layoutUserInfoList,
      @NonNull ConstraintLayout layoutYoungMan, @NonNull AppCompatTextView tvAbout,
      @NonNull AppCompatTextView tvAppIcp, @NonNull AppCompatTextView tvFeatureText,
      @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView viewFeatureOval,
      @NonNull AppCompatTextView viewVersionOval) {
    this.rootView = rootView;
    this.imageFront02 = imageFront02;
    this.layoutAbout = layoutAbout;
    this.layoutActionBar = layoutActionBar;
    this.layoutCancellation = layoutCancellation;
    this.layoutExit = layoutExit;
    this.layoutFeature = layoutFeature;
    this.layoutHelp = layoutHelp;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutSettingsNormal = layoutSettingsNormal;
    this.layoutThirdInfoList = layoutThirdInfoList;
    this.layoutUserAgreement = layoutUserAgreement;
    this.layoutUserInfoList = layoutUserInfoList;
    this.layoutYoungMan = layoutYoungMan;
    this.tvAbout = tvAbout;
    this.tvAppIcp = tvAppIcp;
    this.tvFeatureText = tvFeatureText;
    this.tvVersion = tvVersion;
    this.viewFeatureOval = viewFeatureOval;
    this.viewVersionOval = viewVersionOval;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, typed more narrowly than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asks to attach. The parent is passed only so
    // the root gets layout parameters suited to it. Attaching is done by hand on the next lines,
    // so the value handed to bind is the inflated root and not the parent that LayoutInflater
    // would return when attaching.
    View root = inflater.inflate(AppResources.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated roots and roots supplied from outside are
    // checked by the same rules.
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and fails on the first one missing. For example, if both
   * layout_help and tv_version are absent, the exception names layout_help because its lookup
   * comes earlier.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block. That skips the return and falls through
    // to the error path with id still set to the lookup that failed.
    missingId: {
      id = AppResources.id.image_front_02;
      AppCompatImageView imageFront02 = ViewBindings.findChildViewById(rootView, id);
      if (imageFront02 == null) {
        break missingId;
      }

      id = AppResources.id.layout_about;
      ConstraintLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Hands the action bar's inner lookups to LayoutActionBarBinding.bind. The error path below
      // covers only the nineteen ids checked in this method.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_cancellation;
      ConstraintLayout layoutCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancellation == null) {
        break missingId;
      }

      id = AppResources.id.layout_exit;
      ConstraintLayout layoutExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExit == null) {
        break missingId;
      }

      id = AppResources.id.layout_feature;
      ConstraintLayout layoutFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature == null) {
        break missingId;
      }

      id = AppResources.id.layout_help;
      ConstraintLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = AppResources.id.layout_privacy_policy;
      ConstraintLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = AppResources.id.layout_settings_normal;
      ConstraintLayout layoutSettingsNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsNormal == null) {
        break missingId;
      }

      id = AppResources.id.layout_third_info_list;
      ConstraintLayout layoutThirdInfoList = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdInfoList == null) {
        break missingId;
      }

      id = AppResources.id.layout_user_agreement;
      ConstraintLayout layoutUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      id = AppResources.id.layout_user_info_list;
      ConstraintLayout layoutUserInfoList = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfoList == null) {
        break missingId;
      }

      id = AppResources.id.layout_young_man;
      ConstraintLayout layoutYoungMan = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoungMan == null) {
        break missingId;
      }

      id = AppResources.id.tv_about;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = AppResources.id.tv_app_icp;
      AppCompatTextView tvAppIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvAppIcp == null) {
        break missingId;
      }

      id = AppResources.id.tv_feature_text;
      AppCompatTextView tvFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureText == null) {
        break missingId;
      }

      id = AppResources.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = AppResources.id.view_feature_oval;
      AppCompatTextView viewFeatureOval = ViewBindings.findChildViewById(rootView, id);
      if (viewFeatureOval == null) {
        break missingId;
      }

      id = AppResources.id.view_version_oval;
      AppCompatTextView viewVersionOval = ViewBindings.findChildViewById(rootView, id);
      if (viewVersionOval == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. If bind is given any other root
      // type, it throws a ClassCastException here, after all the lookups have passed.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, imageFront02, layoutAbout,
          binding_layoutActionBar, layoutCancellation, layoutExit, layoutFeature, layoutHelp,
          layoutPrivacyPolicy, layoutSettingsNormal, layoutThirdInfoList, layoutUserAgreement,
          layoutUserInfoList, layoutYoungMan, tvAbout, tvAppIcp, tvFeatureText, tvVersion,
          viewFeatureOval, viewVersionOval);
    }
    // Turns the numeric id of the failed lookup into its resource name in package:type/entry form,
    // so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, matching the null that the lookup returned for this id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
