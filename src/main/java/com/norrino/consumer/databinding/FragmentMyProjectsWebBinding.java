/*
 * Binds fragment_my_projects_web. Besides a progress spinner, URL text and web view, it holds a
 * LinearLayout container and three included sub-layouts, each wrapped in its own binding class.
 * bind checks seven IDs in a fixed order and stops at the first one missing, so a single call
 * reports one absent view even when several are gone. For each included layout it first finds the
 * include's root view and then passes it to that binding's bind, so the nested binds run in the
 * middle of the outer lookup sequence.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.AngiCircularProgressIndicator;
import com.norrino.consumer.R;
import com.norrino.consumer.webview.AngiWebView;

public final class FragmentMyProjectsWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authLayoutContainer;

  /**
   * This field and the next two hold binding objects that bind builds from the included views, not
   * the views themselves.
   */
  @NonNull
  public final IncludeCommAuthBinding commAuthLayout;

  @NonNull
  public final IncludePageLoadErrorBinding networkErrorLayout;

  @NonNull
  public final IncludeMyprojectsNoAuthBinding noAuthLayout;

  @NonNull
  public final AngiCircularProgressIndicator progressSpinner;

  @NonNull
  public final TextView webUrl;

  @NonNull
  public final AngiWebView webView;

  private FragmentMyProjectsWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authLayoutContainer, @NonNull IncludeCommAuthBinding commAuthLayout,
      @NonNull IncludePageLoadErrorBinding networkErrorLayout,
      @NonNull IncludeMyprojectsNoAuthBinding noAuthLayout,
      @NonNull AngiCircularProgressIndicator progressSpinner, @NonNull TextView webUrl,
      @NonNull AngiWebView webView) {
    this.rootView = rootView;
    this.authLayoutContainer = authLayoutContainer;
    this.commAuthLayout = commAuthLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.noAuthLayout = noAuthLayout;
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
  public static FragmentMyProjectsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProjectsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_projects_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProjectsWebBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.auth_layout_container;
      LinearLayout authLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (authLayoutContainer == null) {
        break missingId;
      }

      id = R.id.comm_auth_layout;
      // Looked up as a plain View and passed to IncludeCommAuthBinding.bind. Any exception from
      // that call propagates out of this method, leaving network_error_layout through web_view
      // unchecked.
      View commAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (commAuthLayout == null) {
        break missingId;
      }
      IncludeCommAuthBinding binding_commAuthLayout = IncludeCommAuthBinding.bind(commAuthLayout);

      id = R.id.network_error_layout;
      View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      // Runs only after comm_auth_layout was found and bound, so a missing network_error_layout is
      // reported only when every earlier ID resolved.
      IncludePageLoadErrorBinding binding_networkErrorLayout = IncludePageLoadErrorBinding.bind(networkErrorLayout);

      id = R.id.no_auth_layout;
      View noAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAuthLayout == null) {
        break missingId;
      }
      IncludeMyprojectsNoAuthBinding binding_noAuthLayout = IncludeMyprojectsNoAuthBinding.bind(noAuthLayout);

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

      // Arguments line up with the constructor's parameters by position. The three include slots
      // take the nested bindings built above, not the raw views, and the cast requires a
      // ConstraintLayout root.
      return new FragmentMyProjectsWebBinding((ConstraintLayout) rootView, authLayoutContainer,
          binding_commAuthLayout, binding_networkErrorLayout, binding_noAuthLayout, progressSpinner,
          webUrl, webView);
    }
    // For example, if no_auth_layout and web_url are both absent, id was last set to
    // no_auth_layout when the break ran, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
