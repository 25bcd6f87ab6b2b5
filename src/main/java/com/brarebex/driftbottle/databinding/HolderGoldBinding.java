/*
 * Binds the holder_gold layout, exposing its ConstraintLayout root, the image view image_logo and
 * the text view tv_price. inflate builds the tree and passes it to bind, which returns a binding
 * only when both children are found and otherwise throws naming the first missing one.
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

public final class HolderGoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public static HolderGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root that bind expects; a given
    // parent still shapes the layout params.
    View root = inflater.inflate(AppResources.layout.holder_gold, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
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

  private HolderGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageLogo, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static HolderGoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = AppResources.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new HolderGoldBinding((ConstraintLayout) rootView, imageLogo, tvPrice);
    }
    // If image_logo is absent, the break comes before id changes, so the message names image_logo
    // even when tv_price is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
