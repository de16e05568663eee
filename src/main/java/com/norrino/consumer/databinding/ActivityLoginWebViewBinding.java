/*
 * Binds the login web-view screen: a constraint root holding an auth web view, a progress spinner,
 * an included page-load error layout and an included header layout. inflate builds the tree and
 * hands it to bind, which checks the required ids in a fixed order and throws, naming the first id
 * it cannot find. Two of the fields hold nested bindings rather than views, one for each included
 * layout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.AngiCircularProgressIndicator;
import com.norrino.consumer.R;
import com.norrino.consumer.account.login.view.AppAuthWebView;

public final class ActivityLoginWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppAuthWebView appAuthWebView;

  @NonNull
  public final IncludePageLoadErrorBinding errorView;

  /**
   * Same object as the private rootView; this field and getRoot are two handles to the one cast
   * root.
   */
  @NonNull
  public final ConstraintLayout loginWebViewRoot;

  @NonNull
  public final AngiCircularProgressIndicator progressSpinner;

  @NonNull
  public final ComponentAuthwebviewHeaderBinding toolbar;

  private ActivityLoginWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppAuthWebView appAuthWebView, @NonNull IncludePageLoadErrorBinding errorView,
      @NonNull ConstraintLayout loginWebViewRoot,
      @NonNull AngiCircularProgressIndicator progressSpinner,
      @NonNull ComponentAuthwebviewHeaderBinding toolbar) {
    this.rootView = rootView;
    this.appAuthWebView = appAuthWebView;
    this.errorView = errorView;
    this.loginWebViewRoot = loginWebViewRoot;
    this.progressSpinner = progressSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root. When attaching, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_login_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWebViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appAuthWebView;
      AppAuthWebView appAuthWebView = ViewBindings.findChildViewById(rootView, id);
      if (appAuthWebView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      IncludePageLoadErrorBinding binding_errorView = IncludePageLoadErrorBinding.bind(errorView);

      // The cast runs before the spinner and toolbar are checked. A root of another type throws
      // ClassCastException even when those later ids would also be missing.
      ConstraintLayout loginWebViewRoot = (ConstraintLayout) rootView;

      id = R.id.progress_spinner;
      AngiCircularProgressIndicator progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The header binding looks up close, icon_lock and url itself, so a header missing any of
      // them throws from inside this call with that id's name.
      ComponentAuthwebviewHeaderBinding binding_toolbar = ComponentAuthwebviewHeaderBinding.bind(toolbar);

      return new ActivityLoginWebViewBinding((ConstraintLayout) rootView, appAuthWebView,
          binding_errorView, loginWebViewRoot, progressSpinner, binding_toolbar);
    }
    // Here id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
