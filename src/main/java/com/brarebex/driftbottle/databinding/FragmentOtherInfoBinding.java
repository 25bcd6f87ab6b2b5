/*
 * Binds the views of the fragment_other_info layout to typed fields: four BackgroundButton views
 * and thirteen AppCompatTextView views. The inflate methods create the root and pass it to bind,
 * and bind can also be called directly on a root that is already inflated. bind looks up each
 * child in a fixed order and builds an instance only when all seventeen are present. On the first
 * missing one it throws an exception carrying that view's resource name.
 */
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

public final class FragmentOtherInfoBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts the root to ConstraintLayout before storing it, so a
   * root of another class cannot reach this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnAsFollow;

  @NonNull
  public final BackgroundButton btnBlock;

  @NonNull
  public final BackgroundButton btnMakeMessage;

  @NonNull
  public final BackgroundButton btnReport;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvIsFans;

  @NonNull
  public final AppCompatTextView tvMeetUnexpectedly;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvSignature;

  @NonNull
  public final AppCompatTextView tvTextBirthday;

  @NonNull
  public final AppCompatTextView tvTextFans;

  @NonNull
  public final AppCompatTextView tvTextFollow;

  @NonNull
  public final AppCompatTextView tvTextMeetUnexpectedly;

  @NonNull
  public final AppCompatTextView tvTextPosition;

  @NonNull
  public final AppCompatTextView tvTextSignature;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private FragmentOtherInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnAsFollow, @NonNull BackgroundButton btnBlock,
      @NonNull BackgroundButton btnMakeMessage, @NonNull BackgroundButton btnReport,
      @NonNull AppCompatTextView tvBirthday, @NonNull AppCompatTextView tvFans,
      @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvIsFans,
      @NonNull AppCompatTextView tvMeetUnexpectedly, @NonNull AppCompatTextView tvPosition,
      @NonNull AppCompatTextView tvSignature, @NonNull AppCompatTextView tvTextBirthday,
      @NonNull AppCompatTextView tvTextFans, @NonNull AppCompatTextView tvTextFollow,
      @NonNull AppCompatTextView tvTextMeetUnexpectedly, @NonNull AppCompatTextView tvTextPosition,
      @NonNull AppCompatTextView tvTextSignature) {
    this.rootView = rootView;
    this.btnAsFollow = btnAsFollow;
    this.btnBlock = btnBlock;
    this.btnMakeMessage = btnMakeMessage;
    this.btnReport = btnReport;
    this.tvBirthday = tvBirthday;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvIsFans = tvIsFans;
    this.tvMeetUnexpectedly = tvMeetUnexpectedly;
    this.tvPosition = tvPosition;
    this.tvSignature = tvSignature;
    this.tvTextBirthday = tvTextBirthday;
    this.tvTextFans = tvTextFans;
    this.tvTextFollow = tvTextFollow;
    this.tvTextMeetUnexpectedly = tvTextMeetUnexpectedly;
    this.tvTextPosition = tvTextPosition;
    this.tvTextSignature = tvTextSignature;
  }

  /**
   * Returns the view that bind received, which is the top of the inflated tree rather than one of
   * the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment; the caller is responsible for
   * placing the returned root in a container.
   */
  @NonNull
  public static FragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the new root as the return value while
    // parent still shapes its layout parameters. Passing attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so a binding failure still leaves the root attached to parent.
    return bind(root);
  }

  /**
   * Each lookup is assigned to its declared type, so a view that has the right ID but a different
   * class fails with ClassCastException rather than with the missing-view exception. If rootView
   * is not a ConstraintLayout, the cast at the end fails the same way once all lookups succeed.
   */
  @NonNull
  public static FragmentOtherInfoBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. The
    // order of the lookups decides which ID is reported when several views are absent.
    missingId: {
      // Buttons are looked up before the text views, so a layout missing both a button and a text
      // view reports the button.
      id = AppResources.id.btn_as_follow;
      BackgroundButton btnAsFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnAsFollow == null) {
        break missingId;
      }

      id = AppResources.id.btn_block;
      BackgroundButton btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = AppResources.id.btn_make_message;
      BackgroundButton btnMakeMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeMessage == null) {
        break missingId;
      }

      id = AppResources.id.btn_report;
      BackgroundButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = AppResources.id.tv_birthday;
      AppCompatTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = AppResources.id.tv_fans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = AppResources.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = AppResources.id.tv_is_fans;
      AppCompatTextView tvIsFans = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFans == null) {
        break missingId;
      }

      id = AppResources.id.tv_meet_unexpectedly;
      AppCompatTextView tvMeetUnexpectedly = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetUnexpectedly == null) {
        break missingId;
      }

      id = AppResources.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = AppResources.id.tv_signature;
      AppCompatTextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_birthday;
      AppCompatTextView tvTextBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBirthday == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_fans;
      AppCompatTextView tvTextFans = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFans == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_follow;
      AppCompatTextView tvTextFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFollow == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_meet_unexpectedly;
      AppCompatTextView tvTextMeetUnexpectedly = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMeetUnexpectedly == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_position;
      AppCompatTextView tvTextPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPosition == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_signature;
      AppCompatTextView tvTextSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSignature == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so the constructor never receives a
      // null view.
      return new FragmentOtherInfoBinding((ConstraintLayout) rootView, btnAsFollow, btnBlock,
          btnMakeMessage, btnReport, tvBirthday, tvFans, tvFollow, tvIsFans, tvMeetUnexpectedly,
          tvPosition, tvSignature, tvTextBirthday, tvTextFans, tvTextFollow, tvTextMeetUnexpectedly,
          tvTextPosition, tvTextSignature);
    }
    // Example: if the four buttons and tv_birthday are found but tv_fans is not, id still holds
    // tv_fans's ID, and getResourceName yields a name of the form package:id/tv_fans.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. The exception replaces a
    // null return, so callers never have to check bind's result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
