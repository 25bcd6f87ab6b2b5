/*
 * Gives typed, non-null access to eleven child views of the AppResources.layout.dialog_make_greet
 * layout, whose root must be a ConstraintLayout. Both inflate methods funnel into bind. Bind
 * searches for each view in a fixed order and throws on the first one it cannot find, so an
 * instance exists only when the layout provides all eleven. The views include an EmojiTextView
 * from the emoji library and two custom widget types, and each must match its declared class.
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

import com.vanniktech.emoji.EmojiTextView;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

public final class DialogMakeGreetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnLeft;

  @NonNull
  public final BackgroundButton btnRight;

  @NonNull
  public final AppCompatImageView imageLog;

  @NonNull
  public final View line02;

  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final AppCompatTextView tvInputCount;

  @NonNull
  public final BackgroundTextView tvReselect;

  @NonNull
  public final View viewLine01;

  @NonNull
  public final View viewLine02;

  @NonNull
  public final View viewLine03;

  @NonNull
  public final View viewLine04;

  private DialogMakeGreetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnLeft, @NonNull BackgroundButton btnRight,
      @NonNull AppCompatImageView imageLog, @NonNull View line02, @NonNull EmojiTextView tvContent,
      @NonNull AppCompatTextView tvInputCount, @NonNull BackgroundTextView tvReselect,
      @NonNull View viewLine01, @NonNull View viewLine02, @NonNull View viewLine03,
      @NonNull View viewLine04) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageLog = imageLog;
    this.line02 = line02;
    this.tvContent = tvContent;
    this.tvInputCount = tvInputCount;
    this.tvReselect = tvReselect;
    this.viewLine01 = viewLine01;
    this.viewLine02 = viewLine02;
    this.viewLine03 = viewLine03;
    this.viewLine04 = viewLine04;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakeGreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not parent. Attaching,
    // if asked for, happens on the next lines.
    View root = inflater.inflate(AppResources.layout.dialog_make_greet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether inflated fresh or attached, the root passes through the same bind checks.
    return bind(root);
  }

  @NonNull
  public static DialogMakeGreetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null result breaks to the code after this block, where id names the view that was not
    // found.
    missingId: {
      id = AppResources.id.btn_left;
      BackgroundButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = AppResources.id.btn_right;
      BackgroundButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = AppResources.id.image_log;
      AppCompatImageView imageLog = ViewBindings.findChildViewById(rootView, id);
      if (imageLog == null) {
        break missingId;
      }

      id = AppResources.id.line_02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      // The lookup's generic return type is inferred from this declaration. A view with this id
      // but another class fails with ClassCastException, not with the missing-view exception.
      EmojiTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_input_count;
      AppCompatTextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_reselect;
      BackgroundTextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      id = AppResources.id.view_line_01;
      View viewLine01 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine01 == null) {
        break missingId;
      }

      id = AppResources.id.view_line_02;
      View viewLine02 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine02 == null) {
        break missingId;
      }

      id = AppResources.id.view_line_03;
      View viewLine03 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine03 == null) {
        break missingId;
      }

      // For example, if view_line_03 is absent, the first eight lookups succeed, this one is never
      // reached, and the exception names view_line_03.
      id = AppResources.id.view_line_04;
      View viewLine04 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine04 == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new DialogMakeGreetBinding((ConstraintLayout) rootView, btnLeft, btnRight, imageLog,
          line02, tvContent, tvInputCount, tvReselect, viewLine01, viewLine02, viewLine03,
          viewLine04);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
