/*
 * Binds include_cancellation_reasons_intervention, a ConstraintLayout holding an InsightBoxView, a
 * HaEditText, a word count TextView and a Group. bind resolves the four children in a fixed order
 * and throws an NPE naming the first one absent; otherwise it stores them with the root in final
 * fields. The inflate overloads end in bind, so inflated and already existing trees are checked
 * the same way.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;
import com.norrino.consumer.controls.HaEditText;

public final class IncludeCancellationReasonsInterventionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InsightBoxView insightBox;

  @NonNull
  public final HaEditText otherEditText;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together, so
   * toggling otherGroup can show or hide several views at once without touching each field.
   */
  @NonNull
  public final Group otherGroup;

  @NonNull
  public final TextView otherWordCountTextView;

  private IncludeCancellationReasonsInterventionBinding(@NonNull ConstraintLayout rootView,
      @NonNull InsightBoxView insightBox, @NonNull HaEditText otherEditText,
      @NonNull Group otherGroup, @NonNull TextView otherWordCountTextView) {
    this.rootView = rootView;
    this.insightBox = insightBox;
    this.otherEditText = otherEditText;
    this.otherGroup = otherGroup;
    this.otherWordCountTextView = otherWordCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCancellationReasonsInterventionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCancellationReasonsInterventionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root with parent-derived layout
    // params; it is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_cancellation_reasons_intervention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCancellationReasonsInterventionBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id set to its ID. The order insightBox, otherEditText,
    // otherGroup, otherWordCountTextView decides which ID the message reports if several are
    // absent.
    missingId: {
      id = R.id.insightBox;
      InsightBoxView insightBox = ViewBindings.findChildViewById(rootView, id);
      if (insightBox == null) {
        break missingId;
      }

      id = R.id.otherEditText;
      HaEditText otherEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherEditText == null) {
        break missingId;
      }

      id = R.id.otherGroup;
      Group otherGroup = ViewBindings.findChildViewById(rootView, id);
      if (otherGroup == null) {
        break missingId;
      }

      id = R.id.otherWordCountTextView;
      TextView otherWordCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherWordCountTextView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new IncludeCancellationReasonsInterventionBinding((ConstraintLayout) rootView,
          insightBox, otherEditText, otherGroup, otherWordCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
