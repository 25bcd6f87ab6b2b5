/*
 * Binds the activity_chat_detail layout, exposing a frame container, the included action bar and a
 * notification area with its text as public final fields. inflate hands the inflated root to bind.
 * bind finds the views in declaration order and fails on the first one missing, reporting it by
 * resource name.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class ActivityChatDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the layout element with this id must be a FrameLayout or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * layoutNotify and tvNotify are separate lookups from the root, so tvNotify is found by
   * searching the whole tree below the root, not only inside layoutNotify.
   */
  @NonNull
  public final ConstraintLayout layoutNotify;

  @NonNull
  public final AppCompatTextView tvNotify;

  private ActivityChatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutNotify, @NonNull AppCompatTextView tvNotify) {
    this.rootView = rootView;
    this.container = container;
    this.layoutActionBar = layoutActionBar;
    this.layoutNotify = layoutNotify;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_chat_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than through inflate, keeps the return value as the
      // inflated root, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_notify;
      ConstraintLayout layoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotify == null) {
        break missingId;
      }

      id = AppResources.id.tv_notify;
      AppCompatTextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // At this point every field is known to be non-null, which matches the @NonNull annotations
      // on the constructor.
      return new ActivityChatDetailBinding((ConstraintLayout) rootView, container,
          binding_layoutActionBar, layoutNotify, tvNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
