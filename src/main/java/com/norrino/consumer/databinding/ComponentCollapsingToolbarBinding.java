/*
 * Binds component_collapsing_toolbar by inflating it straight into a caller-supplied parent, which
 * then becomes the binding's root, typed as a plain View. Only the two-argument inflate exists,
 * because the layout is always added to the given parent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrino.consumer.R;

public final class ComponentCollapsingToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  private ComponentCollapsingToolbarBinding(@NonNull View rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and bind then receives parent
    // itself. The collapsing toolbar is therefore searched among all of the parent's children,
    // including any it held before.
    inflater.inflate(R.layout.component_collapsing_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentCollapsingToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ComponentCollapsingToolbarBinding(rootView, collapsingToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
