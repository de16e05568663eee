/*
 * Binds the single free-text question layout to typed fields: a LinearLayout root with a label, a
 * subtitle and an EditTextWithKeyboardEvents field. inflate builds the view and hands it to bind,
 * which checks the text field, label and subtitle by id in that order and throws naming the first
 * missing one; the root itself doubles as layoutToHide.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.EditTextWithKeyboardEvents;

public final class FppCustomerQaSingleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditTextWithKeyboardEvents, so the view under free_response_question_comment must be
   * that class or a subclass; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final EditTextWithKeyboardEvents freeResponseQuestionComment;

  @NonNull
  public final LinearLayout layoutToHide;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView subtitleTextView;

  private FppCustomerQaSingleTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithKeyboardEvents freeResponseQuestionComment,
      @NonNull LinearLayout layoutToHide, @NonNull TextView questionLabel,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.freeResponseQuestionComment = freeResponseQuestionComment;
    this.layoutToHide = layoutToHide;
    this.questionLabel = questionLabel;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppCustomerQaSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppCustomerQaSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching, when asked, is done by addView
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fpp_customer_qa_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppCustomerQaSingleTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.free_response_question_comment;
      EditTextWithKeyboardEvents freeResponseQuestionComment = ViewBindings.findChildViewById(rootView, id);
      if (freeResponseQuestionComment == null) {
        break missingId;
      }

      // The root is taken after the text field is checked, so a missing field is reported before a
      // wrong root type would surface.
      LinearLayout layoutToHide = (LinearLayout) rootView;

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new FppCustomerQaSingleTextBinding((LinearLayout) rootView, freeResponseQuestionComment,
          layoutToHide, questionLabel, subtitleTextView);
    }
    // For example, a layout without the comment field stops at the first check, and the message
    // names free_response_question_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
