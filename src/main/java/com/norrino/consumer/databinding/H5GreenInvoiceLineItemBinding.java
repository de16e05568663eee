/*
 * Binds the h5_green_invoice_line_item layout into final fields. It has the same shape and the
 * same leftText, rightText and tooltipContent ids as H5BlackInvoiceLineItemBinding, but inflates a
 * different layout resource. bind checks the three ids in order and throws a NullPointerException
 * naming the first one absent.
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

public final class H5GreenInvoiceLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView tooltipContent;

  private H5GreenInvoiceLineItemBinding(@NonNull ConstraintLayout rootView,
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
  public static H5GreenInvoiceLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5GreenInvoiceLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView adds it afterwards only on request, so
    // parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.h5_green_invoice_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5GreenInvoiceLineItemBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be reported by name.
    int id;
    // If leftText is missing, the later ids are never checked, and the message names leftText even
    // when other views are also absent.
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

      // The cast demands a ConstraintLayout root; a layout whose root element has another type
      // throws ClassCastException at this point.
      return new H5GreenInvoiceLineItemBinding((ConstraintLayout) rootView, leftText, rightText,
          tooltipContent);
    }
    // Resolves the failing numeric id to its resource name so the error identifies the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
