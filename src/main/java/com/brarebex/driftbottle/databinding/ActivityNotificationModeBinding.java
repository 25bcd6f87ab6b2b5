/*
 * Gives typed access to the views of the notification mode screen: sound and vibrate switches,
 * three option rows with their labels, two tip texts and an included action bar. inflate builds
 * the layout and passes its root to bind. bind checks each required child id in a fixed order and
 * stops at the first one that is absent, reporting its resource name. Otherwise bind creates the
 * binding through the private constructor. All fields are final, so an instance keeps the same
 * view references for as long as it lives.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class ActivityNotificationModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is cast to SwitchCompat, so the element with the anim_sound id must be that
   * widget or a subclass of it; the same holds for animVibrate.
   */
  @NonNull
  public final SwitchCompat animSound;

  @NonNull
  public final SwitchCompat animVibrate;

  /**
   * This is a binding for the included action bar layout rather than a raw view, so its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutSound;

  /**
   * Row for the system option. It is a container, while the matching text sits in tvSystem, a
   * separate field.
   */
  @NonNull
  public final ConstraintLayout layoutSystem;

  @NonNull
  public final ConstraintLayout layoutVibrate;

  @NonNull
  public final AppCompatTextView tvSound;

  @NonNull
  public final AppCompatTextView tvSystem;

  /**
   * The two tip labels come from ids with numeric suffixes and map to tvTips01 and tvTips02.
   */
  @NonNull
  public final AppCompatTextView tvTips01;

  @NonNull
  public final AppCompatTextView tvTips02;

  @NonNull
  public final AppCompatTextView tvVibrate;

  private ActivityNotificationModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat animSound, @NonNull SwitchCompat animVibrate,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull ConstraintLayout layoutSound,
      @NonNull ConstraintLayout layoutSystem, @NonNull ConstraintLayout layoutVibrate,
      @NonNull AppCompatTextView tvSound, @NonNull AppCompatTextView tvSystem,
      @NonNull AppCompatTextView tvTips01, @NonNull AppCompatTextView tvTips02,
      @NonNull AppCompatTextView tvVibrate) {
    this.rootView = rootView;
    this.animSound = animSound;
    this.animVibrate = animVibrate;
    this.layoutActionBar = layoutActionBar;
    this.layoutSound = layoutSound;
    this.layoutSystem = layoutSystem;
    this.layoutVibrate = layoutVibrate;
    this.tvSound = tvSound;
    this.tvSystem = tvSystem;
    this.tvTips01 = tvTips01;
    this.tvTips02 = tvTips02;
    this.tvVibrate = tvVibrate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationModeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no container, so it carries no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params at this point. It is added to afterwards, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_notification_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so a layout missing several ids reports only the first one. For
    // example, if anim_vibrate and tv_system are both absent, the message names anim_vibrate.
    missingId: {
      id = AppResources.id.anim_sound;
      SwitchCompat animSound = ViewBindings.findChildViewById(rootView, id);
      if (animSound == null) {
        break missingId;
      }

      id = AppResources.id.anim_vibrate;
      SwitchCompat animVibrate = ViewBindings.findChildViewById(rootView, id);
      if (animVibrate == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar is wrapped immediately. If a later lookup fails, the nested binding is
      // dropped with the exception.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_sound;
      ConstraintLayout layoutSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSound == null) {
        break missingId;
      }

      id = AppResources.id.layout_system;
      ConstraintLayout layoutSystem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystem == null) {
        break missingId;
      }

      id = AppResources.id.layout_vibrate;
      ConstraintLayout layoutVibrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrate == null) {
        break missingId;
      }

      id = AppResources.id.tv_sound;
      AppCompatTextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = AppResources.id.tv_system;
      AppCompatTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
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

      id = AppResources.id.tv_vibrate;
      AppCompatTextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrate == null) {
        break missingId;
      }

      // The cast happens only after all eleven lookups pass. Any root type other than
      // ConstraintLayout throws ClassCastException here.
      return new ActivityNotificationModeBinding((ConstraintLayout) rootView, animSound, animVibrate,
          binding_layoutActionBar, layoutSound, layoutSystem, layoutVibrate, tvSound, tvSystem,
          tvTips01, tvTips02, tvVibrate);
    }
    // id still holds the failed lookup, because only a break reaches this point. getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
