/*
 * Wraps an inflated screen layout in one object whose public fields point at its buttons, images,
 * text views, task containers and nested action bar, so callers can reach them without searching
 * by ID. Both inflate overloads end in bind, which looks up each required child by resource ID in
 * a fixed order and hands all of them to the private constructor. If any lookup comes back null,
 * bind stops at that view and throws a NullPointerException naming its resource. The root passed
 * to bind must be a ConstraintLayout, because it is cast to that type when the binding is built.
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
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

/**
 * Every public field is final and non-null, set once from bind's lookups, so a held instance never
 * has to be re-checked for missing views.
 */
public final class ActivityMyGoldTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root cannot be swapped out after
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnContactCustomer;

  @NonNull
  public final BackgroundButton btnTask01;

  @NonNull
  public final BackgroundButton btnTask02;

  @NonNull
  public final BackgroundButton btnTask03;

  @NonNull
  public final BackgroundButton btnTask04;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final AppCompatImageView imageTask01;

  @NonNull
  public final AppCompatImageView imageTask02;

  @NonNull
  public final AppCompatImageView imageTask03;

  @NonNull
  public final AppCompatImageView imageTask04;

  /**
   * Holds a nested binding rather than a View: bind finds the included action bar by ID and then
   * binds that subtree with its own class, so its children are reached through this object's
   * fields.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutTask01;

  @NonNull
  public final ConstraintLayout layoutTask02;

  @NonNull
  public final ConstraintLayout layoutTask03;

  @NonNull
  public final ConstraintLayout layoutTask04;

  @NonNull
  public final AppCompatTextView tvTask01;

  @NonNull
  public final AppCompatTextView tvTask01Count;

  @NonNull
  public final AppCompatTextView tvTask01Detail;

  @NonNull
  public final AppCompatTextView tvTask02;

  @NonNull
  public final AppCompatTextView tvTask02Count;

  @NonNull
  public final AppCompatTextView tvTask02Detail;

  @NonNull
  public final AppCompatTextView tvTask03;

  @NonNull
  public final AppCompatTextView tvTask03Count;

  @NonNull
  public final AppCompatTextView tvTask03Detail;

  @NonNull
  public final AppCompatTextView tvTask04;

  @NonNull
  public final AppCompatTextView tvTask04Count;

  @NonNull
  public final AppCompatTextView tvTask04Detail;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast by the
   * caller.
   */
  @NonNull
  public final View viewTask03Line;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this constructor only
   * after all 28 lookups have succeeded.
   */
  private ActivityMyGoldTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnContactCustomer, @NonNull BackgroundButton btnTask01,
      @NonNull BackgroundButton btnTask02, @NonNull BackgroundButton btnTask03,
      @NonNull BackgroundButton btnTask04, @NonNull AppCompatImageView imageBg,
      @NonNull AppCompatImageView imageTask01, @NonNull AppCompatImageView imageTask02,
      @NonNull AppCompatImageView imageTask03, @NonNull AppCompatImageView imageTask04,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull ConstraintLayout layoutTask01,
      @NonNull ConstraintLayout layoutTask02, @NonNull ConstraintLayout layoutTask03,
      @NonNull ConstraintLayout layoutTask04, @NonNull AppCompatTextView tvTask01,
      @NonNull AppCompatTextView tvTask01Count, @NonNull AppCompatTextView tvTask01Detail,
      @NonNull AppCompatTextView tvTask02, @NonNull AppCompatTextView tvTask02Count,
      @NonNull AppCompatTextView tvTask02Detail, @NonNull AppCompatTextView tvTask03,
      @NonNull AppCompatTextView tvTask03Count, @NonNull AppCompatTextView tvTask03Detail,
      @NonNull AppCompatTextView tvTask04, @NonNull AppCompatTextView tvTask04Count,
      @NonNull AppCompatTextView tvTask04Detail, @NonNull View viewTask03Line) {
    this.rootView = rootView;
    this.btnContactCustomer = btnContactCustomer;
    this.btnTask01 = btnTask01;
    this.btnTask02 = btnTask02;
    this.btnTask03 = btnTask03;
    this.btnTask04 = btnTask04;
    this.imageBg = imageBg;
    this.imageTask01 = imageTask01;
    this.imageTask02 = imageTask02;
    this.imageTask03 = imageTask03;
    this.imageTask04 = imageTask04;
    this.layoutActionBar = layoutActionBar;
    this.layoutTask01 = layoutTask01;
    this.layoutTask02 = layoutTask02;
    this.layoutTask03 = layoutTask03;
    this.layoutTask04 = layoutTask04;
    this.tvTask01 = tvTask01;
    this.tvTask01Count = tvTask01Count;
    this.tvTask01Detail = tvTask01Detail;
    this.tvTask02 = tvTask02;
    this.tvTask02Count = tvTask02Count;
    this.tvTask02Detail = tvTask02Detail;
    this.tvTask03 = tvTask03;
    this.tvTask03Count = tvTask03Count;
    this.tvTask03Detail = tvTask03Detail;
    this.tvTask04 = tvTask04;
    this.tvTask04Count = tvTask04Count;
    this.tvTask04Detail = tvTask04Detail;
    this.viewTask03Line = viewTask03Line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind, whether it came from inflate or from an
    // existing hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityMyGoldTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // root's layout attributes, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGoldTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, so the parent only shapes the root's layout params, and
    // attachment is done separately on the next lines. When attachToParent is true, parent must be
    // non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_my_gold_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a failure in bind leaves the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyGoldTaskBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed, which the
    // error message then reports.
    int id;
    // A labeled block gives a single failure exit: any break skips the return and falls through to
    // the throw below.
    missingId: {
      id = AppResources.id.btn_contact_customer;
      // Searches the views under rootView for this ID and returns null if none has it. The result
      // is cast to the declared type on assignment, so a view of a different class throws
      // ClassCastException instead of breaking out.
      BackgroundButton btnContactCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCustomer == null) {
        break missingId;
      }

      id = AppResources.id.btn_task_01;
      BackgroundButton btnTask01 = ViewBindings.findChildViewById(rootView, id);
      if (btnTask01 == null) {
        break missingId;
      }

      id = AppResources.id.btn_task_02;
      BackgroundButton btnTask02 = ViewBindings.findChildViewById(rootView, id);
      if (btnTask02 == null) {
        break missingId;
      }

      id = AppResources.id.btn_task_03;
      BackgroundButton btnTask03 = ViewBindings.findChildViewById(rootView, id);
      if (btnTask03 == null) {
        break missingId;
      }

      id = AppResources.id.btn_task_04;
      BackgroundButton btnTask04 = ViewBindings.findChildViewById(rootView, id);
      if (btnTask04 == null) {
        break missingId;
      }

      id = AppResources.id.image_bg;
      AppCompatImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = AppResources.id.image_task_01;
      AppCompatImageView imageTask01 = ViewBindings.findChildViewById(rootView, id);
      if (imageTask01 == null) {
        break missingId;
      }

      id = AppResources.id.image_task_02;
      AppCompatImageView imageTask02 = ViewBindings.findChildViewById(rootView, id);
      if (imageTask02 == null) {
        break missingId;
      }

      id = AppResources.id.image_task_03;
      AppCompatImageView imageTask03 = ViewBindings.findChildViewById(rootView, id);
      if (imageTask03 == null) {
        break missingId;
      }

      id = AppResources.id.image_task_04;
      AppCompatImageView imageTask04 = ViewBindings.findChildViewById(rootView, id);
      if (imageTask04 == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      // Fetched as a plain View because it is only a root to bind against; the nested bind on the
      // next step can throw its own exception for views missing inside the action bar.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the action bar is reported before any
      // missing task layout or text view further down.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_task_01;
      ConstraintLayout layoutTask01 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask01 == null) {
        break missingId;
      }

      id = AppResources.id.layout_task_02;
      ConstraintLayout layoutTask02 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask02 == null) {
        break missingId;
      }

      id = AppResources.id.layout_task_03;
      ConstraintLayout layoutTask03 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask03 == null) {
        break missingId;
      }

      id = AppResources.id.layout_task_04;
      ConstraintLayout layoutTask04 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask04 == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_01;
      AppCompatTextView tvTask01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask01 == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_01_count;
      AppCompatTextView tvTask01Count = ViewBindings.findChildViewById(rootView, id);
      if (tvTask01Count == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_01_detail;
      AppCompatTextView tvTask01Detail = ViewBindings.findChildViewById(rootView, id);
      if (tvTask01Detail == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_02;
      AppCompatTextView tvTask02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_02_count;
      AppCompatTextView tvTask02Count = ViewBindings.findChildViewById(rootView, id);
      if (tvTask02Count == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_02_detail;
      AppCompatTextView tvTask02Detail = ViewBindings.findChildViewById(rootView, id);
      if (tvTask02Detail == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_03;
      AppCompatTextView tvTask03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask03 == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_03_count;
      AppCompatTextView tvTask03Count = ViewBindings.findChildViewById(rootView, id);
      if (tvTask03Count == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_03_detail;
      AppCompatTextView tvTask03Detail = ViewBindings.findChildViewById(rootView, id);
      if (tvTask03Detail == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_04;
      AppCompatTextView tvTask04 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask04 == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_04_count;
      AppCompatTextView tvTask04Count = ViewBindings.findChildViewById(rootView, id);
      if (tvTask04Count == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_04_detail;
      AppCompatTextView tvTask04Detail = ViewBindings.findChildViewById(rootView, id);
      if (tvTask04Detail == null) {
        break missingId;
      }

      id = AppResources.id.view_task_03_line;
      // Last of the 28 lookups; getting past this check means every required view was found.
      View viewTask03Line = ViewBindings.findChildViewById(rootView, id);
      if (viewTask03Line == null) {
        break missingId;
      }

      // The cast is why the root must be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children exist.
      return new ActivityMyGoldTaskBinding((ConstraintLayout) rootView, btnContactCustomer,
          btnTask01, btnTask02, btnTask03, btnTask04, imageBg, imageTask01, imageTask02, imageTask03,
          imageTask04, binding_layoutActionBar, layoutTask01, layoutTask02, layoutTask03,
          layoutTask04, tvTask01, tvTask01Count, tvTask01Detail, tvTask02, tvTask02Count,
          tvTask02Detail, tvTask03, tvTask03Count, tvTask03Detail, tvTask04, tvTask04Count,
          tvTask04Detail, viewTask03Line);
    }
    // Turns the failing ID into its full resource name, for example a missing btn_task_02 yields a
    // name of the form package:id/btn_task_02, so the message shows which view was absent rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the failure is a required view that resolved to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
