/*
 * Binds the fragment_inbox_web layout, exposing its ConstraintLayout root, URL text and web view,
 * with no progress spinner. Either inflate overload inflates without attaching, optionally adds
 * the view to the parent, then hands it to bind. bind resolves both children and either returns a
 * complete binding or throws, so no instance ever has a null field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.webview.AngiWebView;

public final class FragmentInboxWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView webUrl;

  @NonNull
  public final AngiWebView webView;

  private FragmentInboxWebBinding(@NonNull ConstraintLayout rootView, @NonNull TextView webUrl,
      @NonNull AngiWebView webView) {
    this.rootView = rootView;
    this.webUrl = webUrl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. With attachToParent true it
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_inbox_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxWebBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.web_url;
      TextView webUrl = ViewBindings.findChildViewById(rootView, id);
      if (webUrl == null) {
        break missingId;
      }

      id = R.id.web_view;
      AngiWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Passing bind any other root type
      // throws ClassCastException, even after both children were found.
      return new FragmentInboxWebBinding((ConstraintLayout) rootView, webUrl, webView);
    }
    // id holds whichever of web_url or web_view was checked last before the break; web_url is
    // checked first, so it is reported when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
