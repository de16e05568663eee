/*
 * Gives typed access to the fpp_interview_read_only_duration layout: a ConstraintLayout root
 * holding a question_label text view and a question_read_only_value text view. Callers get an
 * instance from inflate, which creates the tree and passes it to bind, or from bind directly on an
 * existing root. Either way the fields are fixed at construction and never reassigned.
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

public final class FppInterviewReadOnlyDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView questionReadOnlyValue;

  private FppInterviewReadOnlyDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionLabel, @NonNull TextView questionReadOnlyValue) {
    this.rootView = rootView;
    this.questionLabel = questionLabel;
    this.questionReadOnlyValue = questionReadOnlyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppInterviewReadOnlyDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppInterviewReadOnlyDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the view is added to parent only in the
    // branch below, and only once.
    View root = inflater.inflate(R.layout.fpp_interview_read_only_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppInterviewReadOnlyDurationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run label first, then value. If both are absent, the error names question_label,
    // because the break happens before id is overwritten.
    missingId: {
      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.question_read_only_value;
      TextView questionReadOnlyValue = ViewBindings.findChildViewById(rootView, id);
      if (questionReadOnlyValue == null) {
        break missingId;
      }

      return new FppInterviewReadOnlyDurationBinding((ConstraintLayout) rootView, questionLabel,
          questionReadOnlyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
