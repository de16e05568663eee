/*
 * Binds the fragment_matched_pros_quotes layout, which holds a single RecyclerView of quotes under
 * a ConstraintLayout root. inflate builds the tree and hands it to bind, which requires rv_quotes
 * and then creates the instance.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentMatchedProsQuotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null on every instance, because the private constructor is reached only after bind's null
   * check.
   */
  @NonNull
  public final RecyclerView rvQuotes;

  private FragmentMatchedProsQuotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvQuotes) {
    this.rootView = rootView;
    this.rvQuotes = rvQuotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchedProsQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchedProsQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag here is always false, and attaching is done by hand. Passing attachToParent
    // as true with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.fragment_matched_pros_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchedProsQuotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_quotes;
      RecyclerView rvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (rvQuotes == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMatchedProsQuotesBinding((ConstraintLayout) rootView, rvQuotes);
    }
    // Only reached when rv_quotes was not found. The message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
