/*
 * Gives typed access to the list and title of the fragment_decline_payment_reason layout. inflate
 * builds the layout and hands its root to bind. bind finds the RecyclerView first and the title
 * second, and builds the object only if both exist. If either is missing, it throws a
 * NullPointerException with that view's resource name.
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

public final class FragmentDeclinePaymentReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only stores this RecyclerView and sets nothing on it, such as an adapter. Whatever
   * the list shows must be set on it by a caller.
   */
  @NonNull
  public final RecyclerView rvDeclinePaymentReason;

  @NonNull
  public final TextView tvDeclinePaymentReasonTitle;

  private FragmentDeclinePaymentReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDeclinePaymentReason,
      @NonNull TextView tvDeclinePaymentReasonTitle) {
    this.rootView = rootView;
    this.rvDeclinePaymentReason = rvDeclinePaymentReason;
    this.tvDeclinePaymentReasonTitle = tvDeclinePaymentReasonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeclinePaymentReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeclinePaymentReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while attachToRoot stays false. The optional addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_decline_payment_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeclinePaymentReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if rv_decline_payment_reason is absent, id names it and the
    // title lookup is skipped.
    missingId: {
      id = R.id.rv_decline_payment_reason;
      RecyclerView rvDeclinePaymentReason = ViewBindings.findChildViewById(rootView, id);
      if (rvDeclinePaymentReason == null) {
        break missingId;
      }

      id = R.id.tv_decline_payment_reason_title;
      TextView tvDeclinePaymentReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclinePaymentReasonTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new FragmentDeclinePaymentReasonBinding((ConstraintLayout) rootView,
          rvDeclinePaymentReason, tvDeclinePaymentReasonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
