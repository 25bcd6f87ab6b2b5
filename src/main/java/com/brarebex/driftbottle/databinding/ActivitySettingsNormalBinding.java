/*
 * Gives typed, non-null access to the children of the general settings layout, including a switch,
 * three images, six row containers, three text views and a nested action bar binding. Both inflate
 * methods produce a root and pass it to bind. bind checks fourteen child ids in a fixed order and
 * builds the object only when every one is found. Otherwise it throws an exception naming the
 * first id it could not find.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

/**
 * All fields are final and set once by the private constructor, so a built instance always refers
 * to the same views.
 */
public final class ActivitySettingsNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only switch in this binding, typed as SwitchCompat so callers can read and change its
   * checked state directly.
   */
  @NonNull
  public final SwitchCompat animAllowChat;

  @NonNull
  public final AppCompatImageView imageFront01;

  @NonNull
  public final AppCompatImageView imageFront05;

  @NonNull
  public final AppCompatImageView imageFront06;

  /**
   * A nested binding for the action bar child, not the raw view; that child's inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutAllowChat;

  @NonNull
  public final ConstraintLayout layoutBlackList;

  @NonNull
  public final ConstraintLayout layoutCache;

  @NonNull
  public final ConstraintLayout layoutChangedPwd;

  @NonNull
  public final ConstraintLayout layoutNightMode;

  @NonNull
  public final ConstraintLayout layoutNotification;

  @NonNull
  public final AppCompatTextView tvAllowChat;

  @NonNull
  public final AppCompatTextView tvCache;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private ActivitySettingsNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat animAllowChat, @NonNull AppCompatImageView imageFront01,
      @NonNull AppCompatImageView imageFront05, @NonNull AppCompatImageView imageFront06,
      @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutAllowChat, @NonNull ConstraintLayout layoutBlackList,
      @NonNull ConstraintLayout layoutCache, @NonNull ConstraintLayout layoutChangedPwd,
      @NonNull ConstraintLayout layoutNightMode, @NonNull ConstraintLayout layoutNotification,
      @NonNull AppCompatTextView tvAllowChat, @NonNull AppCompatTextView tvCache,
      @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.animAllowChat = animAllowChat;
    this.imageFront01 = imageFront01;
    this.imageFront05 = imageFront05;
    this.imageFront06 = imageFront06;
    this.layoutActionBar = layoutActionBar;
    this.layoutAllowChat = layoutAllowChat;
    this.layoutBlackList = layoutBlackList;
    this.layoutCache = layoutCache;
    this.layoutChangedPwd = layoutChangedPwd;
    this.layoutNightMode = layoutNightMode;
    this.layoutNotification = layoutNotification;
    this.tvAllowChat = tvAllowChat;
    this.tvCache = tvCache;
    this.tvPhone = tvPhone;
  }

  /**
   * Gives back the ConstraintLayout root that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root is created without container layout parameters.
   */
  @NonNull
  public static ActivitySettingsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails with a NullPointerException at parent.addView.
   */
  @NonNull
  public static ActivitySettingsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; the parent only supplies layout parameters. The manual
    // addView below keeps the returned root, rather than the parent, as what bind receives.
    View root = inflater.inflate(AppResources.layout.activity_settings_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported. If both layout_cache and tv_phone are
   * missing, the message names layout_cache, because it is checked first.
   */
  @NonNull
  public static ActivitySettingsNormalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block with id still holding the id that failed, and
    // control skips straight to the throw below.
    missingId: {
      id = AppResources.id.anim_allow_chat;
      SwitchCompat animAllowChat = ViewBindings.findChildViewById(rootView, id);
      if (animAllowChat == null) {
        break missingId;
      }

      id = AppResources.id.image_front_01;
      AppCompatImageView imageFront01 = ViewBindings.findChildViewById(rootView, id);
      if (imageFront01 == null) {
        break missingId;
      }

      id = AppResources.id.image_front_05;
      AppCompatImageView imageFront05 = ViewBindings.findChildViewById(rootView, id);
      if (imageFront05 == null) {
        break missingId;
      }

      id = AppResources.id.image_front_06;
      AppCompatImageView imageFront06 = ViewBindings.findChildViewById(rootView, id);
      if (imageFront06 == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      // Fetched as a plain View so its presence can be checked before it is wrapped.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar's inner views are handled by LayoutActionBarBinding.bind, not by the
      // fourteen checks in this method.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_allow_chat;
      ConstraintLayout layoutAllowChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllowChat == null) {
        break missingId;
      }

      id = AppResources.id.layout_black_list;
      ConstraintLayout layoutBlackList = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackList == null) {
        break missingId;
      }

      id = AppResources.id.layout_cache;
      ConstraintLayout layoutCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutCache == null) {
        break missingId;
      }

      id = AppResources.id.layout_changed_pwd;
      ConstraintLayout layoutChangedPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangedPwd == null) {
        break missingId;
      }

      id = AppResources.id.layout_night_mode;
      ConstraintLayout layoutNightMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightMode == null) {
        break missingId;
      }

      id = AppResources.id.layout_notification;
      ConstraintLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = AppResources.id.tv_allow_chat;
      AppCompatTextView tvAllowChat = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowChat == null) {
        break missingId;
      }

      id = AppResources.id.tv_cache;
      AppCompatTextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = AppResources.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException after all fourteen lookups have succeeded.
      return new ActivitySettingsNormalBinding((ConstraintLayout) rootView, animAllowChat,
          imageFront01, imageFront05, imageFront06, binding_layoutActionBar, layoutAllowChat,
          layoutBlackList, layoutCache, layoutChangedPwd, layoutNightMode, layoutNotification,
          tvAllowChat, tvCache, tvPhone);
    }
    // Looks up the name of the failed id so the exception message identifies the resource by name
    // rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
