/*
 * Binds the project_details_line_item_place_holder layout through the same two child ids as the
 * line item binding, line_item_answer and line_item_question. Code written against either binding
 * therefore sees the same field names and types. Either inflate method builds the hierarchy and
 * passes it to bind. bind then finds both text views, or throws a NullPointerException with the
 * missing id's resource name.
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

public final class ProjectDetailsLineItemPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lineItemAnswer;

  @NonNull
  public final TextView lineItemQuestion;

  /**
   * Private, so bind, which calls it only after both lookups succeed, is the only way to get an
   * instance.
   */
  private ProjectDetailsLineItemPlaceHolderBinding(@NonNull ConstraintLayout rootView,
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
  public static ProjectDetailsLineItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailsLineItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout parameters. Adding
    // it is left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.project_details_line_item_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailsLineItemPlaceHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The answer lookup comes first, so if both views are absent the exception names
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

      // A root that is not a ConstraintLayout passes both lookups but then throws a
      // ClassCastException here.
      return new ProjectDetailsLineItemPlaceHolderBinding((ConstraintLayout) rootView,
          lineItemAnswer, lineItemQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
