/*
 * Binds the layout_accordion layout, a LinearLayout holding a title TextView and a RecyclerView.
 * inflate builds the view tree and passes its root to bind. bind finds both children by ID and
 * fails with the resource name of the first one it cannot find, so a returned binding never holds
 * a null view.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;

/**
 * Holds the views of layout_accordion: the title and the list of collapsible items.
 */
public final class LayoutAccordionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accordionRecyclerView;

  @NonNull
  public final TextView accordionTitle;

  private LayoutAccordionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView accordionRecyclerView, @NonNull TextView accordionTitle) {
    this.rootView = rootView;
    this.accordionRecyclerView = accordionRecyclerView;
    this.accordionTitle = accordionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccordionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_accordion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccordionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A found view falls through to the next lookup. Only when both are found does the method
    // return, so the throw below is reached only through a break.
    missingId: {
      id = R.id.accordion_recycler_view;
      RecyclerView accordionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accordionRecyclerView == null) {
        break missingId;
      }

      id = R.id.accordion_title;
      TextView accordionTitle = ViewBindings.findChildViewById(rootView, id);
      if (accordionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here even when both children exist.
      return new LayoutAccordionBinding((LinearLayout) rootView, accordionRecyclerView, accordionTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, with
    // accordion_title missing the message ends in id/accordion_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
