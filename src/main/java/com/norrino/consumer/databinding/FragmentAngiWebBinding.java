/*
 * Binds the main web-view fragment layout: a constraint root holding the web view, a header
 * toolbar, a progress spinner, a spacer, two text views and three included layouts for auth,
 * no-auth and load errors. inflate builds the tree and hands it to bind. bind looks up nine ids in
 * a fixed order, wraps the four included layouts in their own bindings, and throws naming the
 * first id not found. The root is kept twice, privately for getRoot and publicly as the rootView
 * field.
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

public final class FragmentAngiWebBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the private field here is named root and the public one rootView;
   * both hold the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IncludeCommAuthBinding commAuthLayout;

  @NonNull
  public final TextView debugUrl;

  @NonNull
  public final IncludePageLoadErrorBinding errorView;

  @NonNull
  public final IncludeNoAuthBinding noAuthLayout;

  @NonNull
  public final TextView overriddenMrBuildPathWarning;

  @NonNull
  public final AngiCircularProgressIndicator progressSpinner;

  /**
   * Public alias of the root, passed in by bind as rootView_; it and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so an element of any view class under the spacer id binds without a cast
   * failure.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final ComponentWebviewHeaderBinding toolbar;

  @NonNull
  public final AngiWebView webView;

  private FragmentAngiWebBinding(@NonNull ConstraintLayout root,
      @NonNull IncludeCommAuthBinding commAuthLayout, @NonNull TextView debugUrl,
      @NonNull IncludePageLoadErrorBinding errorView, @NonNull IncludeNoAuthBinding noAuthLayout,
      @NonNull TextView overriddenMrBuildPathWarning,
      @NonNull AngiCircularProgressIndicator progressSpinner,
      @NonNull ConstraintLayout rootView, @NonNull View spacer,
      @NonNull ComponentWebviewHeaderBinding toolbar, @NonNull AngiWebView webView) {
    this.root = root;
    this.commAuthLayout = commAuthLayout;
    this.debugUrl = debugUrl;
    this.errorView = errorView;
    this.noAuthLayout = noAuthLayout;
    this.overriddenMrBuildPathWarning = overriddenMrBuildPathWarning;
    this.progressSpinner = progressSpinner;
    this.rootView = rootView;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAngiWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAngiWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects.
    // Attaching follows only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_angi_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAngiWebBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comm_auth_layout;
      View commAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (commAuthLayout == null) {
        break missingId;
      }
      IncludeCommAuthBinding binding_commAuthLayout = IncludeCommAuthBinding.bind(commAuthLayout);

      id = R.id.debug_url;
      TextView debugUrl = ViewBindings.findChildViewById(rootView, id);
      if (debugUrl == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      IncludePageLoadErrorBinding binding_errorView = IncludePageLoadErrorBinding.bind(errorView);

      id = R.id.no_auth_layout;
      View noAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAuthLayout == null) {
        break missingId;
      }
      IncludeNoAuthBinding binding_noAuthLayout = IncludeNoAuthBinding.bind(noAuthLayout);

      id = R.id.overridden_mr_build_path_warning;
      TextView overriddenMrBuildPathWarning = ViewBindings.findChildViewById(rootView, id);
      if (overriddenMrBuildPathWarning == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      AngiCircularProgressIndicator progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      // Given a trailing underscore because the parameter already uses the name rootView. The cast
      // happens here, before spacer, toolbar and web_view are checked, so a wrong root type fails
      // before any of those ids can be reported.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is a different header binding type from the one the login screen uses for its toolbar
      // id.
      ComponentWebviewHeaderBinding binding_toolbar = ComponentWebviewHeaderBinding.bind(toolbar);

      id = R.id.web_view;
      AngiWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as root for getRoot and once as rootView_ for the
      // public field.
      return new FragmentAngiWebBinding((ConstraintLayout) rootView, binding_commAuthLayout,
          debugUrl, binding_errorView, binding_noAuthLayout, overriddenMrBuildPathWarning,
          progressSpinner, rootView_, spacer, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
