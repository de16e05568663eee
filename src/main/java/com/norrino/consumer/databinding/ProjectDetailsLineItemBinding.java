/*
 * Binds the project_details_line_item layout, whose ConstraintLayout root holds a question text
 * view and an answer text view. inflate builds the hierarchy and hands it to bind, which looks up
 * both children. bind then builds the instance, or throws a NullPointerException naming the first
 * id it could not find.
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

public final class ProjectDetailsLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lineItemAnswer;

  @NonNull
  public final TextView lineItemQuestion;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ProjectDetailsLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lineItemAnswer, @NonNull TextView lineItemQuestion) {
    this.rootView = rootView;
    this.lineItemAnswer = lineItemAnswer;
    this.lineItemQuestion = lineItemQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectDetailsLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailsLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.project_details_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailsLineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The answer is looked up before the question, so when both are missing the message names
      // line_item_answer.
      id = R.id.line_item_answer;
      TextView lineItemAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lineItemAnswer == null) {
        break missingId;
      }

      id = R.id.line_item_question;
      TextView lineItemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lineItemQuestion == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so rootView must be a ConstraintLayout or a
      // ClassCastException follows.
      return new ProjectDetailsLineItemBinding((ConstraintLayout) rootView, lineItemAnswer,
          lineItemQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
