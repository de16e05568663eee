/*
 * Binds the activity_login_navigation layout: a FrameLayout root holding an app bar, an included
 * settings toolbar and a ViewStub for a loading overlay. inflate creates the layout and passes its
 * root to bind. bind resolves the children in order and throws, naming the first one missing.
 * rootView and root are the same object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;

public final class ActivityLoginNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeSettingsToolbarBinding includeSettingsToolbar;

  /**
   * A ViewStub is replaced in the hierarchy when inflated, so after that this field refers to a
   * detached stub; the inflated overlay is the view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub loadingOverlayStub;

  /**
   * Same object as rootView; it is taken by cast because child lookups do not match the root
   * itself.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppBarLayout topAppBar;

  private ActivityLoginNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeSettingsToolbarBinding includeSettingsToolbar,
      @NonNull ViewStub loadingOverlayStub, @NonNull FrameLayout root,
      @NonNull AppBarLayout topAppBar) {
    this.rootView = rootView;
    this.includeSettingsToolbar = includeSettingsToolbar;
    this.loadingOverlayStub = loadingOverlayStub;
    this.root = root;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a requested attach is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNavigationBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_settings_toolbar;
      View includeSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSettingsToolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar layout's own children and can throw with one of that
      // layout's IDs.
      IncludeSettingsToolbarBinding binding_includeSettingsToolbar = IncludeSettingsToolbarBinding.bind(includeSettingsToolbar);

      id = R.id.loading_overlay_stub;
      ViewStub loadingOverlayStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlayStub == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing include or stub is reported before a wrong root
      // type would be detected.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.topAppBar;
      AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new ActivityLoginNavigationBinding((FrameLayout) rootView, binding_includeSettingsToolbar,
          loadingOverlayStub, root, topAppBar);
    }
    // id holds the failed lookup's ID, for example one ending in :id/topAppBar if the app bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
