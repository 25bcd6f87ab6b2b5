/*
 * Binds the holder_follow layout, giving typed access to its ConstraintLayout root and six
 * children: an image view, a BackgroundTextView, two text views, an emoji-library text view and a
 * plain View. Construction always goes inflate, then bind, then the private constructor, and bind
 * finishes every lookup first, so no instance holds a null field. Lookups follow the order
 * image_view, tv_is_authentication, tv_location, tv_nickname, tv_signature, view_line; the first
 * absent id ends the search and is the one named in the exception.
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
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

public final class HolderFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final BackgroundTextView tvIsAuthentication;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final EmojiTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvSignature;

  @NonNull
  public final View viewLine;

  @NonNull
  public static HolderFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so bind receives the layout root rather than the parent; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.holder_follow, parent, false);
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

  private HolderFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull BackgroundTextView tvIsAuthentication,
      @NonNull AppCompatTextView tvLocation, @NonNull EmojiTextView tvNickname,
      @NonNull AppCompatTextView tvSignature, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvIsAuthentication = tvIsAuthentication;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
    this.viewLine = viewLine;
  }

  @NonNull
  public static HolderFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.tv_is_authentication;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException on this assignment, not with a null.
      BackgroundTextView tvIsAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAuthentication == null) {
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

      id = AppResources.id.tv_signature;
      AppCompatTextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout for the cast to succeed.
      return new HolderFollowBinding((ConstraintLayout) rootView, imageView, tvIsAuthentication,
          tvLocation, tvNickname, tvSignature, viewLine);
    }
    // id still holds the value set just before the failed lookup, so this names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
