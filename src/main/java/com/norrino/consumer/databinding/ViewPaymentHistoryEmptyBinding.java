/*
 * Gives typed access to the view_payment_history_empty layout: its top ConstraintLayout, plus an
 * icon and a text view. bind needs only two lookups, because the container field is the root
 * itself. inflate produces the tree and then calls bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewPaymentHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView noPaymentsHistoryIcon;

  @NonNull
  public final TextView noPaymentsHistoryText;

  private ViewPaymentHistoryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView noPaymentsHistoryIcon,
      @NonNull TextView noPaymentsHistoryText) {
    this.rootView = rootView;
    this.container = container;
    this.noPaymentsHistoryIcon = noPaymentsHistoryIcon;
    this.noPaymentsHistoryText = noPaymentsHistoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_payment_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentHistoryEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before either lookup, so a root of another type fails with
      // ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If the icon is missing, id still equals this value at the break, so the message names the
      // icon and the text is never looked up.
      id = R.id.no_payments_history_icon;
      ImageView noPaymentsHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentsHistoryIcon == null) {
        break missingId;
      }

      id = R.id.no_payments_history_text;
      TextView noPaymentsHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentsHistoryText == null) {
        break missingId;
      }

      // The first two arguments are the same view, cast twice.
      return new ViewPaymentHistoryEmptyBinding((ConstraintLayout) rootView, container,
          noPaymentsHistoryIcon, noPaymentsHistoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
