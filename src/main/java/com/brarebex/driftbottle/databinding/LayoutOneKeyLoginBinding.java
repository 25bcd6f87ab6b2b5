/*
 * Maps the layout_one_key_login view tree onto an object with its ConstraintLayout root and eight
 * child views: an image button, an image, a LoadingView, three text views and two plain views.
 * inflate creates the tree and forwards the root to bind. bind looks up each child by id in a
 * fixed order, then either builds the instance through the private constructor or throws naming
 * the first id it could not find. All fields are final and set once, in that constructor.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.LoadingView;

public final class LayoutOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnWithWx;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final LoadingView pbLoading;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  @NonNull
  public final AppCompatTextView tvThirdLogin;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewGuide;

  @NonNull
  public final View viewLine;

  @NonNull
  public static LayoutOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view
    // twice. The addView call below does the attaching and fails on a null parent.
    View root = inflater.inflate(AppResources.layout.layout_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutOneKeyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnWithWx, @NonNull AppCompatImageView imageLogo,
      @NonNull LoadingView pbLoading, @NonNull AppCompatTextView tvOtherLogin,
      @NonNull AppCompatTextView tvThirdLogin, @NonNull AppCompatTextView tvTips,
      @NonNull View viewGuide, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnWithWx = btnWithWx;
    this.imageLogo = imageLogo;
    this.pbLoading = pbLoading;
    this.tvOtherLogin = tvOtherLogin;
    this.tvThirdLogin = tvThirdLogin;
    this.tvTips = tvTips;
    this.viewGuide = viewGuide;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutOneKeyLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Eight lookups run in the order of the fields. For example, if the first five resolve but
    // tv_tips is absent, id still holds tv_tips when control breaks out, so the exception names
    // it.
    missingId: {
      id = AppResources.id.btn_with_wx;
      AppCompatImageButton btnWithWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWithWx == null) {
        break missingId;
      }

      id = AppResources.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = AppResources.id.pb_loading;
      LoadingView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.id.tv_other_login;
      AppCompatTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = AppResources.id.tv_third_login;
      AppCompatTextView tvThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLogin == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = AppResources.id.view_guide;
      // viewGuide is typed as plain View, so any view class carrying the view_guide id satisfies
      // this lookup.
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Arguments go in the constructor's
      // parameter order, and since several share a type, swapping two text views here would still
      // compile.
      return new LayoutOneKeyLoginBinding((ConstraintLayout) rootView, btnWithWx, imageLogo,
          pbLoading, tvOtherLogin, tvThirdLogin, tvTips, viewGuide, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
