/*
 * Binds the payment_terms_and_conditions_view layout, which needs exactly two children, a CheckBox
 * and a TextView, under a ConstraintLayout root. inflate builds the tree and calls bind, which
 * returns a binding only when both ids resolve and otherwise throws naming the one that failed.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class PaymentTermsAndConditionsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox termsAndConditionsCheckbox;

  @NonNull
  public final TextView termsAndConditionsText;

  private PaymentTermsAndConditionsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox termsAndConditionsCheckbox, @NonNull TextView termsAndConditionsText) {
    this.rootView = rootView;
    this.termsAndConditionsCheckbox = termsAndConditionsCheckbox;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTermsAndConditionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTermsAndConditionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind receives the layout's own root. Attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_terms_and_conditions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTermsAndConditionsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checkbox is checked first, so if both views are missing the error names
      // termsAndConditionsCheckbox.
      id = R.id.termsAndConditionsCheckbox;
      CheckBox termsAndConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsText;
      TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The instance holds references only and reads no
      // checkbox state.
      return new PaymentTermsAndConditionsViewBinding((ConstraintLayout) rootView,
          termsAndConditionsCheckbox, termsAndConditionsText);
    }
    // id still holds the lookup that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
