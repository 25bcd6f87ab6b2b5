/*
 * Binds activity_wechat_teams, giving typed access to a QR code image, the nested action bar
 * binding, and two text views for save and share. inflate builds the tree, and bind resolves the
 * four children in that order under the root. bind creates the binding only when all four are
 * found; otherwise it throws a NullPointerException with the first missing id's resource name. No
 * state is kept besides these references.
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

public final class ActivityWechatTeamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageQrcode;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView textSave;

  @NonNull
  public final AppCompatTextView textShare;

  /**
   * Stores the already resolved views; reached only from bind.
   */
  private ActivityWechatTeamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageQrcode, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull AppCompatTextView textSave, @NonNull AppCompatTextView textShare) {
    this.rootView = rootView;
    this.imageQrcode = imageQrcode;
    this.layoutActionBar = layoutActionBar;
    this.textSave = textSave;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot is always false here.
    View root = inflater.inflate(AppResources.layout.activity_wechat_teams, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatTeamsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Control leaves this block by break only after a null lookup. For instance, if image_qrcode
    // is present and text_save is absent, id equals AppResources.id.text_save when the exception
    // is built, and text_share is never checked.
    missingId: {
      id = AppResources.id.image_qrcode;
      AppCompatImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The found action bar view is wrapped in its own binding before text_save is looked up.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.text_save;
      AppCompatTextView textSave = ViewBindings.findChildViewById(rootView, id);
      if (textSave == null) {
        break missingId;
      }

      id = AppResources.id.text_share;
      AppCompatTextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a ConstraintLayout.
      return new ActivityWechatTeamsBinding((ConstraintLayout) rootView, imageQrcode,
          binding_layoutActionBar, textSave, textShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
