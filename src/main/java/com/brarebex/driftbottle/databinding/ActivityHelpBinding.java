package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiEditText;
import com.brarebex.driftbottle.AppResources;

/**
 * View binding for the activity_help layout; every field is resolved once in bind and is never
 * null, so callers need no null checks.
 */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiEditText editSearch;

  /**
   * Wrapped in its own binding because the action bar is an included layout, so its children are
   * reached through this object rather than through rootView.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView layoutBug;

  @NonNull
  public final AppCompatTextView layoutComplaints;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppCompatTextView layoutCustomer;

  @NonNull
  public final ConstraintLayout layoutFunc;

  @NonNull
  public final ConstraintLayout layoutQa;

  @NonNull
  public final AppCompatTextView layoutReport;

  @NonNull
  public final AppCompatTextView layoutSuggest;

  @NonNull
  public final AppCompatTextView tvHotQuestion;

  @NonNull
  public final AppCompatTextView tvQuestionType;

  @NonNull
  public final View viewTag;

  @NonNull
  public final View viewTag01;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull EmojiEditText editSearch,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull AppCompatTextView layoutBug,
      @NonNull AppCompatTextView layoutComplaints, @NonNull LinearLayout layoutContent,
      @NonNull AppCompatTextView layoutCustomer, @NonNull ConstraintLayout layoutFunc,
      @NonNull ConstraintLayout layoutQa, @NonNull AppCompatTextView layoutReport,
      @NonNull AppCompatTextView layoutSuggest, @NonNull AppCompatTextView tvHotQuestion,
      @NonNull AppCompatTextView tvQuestionType, @NonNull View viewTag, @NonNull View viewTag01) {
    // Plain field copies; all null checks happen in bind before this constructor can run.
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.layoutActionBar = layoutActionBar;
    this.layoutBug = layoutBug;
    this.layoutComplaints = layoutComplaints;
    this.layoutContent = layoutContent;
    this.layoutCustomer = layoutCustomer;
    this.layoutFunc = layoutFunc;
    this.layoutQa = layoutQa;
    this.layoutReport = layoutReport;
    this.layoutSuggest = layoutSuggest;
    this.tvHotQuestion = tvHotQuestion;
    this.tvQuestionType = tvQuestionType;
    this.viewTag = viewTag;
    this.viewTag01 = viewTag01;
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
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout root, not the
    // parent; attaching is done by hand below.
    View view = inflater.inflate(AppResources.layout.activity_help, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, after inflation has
    // already happened.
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
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking it, so a break leaves id naming the first
    // view that was not found.
    missingId: {
      id = AppResources.id.edit_search;
      EmojiEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Binding the included action bar can itself throw if one of its own required views is
      // missing, before the remaining lookups run.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_bug;
      AppCompatTextView layoutBug = ViewBindings.findChildViewById(rootView, id);
      if (layoutBug == null) {
        break missingId;
      }

      id = AppResources.id.layout_complaints;
      AppCompatTextView layoutComplaints = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplaints == null) {
        break missingId;
      }

      id = AppResources.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_customer;
      AppCompatTextView layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = AppResources.id.layout_func;
      ConstraintLayout layoutFunc = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunc == null) {
        break missingId;
      }

      id = AppResources.id.layout_qa;
      ConstraintLayout layoutQa = ViewBindings.findChildViewById(rootView, id);
      if (layoutQa == null) {
        break missingId;
      }

      id = AppResources.id.layout_report;
      AppCompatTextView layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = AppResources.id.layout_suggest;
      AppCompatTextView layoutSuggest = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggest == null) {
        break missingId;
      }

      id = AppResources.id.tv_hot_question;
      AppCompatTextView tvHotQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvHotQuestion == null) {
        break missingId;
      }

      id = AppResources.id.tv_question_type;
      AppCompatTextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = AppResources.id.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = AppResources.id.view_tag01;
      View viewTag01 = ViewBindings.findChildViewById(rootView, id);
      if (viewTag01 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other root throws
      // ClassCastException even when all children are found.
      return new ActivityHelpBinding((ConstraintLayout) rootView, editSearch, binding_layoutActionBar,
          layoutBug, layoutComplaints, layoutContent, layoutCustomer, layoutFunc, layoutQa,
          layoutReport, layoutSuggest, tvHotQuestion, tvQuestionType, viewTag, viewTag01);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
