/*
 * Builds typed access to the activity_category_search layout, whose root is itself a
 * FragmentContainerView. There are no child views to look up: bind casts the root and stores it
 * twice, as rootView and as categorySearchFragmentContainer. So the only failures are a null root
 * and a root of another type.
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

public final class ActivityCategorySearchBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView categorySearchFragmentContainer;

  private ActivityCategorySearchBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView categorySearchFragmentContainer) {
    this.rootView = rootView;
    this.categorySearchFragmentContainer = categorySearchFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySearchBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message
    // "rootView", since no child lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FragmentContainerView.
    FragmentContainerView categorySearchFragmentContainer = (FragmentContainerView) rootView;

    return new ActivityCategorySearchBinding((FragmentContainerView) rootView,
        categorySearchFragmentContainer);
  }
}
