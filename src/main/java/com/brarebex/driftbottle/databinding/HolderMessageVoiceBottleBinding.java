/*
 * Binds the voice-bottle message layout, giving typed access to its image, inner background
 * layout, content text and time text. inflate creates the views and passes the root to bind. bind
 * looks up the four children in the order image, layout_bg, tv_content, tv_time, and builds the
 * holder only when all four are present. At the first missing child, the nested checks fall
 * through to a single throw that names it.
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
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

public final class HolderMessageVoiceBottleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A nested ConstraintLayout found by its id, separate from rootView, which is the layout's own
   * root.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final BackgroundTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public static HolderMessageVoiceBottleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMessageVoiceBottleBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent
  ) {
    // Attaching is done by addView below rather than by the inflater, so the parent here only
    // supplies layout params. Passing true with a null parent fails at addView.
    final View view = inflater.inflate(AppResources.layout.holder_message_voice_bottle, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private HolderMessageVoiceBottleBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView image, @NonNull final ConstraintLayout layoutBg,
      @NonNull final BackgroundTextView tvContent, @NonNull final AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.image = image;
    this.layoutBg = layoutBg;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static HolderMessageVoiceBottleBinding bind(@NonNull final View rootView) {
    // Each successful lookup moves id on to the next one. For example, if image and layout_bg are
    // found but tv_content is not, id equals tv_content and tv_time is never searched.
    int id;
    id = AppResources.id.image;
    AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = AppResources.id.layout_bg;
      final ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg != null) {
        id = AppResources.id.tv_content;
        final BackgroundTextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent != null) {
          id = AppResources.id.tv_time;
          final AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
          if (tvTime != null) {
            return new HolderMessageVoiceBottleBinding((ConstraintLayout) rootView, image, layoutBg,
                tvContent, tvTime);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
