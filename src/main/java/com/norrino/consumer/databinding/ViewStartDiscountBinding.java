/*
 * Wraps the start discount layout, a root ConstraintLayout with one headline text view, so callers
 * can set the headline through a typed field. Both inflate overloads build the tree and pass its
 * root to bind, which finds the headline or throws naming its id.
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

public final class ViewStartDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView startViewHeadline;

  private ViewStartDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView startViewHeadline) {
    this.rootView = rootView;
    this.startViewHeadline = startViewHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true requires a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.view_start_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartDiscountBinding bind(@NonNull View rootView) {
    // The search covers the views beneath rootView, so the root itself is never returned as the
    // headline.
    TextView startViewHeadline = ViewBindings.findChildViewById(rootView, R.id.start_view_headline);
    if (startViewHeadline == null) {
      String missingId = rootView.getResources().getResourceName(R.id.start_view_headline);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout; another root type throws
    // ClassCastException here even though the headline was found.
    return new ViewStartDiscountBinding((ConstraintLayout) rootView, startViewHeadline);
  }
}
