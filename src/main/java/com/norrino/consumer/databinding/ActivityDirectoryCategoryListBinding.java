/*
 * Binds the directory category list layout: a FrameLayout container, the project's own Toolbar
 * view and the ConstraintLayout root. inflate ends in bind, which finds the container and the
 * toolbar under the root. bind fails on the first missing ID and otherwise builds the binding.
 * directoryCategoryListRoot is the root itself, obtained by a cast rather than a lookup.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.toolbar.view.Toolbar;

public final class ActivityDirectoryCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout directoryCategoryListContainer;

  @NonNull
  public final ConstraintLayout directoryCategoryListRoot;

  /**
   * Typed as the Toolbar from com.norrino.consumer.submitpath.toolbar.view, per the imports, so
   * the view under R.id.toolbar must be of that class.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityDirectoryCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout directoryCategoryListContainer,
      @NonNull ConstraintLayout directoryCategoryListRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.directoryCategoryListContainer = directoryCategoryListContainer;
    this.directoryCategoryListRoot = directoryCategoryListRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectoryCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectoryCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_directory_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectoryCategoryListBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.directory_category_list_container;
      FrameLayout directoryCategoryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (directoryCategoryListContainer == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of the wrong type throws
      // ClassCastException after the container check but before the toolbar is searched for.
      ConstraintLayout directoryCategoryListRoot = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDirectoryCategoryListBinding((ConstraintLayout) rootView,
          directoryCategoryListContainer, directoryCategoryListRoot, toolbar);
    }
    // Reached only by a break; id then names whichever of the two lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
