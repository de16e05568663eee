/*
 * Wraps the fragment_home_payment layout, whose only required child is a FragmentContainerView.
 * inflate builds the view tree and hands its root to bind, which either finds that container or
 * throws. A returned instance holds the ConstraintLayout root and the container, and neither ever
 * changes.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentHomePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView paymentNavHostFragment;

  private FragmentHomePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView paymentNavHostFragment) {
    this.rootView = rootView;
    this.paymentNavHostFragment = paymentNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens separately below, so a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id checked, so a failed bind always names this container's resource.
      id = R.id.payment_nav_host_fragment;
      FragmentContainerView paymentNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (paymentNavHostFragment == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after the child was already found.
      return new FragmentHomePaymentBinding((ConstraintLayout) rootView, paymentNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
