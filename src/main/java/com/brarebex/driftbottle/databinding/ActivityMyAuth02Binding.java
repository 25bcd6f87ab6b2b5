package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

/**
 * View binding for the activity_my_auth02 layout; all eight child references are guaranteed
 * non-null after bind returns.
 */
public final class ActivityMyAuth02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnNext;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editNumber;

  @NonNull
  public final ConstraintLayout layoutAccount;

  /**
   * Included action bar layout, wrapped in its own binding so its children are reached through it.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTips01;

  @NonNull
  public final AppCompatTextView tvTips02;

  private ActivityMyAuth02Binding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnNext, @NonNull AppCompatEditText editName,
      @NonNull AppCompatEditText editNumber, @NonNull ConstraintLayout layoutAccount,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTips01, @NonNull AppCompatTextView tvTips02) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editName = editName;
    this.editNumber = editNumber;
    this.layoutAccount = layoutAccount;
    this.layoutActionBar = layoutActionBar;
    this.tvTips = tvTips;
    this.tvTips01 = tvTips01;
    this.tvTips02 = tvTips02;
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
  public static ActivityMyAuth02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind sees the layout root; a null parent with attachToParent
    // true fails on addView.
    View view = inflater.inflate(AppResources.layout.activity_my_auth02, parent, false);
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
  public static ActivityMyAuth02Binding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMyAuth02Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view and id keeps that view's ID for the error message.
    missingId: {
      id = AppResources.id.btn_next;
      BackgroundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.id.edit_name;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = AppResources.id.edit_number;
      AppCompatEditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = AppResources.id.layout_account;
      ConstraintLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Nested bind can throw for a view missing inside the action bar, before the tips are looked
      // up.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // Requires the layout root to be a ConstraintLayout or the cast throws.
      return new ActivityMyAuth02Binding((ConstraintLayout) rootView, btnNext, editName, editNumber,
          layoutAccount, binding_layoutActionBar, tvTips, tvTips01, tvTips02);
    }
    // Reached only through a break, so id names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
