/*
 * Binds the time selection layout. inflate builds the view tree from R.layout.time_selection_view
 * without attaching it, optionally adds it to the parent, then passes the root to bind. bind looks
 * up the empty-state text and the time list by id and wraps them with the root, so callers reach
 * the views through fields instead of repeated lookups.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class TimeSelectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView timeRv;

  private TimeSelectionViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTv,
      @NonNull RecyclerView timeRv) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.timeRv = timeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params come from the parent without
    // attaching the view; when attachToParent is true the parent must be non-null, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.time_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectionViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id is the one reported; if only time_rv is
      // missing, the message ends with its full resource name, in the form package:id/time_rv.
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.time_rv;
      RecyclerView timeRv = ViewBindings.findChildViewById(rootView, id);
      if (timeRv == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root isn't a ConstraintLayout fails here with
      // ClassCastException after both children are found.
      return new TimeSelectionViewBinding((ConstraintLayout) rootView, emptyTv, timeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
