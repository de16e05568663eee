/*
 * Holds typed references to the views of the payments-history layout so callers need no per-view
 * lookups. inflate builds the tree from R.layout.fragment_payments_history and hands its root to
 * bind, which finds each required child by ID, passes the empty-state child to
 * ViewPaymentHistoryEmptyBinding.bind, and only then builds the instance. A missing child ends
 * bind with an exception naming that ID, so a returned binding has all seven public references
 * set.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrino.consumer.R;

public final class FragmentPaymentsHistoryBinding implements ViewBinding {
  /**
   * The view bind was given, cast to the layout's CoordinatorLayout root, and the object getRoot
   * returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar paymentsToolbar;

  @NonNull
  public final ProgressBar pbPayments;

  @NonNull
  public final RecyclerView rvPaymentHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds the nested binding for the empty-state view rather than the view itself, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final ViewPaymentHistoryEmptyBinding viewNoTransactions;

  /**
   * Private, so bind is its only caller and each argument has already passed its null check.
   */
  private FragmentPaymentsHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Toolbar paymentsToolbar, @NonNull ProgressBar pbPayments,
      @NonNull RecyclerView rvPaymentHistory, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewPaymentHistoryEmptyBinding viewNoTransactions) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.paymentsToolbar = paymentsToolbar;
    this.pbPayments = pbPayments;
    this.rvPaymentHistory = rvPaymentHistory;
    this.swipeRefresh = swipeRefresh;
    this.viewNoTransactions = viewNoTransactions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root itself, which bind needs, while
    // a given parent still supplies layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_payments_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first ID not found; e.g. if
    // back_button is found but collapsing_toolbar is not, the message names collapsing_toolbar and
    // the later lookups never run.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.payments_toolbar;
      Toolbar paymentsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentsToolbar == null) {
        break missingId;
      }

      id = R.id.pb_payments;
      ProgressBar pbPayments = ViewBindings.findChildViewById(rootView, id);
      if (pbPayments == null) {
        break missingId;
      }

      id = R.id.rv_payment_history;
      RecyclerView rvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_no_transactions;
      View viewNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (viewNoTransactions == null) {
        break missingId;
      }
      // Runs only after view_no_transactions was found, so an absent include fails with this
      // class's message.
      ViewPaymentHistoryEmptyBinding binding_viewNoTransactions = ViewPaymentHistoryEmptyBinding.bind(viewNoTransactions);

      // The cast requires the layout root to be a CoordinatorLayout.
      return new FragmentPaymentsHistoryBinding((CoordinatorLayout) rootView, backButton,
          collapsingToolbar, paymentsToolbar, pbPayments, rvPaymentHistory, swipeRefresh,
          binding_viewNoTransactions);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
