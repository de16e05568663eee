/*
 * Holds typed references to the views of the test_cell_single layout: a CheckableConstraintLayout
 * root with a CheckableImageView named radio and a CheckableTextView. It has the same shape as
 * TestCellMultiBinding, with radio in place of check. bind resolves radio, reuses the root as
 * singleCard, then resolves task_tv, throwing for the first missing one.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.CheckableConstraintLayout;
import com.norrino.consumer.utility.CheckableImageView;
import com.norrino.consumer.utility.CheckableTextView;

public final class TestCellSingleBinding implements ViewBinding {
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final CheckableImageView radio;

  @NonNull
  public final CheckableConstraintLayout singleCard;

  @NonNull
  public final CheckableTextView taskTv;

  private TestCellSingleBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull CheckableImageView radio, @NonNull CheckableConstraintLayout singleCard,
      @NonNull CheckableTextView taskTv) {
    this.rootView = rootView;
    this.radio = radio;
    this.singleCard = singleCard;
    this.taskTv = taskTv;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    // The root and singleCard are one object, so state set through either is seen through both.
    return rootView;
  }

  @NonNull
  public static TestCellSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCellSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_cell_single, parent, false);
    // Attaches only after inflation; with attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCellSingleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.radio;
      CheckableImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // Done between the two lookups, so a wrong root type is caught only if radio was found
      // first.
      CheckableConstraintLayout singleCard = (CheckableConstraintLayout) rootView;

      id = R.id.task_tv;
      CheckableTextView taskTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTv == null) {
        break missingId;
      }

      return new TestCellSingleBinding((CheckableConstraintLayout) rootView, radio, singleCard,
          taskTv);
    }
    // id still holds the lookup that failed: R.id.radio if radio is missing, otherwise
    // R.id.task_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
