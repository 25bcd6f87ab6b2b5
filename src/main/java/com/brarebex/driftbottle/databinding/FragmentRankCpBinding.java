/*
 * Binds the fragment_rank_cp layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up twenty-two required child views by id, in a fixed
 * order, and passes them to the private constructor together with the root cast to
 * ConstraintLayout. bind can also be called directly on a view tree that was inflated elsewhere,
 * as long as every id is present. If any lookup returns null, no binding is built and a
 * NullPointerException names the first missing id in lookup order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

/**
 * Instances come only from bind, because the constructor is private, so every binding has already
 * passed all twenty-two lookups.
 */
public final class FragmentRankCpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type lets callers use
   * layout-specific methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null by construction, because bind reaches the constructor
   * only after every lookup succeeded; a binding therefore keeps the views it found at bind time.
   */
  @NonNull
  public final AppCompatImageView imageFirst01;

  @NonNull
  public final AppCompatImageView imageFirst02;

  @NonNull
  public final AppCompatImageView imageSecond01;

  @NonNull
  public final AppCompatImageView imageSecond02;

  @NonNull
  public final AppCompatImageView imageThree01;

  @NonNull
  public final AppCompatImageView imageThree02;

  @NonNull
  public final ConstraintLayout layout01;

  @NonNull
  public final ConstraintLayout layout02;

  @NonNull
  public final ConstraintLayout layout03;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * These three fields use the project's BackgroundTextView type, so the view bearing each id must
   * be that class; any other class fails with a ClassCastException inside bind rather than the
   * missing-view exception.
   */
  @NonNull
  public final BackgroundTextView tvAll;

  @NonNull
  public final BackgroundTextView tvDay;

  @NonNull
  public final BackgroundTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvNicknameFirst01;

  @NonNull
  public final AppCompatTextView tvNicknameFirst02;

  @NonNull
  public final AppCompatTextView tvNicknameSecond01;

  @NonNull
  public final AppCompatTextView tvNicknameSecond02;

  @NonNull
  public final AppCompatTextView tvNicknameThree01;

  @NonNull
  public final AppCompatTextView tvNicknameThree02;

  @NonNull
  public final AppCompatTextView tvRankFirst;

  @NonNull
  public final AppCompatTextView tvRankSecond;

  @NonNull
  public final AppCompatTextView tvRankThree;

  /**
   * Passing a null parent means the layout root's own layout_ attributes are not turned into
   * LayoutParams, and the returned root is detached, so the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentRankCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams here;
    // attaching is done separately below so both cases share one path.
    View root = inflater.inflate(AppResources.layout.fragment_rank_cp, parent, false);
    // When attachToParent is true, parent must not be null, since addView would then throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required id throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only stores the references; all null checks happen in bind before this is called.
   */
  private FragmentRankCpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFirst01, @NonNull AppCompatImageView imageFirst02,
      @NonNull AppCompatImageView imageSecond01, @NonNull AppCompatImageView imageSecond02,
      @NonNull AppCompatImageView imageThree01, @NonNull AppCompatImageView imageThree02,
      @NonNull ConstraintLayout layout01, @NonNull ConstraintLayout layout02,
      @NonNull ConstraintLayout layout03, @NonNull RecyclerView recyclerView,
      @NonNull BackgroundTextView tvAll, @NonNull BackgroundTextView tvDay,
      @NonNull BackgroundTextView tvMonth, @NonNull AppCompatTextView tvNicknameFirst01,
      @NonNull AppCompatTextView tvNicknameFirst02, @NonNull AppCompatTextView tvNicknameSecond01,
      @NonNull AppCompatTextView tvNicknameSecond02, @NonNull AppCompatTextView tvNicknameThree01,
      @NonNull AppCompatTextView tvNicknameThree02, @NonNull AppCompatTextView tvRankFirst,
      @NonNull AppCompatTextView tvRankSecond, @NonNull AppCompatTextView tvRankThree) {
    this.rootView = rootView;
    this.imageFirst01 = imageFirst01;
    this.imageFirst02 = imageFirst02;
    this.imageSecond01 = imageSecond01;
    this.imageSecond02 = imageSecond02;
    this.imageThree01 = imageThree01;
    this.imageThree02 = imageThree02;
    this.layout01 = layout01;
    this.layout02 = layout02;
    this.layout03 = layout03;
    this.recyclerView = recyclerView;
    this.tvAll = tvAll;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvNicknameFirst01 = tvNicknameFirst01;
    this.tvNicknameFirst02 = tvNicknameFirst02;
    this.tvNicknameSecond01 = tvNicknameSecond01;
    this.tvNicknameSecond02 = tvNicknameSecond02;
    this.tvNicknameThree01 = tvNicknameThree01;
    this.tvNicknameThree02 = tvNicknameThree02;
    this.tvRankFirst = tvRankFirst;
    this.tvRankSecond = tvRankSecond;
    this.tvRankThree = tvRankThree;
  }

  /**
   * Tries each id in turn and stops at the first miss; the lookups never re-run, so the order
   * below fixes which id a failure reports.
   */
  @NonNull
  public static FragmentRankCpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return at the end of the block straight to the throw, so the code
    // after the block runs only on failure.
    missingId: {
      // For example, if both image_first_02 and tv_day are absent, the break happens while id
      // holds image_first_02, and the message names that id, not tv_day.
      id = AppResources.id.image_first_01;
      AppCompatImageView imageFirst01 = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst01 == null) {
        break missingId;
      }

      id = AppResources.id.image_first_02;
      AppCompatImageView imageFirst02 = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst02 == null) {
        break missingId;
      }

      id = AppResources.id.image_second_01;
      AppCompatImageView imageSecond01 = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond01 == null) {
        break missingId;
      }

      id = AppResources.id.image_second_02;
      AppCompatImageView imageSecond02 = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond02 == null) {
        break missingId;
      }

      id = AppResources.id.image_three_01;
      AppCompatImageView imageThree01 = ViewBindings.findChildViewById(rootView, id);
      if (imageThree01 == null) {
        break missingId;
      }

      id = AppResources.id.image_three_02;
      AppCompatImageView imageThree02 = ViewBindings.findChildViewById(rootView, id);
      if (imageThree02 == null) {
        break missingId;
      }

      id = AppResources.id.layout_01;
      ConstraintLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = AppResources.id.layout_02;
      ConstraintLayout layout02 = ViewBindings.findChildViewById(rootView, id);
      if (layout02 == null) {
        break missingId;
      }

      id = AppResources.id.layout_03;
      ConstraintLayout layout03 = ViewBindings.findChildViewById(rootView, id);
      if (layout03 == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_all;
      BackgroundTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_day;
      BackgroundTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = AppResources.id.tv_month;
      BackgroundTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname_first_01;
      AppCompatTextView tvNicknameFirst01 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameFirst01 == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname_first_02;
      AppCompatTextView tvNicknameFirst02 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameFirst02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname_second_01;
      AppCompatTextView tvNicknameSecond01 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameSecond01 == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname_second_02;
      AppCompatTextView tvNicknameSecond02 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameSecond02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname_three_01;
      AppCompatTextView tvNicknameThree01 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameThree01 == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname_three_02;
      AppCompatTextView tvNicknameThree02 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameThree02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank_first;
      AppCompatTextView tvRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRankFirst == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank_second;
      AppCompatTextView tvRankSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSecond == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank_three;
      AppCompatTextView tvRankThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRankThree == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws a ClassCastException here instead of a missing-view error.
      return new FragmentRankCpBinding((ConstraintLayout) rootView, imageFirst01, imageFirst02,
          imageSecond01, imageSecond02, imageThree01, imageThree02, layout01, layout02, layout03,
          recyclerView, tvAll, tvDay, tvMonth, tvNicknameFirst01, tvNicknameFirst02,
          tvNicknameSecond01, tvNicknameSecond02, tvNicknameThree01, tvNicknameThree02, tvRankFirst,
          tvRankSecond, tvRankThree);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
