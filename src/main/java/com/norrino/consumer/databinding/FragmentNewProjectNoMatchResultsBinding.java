/*
 * Inflates or wraps the no-match results layout and exposes its header text and explanation text
 * under a LinearLayout root. inflate parses the layout detached, adds it to a parent only on
 * request, and calls bind. bind requires both children to exist and throws, naming the first
 * missing id, otherwise.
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

public final class FragmentNewProjectNoMatchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView tvExplanation;

  private FragmentNewProjectNoMatchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText, @NonNull TextView tvExplanation) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.tvExplanation = tvExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProjectNoMatchResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProjectNoMatchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_new_project_no_match_results, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProjectNoMatchResultsBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error message.
    int id;
    // headerText is checked before tv_explanation, so a layout lacking both reports headerText.
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException here.
      return new FragmentNewProjectNoMatchResultsBinding((LinearLayout) rootView, headerText,
          tvExplanation);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
