/*
 * Binds the fragment_user_tag layout. inflate creates the view tree and passes its root to bind.
 * bind looks up recycler_view and then tv_to_add_tag, and when both are present it builds the
 * binding around the root cast to ConstraintLayout. A missing id ends in a NullPointerException
 * that carries that id's resource name.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class FragmentUserTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvToAddTag;

  @NonNull
  public static FragmentUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes LayoutParams; attachToParent with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentUserTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvToAddTag) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvToAddTag = tvToAddTag;
  }

  @NonNull
  public static FragmentUserTagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break jumps over the return to the throw below; recycler_view is checked first, so it is
    // the id reported when both are missing.
    missingId: {
      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_to_add_tag;
      // The view with this id must be an AppCompatTextView; any other class fails with a
      // ClassCastException at this assignment.
      AppCompatTextView tvToAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddTag == null) {
        break missingId;
      }

      return new FragmentUserTagBinding((ConstraintLayout) rootView, recyclerView, tvToAddTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
