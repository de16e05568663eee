/*
 * Binds the interview_text_area_answer layout, whose root is an HABottomFadingScrollView
 * containing an HATextInput and an AppCompatTextView header. bind checks the two children in a
 * fixed order, the text input first and then the header. It builds an instance only once both are
 * found; otherwise it throws, naming the first id it failed on.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.HABottomFadingScrollView;
import com.norrino.consumer.utility.view.HATextInput;

public final class InterviewTextAreaAnswerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with its concrete scroll view type so callers need no
   * cast.
   */
  @NonNull
  private final HABottomFadingScrollView rootView;

  @NonNull
  public final HATextInput textAreaQuestionHaTextInput;

  @NonNull
  public final AppCompatTextView textAreaQuestionHeader;

  private InterviewTextAreaAnswerBinding(@NonNull HABottomFadingScrollView rootView,
      @NonNull HATextInput textAreaQuestionHaTextInput,
      @NonNull AppCompatTextView textAreaQuestionHeader) {
    this.rootView = rootView;
    this.textAreaQuestionHaTextInput = textAreaQuestionHaTextInput;
    this.textAreaQuestionHeader = textAreaQuestionHeader;
  }

  @Override
  @NonNull
  public HABottomFadingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewTextAreaAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewTextAreaAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interview_text_area_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewTextAreaAnswerBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_area_question_ha_text_input;
      HATextInput textAreaQuestionHaTextInput = ViewBindings.findChildViewById(rootView, id);
      if (textAreaQuestionHaTextInput == null) {
        break missingId;
      }

      // Reusing id for each lookup is what lets the error name the right view: if the text input
      // was found but the header was not, id is R.id.text_area_question_header when the block is
      // left.
      id = R.id.text_area_question_header;
      AppCompatTextView textAreaQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textAreaQuestionHeader == null) {
        break missingId;
      }

      // The root is cast to HABottomFadingScrollView; binding a view of another class throws
      // ClassCastException here.
      return new InterviewTextAreaAnswerBinding((HABottomFadingScrollView) rootView,
          textAreaQuestionHaTextInput, textAreaQuestionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
