/*
 * Binds the activity_young_man_01 layout to typed references: inflate builds the view tree, then
 * bind finds a button, an included action bar and three text views, and the private constructor
 * stores them with the ConstraintLayout root. Callers either call inflate, which ends in bind, or
 * call bind on a tree they inflated themselves. Every reference is final and set once, so the
 * binding stays tied to the views found at bind time.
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

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class ActivityYoungMan01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnPrimary;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView tvDescOff1;

  @NonNull
  public final AppCompatTextView tvDescOff2;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public static ActivityYoungMan01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungMan01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and attaching is
    // done by hand below, so a true flag needs a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.activity_young_man_01, parent, false);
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

  private ActivityYoungMan01Binding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnPrimary, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull AppCompatTextView tvDescOff1, @NonNull AppCompatTextView tvDescOff2,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.layoutActionBar = layoutActionBar;
    this.tvDescOff1 = tvDescOff1;
    this.tvDescOff2 = tvDescOff2;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityYoungMan01Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that came back null; for example, if only tv_status is absent, id equals
    // AppResources.id.tv_status and the message ends in its name.
    missingId: {
      id = AppResources.id.btn_primary;
      BackgroundButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.tv_desc_off_1;
      AppCompatTextView tvDescOff1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOff1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc_off_2;
      AppCompatTextView tvDescOff2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOff2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityYoungMan01Binding((ConstraintLayout) rootView, btnPrimary,
          binding_layoutActionBar, tvDescOff1, tvDescOff2, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
