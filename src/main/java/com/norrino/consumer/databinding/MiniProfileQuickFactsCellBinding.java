/*
 * Binds the mini_profile_quick_facts_cell layout, exposing a CustomRecyclerView of facts, a
 * header, a show-more text view, and the ConstraintLayout root twice, as the root and as
 * quickFactsLayout. bind checks fact_list, quick_facts_header and show_more in that order. It
 * throws a NullPointerException naming the first one missing, and only a complete set produces a
 * binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.proprofile.view.helpers.CustomRecyclerView;

public final class MiniProfileQuickFactsCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView factList;

  @NonNull
  public final AppCompatTextView quickFactsHeader;

  /**
   * This is the same object as rootView. bind assigns it from the root without a lookup, so it
   * cannot trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout quickFactsLayout;

  @NonNull
  public final TextView showMore;

  private MiniProfileQuickFactsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView factList, @NonNull AppCompatTextView quickFactsHeader,
      @NonNull ConstraintLayout quickFactsLayout, @NonNull TextView showMore) {
    this.rootView = rootView;
    this.factList = factList;
    this.quickFactsHeader = quickFactsHeader;
    this.quickFactsLayout = quickFactsLayout;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniProfileQuickFactsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniProfileQuickFactsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is not attached here; the branch below handles attaching.
    View root = inflater.inflate(R.layout.mini_profile_quick_facts_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniProfileQuickFactsCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fact_list;
      CustomRecyclerView factList = ViewBindings.findChildViewById(rootView, id);
      if (factList == null) {
        break missingId;
      }

      id = R.id.quick_facts_header;
      AppCompatTextView quickFactsHeader = ViewBindings.findChildViewById(rootView, id);
      if (quickFactsHeader == null) {
        break missingId;
      }

      // The root cast happens after two successful lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, and show_more is then never looked up.
      ConstraintLayout quickFactsLayout = (ConstraintLayout) rootView;

      // Example: a layout with fact_list and quick_facts_header but no show_more gets past the
      // cast and breaks here, and the message names show_more.
      id = R.id.show_more;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      return new MiniProfileQuickFactsCellBinding((ConstraintLayout) rootView, factList,
          quickFactsHeader, quickFactsLayout, showMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
