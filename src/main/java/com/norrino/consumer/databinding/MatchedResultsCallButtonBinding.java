/*
 * Binds the matched_results_call_button layout, a ConstraintLayout root holding one required
 * AppCompatButton with id call_ha_button. The inflate methods build the tree and pass its root to
 * bind, which throws a NullPointerException naming call_ha_button if the button is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MatchedResultsCallButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton callHaButton;

  private MatchedResultsCallButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton callHaButton) {
    this.rootView = rootView;
    this.callHaButton = callHaButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedResultsCallButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedResultsCallButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attachToParent true with a null parent makes the
    // addView below throw.
    View root = inflater.inflate(R.layout.matched_results_call_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedResultsCallButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.call_ha_button;
      AppCompatButton callHaButton = ViewBindings.findChildViewById(rootView, id);
      if (callHaButton == null) {
        break missingId;
      }

      // The cast makes a root other than a ConstraintLayout fail with ClassCastException even when
      // the button is found.
      return new MatchedResultsCallButtonBinding((ConstraintLayout) rootView, callHaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
