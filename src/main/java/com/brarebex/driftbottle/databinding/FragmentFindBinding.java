/*
 * Binds the views of the fragment_find layout to typed fields so callers can reach them without
 * repeated ID lookups. A caller either uses an inflate method, which creates the root and passes
 * it to bind, or passes an already inflated root to bind directly. bind finds all thirteen child
 * views by ID in a fixed order and hands them to the private constructor, so every finished
 * instance holds every view. If any lookup fails, no instance is created and the exception names
 * the first missing ID.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class FragmentFindBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final AppCompatImageView imageDelete;

  @NonNull
  public final AppCompatImageView imageSearchClear;

  @NonNull
  public final ConstraintLayout layoutBottle;

  @NonNull
  public final ConstraintLayout layoutRadar;

  @NonNull
  public final ConstraintLayout layoutRanking;

  @NonNull
  public final ConstraintLayout layoutSearchHistory;

  @NonNull
  public final RecyclerView recyclerSearchHistory;

  @NonNull
  public final AppCompatTextView tvFind;

  @NonNull
  public final AppCompatTextView tvNotFound;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSearchHistory;

  private FragmentFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSearch, @NonNull AppCompatEditText editSearch,
      @NonNull AppCompatImageView imageDelete, @NonNull AppCompatImageView imageSearchClear,
      @NonNull ConstraintLayout layoutBottle, @NonNull ConstraintLayout layoutRadar,
      @NonNull ConstraintLayout layoutRanking, @NonNull ConstraintLayout layoutSearchHistory,
      @NonNull RecyclerView recyclerSearchHistory, @NonNull AppCompatTextView tvFind,
      @NonNull AppCompatTextView tvNotFound, @NonNull AppCompatTextView tvSearch,
      @NonNull AppCompatTextView tvSearchHistory) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.imageDelete = imageDelete;
    this.imageSearchClear = imageSearchClear;
    this.layoutBottle = layoutBottle;
    this.layoutRadar = layoutRadar;
    this.layoutRanking = layoutRanking;
    this.layoutSearchHistory = layoutSearchHistory;
    this.recyclerSearchHistory = recyclerSearchHistory;
    this.tvFind = tvFind;
    this.tvNotFound = tvNotFound;
    this.tvSearch = tvSearch;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build the root's layout
   * parameters, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with false and added by hand, so parent still supplies layout
    // parameters and inflate returns the new root rather than the parent. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // The labeled block serves as an early exit. Any failed lookup breaks to the throw below, and
    // reaching the end of the block returns a binding. Lookups stop at the first null, so only
    // that ID is reported even when later views are missing too.
    missingId: {
      id = AppResources.id.btn_search;
      AppCompatTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = AppResources.id.edit_search;
      AppCompatEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = AppResources.id.image_delete;
      AppCompatImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = AppResources.id.image_search_clear;
      AppCompatImageView imageSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchClear == null) {
        break missingId;
      }

      id = AppResources.id.layout_bottle;
      ConstraintLayout layoutBottle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottle == null) {
        break missingId;
      }

      id = AppResources.id.layout_radar;
      ConstraintLayout layoutRadar = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadar == null) {
        break missingId;
      }

      id = AppResources.id.layout_ranking;
      ConstraintLayout layoutRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutRanking == null) {
        break missingId;
      }

      id = AppResources.id.layout_search_history;
      ConstraintLayout layoutSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHistory == null) {
        break missingId;
      }

      id = AppResources.id.recycler_search_history;
      RecyclerView recyclerSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchHistory == null) {
        break missingId;
      }

      id = AppResources.id.tv_find;
      AppCompatTextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = AppResources.id.tv_not_found;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = AppResources.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = AppResources.id.tv_search_history;
      AppCompatTextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      return new FragmentFindBinding((ConstraintLayout) rootView, btnSearch, editSearch,
          imageDelete, imageSearchClear, layoutBottle, layoutRadar, layoutRanking,
          layoutSearchHistory, recyclerSearchHistory, tvFind, tvNotFound, tvSearch,
          tvSearchHistory);
    }
    // For example, if btn_search is found but edit_search is not, id still holds edit_search's ID.
    // getResourceName then turns it into a name of the form package:id/edit_search for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps the @NonNull contract of bind and
    // of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
