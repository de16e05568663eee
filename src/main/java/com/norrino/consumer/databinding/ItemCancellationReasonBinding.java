/*
 * Binds the views of one cancellation-reason row, whose root is a checkable constraint layout, to
 * typed fields so callers avoid repeated lookups. Both inflate overloads end in bind. Bind looks
 * up each required child by id in a fixed order: cell, intervention, radio, then task_tv. It then
 * builds the holder through the private constructor. The included intervention section is passed
 * to its own binding class, which checks that section's children. The first id that is not found
 * stops binding and is reported by resource name in a NullPointerException.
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
import com.norrino.consumer.utility.CheckableConstraintLayout;
import com.norrino.consumer.utility.CheckableImageView;
import com.norrino.consumer.utility.CheckableTextView;

public final class ItemCancellationReasonBinding implements ViewBinding {
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cell;

  @NonNull
  public final IncludeCancellationReasonsInterventionBinding intervention;

  @NonNull
  public final CheckableImageView radio;

  /**
   * This is the same object as the root view, because bind takes it from the root by a cast rather
   * than by an id lookup.
   */
  @NonNull
  public final CheckableConstraintLayout singleCard;

  @NonNull
  public final CheckableTextView taskTv;

  private ItemCancellationReasonBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull ConstraintLayout cell,
      @NonNull IncludeCancellationReasonsInterventionBinding intervention,
      @NonNull CheckableImageView radio, @NonNull CheckableConstraintLayout singleCard,
      @NonNull CheckableTextView taskTv) {
    this.rootView = rootView;
    this.cell = cell;
    this.intervention = intervention;
    this.radio = radio;
    this.singleCard = singleCard;
    this.taskTv = taskTv;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached row, so there is no parent to size layout parameters against.
   */
  @NonNull
  public static ItemCancellationReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancellationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout parameters without
    // attaching the view; attachment is done just below, so bind always gets the new root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_cancellation_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancellationReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break the id still names the view that
    // was not found.
    missingId: {
      id = R.id.cell;
      ConstraintLayout cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.intervention;
      View intervention = ViewBindings.findChildViewById(rootView, id);
      if (intervention == null) {
        break missingId;
      }
      // The nested binding can throw on its own if the included layout lacks one of its views,
      // even though the intervention view itself was found.
      IncludeCancellationReasonsInterventionBinding binding_intervention = IncludeCancellationReasonsInterventionBinding.bind(intervention);

      id = R.id.radio;
      CheckableImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a
      // CheckableConstraintLayout.
      CheckableConstraintLayout singleCard = (CheckableConstraintLayout) rootView;

      id = R.id.task_tv;
      CheckableTextView taskTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTv == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and singleCard end
      // up as the same reference.
      return new ItemCancellationReasonBinding((CheckableConstraintLayout) rootView, cell,
          binding_intervention, radio, singleCard, taskTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
