/*
 * Binds the decline-payment layout, whose only typed child is a toolbar include held through its
 * own binding object. inflate ends in bind, which finds the toolbar view under the root and passes
 * it to IncludeToolbarWithTitleAndArrowBinding.bind. The result is stored together with the
 * ConstraintLayout root.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityDeclinePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object rather than a View; the include's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarWithTitleAndArrowBinding toolbar;

  private ActivityDeclinePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarWithTitleAndArrowBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeclinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeclinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does that, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_decline_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeclinePaymentBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block: a missing toolbar throws at once,
    // naming its resource.
    int id = R.id.toolbar;
    View toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The toolbar is bound before the root is cast, so a missing toolbar is reported ahead of a
    // root of the wrong type.
    IncludeToolbarWithTitleAndArrowBinding binding_toolbar = IncludeToolbarWithTitleAndArrowBinding.bind(toolbar);
    return new ActivityDeclinePaymentBinding((ConstraintLayout) rootView, binding_toolbar);
  }
}
