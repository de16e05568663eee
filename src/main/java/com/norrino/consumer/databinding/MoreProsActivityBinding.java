/*
 * Binds the more_pros_activity layout: a ConstraintLayout root holding an AngiWebView and a
 * toolbar that is itself bound through ComponentWebviewHeaderBinding. bind finds the toolbar view,
 * hands it to that nested binding, then finds web_view. It throws a NullPointerException naming
 * the first of these two ids it cannot find.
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

import com.norrino.consumer.R;
import com.norrino.consumer.webview.AngiWebView;

public final class MoreProsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the header rather than a View, so the header's child views are
   * reached through this field's own members.
   */
  @NonNull
  public final ComponentWebviewHeaderBinding toolbar;

  @NonNull
  public final AngiWebView webView;

  private MoreProsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentWebviewHeaderBinding toolbar, @NonNull AngiWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreProsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreProsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_pros_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreProsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before web_view is looked up, so any exception raised by the nested bind surfaces
      // before a missing web_view would be reported.
      ComponentWebviewHeaderBinding binding_toolbar = ComponentWebviewHeaderBinding.bind(toolbar);

      id = R.id.web_view;
      AngiWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new MoreProsActivityBinding((ConstraintLayout) rootView, binding_toolbar, webView);
    }
    // Reached only through a break, with id set to either the toolbar or the web_view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
