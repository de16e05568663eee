/*
 * Binds an AppBarLayout that holds two included sub-layouts and a TabLayout. bind finds each
 * include's root by ID and passes it to that include's own binding class. The result therefore
 * nests IncludeMaterialToolbarBinding and IncludeProHeaderTabBinding instances alongside the tabs.
 * inflate creates the tree and defers to bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norrino.consumer.R;

public final class IncludeToolbarWithTabLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final IncludeMaterialToolbarBinding mainToolbar;

  @NonNull
  public final IncludeProHeaderTabBinding proHeaderTab;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppBarLayout toolbarWithHeader;

  private IncludeToolbarWithTabLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull IncludeMaterialToolbarBinding mainToolbar,
      @NonNull IncludeProHeaderTabBinding proHeaderTab, @NonNull TabLayout tabs,
      @NonNull AppBarLayout toolbarWithHeader) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.proHeaderTab = proHeaderTab;
    this.tabs = tabs;
    this.toolbarWithHeader = toolbarWithHeader;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarWithTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarWithTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout parameters from
    // parent without adding it. attachToParent is honored afterwards by addView.
    View root = inflater.inflate(R.layout.include_toolbar_with_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarWithTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The nested bind checks the include's own children. If one is missing it throws from there,
      // before pro_header_tab or tabs are checked here.
      IncludeMaterialToolbarBinding binding_mainToolbar = IncludeMaterialToolbarBinding.bind(mainToolbar);

      id = R.id.pro_header_tab;
      View proHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (proHeaderTab == null) {
        break missingId;
      }
      IncludeProHeaderTabBinding binding_proHeaderTab = IncludeProHeaderTabBinding.bind(proHeaderTab);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is also exposed as toolbarWithHeader, so that field and getRoot refer to one
      // object. A root that is not an AppBarLayout fails with ClassCastException, but only after
      // all child lookups succeed.
      AppBarLayout toolbarWithHeader = (AppBarLayout) rootView;

      return new IncludeToolbarWithTabLayoutBinding((AppBarLayout) rootView, binding_mainToolbar,
          binding_proHeaderTab, tabs, toolbarWithHeader);
    }
    // Reached only via break, with id set to whichever of main_toolbar, pro_header_tab or tabs was
    // the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
