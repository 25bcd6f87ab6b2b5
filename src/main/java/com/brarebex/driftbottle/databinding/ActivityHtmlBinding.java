package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

/**
 * View binding for the activity_html layout, holding only the root and the web view.
 */
public final class ActivityHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private ActivityHtmlBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the views in the layout.
   *
   * @param inflater the inflater to use
   * @param parent the view group into which the layout should be inflated
   * @param attachToParent whether the inflated hierarchy should be attached to the
   *     {@code parent}
   * @return the newly created view binding object
   * @throws android.content.res.Resources.NotFoundException if the layout the binding
   *     instance was initialized with could not be found
   */
  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; the caller's parent is attached
    // separately when asked.
    View view = inflater.inflate(AppResources.layout.activity_html, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates the views in the layout.
   * <p>
   * The new views are not attached to a parent view.
   *
   * @param inflater the inflater to use
   * @return the newly created view binding object
   * @throws android.content.res.Resources.NotFoundException if the layout the binding
   *     instance was initialized with could not be found
   */
  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views in the layout to a new instance of this class.
   *
   * @param rootView the root view of the layout to bind
   * @return the newly created view binding object
   * @throws NullPointerException if any view could not be bound
   */
  @NonNull
  public static ActivityHtmlBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, but the labeled block keeps the same fail path as the larger bindings: a
    // missing web view breaks out with id set.
    missingId: {
      id = AppResources.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityHtmlBinding((ConstraintLayout) rootView, webView);
    }
    // Converts the failing ID to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
