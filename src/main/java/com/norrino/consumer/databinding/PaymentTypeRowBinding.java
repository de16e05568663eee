/*
 * Binds the payment_type_row layout, whose root is a CheckableConstraintLayout holding a
 * CheckableImageView and a CheckableTextView. bind treats the root itself as the option container,
 * so it looks up only two ids and throws naming the first one not found. inflate builds the tree
 * and delegates to bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.CheckableConstraintLayout;
import com.norrino.consumer.utility.CheckableImageView;
import com.norrino.consumer.utility.CheckableTextView;

public final class PaymentTypeRowBinding implements ViewBinding {
  @NonNull
  private final CheckableConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the root to both, so there is no separate container
   * view.
   */
  @NonNull
  public final CheckableConstraintLayout optionContainer;

  @NonNull
  public final CheckableImageView radio;

  @NonNull
  public final CheckableTextView tvOptionTitle;

  private PaymentTypeRowBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull CheckableConstraintLayout optionContainer, @NonNull CheckableImageView radio,
      @NonNull CheckableTextView tvOptionTitle) {
    this.rootView = rootView;
    this.optionContainer = optionContainer;
    this.radio = radio;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTypeRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id lookup for the container; the root is cast directly. A root of another type throws
      // ClassCastException here, before any id is assigned.
      CheckableConstraintLayout optionContainer = (CheckableConstraintLayout) rootView;

      // radio is checked before tv_option_title, so with both missing the message names radio.
      id = R.id.radio;
      CheckableImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      CheckableTextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as optionContainer.
      return new PaymentTypeRowBinding((CheckableConstraintLayout) rootView, optionContainer, radio,
          tvOptionTitle);
    }
    // If only the title is missing, id still holds R.id.tv_option_title here, and the message ends
    // with id/tv_option_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
