/*
 * Binds the holder_rank_history layout to three text views and a plain View with id view_line.
 * Either inflate overload leads into bind, which resolves tv_gold_coin, tv_state, tv_time and
 * view_line in that order. It throws on the first one absent; on success it returns a holder whose
 * fields are final and set once.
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

public final class HolderRankHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvGoldCoin;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Typed as plain View, so any widget class under view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  private HolderRankHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvGoldCoin, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvGoldCoin = tvGoldCoin;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRankHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRankHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root only while attachToRoot is false; a true attachToParent is
    // handled by hand below and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_rank_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRankHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // A break from any failed lookup leaves this block and skips the return, landing at the throw
    // below.
    missingId: {
      id = AppResources.id.tv_gold_coin;
      AppCompatTextView tvGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoin == null) {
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
      // Assigning to View accepts any class, whereas the text view lookups above throw
      // ClassCastException if the layout uses a widget that is not an AppCompatTextView.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new HolderRankHistoryBinding((ConstraintLayout) rootView, tvGoldCoin, tvState, tvTime,
          viewLine);
    }
    // Example: with tv_state missing, id still holds tv_state's id, and the message ends in
    // package:id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
