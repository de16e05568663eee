/*
 * Binds the interview-question layout, a LinearLayout root holding one ViewStub for the answer.
 * inflate loads the layout unattached, optionally attaches it, then calls bind, which throws
 * naming answer_stub if the stub is absent and otherwise returns the binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentInterviewQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the stub as it was found at bind time; once the stub is inflated it removes itself from
   * the hierarchy, so this field then refers to a detached stub rather than to the answer view.
   */
  @NonNull
  public final ViewStub answerStub;

  private FragmentInterviewQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub answerStub) {
    this.rootView = rootView;
    this.answerStub = answerStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, and attaching with addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_interview_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewQuestionBinding bind(@NonNull View rootView) {
    // Each required view's ID is recorded before lookup so a missing one can be named.
    int id;
    missingId: {
      // The single required lookup; if it fails, id stays at R.id.answer_stub for the exception
      // below.
      id = R.id.answer_stub;
      ViewStub answerStub = ViewBindings.findChildViewById(rootView, id);
      if (answerStub == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentInterviewQuestionBinding((LinearLayout) rootView, answerStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
