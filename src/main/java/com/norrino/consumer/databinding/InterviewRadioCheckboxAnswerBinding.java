/*
 * Holds typed references to the views of the interview_radio_checkbox_answer layout: a
 * LinearLayout root and one CheckedTextView. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks the child up by id and throws if it is absent, so every instance
 * has both references non-null.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class InterviewRadioCheckboxAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkboxAnswerText;

  private InterviewRadioCheckboxAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkboxAnswerText) {
    this.rootView = rootView;
    this.checkboxAnswerText = checkboxAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewRadioCheckboxAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewRadioCheckboxAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, while
    // parent still supplies layout params; attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.interview_radio_checkbox_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewRadioCheckboxAnswerBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkboxAnswerText;
      CheckedTextView checkboxAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAnswerText == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout, as this layout's root is; any other
      // root type fails here with a ClassCastException.
      return new InterviewRadioCheckboxAnswerBinding((LinearLayout) rootView, checkboxAnswerText);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "com.norrino.consumer:id/checkboxAnswerText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
