/*
 * Builds typed access to the activity_book_again_interstitial layout. Either inflate overload
 * produces the view tree and passes it to bind. bind locates the loading spinner under the root
 * and returns an instance holding both views, or throws if the spinner is absent. The root
 * ConstraintLayout is reachable two ways: through getRoot and through the public rootLayout field.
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

public final class ActivityBookAgainInterstitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bookAgainInterstitialLoadingSpinner;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityBookAgainInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bookAgainInterstitialLoadingSpinner,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bookAgainInterstitialLoadingSpinner = bookAgainInterstitialLoadingSpinner;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookAgainInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookAgainInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the parent supply layout
    // params; attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_again_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookAgainInterstitialBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.book_again_interstitial_loading_spinner;
      // findChildViewById searches the root's descendants but not the root itself, so the spinner
      // must be a child of the root.
      ProgressBar bookAgainInterstitialLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bookAgainInterstitialLoadingSpinner == null) {
        break missingId;
      }

      // The root doubles as rootLayout; a root of another type throws ClassCastException here
      // rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityBookAgainInterstitialBinding((ConstraintLayout) rootView,
          bookAgainInterstitialLoadingSpinner, rootLayout);
    }
    // id still holds the last id tried, so the message names the absent view in the
    // package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
