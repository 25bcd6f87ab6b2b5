/*
 * Binds the views of the activity_rank_settings layout to typed, final fields. The inflate
 * overloads build the tree and pass its root to bind, which performs twelve id lookups in a fixed
 * order. bind returns a binding only when every view is found; otherwise it throws a
 * NullPointerException naming the first missing id. The included action bar becomes a nested
 * LayoutActionBarBinding, and the other fields are ConstraintLayout rows, one SwitchCompat and
 * AppCompatTextView labels.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

/**
 * The constructor is private, so only bind creates instances, and each of the thirteen fields is
 * non-null once constructed.
 */
public final class ActivityRankSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding; the action bar's children are reached through it rather than through fields
   * here.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutRankDetail;

  @NonNull
  public final ConstraintLayout layoutRankHidden;

  @NonNull
  public final ConstraintLayout layoutRankHistory;

  @NonNull
  public final ConstraintLayout layoutTvDetail;

  @NonNull
  public final SwitchCompat switchRankHidden;

  @NonNull
  public final AppCompatTextView tvDayDetail;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvRankAll;

  @NonNull
  public final AppCompatTextView tvRankDay;

  @NonNull
  public final AppCompatTextView tvRankMonth;

  @NonNull
  public final AppCompatTextView tvRanking;

  private ActivityRankSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutRankDetail, @NonNull ConstraintLayout layoutRankHidden,
      @NonNull ConstraintLayout layoutRankHistory, @NonNull ConstraintLayout layoutTvDetail,
      @NonNull SwitchCompat switchRankHidden, @NonNull AppCompatTextView tvDayDetail,
      @NonNull AppCompatTextView tvHistory, @NonNull AppCompatTextView tvRankAll,
      @NonNull AppCompatTextView tvRankDay, @NonNull AppCompatTextView tvRankMonth,
      @NonNull AppCompatTextView tvRanking) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutRankDetail = layoutRankDetail;
    this.layoutRankHidden = layoutRankHidden;
    this.layoutRankHistory = layoutRankHistory;
    this.layoutTvDetail = layoutTvDetail;
    this.switchRankHidden = switchRankHidden;
    this.tvDayDetail = tvDayDetail;
    this.tvHistory = tvHistory;
    this.tvRankAll = tvRankAll;
    this.tvRankDay = tvRankDay;
    this.tvRankMonth = tvRankMonth;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is always off here and done below, so
    // the root is added at most once.
    View root = inflater.inflate(AppResources.layout.activity_rank_settings, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankSettingsBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out, leaving its id for the error message.
    int id;
    // The action bar is looked up first here, so a missing action bar is reported before any other
    // id. With layout_rank_hidden and tv_ranking both absent, layout_rank_hidden is named.
    missingId: {
      id = AppResources.id.layout_action_bar;
      // Kept as a plain View because it is only handed to the nested binding.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Children of the action bar are resolved by LayoutActionBarBinding.bind, not by the checks
      // in this block.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_rank_detail;
      ConstraintLayout layoutRankDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankDetail == null) {
        break missingId;
      }

      id = AppResources.id.layout_rank_hidden;
      ConstraintLayout layoutRankHidden = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankHidden == null) {
        break missingId;
      }

      id = AppResources.id.layout_rank_history;
      ConstraintLayout layoutRankHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankHistory == null) {
        break missingId;
      }

      id = AppResources.id.layout_tv_detail;
      ConstraintLayout layoutTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvDetail == null) {
        break missingId;
      }

      id = AppResources.id.switch_rank_hidden;
      // The result is cast to SwitchCompat on assignment, so a view of another class under
      // switch_rank_hidden throws ClassCastException instead of reaching the null check.
      SwitchCompat switchRankHidden = ViewBindings.findChildViewById(rootView, id);
      if (switchRankHidden == null) {
        break missingId;
      }

      id = AppResources.id.tv_day_detail;
      AppCompatTextView tvDayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDetail == null) {
        break missingId;
      }

      id = AppResources.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank_all;
      AppCompatTextView tvRankAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRankAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank_day;
      AppCompatTextView tvRankDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDay == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank_month;
      AppCompatTextView tvRankMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvRankMonth == null) {
        break missingId;
      }

      id = AppResources.id.tv_ranking;
      AppCompatTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast to ConstraintLayout here,
      // so a root of another type throws ClassCastException after every id check has passed.
      return new ActivityRankSettingsBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          layoutRankDetail, layoutRankHidden, layoutRankHistory, layoutTvDetail, switchRankHidden,
          tvDayDetail, tvHistory, tvRankAll, tvRankDay, tvRankMonth, tvRanking);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and of both inflate overloads get it without
    // any declared throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
