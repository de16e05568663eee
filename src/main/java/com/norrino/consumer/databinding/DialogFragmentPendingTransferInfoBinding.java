/*
 * Binds the pending-transfer info dialog layout to typed references for its button and its phone
 * text view. Callers get an instance from either inflate overload or from bind on an existing
 * view. Both inflate paths end in bind, which looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class DialogFragmentPendingTransferInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final TextView tvCustomerCarePhone;

  private DialogFragmentPendingTransferInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGotIt, @NonNull TextView tvCustomerCarePhone) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.tvCustomerCarePhone = tvCustomerCarePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPendingTransferInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPendingTransferInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // the parent, which is the view bind needs. The parent still supplies layout parameters, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_fragment_pending_transfer_info, parent, false);
    // A true flag needs a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPendingTransferInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_got_it;
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.tv_customer_care_phone;
      TextView tvCustomerCarePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCarePhone == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogFragmentPendingTransferInfoBinding((LinearLayout) rootView, btnGotIt,
          tvCustomerCarePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
