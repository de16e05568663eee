/*
 * Typed holder for a ConstraintLayout toolbar carrying a close image, an up-arrow image and a
 * header text. Both inflate overloads create the view tree and pass it to bind. bind requires
 * close_action, tv_header and up_arrow to exist under the root and throws, naming the first one it
 * cannot find. The root is reused as toolbarCustomLayout rather than looked up.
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

public final class IncludeToolbarWithTitleAndArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final ConstraintLayout toolbarCustomLayout;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ImageView upArrow;

  private IncludeToolbarWithTitleAndArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAction, @NonNull ConstraintLayout toolbarCustomLayout,
      @NonNull TextView tvHeader, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.tvHeader = tvHeader;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarWithTitleAndArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarWithTitleAndArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_with_title_and_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarWithTitleAndArrowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the failing ID available to the
    // error path. For example, a missing up_arrow after two successful lookups yields a message
    // for up_arrow.
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      // The cast happens mid-sequence, so a root of the wrong type throws ClassCastException only
      // if close_action was found.
      ConstraintLayout toolbarCustomLayout = (ConstraintLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      return new IncludeToolbarWithTitleAndArrowBinding((ConstraintLayout) rootView, closeAction,
          toolbarCustomLayout, tvHeader, upArrow);
    }
    // getResourceName maps the integer ID to its readable resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
