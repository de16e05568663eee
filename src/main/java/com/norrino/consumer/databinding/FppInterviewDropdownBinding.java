/*
 * Wraps the fpp_interview_dropdown layout so its root and its two text views, question_dropdown
 * and question_label, are held as typed fields. Both inflate overloads create the view tree and
 * finish in bind, which is also the entry point for a root inflated elsewhere.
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

public final class FppInterviewDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionDropdown;

  @NonNull
  public final TextView questionLabel;

  private FppInterviewDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionDropdown, @NonNull TextView questionLabel) {
    this.rootView = rootView;
    this.questionDropdown = questionDropdown;
    this.questionLabel = questionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppInterviewDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppInterviewDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The null-parent overload reaches here with attachToParent false, so the root comes back
    // detached and the caller must add it.
    View root = inflater.inflate(R.layout.fpp_interview_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppInterviewDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_dropdown;
      TextView questionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (questionDropdown == null) {
        break missingId;
      }

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FppInterviewDropdownBinding((ConstraintLayout) rootView, questionDropdown,
          questionLabel);
    }
    // getResourceName turns the stored integer ID into its resource name for the message, which is
    // thrown as a NullPointerException rather than returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
