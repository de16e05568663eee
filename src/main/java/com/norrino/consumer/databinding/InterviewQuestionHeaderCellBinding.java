/*
 * Binds a LinearLayout cell with a single required header text view, giving typed access to it
 * through tvQuestionHeader and getRoot. inflate creates the view, attaches it to parent only when
 * asked, and passes it to bind, which throws if tv_question_header is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class InterviewQuestionHeaderCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvQuestionHeader;

  private InterviewQuestionHeaderCellBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvQuestionHeader) {
    this.rootView = rootView;
    this.tvQuestionHeader = tvQuestionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewQuestionHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQuestionHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interview_question_header_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQuestionHeaderCellBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block either reaches the constructor or breaks to the throw,
    // where id is always tv_question_header.
    missingId: {
      id = R.id.tv_question_header;
      AppCompatTextView tvQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, after the child was
      // found.
      return new InterviewQuestionHeaderCellBinding((LinearLayout) rootView, tvQuestionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
