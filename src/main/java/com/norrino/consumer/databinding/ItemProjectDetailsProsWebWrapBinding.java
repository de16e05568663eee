/*
 * Binds the views of the item_project_details_pros_web_wrap layout: a FrameLayout root containing
 * a MaterialCardView, a header text and a request-a-quote button. The inflate overloads end in
 * bind. bind looks up all three children by id and throws naming the first absent one, so each
 * field of a built instance is non-null.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norrino.consumer.R;

public final class ItemProjectDetailsProsWebWrapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the root, this card is a child found by id, so the layout must contain content_layout.
   */
  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button requestAQuoteButton;

  private ItemProjectDetailsProsWebWrapBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView contentLayout, @NonNull TextView headerText,
      @NonNull Button requestAQuoteButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.requestAQuoteButton = requestAQuoteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailsProsWebWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailsProsWebWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root, not the parent. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_project_details_pros_web_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailsProsWebWrapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With several ids missing, the first in this order is reported: if header_text and
      // request_a_quote_button are both missing, the exception names header_text.
      id = R.id.content_layout;
      MaterialCardView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.request_a_quote_button;
      Button requestAQuoteButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAQuoteButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups pass, so a wrong root type gives
      // ClassCastException instead.
      return new ItemProjectDetailsProsWebWrapBinding((FrameLayout) rootView, contentLayout,
          headerText, requestAQuoteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
