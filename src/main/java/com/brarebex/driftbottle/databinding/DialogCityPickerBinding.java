/*
 * Holds typed references to the views of the dialog_city_picker layout: a cancel image, five plain
 * Views, a RecyclerView and four text views. inflate creates the tree and hands it to bind. bind
 * also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout. It looks up
 * the eleven ids one by one and builds the instance only after all are found; otherwise it throws
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class DialogCityPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCancel;

  @NonNull
  public final View line01;

  @NonNull
  public final View line02;

  @NonNull
  public final View lineQu;

  @NonNull
  public final View lineSheng;

  @NonNull
  public final View lineShi;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvQu;

  @NonNull
  public final AppCompatTextView tvSheng;

  @NonNull
  public final AppCompatTextView tvShi;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and check-free: it relies on bind to have rejected any null view before calling it.
   */
  private DialogCityPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCancel, @NonNull View line01, @NonNull View line02,
      @NonNull View lineQu, @NonNull View lineSheng, @NonNull View lineShi,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvQu,
      @NonNull AppCompatTextView tvSheng, @NonNull AppCompatTextView tvShi,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageCancel = imageCancel;
    this.line01 = line01;
    this.line02 = line02;
    this.lineQu = lineQu;
    this.lineSheng = lineSheng;
    this.lineShi = lineShi;
    this.recyclerView = recyclerView;
    this.tvQu = tvQu;
    this.tvSheng = tvSheng;
    this.tvShi = tvShi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type decide the root's LayoutParams
    // while keeping the root, not the parent, as the value handed to bind.
    View root = inflater.inflate(AppResources.layout.dialog_city_picker, parent, false);
    if (attachToParent) {
      // attachToParent true is only valid with a parent; addView here is the only step that
      // attaches the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block lets every failed lookup share one exit: break skips the return and lands
    // on the error code below.
    missingId: {
      id = AppResources.id.image_cancel;
      AppCompatImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = AppResources.id.line_01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = AppResources.id.line_02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = AppResources.id.line_qu;
      View lineQu = ViewBindings.findChildViewById(rootView, id);
      if (lineQu == null) {
        break missingId;
      }

      id = AppResources.id.line_sheng;
      View lineSheng = ViewBindings.findChildViewById(rootView, id);
      if (lineSheng == null) {
        break missingId;
      }

      id = AppResources.id.line_shi;
      View lineShi = ViewBindings.findChildViewById(rootView, id);
      if (lineShi == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      // The lookup's generic return type is taken from the variable, so a view with this id but of
      // another class fails with ClassCastException here rather than being reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_qu;
      AppCompatTextView tvQu = ViewBindings.findChildViewById(rootView, id);
      if (tvQu == null) {
        break missingId;
      }

      id = AppResources.id.tv_sheng;
      AppCompatTextView tvSheng = ViewBindings.findChildViewById(rootView, id);
      if (tvSheng == null) {
        break missingId;
      }

      id = AppResources.id.tv_shi;
      AppCompatTextView tvShi = ViewBindings.findChildViewById(rootView, id);
      if (tvShi == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast of rootView is the last
      // check before construction.
      return new DialogCityPickerBinding((ConstraintLayout) rootView, imageCancel, line01, line02,
          lineQu, lineSheng, lineShi, recyclerView, tvQu, tvSheng, tvShi, tvTitle);
    }
    // Only one name is reported even if several views are absent, because the lookups stop at the
    // first failure; for example a missing line_01 hides a missing tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
