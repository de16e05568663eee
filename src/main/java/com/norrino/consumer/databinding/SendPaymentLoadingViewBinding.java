/*
 * Binds the send_payment_loading_view layout, a ConstraintLayout holding a ProgressBar, to typed
 * fields. The inflate overloads inflate the view, optionally attach it, and pass it to bind. bind
 * finds the progress bar by ID and reuses the root as loadingContainer.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class SendPaymentLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  /**
   * Same object as rootView; bind takes it from the root rather than by ID.
   */
  @NonNull
  public final ConstraintLayout loadingContainer;

  private SendPaymentLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull ConstraintLayout loadingContainer) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPaymentLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPaymentLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. addView attaches it on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.send_payment_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendPaymentLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Only loading is looked up by ID, so it is the only view that can reach the exception below.
    // A missing one gives a message naming loading.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

      return new SendPaymentLoadingViewBinding((ConstraintLayout) rootView, loading,
          loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
