/*
 * Gives typed access to the two TextViews, answer and question, under the ConstraintLayout root of
 * the pre_priced_sr_question_item layout. inflate builds the tree and passes its root to bind,
 * which finds both children by ID and throws a NullPointerException naming the first absent one.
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

public final class PrePricedSrQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView question;

  private PrePricedSrQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answer, @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePricedSrQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePricedSrQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the add
    // happens afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.pre_priced_sr_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePricedSrQuestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // answer is checked before question, so when both are missing the message names only
    // R.id.answer.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new PrePricedSrQuestionItemBinding((ConstraintLayout) rootView, answer, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
