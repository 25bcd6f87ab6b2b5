/*
 * Binds the holder_user_tag layout to a count text view and a tag-name view of type
 * BackgroundTextView. The inflate overloads route into bind, which finds tv_tag_count and then
 * tv_tag_name. It throws naming the first one absent, or returns a holder of the root and both
 * children.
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
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

public final class HolderUserTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTagCount;

  /**
   * The lookup result is assigned to this type, so a different widget class under tv_tag_name
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final BackgroundTextView tvTagName;

  private HolderUserTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTagCount, @NonNull BackgroundTextView tvTagName) {
    this.rootView = rootView;
    this.tvTagCount = tvTagCount;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; a true attachToParent is honoured
    // below and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserTagBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = AppResources.id.tv_tag_count;
      AppCompatTextView tvTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_tag_name;
      BackgroundTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new HolderUserTagBinding((ConstraintLayout) rootView, tvTagCount, tvTagName);
    }
    // Example: with tv_tag_count present but tv_tag_name missing, the message ends in
    // package:id/tv_tag_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
