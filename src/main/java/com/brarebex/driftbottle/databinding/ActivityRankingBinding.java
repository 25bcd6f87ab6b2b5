/*
 * Holds typed references to the views of the ranking screen layout, so callers do not have to look
 * them up repeatedly. inflate builds the view tree and hands it to bind. bind finds each required
 * child by ID and fails fast, naming the first one that is absent. Otherwise it stores the root
 * and five children in final fields, which callers read through getRoot and the public fields.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.CustomViewPager;

public final class ActivityRankingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, already
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while the false flag leaves
    // attachment to the addView below; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_ranking, parent, false);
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

  private ActivityRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutActionBar, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvRight,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.tabLayout = tabLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing view;
    // the checks run in a fixed order, from layout_action_bar through view_pager.
    missingId: {
      id = AppResources.id.layout_action_bar;
      // findChildViewById searches through the root's children, so the root's own ID does not
      // count as a match.
      ConstraintLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = AppResources.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityRankingBinding((ConstraintLayout) rootView, layoutActionBar, tabLayout,
          tvLeft, tvRight, viewPager);
    }
    // Example: if layout_action_bar and tab_layout exist but tv_left does not, id holds the
    // tv_left ID and the message ends with its full resource name, such as <package>:id/tv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
