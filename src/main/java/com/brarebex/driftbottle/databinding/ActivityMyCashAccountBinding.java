/*
 * Gives typed access to the views of the activity_my_cash_account layout, including two text-entry
 * fields, two buttons and the included action bar. inflate builds the layout and passes the root
 * to bind. bind checks nine required children in order and hands them to the private constructor.
 * If any child is absent, the result is a NullPointerException naming the first missing id. A root
 * that is not a ConstraintLayout yields a ClassCastException.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

public final class ActivityMyCashAccountBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnCancel;

  @NonNull
  public final BackgroundButton btnCommit;

  @NonNull
  public final AppCompatEditText editAccount;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final ConstraintLayout layoutAccount;

  /**
   * Nested binding wrapping the included view under layout_action_bar, not the view itself.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public static ActivityMyCashAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_* attributes are not resolved against a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root manually, so bind always gets the layout
   * root itself. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static ActivityMyCashAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_my_cash_account, parent, false);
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
   * The two BackgroundButton and two AppCompatEditText parameters sit next to each other, so
   * swapping them in bind's call would still compile but assign the wrong views.
   */
  private ActivityMyCashAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnCancel, @NonNull BackgroundButton btnCommit,
      @NonNull AppCompatEditText editAccount, @NonNull AppCompatEditText editName,
      @NonNull AppCompatImageView imageLogo, @NonNull ConstraintLayout layoutAccount,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull AppCompatTextView tvTips,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.editAccount = editAccount;
    this.editName = editName;
    this.imageLogo = imageLogo;
    this.layoutAccount = layoutAccount;
    this.layoutActionBar = layoutActionBar;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  /**
   * Lookups run in the listed order and stop at the first miss. Example: btn_cancel and btn_commit
   * are found but edit_account is not. id then still holds edit_account when the block is left,
   * the other six lookups are skipped, and the message names edit_account.
   */
  @NonNull
  public static ActivityMyCashAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = AppResources.id.btn_cancel;
      BackgroundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btn_commit;
      BackgroundButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = AppResources.id.edit_account;
      AppCompatEditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = AppResources.id.edit_name;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = AppResources.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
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
      // Wraps the included view in its own binding before the remaining ids are checked.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityMyCashAccountBinding((ConstraintLayout) rootView, btnCancel, btnCommit,
          editAccount, editName, imageLogo, layoutAccount, binding_layoutActionBar, tvTips,
          viewLine);
    }
    // Converts the id held at the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
