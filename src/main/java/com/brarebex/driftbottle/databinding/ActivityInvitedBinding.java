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
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

/**
 * View binding for the activity_invited layout; all seven child references are checked non-null in
 * bind.
 */
public final class ActivityInvitedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnCopy;

  @NonNull
  public final BackgroundButton btnInvited;

  /**
   * Included layout, exposed as its own binding so its inner views are reached through it.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvTips01;

  @NonNull
  public final AppCompatTextView tvTips02;

  @NonNull
  public final AppCompatTextView tvTips03;

  private ActivityInvitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnCopy, @NonNull BackgroundButton btnInvited,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull AppCompatTextView tvId,
      @NonNull AppCompatTextView tvTips01, @NonNull AppCompatTextView tvTips02,
      @NonNull AppCompatTextView tvTips03) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnInvited = btnInvited;
    this.layoutActionBar = layoutActionBar;
    this.tvId = tvId;
    this.tvTips01 = tvTips01;
    this.tvTips02 = tvTips02;
    this.tvTips03 = tvTips03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the views in the layout.
   *
   * @param inflater the inflater to use
   * @param parent the view group into which the layout should be inflated
   * @param attachToParent whether the inflated hierarchy should be attached to the
   *     {@code parent}
   * @return the newly created view binding object
   * @throws android.content.res.Resources.NotFoundException if the layout the binding
   *     instance was initialized with could not be found
   */
  @NonNull
  public static ActivityInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so the root view, not the parent, is bound; passing a null parent
    // with attachToParent true fails on addView.
    View view = inflater.inflate(AppResources.layout.activity_invited, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates the views in the layout.
   * <p>
   * The new views are not attached to a parent view.
   *
   * @param inflater the inflater to use
   * @return the newly created view binding object
   * @throws android.content.res.Resources.NotFoundException if the layout the binding
   *     instance was initialized with could not be found
   */
  @NonNull
  public static ActivityInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views in the layout to a new instance of this class.
   *
   * @param rootView the root view of the layout to bind
   * @return the newly created view binding object
   * @throws NullPointerException if any view could not be bound
   */
  @NonNull
  public static ActivityInvitedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view; id then holds that view's
    // ID for the error.
    missingId: {
      id = AppResources.id.btn_copy;
      BackgroundButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = AppResources.id.btn_invited;
      BackgroundButton btnInvited = ViewBindings.findChildViewById(rootView, id);
      if (btnInvited == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The nested bind may throw for a view missing inside the action bar, before tv_id and the
      // tips are checked.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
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

      // Assumes the layout root is a ConstraintLayout; any other root fails the cast.
      return new ActivityInvitedBinding((ConstraintLayout) rootView, btnCopy, btnInvited,
          binding_layoutActionBar, tvId, tvTips01, tvTips02, tvTips03);
    }
    // Only reached after a break, so id is always the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
