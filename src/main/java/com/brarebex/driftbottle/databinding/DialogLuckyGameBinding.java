/*
 * Gives typed, non-null access to seven child views of the AppResources.layout.dialog_lucky_game
 * layout, whose root must be a ConstraintLayout. Callers either inflate the layout through one of
 * the inflate methods or pass an existing root to bind. Both paths end in bind, which looks up
 * each required child by id and builds an instance only once all seven are found. A binding holds
 * no state beyond the view references fixed at construction.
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

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class DialogLuckyGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnLeft;

  @NonNull
  public final BackgroundButton btnRight;

  @NonNull
  public final AppCompatImageView imageExplain;

  @NonNull
  public final AppCompatImageView imageLog;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final View line02;

  @NonNull
  public final AppCompatTextView tvExplain;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so none of
   * these fields is ever null.
   */
  private DialogLuckyGameBinding(@NonNull ConstraintLayout rootView, @NonNull BackgroundButton btnLeft,
      @NonNull BackgroundButton btnRight, @NonNull AppCompatImageView imageExplain,
      @NonNull AppCompatImageView imageLog, @NonNull ConstraintLayout layoutContent,
      @NonNull View line02, @NonNull AppCompatTextView tvExplain) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageExplain = imageExplain;
    this.imageLog = imageLog;
    this.layoutContent = layoutContent;
    this.line02 = line02;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the XML root, because there
    // is no container to build layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which is the view bind needs. A non-null parent still supplies layout
    // parameters for that root.
    View root = inflater.inflate(AppResources.layout.dialog_lucky_game, parent, false);
    // Attachment is done by hand here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the return and reaches the
    // throw with id still holding the id that failed.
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

      id = AppResources.id.image_explain;
      AppCompatImageView imageExplain = ViewBindings.findChildViewById(rootView, id);
      if (imageExplain == null) {
        break missingId;
      }

      id = AppResources.id.image_log;
      AppCompatImageView imageLog = ViewBindings.findChildViewById(rootView, id);
      if (imageLog == null) {
        break missingId;
      }

      id = AppResources.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.id.line_02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogLuckyGameBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          imageExplain, imageLog, layoutContent, line02, tvExplain);
    }
    // For example, if btn_left is found but btn_right is not, id holds AppResources.id.btn_right
    // and the remaining five lookups never run. The message then carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
