/*
 * Wraps the view_which_pro_did_you_hire_empty layout, whose entire tree is a single TextView. The
 * binding exposes only that root, and bind performs no child lookups.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class ViewWhichProDidYouHireEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewWhichProDidYouHireEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhichProDidYouHireEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhichProDidYouHireEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, parent only supplies layout parameters until the flag decides
    // whether to add the view.
    View root = inflater.inflate(R.layout.view_which_pro_did_you_hire_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhichProDidYouHireEmptyBinding bind(@NonNull View rootView) {
    // With no ids to search, the only checks are this null test and the TextView cast below. The
    // cast throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWhichProDidYouHireEmptyBinding((TextView) rootView);
  }
}
