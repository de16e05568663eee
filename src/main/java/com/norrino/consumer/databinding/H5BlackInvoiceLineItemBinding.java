/*
 * Binds the three views of the h5_black_invoice_line_item layout, a ConstraintLayout root holding
 * two TextViews and an ImageView, into final fields. The inflate overloads create the layout and
 * pass its root to bind. bind checks leftText, rightText and tooltipContent in that order and
 * throws on the first one that is absent.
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

public final class H5BlackInvoiceLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView tooltipContent;

  private H5BlackInvoiceLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull ImageView tooltipContent) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.tooltipContent = tooltipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5BlackInvoiceLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5BlackInvoiceLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, so parent only supplies layout params;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.h5_black_invoice_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5BlackInvoiceLineItemBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order decides which id the exception names: with rightText and tooltipContent both
    // absent, the message names rightText.
    missingId: {
      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tooltipContent;
      ImageView tooltipContent = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContent == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; a different root type fails here with
      // ClassCastException.
      return new H5BlackInvoiceLineItemBinding((ConstraintLayout) rootView, leftText, rightText,
          tooltipContent);
    }
    // Reached only through break; id still holds the failed lookup, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
