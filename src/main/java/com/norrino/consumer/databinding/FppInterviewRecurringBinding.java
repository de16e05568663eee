/*
 * Binds the fpp_interview_recurring layout, whose ConstraintLayout root holds a RecyclerView of
 * buttons and two text views for a question's label and subtitle. The inflate overloads build the
 * tree and pass it to bind. bind resolves buttons_rv, question_label and question_subtitle in that
 * order and constructs the binding only once all three are found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FppInterviewRecurringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView is handed over as found; no adapter or layout manager is set here, so the
   * caller must supply them.
   */
  @NonNull
  public final RecyclerView buttonsRv;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView questionSubtitle;

  private FppInterviewRecurringBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView buttonsRv, @NonNull TextView questionLabel,
      @NonNull TextView questionSubtitle) {
    this.rootView = rootView;
    this.buttonsRv = buttonsRv;
    this.questionLabel = questionLabel;
    this.questionSubtitle = questionSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppInterviewRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppInterviewRecurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fpp_interview_recurring, parent, false);
    // With attachToParent true, the root joins parent as its last child, since addView without an
    // index appends.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppInterviewRecurringBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits the labelled block with id still set to it; a layout lacking only
    // question_subtitle passes the first two lookups and reports question_subtitle.
    missingId: {
      id = R.id.buttons_rv;
      RecyclerView buttonsRv = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRv == null) {
        break missingId;
      }

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.question_subtitle;
      TextView questionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (questionSubtitle == null) {
        break missingId;
      }

      return new FppInterviewRecurringBinding((ConstraintLayout) rootView, buttonsRv, questionLabel,
          questionSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
