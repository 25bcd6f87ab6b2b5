/*
 * Binds the activity_bottle_add layout to final fields: an emoji-capable text field, an image, an
 * included action bar, a count text and two plain views. Both inflate overloads end in bind. bind
 * checks each id below the root in a fixed order; it returns the binding when all are found and
 * otherwise throws a NullPointerException naming the first missing id. The action bar include is
 * bound through its own binding class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiEditText;
import com.brarebex.driftbottle.R;

public final class ActivityBottleAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup is cast to EmojiEditText on assignment, so a view of another type under
   * this id fails with a ClassCastException rather than a null result.
   */
  @NonNull
  public final EmojiEditText editContent;

  @NonNull
  public final AppCompatImageView imageLog;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView tvInputCount;

  /**
   * Typed as plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View viewLine01;

  @NonNull
  public final View viewLine03;

  private ActivityBottleAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiEditText editContent, @NonNull AppCompatImageView imageLog,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull AppCompatTextView tvInputCount,
      @NonNull View viewLine01, @NonNull View viewLine03) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.imageLog = imageLog;
    this.layoutActionBar = layoutActionBar;
    this.tvInputCount = tvInputCount;
    this.viewLine01 = viewLine01;
    this.viewLine03 = viewLine03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind; the manual addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bottle_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottleAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_content;
      EmojiEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.image_log;
      AppCompatImageView imageLog = ViewBindings.findChildViewById(rootView, id);
      if (imageLog == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Only called once the include's view exists; the nested bind checks the action bar's own
      // children.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.tv_input_count;
      AppCompatTextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.view_line_01;
      View viewLine01 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine01 == null) {
        break missingId;
      }

      id = R.id.view_line_03;
      View viewLine03 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine03 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must keep that root type.
      return new ActivityBottleAddBinding((ConstraintLayout) rootView, editContent, imageLog,
          binding_layoutActionBar, tvInputCount, viewLine01, viewLine03);
    }
    // Built from the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
