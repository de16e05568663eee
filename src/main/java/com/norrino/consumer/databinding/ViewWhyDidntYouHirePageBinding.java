/*
 * Ties view_why_didnt_you_hire_page to a holder exposing its LinearLayout root, a TextView, an
 * EditText and a nested LinearLayout. inflate creates the view tree and hands it to bind. bind
 * checks the three children in a fixed order, stops at the first absent one and throws; otherwise
 * it wraps all of them. The holder keeps only the references it was given, so callers work on the
 * live views of that one tree.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewWhyDidntYouHirePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reviewWhyDidntYouHirePageCharCount;

  @NonNull
  public final EditText reviewWhyDidntYouHirePageEditText;

  @NonNull
  public final LinearLayout reviewWhyDidntYouHirePageReasonsContainer;

  private ViewWhyDidntYouHirePageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reviewWhyDidntYouHirePageCharCount,
      @NonNull EditText reviewWhyDidntYouHirePageEditText,
      @NonNull LinearLayout reviewWhyDidntYouHirePageReasonsContainer) {
    this.rootView = rootView;
    this.reviewWhyDidntYouHirePageCharCount = reviewWhyDidntYouHirePageCharCount;
    this.reviewWhyDidntYouHirePageEditText = reviewWhyDidntYouHirePageEditText;
    this.reviewWhyDidntYouHirePageReasonsContainer = reviewWhyDidntYouHirePageReasonsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhyDidntYouHirePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhyDidntYouHirePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_why_didnt_you_hire_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhyDidntYouHirePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error message. If both the char-count TextView and the reasons
      // container are absent, the exception names reviewWhyDidntYouHirePageCharCount, because it
      // is checked first.
      TextView reviewWhyDidntYouHirePageCharCount = ViewBindings.findChildViewById(rootView, R.id.reviewWhyDidntYouHirePageCharCount);
      if (reviewWhyDidntYouHirePageCharCount == null) {
        id = R.id.reviewWhyDidntYouHirePageCharCount;
        break missingId;
      }

      EditText reviewWhyDidntYouHirePageEditText = ViewBindings.findChildViewById(rootView, R.id.reviewWhyDidntYouHirePageEditText);
      if (reviewWhyDidntYouHirePageEditText == null) {
        id = R.id.reviewWhyDidntYouHirePageEditText;
        break missingId;
      }

      LinearLayout reviewWhyDidntYouHirePageReasonsContainer = ViewBindings.findChildViewById(rootView, R.id.reviewWhyDidntYouHirePageReasonsContainer);
      if (reviewWhyDidntYouHirePageReasonsContainer == null) {
        id = R.id.reviewWhyDidntYouHirePageReasonsContainer;
        break missingId;
      }

      return new ViewWhyDidntYouHirePageBinding((LinearLayout) rootView,
          reviewWhyDidntYouHirePageCharCount, reviewWhyDidntYouHirePageEditText,
          reviewWhyDidntYouHirePageReasonsContainer);
    }
    // getResourceName yields the full "package:type/entry" form, so the message ends in
    // ":id/reviewWhyDidntYouHirePageEditText" when the EditText is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
