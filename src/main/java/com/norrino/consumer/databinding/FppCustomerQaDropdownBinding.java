/*
 * Binds the question dropdown layout's views to typed fields. Both inflate overloads end in bind,
 * which checks each required child by id in a fixed order and either builds the binding or throws
 * naming the first missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FppCustomerQaDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dropdownCustomerQa;

  /**
   * This is the root view itself, not a child, so hiding it hides everything getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutToHide;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView subtitleTextView;

  private FppCustomerQaDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dropdownCustomerQa, @NonNull LinearLayout layoutToHide,
      @NonNull TextView questionLabel, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.dropdownCustomerQa = dropdownCustomerQa;
    this.layoutToHide = layoutToHide;
    this.questionLabel = questionLabel;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppCustomerQaDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppCustomerQaDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false, so the parent only supplies layout parameters.
    // addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fpp_customer_qa_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppCustomerQaDropdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.dropdown_customer_qa;
      TextView dropdownCustomerQa = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCustomerQa == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view error.
      LinearLayout layoutToHide = (LinearLayout) rootView;

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new FppCustomerQaDropdownBinding((LinearLayout) rootView, dropdownCustomerQa,
          layoutToHide, questionLabel, subtitleTextView);
    }
    // id holds the last id tried. If question_label and subtitleTextView are both absent, only
    // question_label is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
