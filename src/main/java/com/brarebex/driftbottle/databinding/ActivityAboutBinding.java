/*
 * Connects the views of the activity_about layout to typed final fields. Each inflate overload
 * builds the layout and hands its root to bind. bind looks up each required id below the root in a
 * fixed order; at the first id not found it leaves the labeled block and throws with that id's
 * resource name. The included action bar is wrapped in its own LayoutActionBarBinding rather than
 * kept as a plain view.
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

import com.brarebex.driftbottle.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView companyInfo;

  @NonNull
  public final AppCompatImageView imageLaunch;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutCheckVersion;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvVersionCheck;

  @NonNull
  public final AppCompatTextView viewVersionOval;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView companyInfo, @NonNull AppCompatImageView imageLaunch,
      @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutCheckVersion, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView tvVersionCheck,
      @NonNull AppCompatTextView viewVersionOval) {
    this.rootView = rootView;
    this.companyInfo = companyInfo;
    this.imageLaunch = imageLaunch;
    this.layoutActionBar = layoutActionBar;
    this.layoutCheckVersion = layoutCheckVersion;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
    this.tvVersionCheck = tvVersionCheck;
    this.viewVersionOval = viewVersionOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root by hand means bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block knows which one was missing.
    int id;
    missingId: {
      id = R.id.company_info;
      AppCompatTextView companyInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyInfo == null) {
        break missingId;
      }

      id = R.id.image_launch;
      AppCompatImageView imageLaunch = ViewBindings.findChildViewById(rootView, id);
      if (imageLaunch == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The include is bound through LayoutActionBarBinding.bind, which checks its own required
      // children and can throw in turn.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_check_version;
      ConstraintLayout layoutCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_check;
      AppCompatTextView tvVersionCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCheck == null) {
        break missingId;
      }

      id = R.id.view_version_oval;
      AppCompatTextView viewVersionOval = ViewBindings.findChildViewById(rootView, id);
      if (viewVersionOval == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, companyInfo, imageLaunch,
          binding_layoutActionBar, layoutCheckVersion, tvName, tvVersion, tvVersionCheck,
          viewVersionOval);
    }
    // Reached only through a break, so id is the first missing view; its resource name makes the
    // exception point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
