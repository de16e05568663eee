/*
 * Ties the layout view_why_didnt_you_hire_item to a typed holder exposing its FrameLayout root and
 * one CheckBox. Both inflate overloads end in bind, which looks up the CheckBox within the root
 * and either builds the holder or throws, naming the absent id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewWhyDidntYouHireItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox reviewWhyDidntYouHireItemText;

  private ViewWhyDidntYouHireItemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox reviewWhyDidntYouHireItemText) {
    this.rootView = rootView;
    this.reviewWhyDidntYouHireItemText = reviewWhyDidntYouHireItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhyDidntYouHireItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhyDidntYouHireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_why_didnt_you_hire_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhyDidntYouHireItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      CheckBox reviewWhyDidntYouHireItemText = ViewBindings.findChildViewById(rootView, R.id.reviewWhyDidntYouHireItemText);
      if (reviewWhyDidntYouHireItemText == null) {
        id = R.id.reviewWhyDidntYouHireItemText;
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type fails here with a
      // ClassCastException, even though the CheckBox was found.
      return new ViewWhyDidntYouHireItemBinding((FrameLayout) rootView, reviewWhyDidntYouHireItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
