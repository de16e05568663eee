/*
 * Binds the interview_radio_group_checkbox_answer layout, whose root is a CheckableLinearLayout
 * holding one CheckedTextView. inflate creates the view tree and hands its root to bind. bind
 * looks the text view up by id below the root and either wraps both in a new instance or throws
 * naming the missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.views.CheckableLinearLayout;

public final class InterviewRadioGroupCheckboxAnswerBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final CheckedTextView checkboxAnswerText;

  private InterviewRadioGroupCheckboxAnswerBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckedTextView checkboxAnswerText) {
    this.rootView = rootView;
    this.checkboxAnswerText = checkboxAnswerText;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewRadioGroupCheckboxAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewRadioGroupCheckboxAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interview_radio_group_checkbox_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewRadioGroupCheckboxAnswerBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkboxAnswerText;
      CheckedTextView checkboxAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAnswerText == null) {
        break missingId;
      }

      return new InterviewRadioGroupCheckboxAnswerBinding((CheckableLinearLayout) rootView, checkboxAnswerText);
    }
    // id can only hold R.id.checkboxAnswerText here, the single lookup, so the message always ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
