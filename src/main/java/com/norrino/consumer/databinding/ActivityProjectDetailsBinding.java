/*
 * Wraps a layout whose root is itself the only bound view, a FragmentContainerView, so binding
 * needs no child lookup. inflate creates the layout and calls bind, which casts the root and
 * stores it as both the root and the projectDetailsFragmentContainer field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class ActivityProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView projectDetailsFragmentContainer;

  private ActivityProjectDetailsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView projectDetailsFragmentContainer) {
    this.rootView = rootView;
    this.projectDetailsFragmentContainer = projectDetailsFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDetailsBinding bind(@NonNull View rootView) {
    // With no child to search, this explicit null test and the cast below are the only checks bind
    // makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root throws ClassCastException if a view of another type is passed; both fields
    // then hold the same object.
    FragmentContainerView projectDetailsFragmentContainer = (FragmentContainerView) rootView;

    return new ActivityProjectDetailsBinding((FragmentContainerView) rootView,
        projectDetailsFragmentContainer);
  }
}
