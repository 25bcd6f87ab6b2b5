/*
 * Binds the views of the fragment_rank layout to typed fields: three image views, a RecyclerView,
 * three BackgroundTextView views and six AppCompatTextView views. Inflation goes through the
 * inflate methods, which pass the new root to bind, or a caller binds an existing root directly.
 * bind finds each child by ID in a fixed order and builds the instance only when all thirteen
 * exist. Otherwise it throws, naming the first ID that was not found.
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

public final class FragmentRankBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It holds the root cast to ConstraintLayout inside bind, so its class
   * is fixed before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BackgroundTextView tvAll;

  @NonNull
  public final BackgroundTextView tvDay;

  @NonNull
  public final BackgroundTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvNicknameFirst;

  @NonNull
  public final AppCompatTextView tvNicknameSecond;

  @NonNull
  public final AppCompatTextView tvNicknameThree;

  @NonNull
  public final AppCompatTextView tvRankFirst;

  @NonNull
  public final AppCompatTextView tvRankSecond;

  @NonNull
  public final AppCompatTextView tvRankThree;

  private FragmentRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull AppCompatImageView imageThree, @NonNull RecyclerView recyclerView,
      @NonNull BackgroundTextView tvAll, @NonNull BackgroundTextView tvDay,
      @NonNull BackgroundTextView tvMonth, @NonNull AppCompatTextView tvNicknameFirst,
      @NonNull AppCompatTextView tvNicknameSecond, @NonNull AppCompatTextView tvNicknameThree,
      @NonNull AppCompatTextView tvRankFirst, @NonNull AppCompatTextView tvRankSecond,
      @NonNull AppCompatTextView tvRankThree) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThree = imageThree;
    this.recyclerView = recyclerView;
    this.tvAll = tvAll;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvNicknameFirst = tvNicknameFirst;
    this.tvNicknameSecond = tvNicknameSecond;
    this.tvNicknameThree = tvNicknameThree;
    this.tvRankFirst = tvRankFirst;
    this.tvRankSecond = tvRankSecond;
    this.tvRankThree = tvRankThree;
  }

  /**
   * Gives back the root passed to bind; the child fields all lie beneath this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and attachToParent false, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the new root as the value handed to bind, and the parent still
    // provides layout parameters. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run by this point, so a failure inside bind leaves the root attached.
    return bind(root);
  }

  /**
   * Each found view is assigned to its declared class, so a view with a matching ID but the wrong
   * class fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // The labeled block either returns a binding from its last statement or is left by a break.
    // Only a break reaches the throw after the block.
    missingId: {
      id = AppResources.id.image_first;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = AppResources.id.image_second;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = AppResources.id.image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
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

      id = AppResources.id.tv_nickname_first;
      AppCompatTextView tvNicknameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameFirst == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname_second;
      AppCompatTextView tvNicknameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameSecond == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname_three;
      AppCompatTextView tvNicknameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameThree == null) {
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

      // Reached only when all thirteen lookups succeeded. A root that is not a ConstraintLayout
      // still fails here with ClassCastException.
      return new FragmentRankBinding((ConstraintLayout) rootView, imageFirst, imageSecond,
          imageThree, recyclerView, tvAll, tvDay, tvMonth, tvNicknameFirst, tvNicknameSecond,
          tvNicknameThree, tvRankFirst, tvRankSecond, tvRankThree);
    }
    // Example: if the three images are found but recycler_view is not, id holds recycler_view's
    // ID, and the message ends with a name of the form package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a null return, keeping bind's @NonNull result reliable for
    // every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
