/*
 * Binds the views of the activity_radar_settings layout to typed, final fields. The inflate
 * overloads build the tree and hand its root to bind, which runs sixteen id lookups in a fixed
 * order. bind either returns a binding with every field set or throws a NullPointerException
 * naming the first missing id. The root is kept only as rootView; the age, nickname, location and
 * default-background rows are separate ConstraintLayout children.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiEditText;
import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundButton;

/**
 * The constructor is private, so instances are created only through bind, and all seventeen
 * references are non-null for the life of the object.
 */
public final class ActivityRadarSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundButton btnOk;

  /**
   * editAgeMax and editAgeMin are independent fields; nothing in this class relates their values.
   */
  @NonNull
  public final AppCompatEditText editAgeMax;

  @NonNull
  public final AppCompatEditText editAgeMin;

  /**
   * Typed as EmojiEditText from the emoji library, so the view under edit_nickname must be of that
   * class or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiEditText editNickname;

  @NonNull
  public final AppCompatImageView imageNext04;

  @NonNull
  public final AppCompatImageView imageNext05;

  @NonNull
  public final AppCompatImageView imageNext06;

  /**
   * Nested binding for the included action bar; its children are reached through this object.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * The four row containers are children found by their own ids, none of them the root held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutAge;

  @NonNull
  public final ConstraintLayout layoutDefaultBg;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final ConstraintLayout layoutNickname;

  @NonNull
  public final SwitchCompat switchDefaultBg;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTextNickname;

  private ActivityRadarSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundButton btnOk, @NonNull AppCompatEditText editAgeMax,
      @NonNull AppCompatEditText editAgeMin, @NonNull EmojiEditText editNickname,
      @NonNull AppCompatImageView imageNext04, @NonNull AppCompatImageView imageNext05,
      @NonNull AppCompatImageView imageNext06, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutAge, @NonNull ConstraintLayout layoutDefaultBg,
      @NonNull ConstraintLayout layoutLocation, @NonNull ConstraintLayout layoutNickname,
      @NonNull SwitchCompat switchDefaultBg, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTextNickname) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editAgeMax = editAgeMax;
    this.editAgeMin = editAgeMin;
    this.editNickname = editNickname;
    this.imageNext04 = imageNext04;
    this.imageNext05 = imageNext05;
    this.imageNext06 = imageNext06;
    this.layoutActionBar = layoutActionBar;
    this.layoutAge = layoutAge;
    this.layoutDefaultBg = layoutDefaultBg;
    this.layoutLocation = layoutLocation;
    this.layoutNickname = layoutNickname;
    this.switchDefaultBg = switchDefaultBg;
    this.tvLocation = tvLocation;
    this.tvTag = tvTag;
    this.tvTextNickname = tvTextNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is always off here and done below, so
    // the root is added at most once.
    View root = inflater.inflate(AppResources.layout.activity_radar_settings, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadarSettingsBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out, leaving its id for the error message.
    int id;
    // Lookups run top to bottom, so the error names the earliest missing view: if edit_age_min and
    // tv_tag are both absent, edit_age_min is reported.
    missingId: {
      id = AppResources.id.btnOk;
      // The result is cast to the declared type on assignment, so a view of another class with
      // this id throws ClassCastException rather than reaching the null check.
      BackgroundButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.id.edit_age_max;
      AppCompatEditText editAgeMax = ViewBindings.findChildViewById(rootView, id);
      if (editAgeMax == null) {
        break missingId;
      }

      id = AppResources.id.edit_age_min;
      AppCompatEditText editAgeMin = ViewBindings.findChildViewById(rootView, id);
      if (editAgeMin == null) {
        break missingId;
      }

      id = AppResources.id.edit_nickname;
      EmojiEditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = AppResources.id.image_next_04;
      AppCompatImageView imageNext04 = ViewBindings.findChildViewById(rootView, id);
      if (imageNext04 == null) {
        break missingId;
      }

      id = AppResources.id.image_next_05;
      AppCompatImageView imageNext05 = ViewBindings.findChildViewById(rootView, id);
      if (imageNext05 == null) {
        break missingId;
      }

      id = AppResources.id.image_next_06;
      AppCompatImageView imageNext06 = ViewBindings.findChildViewById(rootView, id);
      if (imageNext06 == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      // Kept as a plain View because it is only passed to the nested binding.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar's own children are checked by LayoutActionBarBinding.bind, not by this
      // block.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_age;
      ConstraintLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }

      id = AppResources.id.layout_default_bg;
      ConstraintLayout layoutDefaultBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultBg == null) {
        break missingId;
      }

      id = AppResources.id.layout_location;
      ConstraintLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = AppResources.id.layout_nickname;
      ConstraintLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = AppResources.id.switch_default_bg;
      SwitchCompat switchDefaultBg = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultBg == null) {
        break missingId;
      }

      id = AppResources.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = AppResources.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_nickname;
      AppCompatTextView tvTextNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNickname == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast happens only here, so a root
      // that is not a ConstraintLayout fails with ClassCastException after every id check has
      // passed.
      return new ActivityRadarSettingsBinding((ConstraintLayout) rootView, btnOk, editAgeMax,
          editAgeMin, editNickname, imageNext04, imageNext05, imageNext06, binding_layoutActionBar,
          layoutAge, layoutDefaultBg, layoutLocation, layoutNickname, switchDefaultBg, tvLocation,
          tvTag, tvTextNickname);
    }
    // getResourceName expands the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so the inflate overloads pass it through to their callers
    // without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
