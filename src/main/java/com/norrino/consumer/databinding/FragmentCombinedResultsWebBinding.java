/*
 * Wraps a results web layout: a constraint root with a url text view and a web view. inflate
 * builds the tree and passes it to bind. bind requires both ids, checking web_url before web_view,
 * and throws naming the first one absent.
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

public final class FragmentCombinedResultsWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView webUrl;

  @NonNull
  public final AngiWebView webView;

  private FragmentCombinedResultsWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView webUrl, @NonNull AngiWebView webView) {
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
  public static FragmentCombinedResultsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombinedResultsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. If attachToParent is true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_combined_results_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombinedResultsWebBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.web_url;
      TextView webUrl = ViewBindings.findChildViewById(rootView, id);
      if (webUrl == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The generic lookup is cast to the web view type at this assignment. A view of another
      // class under web_view throws ClassCastException instead of the missing-view error.
      AngiWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentCombinedResultsWebBinding((ConstraintLayout) rootView, webUrl, webView);
    }
    // Example: a layout lacking both views reports web_url, since the block exits at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
