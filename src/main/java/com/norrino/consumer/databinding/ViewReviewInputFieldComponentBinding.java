/*
 * Binds the review input field component, a root ConstraintLayout holding a character count text,
 * an edit text and a subtitle text. inflate builds the tree and passes its root to bind, which
 * looks up the three children in order. It returns a binding over all of them or throws naming the
 * first missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewReviewInputFieldComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView charCount;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView subtitleTextView;

  private ViewReviewInputFieldComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView charCount, @NonNull EditText inputEditText,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.charCount = charCount;
    this.inputEditText = inputEditText;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewInputFieldComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root carries no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewInputFieldComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view; attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_review_input_field_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewInputFieldComponentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run charCount, inputEditText, subtitleTextView; id is set before each one, so a
    // break reports the first absent child, e.g. the subtitle id when only it is missing.
    missingId: {
      id = R.id.charCount;
      TextView charCount = ViewBindings.findChildViewById(rootView, id);
      if (charCount == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout and runs only after all three
      // lookups succeed.
      return new ViewReviewInputFieldComponentBinding((ConstraintLayout) rootView, charCount,
          inputEditText, subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
