/*
 * Binds a layout with a ConstraintLayout root that holds the text view pabcLayout and an included
 * payment info section. bind finds both children by ID, in order, and throws with the name of the
 * first missing one. It then hands the included view to IncludePaymentInfoBinding.bind, so the
 * views inside the include are reached through a nested binding rather than through fields of this
 * class.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentProjectDetailsPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pabcLayout;

  /**
   * A nested binding built from the included view rather than a view itself; the inner views of
   * the include are reached through this field.
   */
  @NonNull
  public final IncludePaymentInfoBinding paymentInfoLayout;

  private FragmentProjectDetailsPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pabcLayout, @NonNull IncludePaymentInfoBinding paymentInfoLayout) {
    this.rootView = rootView;
    this.pabcLayout = pabcLayout;
    this.paymentInfoLayout = paymentInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_details_payment_info, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsPaymentInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pabc_layout;
      TextView pabcLayout = ViewBindings.findChildViewById(rootView, id);
      if (pabcLayout == null) {
        break missingId;
      }

      id = R.id.payment_info_layout;
      // Looked up as plain View because this block checks only that it is present; the types of
      // the views inside it are left to the nested bind.
      View paymentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoLayout == null) {
        break missingId;
      }
      // This runs after the last break, so any failure thrown by the nested bind propagates
      // directly rather than passing through this method's missing-ID path.
      IncludePaymentInfoBinding binding_paymentInfoLayout = IncludePaymentInfoBinding.bind(paymentInfoLayout);

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentProjectDetailsPaymentInfoBinding((ConstraintLayout) rootView, pabcLayout,
          binding_paymentInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
