/*
 * Inflates or wraps the results label layout, a FrameLayout root holding one text view that is
 * exposed as labelTv. bind looks up that view and throws, naming its id, if it is missing;
 * otherwise it casts the root and builds the binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class OppLeadResultsLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView labelTv;

  private OppLeadResultsLabelBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView labelTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OppLeadResultsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OppLeadResultsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only sets up the root's layout params; the addView below does the optional attach.
    View root = inflater.inflate(R.layout.opp_lead_results_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OppLeadResultsLabelBinding bind(@NonNull View rootView) {
    AppCompatTextView labelTv = ViewBindings.findChildViewById(rootView, R.id.label_tv);
    if (labelTv == null) {
      // With a single required child there is no labelled block, so the id is resolved to its
      // resource name directly.
      String missingId = rootView.getResources().getResourceName(R.id.label_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast throws ClassCastException for any other root type.
    return new OppLeadResultsLabelBinding((FrameLayout) rootView, labelTv);
  }
}
