/*
 * Binds the activity_young_man_02 layout: four edit texts etPin0 to etPin3, a LinearLayout and an
 * included action bar, all under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind, and bind finds each child by ID and hands them to the private constructor, which stores
 * them in final public fields. A missing child stops binding with a NullPointerException, so no
 * partly filled object is returned.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class ActivityYoungMan02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPin0;

  @NonNull
  public final AppCompatEditText etPin1;

  @NonNull
  public final AppCompatEditText etPin2;

  @NonNull
  public final AppCompatEditText etPin3;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LinearLayout layoutPinRow;

  @NonNull
  public static ActivityYoungMan02Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungMan02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_young_man_02, parent, false);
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

  private ActivityYoungMan02Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPin0, @NonNull AppCompatEditText etPin1,
      @NonNull AppCompatEditText etPin2, @NonNull AppCompatEditText etPin3,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LinearLayout layoutPinRow) {
    this.rootView = rootView;
    this.etPin0 = etPin0;
    this.etPin1 = etPin1;
    this.etPin2 = etPin2;
    this.etPin3 = etPin3;
    this.layoutActionBar = layoutActionBar;
    this.layoutPinRow = layoutPinRow;
  }

  @NonNull
  public static ActivityYoungMan02Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null, so with et_pin_2 and layout_pin_row
    // both absent only et_pin_2 is reported.
    missingId: {
      id = AppResources.id.et_pin_0;
      AppCompatEditText etPin0 = ViewBindings.findChildViewById(rootView, id);
      if (etPin0 == null) {
        break missingId;
      }

      id = AppResources.id.et_pin_1;
      AppCompatEditText etPin1 = ViewBindings.findChildViewById(rootView, id);
      if (etPin1 == null) {
        break missingId;
      }

      id = AppResources.id.et_pin_2;
      AppCompatEditText etPin2 = ViewBindings.findChildViewById(rootView, id);
      if (etPin2 == null) {
        break missingId;
      }

      id = AppResources.id.et_pin_3;
      AppCompatEditText etPin3 = ViewBindings.findChildViewById(rootView, id);
      if (etPin3 == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar is wrapped in its own binding right after it is found, before
      // layout_pin_row is checked.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_pin_row;
      LinearLayout layoutPinRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinRow == null) {
        break missingId;
      }

      return new ActivityYoungMan02Binding((ConstraintLayout) rootView, etPin0, etPin1, etPin2,
          etPin3, binding_layoutActionBar, layoutPinRow);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // :id/et_pin_0 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
