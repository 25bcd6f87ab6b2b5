/*
 * Binds the nine required views of the bottle pickup dialog layout to typed public fields. inflate
 * builds dialog_bottle_pickup and passes its root to bind, and bind can also take a root inflated
 * elsewhere. bind looks the views up in the order the fields are declared and constructs the
 * binding only after all of them are found; otherwise it throws, naming the first missing id.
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

import com.vanniktech.emoji.EmojiTextView;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

public final class DialogBottlePickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnLeft;

  @NonNull
  public final BackgroundButton btnRight;

  @NonNull
  public final AppCompatImageView imagePhoto;

  @NonNull
  public final View line02;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLocation;

  /**
   * Typed as the emoji library's EmojiTextView, so the layout element with id tv_nickname must be
   * that class or a subclass; any other type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final EmojiTextView tvNickname;

  @NonNull
  public final BackgroundTextView tvSex;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Reached only through bind once every view has been found, so none of these arguments is null.
   */
  private DialogBottlePickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnLeft, @NonNull BackgroundButton btnRight,
      @NonNull AppCompatImageView imagePhoto, @NonNull View line02,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvLocation,
      @NonNull EmojiTextView tvNickname, @NonNull BackgroundTextView tvSex,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imagePhoto = imagePhoto;
    this.line02 = line02;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottlePickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottlePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root even when a parent is given. The
    // parent only informs its LayoutParams, and the optional addView below attaches it afterwards.
    View root = inflater.inflate(AppResources.layout.dialog_bottle_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottlePickupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = AppResources.id.btn_left;
      // Lookups start with btn_left and follow field order, so when several views are absent, the
      // earliest in this sequence is the one reported.
      BackgroundButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = AppResources.id.btn_right;
      BackgroundButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = AppResources.id.image_photo;
      AppCompatImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = AppResources.id.line_02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname;
      EmojiTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = AppResources.id.tv_sex;
      BackgroundTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root itself must be a ConstraintLayout for this cast to
      // pass.
      return new DialogBottlePickupBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          imagePhoto, line02, tvContent, tvLocation, tvNickname, tvSex, tvTime);
    }
    // getResourceName gives the full package:type/entry name of the failing id. For example, a
    // layout without tv_time but with the rest yields a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
