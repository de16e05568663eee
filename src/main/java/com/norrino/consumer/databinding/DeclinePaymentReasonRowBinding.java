/*
 * Binds the decline_payment_reason_row layout to typed fields: a radio image and a title inside a
 * checkable container. Both inflate overloads end in bind, which uses the root itself as the
 * container and looks up the two children, throwing if either is missing.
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

public final class DeclinePaymentReasonRowBinding implements ViewBinding {
  /**
   * Same object as optionContainer; getRoot returns it.
   */
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final CheckableConstraintLayout optionContainer;

  @NonNull
  public final CheckableImageView radio;

  @NonNull
  public final CheckableTextView tvOptionTitle;

  private DeclinePaymentReasonRowBinding(@NonNull CheckableConstraintLayout rootView,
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
  public static DeclinePaymentReasonRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclinePaymentReasonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the row's own root, then attaches
    // it by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.decline_payment_reason_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclinePaymentReasonRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource ID.
    int id;
    missingId: {
      // The container is the root cast to CheckableConstraintLayout, so a root of another type
      // fails here with ClassCastException before any child lookup.
      CheckableConstraintLayout optionContainer = (CheckableConstraintLayout) rootView;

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

      // rootView fills both the root field and the optionContainer field.
      return new DeclinePaymentReasonRowBinding((CheckableConstraintLayout) rootView,
          optionContainer, radio, tvOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
