/*
 * Binds the deep-link category layout: two header text views, a text view with ID empty, a toolbar
 * include, a RecyclerView and the LinearLayout root. inflate ends in bind, which resolves the
 * children in a fixed order inside a labeled block. bind wraps the toolbar include in
 * IncludeMaterialToolbarNewBinding and builds the binding only once every lookup has succeeded.
 * The root is stored twice, as rootView for getRoot and as rootDeepLinkCategoryLayout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityDeepLinkCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryHeader;

  @NonNull
  public final TextView deeplinkHeader;

  @NonNull
  public final AppCompatTextView empty;

  /**
   * Holds the nested binding built from the main_toolbar include, not the include's View itself.
   */
  @NonNull
  public final IncludeMaterialToolbarNewBinding mainToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, exposed publicly; bind gets it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout rootDeepLinkCategoryLayout;

  private ActivityDeepLinkCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryHeader, @NonNull TextView deeplinkHeader,
      @NonNull AppCompatTextView empty, @NonNull IncludeMaterialToolbarNewBinding mainToolbar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootDeepLinkCategoryLayout) {
    this.rootView = rootView;
    this.categoryHeader = categoryHeader;
    this.deeplinkHeader = deeplinkHeader;
    this.empty = empty;
    this.mainToolbar = mainToolbar;
    this.recyclerView = recyclerView;
    this.rootDeepLinkCategoryLayout = rootDeepLinkCategoryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepLinkCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeepLinkCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; addView below attaches instead, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_deep_link_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeepLinkCategoryBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.categoryHeader;
      TextView categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.deeplink_header;
      TextView deeplinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkHeader == null) {
        break missingId;
      }

      id = R.id.empty;
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // The include is first found as a plain View, because the nested bind needs that view as the
      // root it searches under.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Runs before recycler_view is looked up, so any exception from the nested bind surfaces
      // before this layout's later IDs are checked.
      IncludeMaterialToolbarNewBinding binding_mainToolbar = IncludeMaterialToolbarNewBinding.bind(mainToolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup: the root is the LinearLayout, and a root of another type throws
      // ClassCastException here.
      LinearLayout rootDeepLinkCategoryLayout = (LinearLayout) rootView;

      return new ActivityDeepLinkCategoryBinding((LinearLayout) rootView, categoryHeader,
          deeplinkHeader, empty, binding_mainToolbar, recyclerView, rootDeepLinkCategoryLayout);
    }
    // Resolves the ID left by the break into its resource name, so the exception names the exact
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
