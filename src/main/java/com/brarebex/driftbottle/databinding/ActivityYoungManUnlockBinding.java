/*
 * Binds the activity_young_man_unlock layout: four pin edit texts, a LinearLayout, an included
 * action bar and two text views under a ConstraintLayout root. inflate produces the tree and
 * passes it to bind, which checks all eight children in a fixed order, builds the nested action
 * bar binding along the way and passes everything to the private constructor. The pin, row and
 * action bar IDs are the same ones ActivityYoungMan02Binding looks up, but each class searches
 * only the root it is given.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class ActivityYoungManUnlockBinding implements ViewBinding {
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
  public final AppCompatTextView tvForgot;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public static ActivityYoungManUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the result is detached, and getRoot() has to
    // be added to a window or container before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungManUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, which fixes the order inflate,
    // optional addView, then bind.
    View root = inflater.inflate(AppResources.layout.activity_young_man_unlock, parent, false);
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

  private ActivityYoungManUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPin0, @NonNull AppCompatEditText etPin1,
      @NonNull AppCompatEditText etPin2, @NonNull AppCompatEditText etPin3,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LinearLayout layoutPinRow,
      @NonNull AppCompatTextView tvForgot, @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.etPin0 = etPin0;
    this.etPin1 = etPin1;
    this.etPin2 = etPin2;
    this.etPin3 = etPin3;
    this.layoutActionBar = layoutActionBar;
    this.layoutPinRow = layoutPinRow;
    this.tvForgot = tvForgot;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivityYoungManUnlockBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // With eight lookups, the report follows the order here: if only tv_hint is absent, all seven
    // earlier checks pass, id is left at tv_hint and its name goes into the exception.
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
      // Bound at once, so the nested binding exists before layout_pin_row is searched; a later
      // missing view still discards it, since nothing leaves the block except by return or break.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_pin_row;
      LinearLayout layoutPinRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinRow == null) {
        break missingId;
      }

      id = AppResources.id.tv_forgot;
      AppCompatTextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = AppResources.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivityYoungManUnlockBinding((ConstraintLayout) rootView, etPin0, etPin1, etPin2,
          etPin3, binding_layoutActionBar, layoutPinRow, tvForgot, tvHint);
    }
    // Reached only through a break, so id always names a lookup that returned null, and
    // getResourceName resolves it against the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
