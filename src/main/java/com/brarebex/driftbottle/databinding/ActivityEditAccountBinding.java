/*
 * Holds references to the views of the activity_edit_account layout, which are two EmojiEditText
 * inputs, seven image views, six row containers, six text views and the binding of the included
 * action bar. Callers get an instance in one of two ways: one of the two inflate methods, both of
 * which end in bind, or a direct call to bind with an already-inflated root. bind looks up every
 * required child by resource ID in a fixed order and wraps the included action bar in its own
 * binding. Only then does it call the private constructor, so every field of a returned instance
 * is set and non-null. The first missing ID stops binding with a NullPointerException that names
 * that ID.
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

import com.vanniktech.emoji.EmojiEditText;
import com.brarebex.driftbottle.AppResources;

/**
 * 编辑账号
 */
public final class ActivityEditAccountBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiEditText editNickname;

  @NonNull
  public final EmojiEditText editSignature;

  /**
   * Looked up by the IDs image_next_01 to image_next_05 and image_next_end; every one is required,
   * so a layout lacking any of them cannot be bound.
   */
  @NonNull
  public final AppCompatImageView imageNext01;

  @NonNull
  public final AppCompatImageView imageNext02;

  @NonNull
  public final AppCompatImageView imageNext03;

  @NonNull
  public final AppCompatImageView imageNext04;

  @NonNull
  public final AppCompatImageView imageNext05;

  @NonNull
  public final AppCompatImageView imageNextEnd;

  @NonNull
  public final AppCompatImageView imagePhoto;

  /**
   * Stored as the included layout's own binding rather than a raw view, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * Row containers; each must exist in the layout or bind fails before any instance is created.
   */
  @NonNull
  public final ConstraintLayout layoutBirthday;

  @NonNull
  public final ConstraintLayout layoutId;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final ConstraintLayout layoutNickname;

  @NonNull
  public final ConstraintLayout layoutPhoto;

  @NonNull
  public final ConstraintLayout layoutSignature;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTextLocation;

  @NonNull
  public final AppCompatTextView tvTextNickname;

  @NonNull
  public final AppCompatTextView tvTextSignature;

  /**
   * Private, so instances come only from bind, which has already found every argument in the view
   * tree.
   */
  private ActivityEditAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiEditText editNickname, @NonNull EmojiEditText editSignature,
      @NonNull AppCompatImageView imageNext01, @NonNull AppCompatImageView imageNext02,
      @NonNull AppCompatImageView imageNext03, @NonNull AppCompatImageView imageNext04,
      @NonNull AppCompatImageView imageNext05, @NonNull AppCompatImageView imageNextEnd,
      @NonNull AppCompatImageView imagePhoto, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutBirthday, @NonNull ConstraintLayout layoutId,
      @NonNull ConstraintLayout layoutLocation, @NonNull ConstraintLayout layoutNickname,
      @NonNull ConstraintLayout layoutPhoto, @NonNull ConstraintLayout layoutSignature,
      @NonNull AppCompatTextView tvBirthday, @NonNull AppCompatTextView tvId,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvTextLocation,
      @NonNull AppCompatTextView tvTextNickname, @NonNull AppCompatTextView tvTextSignature) {
    this.rootView = rootView;
    this.editNickname = editNickname;
    this.editSignature = editSignature;
    this.imageNext01 = imageNext01;
    this.imageNext02 = imageNext02;
    this.imageNext03 = imageNext03;
    this.imageNext04 = imageNext04;
    this.imageNext05 = imageNext05;
    this.imageNextEnd = imageNextEnd;
    this.imagePhoto = imagePhoto;
    this.layoutActionBar = layoutActionBar;
    this.layoutBirthday = layoutBirthday;
    this.layoutId = layoutId;
    this.layoutLocation = layoutLocation;
    this.layoutNickname = layoutNickname;
    this.layoutPhoto = layoutPhoto;
    this.layoutSignature = layoutSignature;
    this.tvBirthday = tvBirthday;
    this.tvId = tvId;
    this.tvLocation = tvLocation;
    this.tvTextLocation = tvTextLocation;
    this.tvTextNickname = tvTextNickname;
    this.tvTextSignature = tvTextSignature;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast when it built this instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true the inflater would return the parent, and bind
    // would then search the wrong view. Passing parent still lets the inflater build the root's
    // layout parameters from it.
    View root = inflater.inflate(AppResources.layout.activity_edit_account, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it. It must also
   * contain all 22 required IDs.
   */
  @NonNull
  public static ActivityEditAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first ID
    // not found. The checks run in a fixed order: if both tv_id and tv_location are absent, the
    // error names tv_id.
    missingId: {
      id = AppResources.id.edit_nickname;
      // findChildViewById returns null when the ID is absent, which triggers the break. A view
      // with this ID that is not an EmojiEditText makes the assignment throw ClassCastException
      // instead.
      EmojiEditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = AppResources.id.edit_signature;
      EmojiEditText editSignature = ViewBindings.findChildViewById(rootView, id);
      if (editSignature == null) {
        break missingId;
      }

      id = AppResources.id.image_next_01;
      AppCompatImageView imageNext01 = ViewBindings.findChildViewById(rootView, id);
      if (imageNext01 == null) {
        break missingId;
      }

      id = AppResources.id.image_next_02;
      AppCompatImageView imageNext02 = ViewBindings.findChildViewById(rootView, id);
      if (imageNext02 == null) {
        break missingId;
      }

      id = AppResources.id.image_next_03;
      AppCompatImageView imageNext03 = ViewBindings.findChildViewById(rootView, id);
      if (imageNext03 == null) {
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

      id = AppResources.id.image_next_end;
      AppCompatImageView imageNextEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageNextEnd == null) {
        break missingId;
      }

      id = AppResources.id.image_photo;
      AppCompatImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      // Fetched as a plain View because it is the root of an included layout. It is wrapped only
      // after the null check, so LayoutActionBarBinding.bind never receives null.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_birthday;
      ConstraintLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = AppResources.id.layout_id;
      ConstraintLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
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

      id = AppResources.id.layout_photo;
      ConstraintLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = AppResources.id.layout_signature;
      ConstraintLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignature == null) {
        break missingId;
      }

      id = AppResources.id.tv_birthday;
      AppCompatTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = AppResources.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = AppResources.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_location;
      AppCompatTextView tvTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLocation == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_nickname;
      AppCompatTextView tvTextNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNickname == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_signature;
      AppCompatTextView tvTextSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSignature == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. Arguments must follow the constructor's
      // parameter order, because many neighbours share a type and a swap would still compile.
      return new ActivityEditAccountBinding((ConstraintLayout) rootView, editNickname, editSignature,
          imageNext01, imageNext02, imageNext03, imageNext04, imageNext05, imageNextEnd, imagePhoto,
          binding_layoutActionBar, layoutBirthday, layoutId, layoutLocation, layoutNickname,
          layoutPhoto, layoutSignature, tvBirthday, tvId, tvLocation, tvTextLocation,
          tvTextNickname, tvTextSignature);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a view therefore fails here at bind time, not later at the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
