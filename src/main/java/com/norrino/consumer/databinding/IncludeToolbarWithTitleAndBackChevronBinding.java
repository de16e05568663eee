/*
 * Holds typed views for a ConstraintLayout toolbar with a back arrow, a close image and a header
 * text, where the root doubles as toolbarCustomLayout. inflate produces the tree and optionally
 * attaches it, then calls bind. bind resolves back_arrow, close_action and toolbar_header in that
 * order and builds the holder only if all three are present.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeToolbarWithTitleAndBackChevronBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final ConstraintLayout toolbarCustomLayout;

  @NonNull
  public final TextView toolbarHeader;

  private IncludeToolbarWithTitleAndBackChevronBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ImageView closeAction,
      @NonNull ConstraintLayout toolbarCustomLayout, @NonNull TextView toolbarHeader) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.closeAction = closeAction;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarWithTitleAndBackChevronBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarWithTitleAndBackChevronBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the same bind call works whether or not the caller wants
    // the view added. With attachToParent true, the view is added through addView after inflation.
    View root = inflater.inflate(R.layout.include_toolbar_with_title_and_back_chevron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarWithTitleAndBackChevronBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the constructor and lands at the throw below, with id
    // naming the missing view. Because of the check order, back_arrow is reported even if all
    // three are absent.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      ConstraintLayout toolbarCustomLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_header;
      TextView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new IncludeToolbarWithTitleAndBackChevronBinding((ConstraintLayout) rootView, backArrow,
          closeAction, toolbarCustomLayout, toolbarHeader);
    }
    // The resolved resource name, in package:type/entry form, is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
