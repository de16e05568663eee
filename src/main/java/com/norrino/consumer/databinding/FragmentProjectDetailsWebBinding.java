/*
 * Binds the fragment_project_details_web layout to typed references: its ConstraintLayout root, a
 * progress spinner, URL text and a web view. Both inflate overloads inflate without attaching,
 * attach to the parent only on request, and then delegate to bind. bind builds the only instances
 * through the private constructor after all three children resolve, or throws a
 * NullPointerException naming the first one missing.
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

import com.belnomex.ui.components.AngiCircularProgressIndicator;
import com.norrino.consumer.R;
import com.norrino.consumer.webview.AngiWebView;

public final class FragmentProjectDetailsWebBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its ConstraintLayout type comes from the cast in bind, which throws
   * ClassCastException if the layout root is any other view type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AngiCircularProgressIndicator progressSpinner;

  @NonNull
  public final TextView webUrl;

  @NonNull
  public final AngiWebView webView;

  private FragmentProjectDetailsWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AngiCircularProgressIndicator progressSpinner, @NonNull TextView webUrl,
      @NonNull AngiWebView webView) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.webUrl = webUrl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent serves only for layout parameters. The parent is
    // attached below only when asked, and then it must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_project_details_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsWebBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.progress_spinner;
      AngiCircularProgressIndicator progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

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

      // Reached only when all three lookups returned non-null, so every field of the new binding
      // is set.
      return new FragmentProjectDetailsWebBinding((ConstraintLayout) rootView, progressSpinner,
          webUrl, webView);
    }
    // id holds the last ID assigned before the break. If progress_spinner is missing, it is
    // reported even when web_url and web_view are missing too, because they are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
