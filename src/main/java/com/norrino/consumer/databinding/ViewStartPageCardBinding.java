/*
 * Holds typed references to the four views of the view_start_page_card layout, whose root is a
 * LinearLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * each child by id and either returns a filled instance or throws. bind can also wrap a root that
 * was inflated elsewhere. Every field is final and set once in the private constructor, so one
 * instance never mixes views from two inflations.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewStartPageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalCategoriesLayout;

  @NonNull
  public final TextView categoryNameTV;

  @NonNull
  public final LinearLayout primaryCategoriesLayout;

  @NonNull
  public final TextView showMoreTV;

  private ViewStartPageCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalCategoriesLayout, @NonNull TextView categoryNameTV,
      @NonNull LinearLayout primaryCategoriesLayout, @NonNull TextView showMoreTV) {
    this.rootView = rootView;
    this.additionalCategoriesLayout = additionalCategoriesLayout;
    this.categoryNameTV = categoryNameTV;
    this.primaryCategoriesLayout = primaryCategoriesLayout;
    this.showMoreTV = showMoreTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartPageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartPageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent without adding it. Attaching is left to the flag below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_start_page_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The instance is built from root whether or not it was attached, so getRoot returns this same
    // view either way.
    return bind(root);
  }

  @NonNull
  public static ViewStartPageCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first absent view and
    // skips the later lookups. For example, if categoryNameTV is absent, id equals
    // R.id.categoryNameTV and the last two views are never searched.
    missingId: {
      id = R.id.additionalCategoriesLayout;
      LinearLayout additionalCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.categoryNameTV;
      TextView categoryNameTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTV == null) {
        break missingId;
      }

      id = R.id.primaryCategoriesLayout;
      LinearLayout primaryCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.showMoreTV;
      TextView showMoreTV = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTV == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ViewStartPageCardBinding((LinearLayout) rootView, additionalCategoriesLayout,
          categoryNameTV, primaryCategoriesLayout, showMoreTV);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
