/*
 * Binds a question screen whose root is an HABottomFadingScrollView containing an HaEditText
 * input, a header text and a word-count text. inflate builds the tree, optionally adds it to a
 * parent, and defers to bind. bind finds the three children in order and constructs the holder, or
 * throws naming the first missing ID. The holder only stores references and adds no listeners or
 * state of its own.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.HaEditText;
import com.norrino.consumer.utility.HABottomFadingScrollView;

public final class InterviewCommentAreaAnswerBinding implements ViewBinding {
  @NonNull
  private final HABottomFadingScrollView rootView;

  @NonNull
  public final HaEditText textAreaQuestionHaTextInput;

  @NonNull
  public final AppCompatTextView textAreaQuestionHeader;

  @NonNull
  public final TextView wordCountTextView;

  private InterviewCommentAreaAnswerBinding(@NonNull HABottomFadingScrollView rootView,
      @NonNull HaEditText textAreaQuestionHaTextInput,
      @NonNull AppCompatTextView textAreaQuestionHeader, @NonNull TextView wordCountTextView) {
    this.rootView = rootView;
    this.textAreaQuestionHaTextInput = textAreaQuestionHaTextInput;
    this.textAreaQuestionHeader = textAreaQuestionHeader;
    this.wordCountTextView = wordCountTextView;
  }

  @Override
  @NonNull
  public HABottomFadingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewCommentAreaAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewCommentAreaAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interview_comment_area_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewCommentAreaAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The input is looked up first, so if it is missing the message names
      // text_area_question_ha_text_input, even when the header and counter are missing too.
      id = R.id.text_area_question_ha_text_input;
      HaEditText textAreaQuestionHaTextInput = ViewBindings.findChildViewById(rootView, id);
      if (textAreaQuestionHaTextInput == null) {
        break missingId;
      }

      id = R.id.text_area_question_header;
      AppCompatTextView textAreaQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textAreaQuestionHeader == null) {
        break missingId;
      }

      // This ID is camel-cased, unlike the others, and its R.id constant keeps that spelling.
      id = R.id.wordCountTextView;
      TextView wordCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (wordCountTextView == null) {
        break missingId;
      }

      // The root is cast to the scroll view type only after all three children are found. Any
      // other root type raises ClassCastException here.
      return new InterviewCommentAreaAnswerBinding((HABottomFadingScrollView) rootView,
          textAreaQuestionHaTextInput, textAreaQuestionHeader, wordCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
