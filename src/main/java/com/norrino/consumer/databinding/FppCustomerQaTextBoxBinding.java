/*
 * Binds the text-box question layout to typed fields: an InputTextFieldComponent for the answer, a
 * label, and the LinearLayout root, also exposed as layoutToHide. Unlike the other question
 * layouts here it carries no subtitle, so bind checks only two ids before building the binding.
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

import com.belnomex.ui.components.inputtext.InputTextFieldComponent;
import com.norrino.consumer.R;

public final class FppCustomerQaTextBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from an outside UI component library; bind only requires the view with this id to be an
   * InputTextFieldComponent.
   */
  @NonNull
  public final InputTextFieldComponent freeResponseQuestionComment;

  @NonNull
  public final LinearLayout layoutToHide;

  @NonNull
  public final TextView questionLabel;

  private FppCustomerQaTextBoxBinding(@NonNull LinearLayout rootView,
      @NonNull InputTextFieldComponent freeResponseQuestionComment,
      @NonNull LinearLayout layoutToHide, @NonNull TextView questionLabel) {
    this.rootView = rootView;
    this.freeResponseQuestionComment = freeResponseQuestionComment;
    this.layoutToHide = layoutToHide;
    this.questionLabel = questionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppCustomerQaTextBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppCustomerQaTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by addView if asked. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fpp_customer_qa_text_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppCustomerQaTextBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.free_response_question_comment;
      InputTextFieldComponent freeResponseQuestionComment = ViewBindings.findChildViewById(rootView, id);
      if (freeResponseQuestionComment == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so layoutToHide and getRoot return the same
      // LinearLayout.
      LinearLayout layoutToHide = (LinearLayout) rootView;

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      return new FppCustomerQaTextBoxBinding((LinearLayout) rootView, freeResponseQuestionComment,
          layoutToHide, questionLabel);
    }
    // With only two checks, the reported id is either free_response_question_comment or
    // question_label, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
