/*
 * Binds the views of a detail screen for another user. These are a photo, a background view,
 * labels for id, nickname, sex, tag, online state and authentication state, a tab strip with a
 * pager, and an included action bar. inflate creates the layout and passes its root to bind. bind
 * checks eleven child ids in declaration order and either builds the binding or throws with the
 * name of the first missing id. Callers reach every view through public final fields that are
 * fixed when the instance is built.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;
import com.brarebex.driftbottle.custom.widget.CustomViewPager;

public final class ActivityOtherDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imagePhoto;

  /**
   * This is a nested binding object for the included action bar, not a plain view.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * Typed as plain View, so only View methods are available without a cast, and any element type
   * satisfies this lookup.
   */
  @NonNull
  public final View layoutBg;

  /**
   * tabLayout and viewPager are separate fields, and nothing in this binding links them. Pairing
   * the tabs with the pager pages is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Six labels share the BackgroundTextView type. Each lookup result is cast to that type, so the
   * layout must use that widget for each of these ids.
   */
  @NonNull
  public final BackgroundTextView tvId;

  @NonNull
  public final BackgroundTextView tvIsAuthentication;

  @NonNull
  public final BackgroundTextView tvIsOnline;

  @NonNull
  public final BackgroundTextView tvNickname;

  @NonNull
  public final BackgroundTextView tvSex;

  @NonNull
  public final BackgroundTextView tvUserTag;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityOtherDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imagePhoto, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull View layoutBg, @NonNull TabLayout tabLayout, @NonNull BackgroundTextView tvId,
      @NonNull BackgroundTextView tvIsAuthentication, @NonNull BackgroundTextView tvIsOnline,
      @NonNull BackgroundTextView tvNickname, @NonNull BackgroundTextView tvSex,
      @NonNull BackgroundTextView tvUserTag, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.imagePhoto = imagePhoto;
    this.layoutActionBar = layoutActionBar;
    this.layoutBg = layoutBg;
    this.tabLayout = tabLayout;
    this.tvId = tvId;
    this.tvIsAuthentication = tvIsAuthentication;
    this.tvIsOnline = tvIsOnline;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvUserTag = tvUserTag;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(AppResources.layout.activity_other_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow declaration order, and the first null one ends the block. For example, if
    // tv_sex and view_pager are both absent, only tv_sex is reported.
    missingId: {
      id = AppResources.id.image_photo;
      AppCompatImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar is wrapped right after it is found. If a later lookup fails, this nested
      // binding is discarded with the exception.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_bg;
      View layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_id;
      BackgroundTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = AppResources.id.tv_is_authentication;
      BackgroundTextView tvIsAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAuthentication == null) {
        break missingId;
      }

      id = AppResources.id.tv_is_online;
      BackgroundTextView tvIsOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOnline == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname;
      BackgroundTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = AppResources.id.tv_sex;
      BackgroundTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = AppResources.id.tv_user_tag;
      BackgroundTextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityOtherDetailBinding((ConstraintLayout) rootView, imagePhoto,
          binding_layoutActionBar, layoutBg, tabLayout, tvId, tvIsAuthentication, tvIsOnline,
          tvNickname, tvSex, tvUserTag, viewPager);
    }
    // Only a break reaches this point, so id still holds the failed lookup. getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
