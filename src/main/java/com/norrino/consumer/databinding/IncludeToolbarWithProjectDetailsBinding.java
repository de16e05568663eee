/*
 * Holds typed references to a ConstraintLayout toolbar with close and up-arrow images plus header
 * and subtitle text. inflate builds the view tree, optionally adds it to a parent, then hands it
 * to bind. bind looks up each required child in turn and either returns a populated holder or
 * throws, naming the first missing ID. The root doubles as toolbarCustomLayout.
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

public final class IncludeToolbarWithProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final ConstraintLayout toolbarCustomLayout;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderSubtitle;

  @NonNull
  public final ImageView upArrow;

  private IncludeToolbarWithProjectDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAction, @NonNull ConstraintLayout toolbarCustomLayout,
      @NonNull TextView tvHeader, @NonNull TextView tvHeaderSubtitle, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.tvHeader = tvHeader;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarWithProjectDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarWithProjectDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_with_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarWithProjectDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the ID being searched. Lookups run in field order, so only the first missing
    // view is reported. For example, with close_action present but tv_header absent, the message
    // names tv_header.
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      // This field has no lookup: it is the root cast to ConstraintLayout, the same object later
      // passed as rootView.
      ConstraintLayout toolbarCustomLayout = (ConstraintLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_subtitle;
      TextView tvHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      return new IncludeToolbarWithProjectDetailsBinding((ConstraintLayout) rootView, closeAction,
          toolbarCustomLayout, tvHeader, tvHeaderSubtitle, upArrow);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
