/*
 * Wraps a loading dialog layout whose root is a frame holding a card with a green check, an orange
 * spinner and a text line. The inflate overloads build the layout and delegate to bind, which
 * resolves the four children by id and takes the frame layout field straight from the root. Any
 * child not found stops bind at that point and raises NullPointerException with the id's resource
 * name, so a returned binding has all fields set.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class RequestQuoteLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView greenCheck;

  @NonNull
  public final ImageView orangeSpinner;

  /**
   * Refers to the same object as rootView: bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout requestQuoteDialogLayout;

  @NonNull
  public final RelativeLayout requestQuoteLoadingCard;

  @NonNull
  public final AppCompatTextView requestingText;

  private RequestQuoteLoadingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView greenCheck, @NonNull ImageView orangeSpinner,
      @NonNull FrameLayout requestQuoteDialogLayout,
      @NonNull RelativeLayout requestQuoteLoadingCard,
      @NonNull AppCompatTextView requestingText) {
    this.rootView = rootView;
    this.greenCheck = greenCheck;
    this.orangeSpinner = orangeSpinner;
    this.requestQuoteDialogLayout = requestQuoteDialogLayout;
    this.requestQuoteLoadingCard = requestQuoteLoadingCard;
    this.requestingText = requestingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestQuoteLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestQuoteLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the frame, not the parent; the optional
    // addView afterwards attaches it. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.request_quote_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestQuoteLoadingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.greenCheck;
      ImageView greenCheck = ViewBindings.findChildViewById(rootView, id);
      if (greenCheck == null) {
        break missingId;
      }

      id = R.id.orangeSpinner;
      ImageView orangeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orangeSpinner == null) {
        break missingId;
      }

      // No lookup here, since the root carries this id; because no break can follow, the id
      // variable is not updated for it.
      FrameLayout requestQuoteDialogLayout = (FrameLayout) rootView;

      // The card is looked up between the two images and the text, so with several children
      // missing the one reported follows this order: greenCheck, orangeSpinner, the card, then
      // requestingText.
      id = R.id.request_quote_loading_card;
      RelativeLayout requestQuoteLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (requestQuoteLoadingCard == null) {
        break missingId;
      }

      id = R.id.requestingText;
      AppCompatTextView requestingText = ViewBindings.findChildViewById(rootView, id);
      if (requestingText == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; both root arguments are the same
      // frame.
      return new RequestQuoteLoadingDialogBinding((FrameLayout) rootView, greenCheck, orangeSpinner,
          requestQuoteDialogLayout, requestQuoteLoadingCard, requestingText);
    }
    // Only break statements reach here; the exception message carries the resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
