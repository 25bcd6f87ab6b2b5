/*
 * Holds typed references to the views of the activity_my_auth layout so callers reach them without
 * looking up ids themselves. Either inflate overload builds the layout and hands its root to bind.
 * bind resolves twelve required children by id in a fixed order and passes them to the private
 * constructor. A tree missing any of them produces a NullPointerException naming the first absent
 * id. The resulting object only stores final references, and getRoot gives back the layout root
 * for the caller to place on screen.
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

public final class ActivityMyAuthBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and every child lookup
   * searches below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnCommit;

  @NonNull
  public final AppCompatImageView imageRenzhengDone;

  @NonNull
  public final AppCompatImageView imageScanLogo;

  /**
   * A nested binding rather than a View: it wraps the included view found under layout_action_bar,
   * so that view's own children are reached through this object's fields.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutDoneAuth;

  @NonNull
  public final ConstraintLayout layoutUnAuth;

  @NonNull
  public final AppCompatTextView tvTips01;

  @NonNull
  public final AppCompatTextView tvTips02;

  @NonNull
  public final AppCompatTextView tvTips03;

  @NonNull
  public final AppCompatTextView tvTips03Done;

  @NonNull
  public final AppCompatTextView tvTips04Done;

  @NonNull
  public final AppCompatTextView tvTips05;

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to resolve against
   * and nothing is attached.
   */
  @NonNull
  public static ActivityMyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and attaches by hand afterwards, so bind always
   * receives the layout root rather than the parent that LayoutInflater returns when it attaches.
   * Passing a parent still lets that parent's type produce the root's layout params.
   */
  @NonNull
  public static ActivityMyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_my_auth, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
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

  /**
   * Private, so instances come only through bind. Many parameters share a type, so the argument
   * order in bind's final call must match this list exactly.
   */
  private ActivityMyAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnCommit, @NonNull AppCompatImageView imageRenzhengDone,
      @NonNull AppCompatImageView imageScanLogo, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutDoneAuth, @NonNull ConstraintLayout layoutUnAuth,
      @NonNull AppCompatTextView tvTips01, @NonNull AppCompatTextView tvTips02,
      @NonNull AppCompatTextView tvTips03, @NonNull AppCompatTextView tvTips03Done,
      @NonNull AppCompatTextView tvTips04Done, @NonNull AppCompatTextView tvTips05) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.imageRenzhengDone = imageRenzhengDone;
    this.imageScanLogo = imageScanLogo;
    this.layoutActionBar = layoutActionBar;
    this.layoutDoneAuth = layoutDoneAuth;
    this.layoutUnAuth = layoutUnAuth;
    this.tvTips01 = tvTips01;
    this.tvTips02 = tvTips02;
    this.tvTips03 = tvTips03;
    this.tvTips03Done = tvTips03Done;
    this.tvTips04Done = tvTips04Done;
    this.tvTips05 = tvTips05;
  }

  /**
   * Each required view is looked up below rootView in the listed order, and the first null ends
   * the search. Example: btn_commit is found but image_renzheng_done is not. id then still holds
   * image_renzheng_done when the block is left, the remaining ten lookups never run, and the
   * message names that id.
   */
  @NonNull
  public static ActivityMyAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = AppResources.id.btn_commit;
      BackgroundButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = AppResources.id.image_renzheng_done;
      AppCompatImageView imageRenzhengDone = ViewBindings.findChildViewById(rootView, id);
      if (imageRenzhengDone == null) {
        break missingId;
      }

      id = AppResources.id.image_scan_logo;
      AppCompatImageView imageScanLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageScanLogo == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding at once, before any later id is checked.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_done_auth;
      ConstraintLayout layoutDoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoneAuth == null) {
        break missingId;
      }

      id = AppResources.id.layout_un_auth;
      ConstraintLayout layoutUnAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnAuth == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips_01;
      AppCompatTextView tvTips01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips01 == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips_02;
      AppCompatTextView tvTips02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips_03;
      AppCompatTextView tvTips03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips03 == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips_03_done;
      AppCompatTextView tvTips03Done = ViewBindings.findChildViewById(rootView, id);
      if (tvTips03Done == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips_04_done;
      AppCompatTextView tvTips04Done = ViewBindings.findChildViewById(rootView, id);
      if (tvTips04Done == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips_05;
      AppCompatTextView tvTips05 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips05 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails here with
      // ClassCastException even though all children were found.
      return new ActivityMyAuthBinding((ConstraintLayout) rootView, btnCommit,
          imageRenzhengDone, imageScanLogo, binding_layoutActionBar, layoutDoneAuth, layoutUnAuth,
          tvTips01, tvTips02, tvTips03, tvTips03Done, tvTips04Done, tvTips05);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
