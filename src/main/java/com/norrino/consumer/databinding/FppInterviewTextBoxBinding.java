/*
 * Binds the fpp_interview_text_box layout: a ConstraintLayout root holding a question_label text
 * view and a question_comment field of the project's EditTextWithKeyboardEvents type. The inflate
 * overloads create the tree and hand it to bind, which resolves both children and builds the
 * binding, or throws if either is absent.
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
import com.norrino.consumer.controls.EditTextWithKeyboardEvents;

public final class FppInterviewTextBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithKeyboardEvents questionComment;

  @NonNull
  public final TextView questionLabel;

  private FppInterviewTextBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithKeyboardEvents questionComment, @NonNull TextView questionLabel) {
    this.rootView = rootView;
    this.questionComment = questionComment;
    this.questionLabel = questionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppInterviewTextBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppInterviewTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fpp_interview_text_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppInterviewTextBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_comment;
      // The lookup is generic, so the result takes the declared variable's type. A view with this
      // ID of an incompatible class would fail with ClassCastException at this assignment.
      EditTextWithKeyboardEvents questionComment = ViewBindings.findChildViewById(rootView, id);
      if (questionComment == null) {
        break missingId;
      }

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so the constructor never receives a null child.
      return new FppInterviewTextBoxBinding((ConstraintLayout) rootView, questionComment,
          questionLabel);
    }
    // The stored ID becomes a readable resource name in package:type/entry form, used only in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
