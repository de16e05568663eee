/*
 * Binds the web-page layout, whose root is a ConstraintLayout, to a required toolbar include and a
 * required WebView. The include is wrapped in its own binding before the WebView is looked up. The
 * first missing view ends bind with a NullPointerException naming its id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivitySeoPagesWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the include's root view, not the raw view.
   */
  @NonNull
  public final IncludeMaterialToolbarNewBinding mainToolbar;

  @NonNull
  public final WebView webview;

  private ActivitySeoPagesWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMaterialToolbarNewBinding mainToolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeoPagesWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeoPagesWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; inflate returns the new root, and it is attached
    // separately below.
    View root = inflater.inflate(R.layout.activity_seo_pages_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeoPagesWebviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.main_toolbar;
      // The include is found by its id. Its nested bind runs before the WebView lookup, so any
      // exception it throws leaves this method before webview is checked.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      IncludeMaterialToolbarNewBinding binding_mainToolbar = IncludeMaterialToolbarNewBinding.bind(mainToolbar);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups, so a missing view is
      // reported before a wrong root type would throw.
      return new ActivitySeoPagesWebviewBinding((ConstraintLayout) rootView, binding_mainToolbar,
          webview);
    }
    // Runs only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
