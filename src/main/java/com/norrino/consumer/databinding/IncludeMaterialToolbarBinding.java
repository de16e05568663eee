/*
 * Binds a toolbar layout whose root is an appcompat Toolbar holding an icon, a search container
 * and a HaEditText search field. bind checks the three children in that order and throws, naming
 * the first absent id. The inflate overloads differ only in whether a parent is given and whether
 * the root is added to it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.HaEditText;

public final class IncludeMaterialToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView mainToolbarIcon;

  @NonNull
  public final RelativeLayout toolbarSearch;

  /**
   * The lookup result is assigned to HaEditText. A view with this id of another type would throw
   * ClassCastException at that assignment in bind.
   */
  @NonNull
  public final HaEditText toolbarSearchBar;

  private IncludeMaterialToolbarBinding(@NonNull Toolbar rootView,
      @NonNull ImageView mainToolbarIcon, @NonNull RelativeLayout toolbarSearch,
      @NonNull HaEditText toolbarSearchBar) {
    this.rootView = rootView;
    this.mainToolbarIcon = mainToolbarIcon;
    this.toolbarSearch = toolbarSearch;
    this.toolbarSearchBar = toolbarSearchBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMaterialToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the toolbar carries no parent layout params until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMaterialToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the optional add below is the only place the root joins the
    // parent. That add needs a non-null parent.
    View root = inflater.inflate(R.layout.include_material_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMaterialToolbarBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // The search container is looked up before the search field, so if both are absent the message
    // names toolbar_search.
    missingId: {
      id = R.id.main_toolbar_icon;
      ImageView mainToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      RelativeLayout toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_search_bar;
      HaEditText toolbarSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchBar == null) {
        break missingId;
      }

      // Requires the layout root to be an androidx.appcompat Toolbar, or the cast throws
      // ClassCastException.
      return new IncludeMaterialToolbarBinding((Toolbar) rootView, mainToolbarIcon, toolbarSearch,
          toolbarSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
