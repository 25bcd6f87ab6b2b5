/*
 * Binds the activity_young_man_lock layout to a close button, a NestedScrollView and four image
 * tiles under a ConstraintLayout root. inflate builds the tree and delegates to bind, which
 * resolves every child by ID in a fixed order and only then calls the private constructor, so a
 * returned binding has all six references set. Unlike the other action-bar screens here it binds
 * no included layout.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class ActivityYoungManLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnCloseMode;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatImageView tileMind;

  @NonNull
  public final AppCompatImageView tileSleep;

  @NonNull
  public final AppCompatImageView tileSport;

  @NonNull
  public final ShapeableImageView tileStudy;

  @NonNull
  public static ActivityYoungManLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungManLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_young_man_lock, parent, false);
    // The view is added here before bind runs, so if bind then throws for a missing child, the
    // root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityYoungManLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnCloseMode, @NonNull NestedScrollView scroll,
      @NonNull AppCompatImageView tileMind, @NonNull AppCompatImageView tileSleep,
      @NonNull AppCompatImageView tileSport, @NonNull ShapeableImageView tileStudy) {
    this.rootView = rootView;
    this.btnCloseMode = btnCloseMode;
    this.scroll = scroll;
    this.tileMind = tileMind;
    this.tileSleep = tileSleep;
    this.tileSport = tileSport;
    this.tileStudy = tileStudy;
  }

  @NonNull
  public static ActivityYoungManLockBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Six lookups in declaration order; the first null breaks out with id naming that view, so a
    // missing tile_sleep is reported even if tile_study is missing too.
    missingId: {
      id = AppResources.id.btn_close_mode;
      BackgroundButton btnCloseMode = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMode == null) {
        break missingId;
      }

      id = AppResources.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = AppResources.id.tile_mind;
      AppCompatImageView tileMind = ViewBindings.findChildViewById(rootView, id);
      if (tileMind == null) {
        break missingId;
      }

      id = AppResources.id.tile_sleep;
      AppCompatImageView tileSleep = ViewBindings.findChildViewById(rootView, id);
      if (tileSleep == null) {
        break missingId;
      }

      id = AppResources.id.tile_sport;
      AppCompatImageView tileSport = ViewBindings.findChildViewById(rootView, id);
      if (tileSport == null) {
        break missingId;
      }

      id = AppResources.id.tile_study;
      ShapeableImageView tileStudy = ViewBindings.findChildViewById(rootView, id);
      if (tileStudy == null) {
        break missingId;
      }

      // The unchecked cast relies on the layout's root being a ConstraintLayout; the ID checks
      // above do not verify the root type.
      return new ActivityYoungManLockBinding((ConstraintLayout) rootView, btnCloseMode, scroll,
          tileMind, tileSleep, tileSport, tileStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
