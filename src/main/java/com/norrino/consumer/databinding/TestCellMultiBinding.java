/*
 * Holds typed references to the views of the test_cell_multi layout, whose root is a
 * CheckableConstraintLayout containing a CheckableImageView and a CheckableTextView. bind checks
 * check, then takes the root as multiCard, then looks up task_tv. A returned binding has all
 * three; otherwise a NullPointerException names the missing id.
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

public final class TestCellMultiBinding implements ViewBinding {
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final CheckableImageView check;

  /**
   * Same object as rootView; it is not searched for, so there is no missing-id case for it.
   */
  @NonNull
  public final CheckableConstraintLayout multiCard;

  @NonNull
  public final CheckableTextView taskTv;

  private TestCellMultiBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull CheckableImageView check, @NonNull CheckableConstraintLayout multiCard,
      @NonNull CheckableTextView taskTv) {
    this.rootView = rootView;
    this.check = check;
    this.multiCard = multiCard;
    this.taskTv = taskTv;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCellMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCellMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_cell_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCellMultiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.check;
      CheckableImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // This cast runs after the check lookup, so a missing check id is reported even when the
      // root has the wrong type; with the right type it never fails.
      CheckableConstraintLayout multiCard = (CheckableConstraintLayout) rootView;

      id = R.id.task_tv;
      // The field taskTv maps to the id task_tv, so a failure message names task_tv, not the
      // field.
      CheckableTextView taskTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTv == null) {
        break missingId;
      }

      return new TestCellMultiBinding((CheckableConstraintLayout) rootView, check, multiCard,
          taskTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
