/*
 * Binds the holder_cash layout to typed references. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and always finishes in bind. bind finds four text
 * views and a line view by id and stores them in final fields. A binding is built only when all
 * five views are found; otherwise bind throws, so every public field of a returned binding is
 * non-null.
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

public final class HolderCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvGoldCoin;

  @NonNull
  public final AppCompatTextView tvRmb;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public static HolderCashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent, and false leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so bind runs on the same root either way. A null parent
    // with attachToParent set to true throws a NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.holder_cash, parent, false);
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

  private HolderCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvGoldCoin, @NonNull AppCompatTextView tvRmb,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvGoldCoin = tvGoldCoin;
    this.tvRmb = tvRmb;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @NonNull
  public static HolderCashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of the labeled block and skips the constructor. The order of
    // lookups decides which id is reported: if tv_gold_coin is found but tv_rmb is not, id still
    // holds tv_rmb when the block is left.
    missingId: {
      id = AppResources.id.tv_gold_coin;
      AppCompatTextView tvGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoin == null) {
        break missingId;
      }

      id = AppResources.id.tv_rmb;
      AppCompatTextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = AppResources.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HolderCashBinding((ConstraintLayout) rootView, tvGoldCoin, tvRmb, tvState, tvTime,
          viewLine);
    }
    // Only a break reaches this line, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
