/*
 * Holds typed references to the two children of fragment_payment_reason, a RecyclerView and a
 * TextView under a ConstraintLayout root. inflate creates the tree and passes its root to bind.
 * bind looks up both children by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentPaymentReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPaymentReason;

  @NonNull
  public final TextView tvPaymentReasonTitle;

  private FragmentPaymentReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPaymentReason, @NonNull TextView tvPaymentReasonTitle) {
    this.rootView = rootView;
    this.rvPaymentReason = rvPaymentReason;
    this.tvPaymentReasonTitle = tvPaymentReasonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root that bind expects. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_payment_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReasonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // rv_payment_reason is checked first, so when it is missing the title lookup never runs and
    // only its id is reported.
    missingId: {
      id = R.id.rv_payment_reason;
      RecyclerView rvPaymentReason = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentReason == null) {
        break missingId;
      }

      id = R.id.tv_payment_reason_title;
      TextView tvPaymentReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentReasonTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root element of another type throws
      // ClassCastException.
      return new FragmentPaymentReasonBinding((ConstraintLayout) rootView, rvPaymentReason,
          tvPaymentReasonTitle);
    }
    // Maps the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
