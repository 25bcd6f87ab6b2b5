/*
 * Binds a second screen layout in the same way: inflate creates the view tree, and bind looks up
 * 14 required children by ID in order, then builds an object with one final field per view. The
 * first lookup that finds nothing ends binding with a NullPointerException naming the resource,
 * and the root must be a ConstraintLayout because the constructor receives it cast to that type.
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

/**
 * Once constructed, all fields are non-null, since the only route to the constructor passes every
 * null check in bind.
 */
public final class ActivityMyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnTask02;

  @NonNull
  public final BackgroundButton btnTask03;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final AppCompatImageView imageTask02;

  @NonNull
  public final AppCompatImageView imageTask03;

  /**
   * A nested binding built from the included action bar view, so its own fields are reached
   * through this object.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutTask02;

  @NonNull
  public final ConstraintLayout layoutTask03;

  @NonNull
  public final AppCompatTextView tvIntegral;

  @NonNull
  public final AppCompatTextView tvTask02;

  @NonNull
  public final AppCompatTextView tvTask02Count;

  @NonNull
  public final AppCompatTextView tvTask03;

  @NonNull
  public final AppCompatTextView tvTask03Count;

  @NonNull
  public final AppCompatTextView tvTips01;

  /**
   * Private; reachable only from bind after every lookup has succeeded.
   */
  private ActivityMyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnTask02, @NonNull BackgroundButton btnTask03,
      @NonNull AppCompatImageView imageBg, @NonNull AppCompatImageView imageTask02,
      @NonNull AppCompatImageView imageTask03, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutTask02, @NonNull ConstraintLayout layoutTask03,
      @NonNull AppCompatTextView tvIntegral, @NonNull AppCompatTextView tvTask02,
      @NonNull AppCompatTextView tvTask02Count, @NonNull AppCompatTextView tvTask03,
      @NonNull AppCompatTextView tvTask03Count, @NonNull AppCompatTextView tvTips01) {
    this.rootView = rootView;
    this.btnTask02 = btnTask02;
    this.btnTask03 = btnTask03;
    this.imageBg = imageBg;
    this.imageTask02 = imageTask02;
    this.imageTask03 = imageTask03;
    this.layoutActionBar = layoutActionBar;
    this.layoutTask02 = layoutTask02;
    this.layoutTask03 = layoutTask03;
    this.tvIntegral = tvIntegral;
    this.tvTask02 = tvTask02;
    this.tvTask02Count = tvTask02Count;
    this.tvTask03 = tvTask03;
    this.tvTask03Count = tvTask03Count;
    this.tvTips01 = tvTips01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at inflation and done by hand afterwards; attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(AppResources.layout.activity_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTaskBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the throw after a break reports exactly the view
    // that was not found.
    int id;
    // Any break leaves this block before the return and goes straight to building the error.
    missingId: {
      id = AppResources.id.btn_task_02;
      // Returns null when no view under rootView has this ID; a view of another class fails the
      // cast on assignment with ClassCastException.
      BackgroundButton btnTask02 = ViewBindings.findChildViewById(rootView, id);
      if (btnTask02 == null) {
        break missingId;
      }

      id = AppResources.id.btn_task_03;
      BackgroundButton btnTask03 = ViewBindings.findChildViewById(rootView, id);
      if (btnTask03 == null) {
        break missingId;
      }

      id = AppResources.id.image_bg;
      AppCompatImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = AppResources.id.image_task_02;
      AppCompatImageView imageTask02 = ViewBindings.findChildViewById(rootView, id);
      if (imageTask02 == null) {
        break missingId;
      }

      id = AppResources.id.image_task_03;
      AppCompatImageView imageTask03 = ViewBindings.findChildViewById(rootView, id);
      if (imageTask03 == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Binds the included subtree right away, so views missing inside the action bar are reported
      // before later lookups such as tv_integral.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_task_02;
      ConstraintLayout layoutTask02 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask02 == null) {
        break missingId;
      }

      id = AppResources.id.layout_task_03;
      ConstraintLayout layoutTask03 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask03 == null) {
        break missingId;
      }

      id = AppResources.id.tv_integral;
      AppCompatTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_02;
      AppCompatTextView tvTask02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_02_count;
      AppCompatTextView tvTask02Count = ViewBindings.findChildViewById(rootView, id);
      if (tvTask02Count == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_03;
      AppCompatTextView tvTask03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask03 == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_03_count;
      AppCompatTextView tvTask03Count = ViewBindings.findChildViewById(rootView, id);
      if (tvTask03Count == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips_01;
      // Final check; passing it means all 14 views exist and the binding can be built.
      AppCompatTextView tvTips01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips01 == null) {
        break missingId;
      }

      // Casting rootView here throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityMyTaskBinding((ConstraintLayout) rootView, btnTask02, btnTask03, imageBg,
          imageTask02, imageTask03, binding_layoutActionBar, layoutTask02, layoutTask03, tvIntegral,
          tvTask02, tvTask02Count, tvTask03, tvTask03Count, tvTips01);
    }
    // Resolves the stored ID to a readable resource name such as package:id/tv_tips_01 for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
