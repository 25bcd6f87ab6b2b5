/*
 * Binds the lucky-game message layout, giving typed handles to its game view and content text.
 * Callers either inflate it, which hands the new view to bind, or call bind on an existing view.
 * bind looks up lucky_view and then tv_content, and builds the holder only when both exist.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;
import com.brarebex.driftbottle.custom.widget.LuckyView;

public final class HolderMessageLuckyGameBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom game widget found by the lucky_view id, and non-null once bind returns.
   */
  @NonNull
  public final LuckyView luckyView;

  @NonNull
  public final BackgroundTextView tvContent;

  @NonNull
  public static HolderMessageLuckyGameBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMessageLuckyGameBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // When a parent is given, it only shapes layout params here. Any requested attach happens
    // through addView, so a true flag with no parent throws.
    final View view = inflater.inflate(AppResources.layout.holder_message_lucky_game, parent, false);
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

  private HolderMessageLuckyGameBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LuckyView luckyView, @NonNull final BackgroundTextView tvContent) {
    this.rootView = rootView;
    this.luckyView = luckyView;
    this.tvContent = tvContent;
  }

  @NonNull
  public static HolderMessageLuckyGameBinding bind(@NonNull final View rootView) {
    // Tracks the id of the current lookup. A null from lucky_view jumps straight to the throw with
    // that id and skips the tv_content search.
    int id;
    id = AppResources.id.lucky_view;
    LuckyView luckyView = ViewBindings.findChildViewById(rootView, id);
    if (luckyView != null) {
      id = AppResources.id.tv_content;
      final BackgroundTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent != null) {
        return new HolderMessageLuckyGameBinding((ConstraintLayout) rootView, luckyView, tvContent);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
