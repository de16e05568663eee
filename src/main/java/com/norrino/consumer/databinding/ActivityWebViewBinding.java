/*
 * Gives callers typed handles to the close button and WebView of the activity_web_view layout,
 * whose root is a FrameLayout. bind finds both children in order, then casts the root, and builds
 * the binding only when both were found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final WebView webView;

  /**
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final FrameLayout webviewRoot;

  private ActivityWebViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull WebView webView, @NonNull FrameLayout webviewRoot) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.webView = webView;
    this.webviewRoot = webviewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; root is added to parent by hand only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so a root that is not a FrameLayout
      // surfaces as ClassCastException, not the missing-view error.
      FrameLayout webviewRoot = (FrameLayout) rootView;

      return new ActivityWebViewBinding((FrameLayout) rootView, closeButton, webView, webviewRoot);
    }
    // id names whichever of close_button or web_view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
