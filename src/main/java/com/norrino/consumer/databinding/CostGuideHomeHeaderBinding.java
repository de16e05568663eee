/*
 * Wraps the cost guide home header layout, whose root is a LinearLayout, and exposes its search
 * view, two nested LinearLayouts and two text views as final fields. Callers get an instance only
 * through inflate or bind. inflate inflates the layout and hands the root to bind, while bind can
 * also be called directly on a view that is already inflated. bind looks up each child by ID in a
 * fixed order and throws an exception naming the first one that is absent, so any binding it
 * returns has every field set.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class CostGuideHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView costGuideHomeSearchView;

  @NonNull
  public final LinearLayout costGuideSearchContainer;

  @NonNull
  public final LinearLayout searchClickInterceptor;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already found each of these views.
   */
  private CostGuideHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView costGuideHomeSearchView, @NonNull LinearLayout costGuideSearchContainer,
      @NonNull LinearLayout searchClickInterceptor, @NonNull AppCompatTextView tvCategoryName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.costGuideHomeSearchView = costGuideHomeSearchView;
    this.costGuideSearchContainer = costGuideSearchContainer;
    this.searchClickInterceptor = searchClickInterceptor;
    this.tvCategoryName = tvCategoryName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostGuideHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostGuideHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, with attaching done
    // separately below. Because of that, the returned view is this layout's own root rather than
    // the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cost_guide_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostGuideHomeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the ID in id before searching, so after a break the code below the block
      // reports the view that actually failed.
      id = R.id.cost_guide_home_search_view;
      SearchView costGuideHomeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (costGuideHomeSearchView == null) {
        break missingId;
      }

      id = R.id.cost_guide_search_container;
      LinearLayout costGuideSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (costGuideSearchContainer == null) {
        break missingId;
      }

      id = R.id.search_click_interceptor;
      LinearLayout searchClickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (searchClickInterceptor == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CostGuideHomeHeaderBinding((LinearLayout) rootView, costGuideHomeSearchView,
          costGuideSearchContainer, searchClickInterceptor, tvCategoryName, tvTitle);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
