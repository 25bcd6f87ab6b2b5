/*
 * Binds the activity_account_cancellation layout, a ConstraintLayout root holding a
 * ConstraintLayout, a text view and a WebView, to final fields. Both inflate overloads end in
 * bind. bind returns a binding only when all three ids are found below the root; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.R;

public final class ActivityAccountCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCancellation;

  @NonNull
  public final AppCompatTextView tvCancellation;

  @NonNull
  public final WebView webView;

  private ActivityAccountCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCancellation, @NonNull AppCompatTextView tvCancellation,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutCancellation = layoutCancellation;
    this.tvCancellation = tvCancellation;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; it is added to parent only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several views are missing the error names only the
    // earliest, for example layout_cancellation before web_view.
    missingId: {
      id = R.id.layout_cancellation;
      ConstraintLayout layoutCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancellation == null) {
        break missingId;
      }

      id = R.id.tv_cancellation;
      AppCompatTextView tvCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityAccountCancellationBinding((ConstraintLayout) rootView, layoutCancellation,
          tvCancellation, webView);
    }
    // id still holds the value whose lookup failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
