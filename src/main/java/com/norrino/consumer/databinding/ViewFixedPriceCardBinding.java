/*
 * Binds the fixed price card layout, a ConstraintLayout root with a card view, name, body, dollar
 * sign and price texts, a book now button and an included great value section, to typed fields.
 * bind finds each child in a fixed order, binds the included section as soon as its view is found,
 * and throws an error naming the first missing id. The container field is not looked up; it is the
 * root itself.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewFixedPriceCardBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is the same object as the container
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final AppCompatButton bookNowButton;

  @NonNull
  public final CardView cardView;

  /**
   * Set from the root in bind, so getRoot and this field refer to one object; a layout change that
   * moves the container id off the root would not be noticed here.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The included section's own binding, built from the view found under greatValue.
   */
  @NonNull
  public final IncludeHugeGreatValueWhiteBinding greatValue;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceDollarSign;

  @NonNull
  public final TextView priceTextView;

  /**
   * Private; bind passes the root twice, once as rootView and once as container.
   */
  private ViewFixedPriceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTextView, @NonNull AppCompatButton bookNowButton,
      @NonNull CardView cardView, @NonNull ConstraintLayout container,
      @NonNull IncludeHugeGreatValueWhiteBinding greatValue, @NonNull TextView nameTextView,
      @NonNull TextView priceDollarSign, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.bookNowButton = bookNowButton;
    this.cardView = cardView;
    this.container = container;
    this.greatValue = greatValue;
    this.nameTextView = nameTextView;
    this.priceDollarSign = priceDollarSign;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFixedPriceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFixedPriceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so once when asked, and true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.view_fixed_price_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFixedPriceCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // Order is body text, button, card view, great value, name, dollar sign, price; if the card
    // view and price are both missing, the error names the card view, because the search stops
    // there.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.bookNowButton;
      AppCompatButton bookNowButton = ViewBindings.findChildViewById(rootView, id);
      if (bookNowButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Cast without any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before greatValue and the remaining texts are searched.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.greatValue;
      // Looked up as a plain View; the include binding's bind below gives it a typed wrapper.
      View greatValue = ViewBindings.findChildViewById(rootView, id);
      if (greatValue == null) {
        break missingId;
      }
      // Runs before the name lookup, so any exception from binding the included section comes
      // before the remaining text views are checked.
      IncludeHugeGreatValueWhiteBinding binding_greatValue = IncludeHugeGreatValueWhiteBinding.bind(greatValue);

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceDollarSign;
      TextView priceDollarSign = ViewBindings.findChildViewById(rootView, id);
      if (priceDollarSign == null) {
        break missingId;
      }

      // The price value and its dollar sign are separate TextViews, and both must be present.
      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // Every child exists here; the container already passed the same cast above.
      return new ViewFixedPriceCardBinding((ConstraintLayout) rootView, bodyTextView, bookNowButton,
          cardView, container, binding_greatValue, nameTextView, priceDollarSign, priceTextView);
    }
    // The id of the failed lookup becomes a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
