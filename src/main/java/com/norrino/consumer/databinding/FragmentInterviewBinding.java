/*
 * Binds the interview layout, whose root is a ConstraintLayout, to a continue button, the layout
 * that holds it and a container for question content. The inflate methods inflate unattached,
 * optionally add the root to the parent, and delegate to bind. bind checks the three child IDs in
 * order and throws naming the first absent one; otherwise it returns a binding whose final fields
 * are set once.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.norrino.consumer.R;

/**
 * Each public field refers to a descendant of the root, so the binding holds references only and
 * must be rebuilt whenever the layout is inflated again.
 */
public final class FragmentInterviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContinueLayoutV2;

  @NonNull
  public final PrimaryButton btnContinueV2;

  @NonNull
  public final FrameLayout questionContainer;

  /**
   * Private, so instances come only from bind after all three lookups have returned non-null
   * views.
   */
  private FragmentInterviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContinueLayoutV2, @NonNull PrimaryButton btnContinueV2,
      @NonNull FrameLayout questionContainer) {
    this.rootView = rootView;
    this.btnContinueLayoutV2 = btnContinueLayoutV2;
    this.btnContinueV2 = btnContinueV2;
    this.questionContainer = questionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent; the optional attach follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewBinding bind(@NonNull View rootView) {
    // Each required view's ID is recorded before lookup so a missing one can be named.
    int id;
    // A break from any check leaves id set to the ID that failed; for example, an absent
    // question_container sends R.id.question_container on to the exception message.
    missingId: {
      id = R.id.btn_continue_layout_v2;
      LinearLayout btnContinueLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLayoutV2 == null) {
        break missingId;
      }

      id = R.id.btn_continue_v2;
      PrimaryButton btnContinueV2 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueV2 == null) {
        break missingId;
      }

      id = R.id.question_container;
      FrameLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      // Reached only when the button layout, the button and the question container were all found;
      // a root that is not a ConstraintLayout fails this cast.
      return new FragmentInterviewBinding((ConstraintLayout) rootView, btnContinueLayoutV2,
          btnContinueV2, questionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first absent view by its resource name and never falls back to a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
