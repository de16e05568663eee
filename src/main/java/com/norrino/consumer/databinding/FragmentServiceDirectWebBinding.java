/*
 * Binds fragment_service_direct_web: a progress spinner, an included header wrapped in
 * ComponentWebviewHeaderBinding, URL text and a web view, all under a ConstraintLayout root. Both
 * inflate overloads inflate without attaching, optionally add the view to the parent, and finish
 * in bind. bind looks the views up in the order spinner, toolbar, URL, web view. It builds the
 * header binding as soon as the toolbar view is found, then either returns the full binding or
 * throws for the first missing ID.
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

public final class FragmentServiceDirectWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AngiCircularProgressIndicator progressSpinner;

  /**
   * Holds a binding object built from the included toolbar view, not the view itself; its children
   * are reached through this object.
   */
  @NonNull
  public final ComponentWebviewHeaderBinding toolbar;

  @NonNull
  public final TextView webUrl;

  @NonNull
  public final AngiWebView webView;

  private FragmentServiceDirectWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AngiCircularProgressIndicator progressSpinner,
      @NonNull ComponentWebviewHeaderBinding toolbar, @NonNull TextView webUrl,
      @NonNull AngiWebView webView) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.toolbar = toolbar;
    this.webUrl = webUrl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDirectWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDirectWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters to the inflated root. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_service_direct_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDirectWebBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.progress_spinner;
      AngiCircularProgressIndicator progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and handed to ComponentWebviewHeaderBinding.bind. An exception
      // from that call leaves this method before web_url and web_view are checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentWebviewHeaderBinding binding_toolbar = ComponentWebviewHeaderBinding.bind(toolbar);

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

      // The cast requires a ConstraintLayout root, and the toolbar slot receives the nested
      // binding rather than the raw view.
      return new FragmentServiceDirectWebBinding((ConstraintLayout) rootView, progressSpinner,
          binding_toolbar, webUrl, webView);
    }
    // For example, with the toolbar present but web_view absent, id was last set to web_view, so
    // that resource name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
