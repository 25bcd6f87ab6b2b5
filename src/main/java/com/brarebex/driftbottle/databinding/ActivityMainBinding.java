package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.CustomViewPager;

/**
 * View binding for the activity_main layout with the tab strip, divider view and pager.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull View viewLine, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the views in the layout.
   *
   * @param inflater the inflater to use
   * @param parent the view group into which the layout should be inflated
   * @param attachToParent whether the inflated hierarchy should be attached to the
   *     {@code parent}
   * @return the newly created view binding object
   * @throws android.content.res.Resources.NotFoundException if the layout the binding
   *     instance was initialized with could not be found
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is this layout's root; attaching to parent
    // happens afterward only on request.
    View view = inflater.inflate(AppResources.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates the views in the layout.
   * <p>
   * The new views are not attached to a parent view.
   *
   * @param inflater the inflater to use
   * @return the newly created view binding object
   * @throws android.content.res.Resources.NotFoundException if the layout the binding
   *     instance was initialized with could not be found
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views in the layout to a new instance of this class.
   *
   * @param rootView the root view of the layout to bind
   * @return the newly created view binding object
   * @throws NullPointerException if any view could not be bound
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, which names it in the
    // thrown exception.
    missingId: {
      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here
      // rather than at lookup.
      return new ActivityMainBinding((ConstraintLayout) rootView, tabLayout, viewLine, viewPager);
    }
    // Turns the numeric ID into a resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
