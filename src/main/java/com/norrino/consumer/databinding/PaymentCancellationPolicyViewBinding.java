/*
 * Exposes the title and content text views of the payment_cancellation_policy_view layout, whose
 * root is a LinearLayout rather than the ConstraintLayout used by the neighbouring bindings.
 * inflate builds the tree and hands it to bind. bind requires both children and throws, naming the
 * first one missing.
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

public final class PaymentCancellationPolicyViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout, and bind fails with
   * ClassCastException if the root is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancellationPolicyContent;

  @NonNull
  public final TextView title;

  private PaymentCancellationPolicyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancellationPolicyContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancellationPolicyContent = cancellationPolicyContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCancellationPolicyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCancellationPolicyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent is applied by the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_cancellation_policy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCancellationPolicyViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Content is checked before title, so if both are missing, only cancellation_policy_content
    // appears in the error.
    missingId: {
      id = R.id.cancellation_policy_content;
      TextView cancellationPolicyContent = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found.
      return new PaymentCancellationPolicyViewBinding((LinearLayout) rootView,
          cancellationPolicyContent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
