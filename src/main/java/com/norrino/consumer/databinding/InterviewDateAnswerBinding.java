/*
 * Wraps a ScrollView layout holding a DatePicker and a question header text. The inflate overloads
 * create the tree and call bind. bind requires both children under the root and either returns a
 * holder with typed fields or throws a NullPointerException naming the missing ID.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class InterviewDateAnswerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AppCompatTextView tvQuestionHeader;

  private InterviewDateAnswerBinding(@NonNull ScrollView rootView,
      @NonNull DatePicker datePicker, @NonNull AppCompatTextView tvQuestionHeader) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.tvQuestionHeader = tvQuestionHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewDateAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewDateAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same attached result while
    // keeping one path into bind.
    View root = inflater.inflate(R.layout.interview_date_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewDateAnswerBinding bind(@NonNull View rootView) {
    int id;
    // date_picker is checked before tv_question_header, so when both are absent only date_picker
    // appears in the message.
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tv_question_header;
      AppCompatTextView tvQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHeader == null) {
        break missingId;
      }

      return new InterviewDateAnswerBinding((ScrollView) rootView, datePicker, tvQuestionHeader);
    }
    // Runs only after a break. id still holds the constant of the failed lookup, which
    // getResourceName turns into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
