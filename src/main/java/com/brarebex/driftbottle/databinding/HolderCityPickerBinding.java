/*
 * Binds the holder_city_picker layout: inflate creates its view tree and passes the root to bind.
 * bind looks up an image view and a text view by id and builds a binding only when both exist.
 * Both public fields of a returned binding are therefore non-null, and getRoot returns the
 * ConstraintLayout the views were found under.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class HolderCityPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public static HolderCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; only the addView below does, when asked. bind
    // therefore always receives the inflated root itself.
    View root = inflater.inflate(AppResources.layout.holder_city_picker, parent, false);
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

  private HolderCityPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCheck, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.tvName = tvName;
  }

  @NonNull
  public static HolderCityPickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // image_check is looked up before tv_name, so when both are missing the error names
    // image_check.
    missingId: {
      id = AppResources.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HolderCityPickerBinding((ConstraintLayout) rootView, imageCheck, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
