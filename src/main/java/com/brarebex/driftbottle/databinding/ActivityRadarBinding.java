/*
 * Binds the views of the activity_radar layout to typed, final fields. Both inflate overloads
 * build the view tree and hand its root to bind, which looks up each required view by id in a
 * fixed order. bind either returns a fully populated binding or throws, naming the first id it
 * could not find. The root view also fills the layoutBg field, so getRoot and layoutBg return the
 * same object.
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
import com.brarebex.driftbottle.custom.modelqq.custom.RadarView;
import com.brarebex.driftbottle.custom.modelqq.custom.RadarViewGroup;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

/**
 * The constructor is private, so instances come only from bind, and every public field is set and
 * non-null once a binding exists.
 */
public final class ActivityRadarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnStart;

  @NonNull
  public final AppCompatImageView imageSearch;

  /**
   * A nested binding rather than a view; the action bar's own child views are reached through it.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final RadarViewGroup radarViewGroup;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvSearchAge;

  @NonNull
  public final AppCompatTextView tvSearchConfig;

  @NonNull
  public final AppCompatTextView tvSearchLocation;

  @NonNull
  public final AppCompatTextView tvSearchNickname;

  private ActivityRadarBinding(@NonNull ConstraintLayout rootView, @NonNull BackgroundButton btnStart,
      @NonNull AppCompatImageView imageSearch, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutBg, @NonNull RadarView radarView,
      @NonNull RadarViewGroup radarViewGroup, @NonNull AppCompatTextView tvLoading,
      @NonNull AppCompatTextView tvSearchAge, @NonNull AppCompatTextView tvSearchConfig,
      @NonNull AppCompatTextView tvSearchLocation, @NonNull AppCompatTextView tvSearchNickname) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imageSearch = imageSearch;
    this.layoutActionBar = layoutActionBar;
    this.layoutBg = layoutBg;
    this.radarView = radarView;
    this.radarViewGroup = radarViewGroup;
    this.tvLoading = tvLoading;
    this.tvSearchAge = tvSearchAge;
    this.tvSearchConfig = tvSearchConfig;
    this.tvSearchLocation = tvSearchLocation;
    this.tvSearchNickname = tvSearchNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attaching is
    // always off here and done below, so the root is added at most once.
    View root = inflater.inflate(AppResources.layout.activity_radar, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadarBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out, leaving its id for the error message.
    int id;
    // Lookups run in the order below, so when several views are absent the message names the
    // earliest: with both btnStart and tvLoading missing, it reports btnStart.
    missingId: {
      id = AppResources.id.btnStart;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      BackgroundButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = AppResources.id.imageSearch;
      AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar's children are resolved by its own binding, not by the checks in this
      // block.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      // No lookup and no null check: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = AppResources.id.radarView;
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = AppResources.id.radarViewGroup;
      RadarViewGroup radarViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (radarViewGroup == null) {
        break missingId;
      }

      id = AppResources.id.tvLoading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = AppResources.id.tv_search_age;
      AppCompatTextView tvSearchAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAge == null) {
        break missingId;
      }

      id = AppResources.id.tv_search_config;
      AppCompatTextView tvSearchConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchConfig == null) {
        break missingId;
      }

      id = AppResources.id.tv_search_location;
      AppCompatTextView tvSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLocation == null) {
        break missingId;
      }

      id = AppResources.id.tv_search_nickname;
      AppCompatTextView tvSearchNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNickname == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root is cast again for the rootView
      // field.
      return new ActivityRadarBinding((ConstraintLayout) rootView, btnStart, imageSearch,
          binding_layoutActionBar, layoutBg, radarView, radarViewGroup, tvLoading, tvSearchAge,
          tvSearchConfig, tvSearchLocation, tvSearchNickname);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
