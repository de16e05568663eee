/*
 * Binds a layout whose root is a single FragmentContainerView, exposed both as the root and as the
 * fragment container field.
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

public final class ActivityHowItWorksBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView, because bind performs no child lookups.
   */
  @NonNull
  public final FragmentContainerView howItWorksFragmentContainer;

  private ActivityHowItWorksBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView howItWorksFragmentContainer) {
    this.rootView = rootView;
    this.howItWorksFragmentContainer = howItWorksFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the root is returned and is added to parent only when asked.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowItWorksBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FragmentContainerView makes this cast throw
    // ClassCastException.
    FragmentContainerView howItWorksFragmentContainer = (FragmentContainerView) rootView;

    return new ActivityHowItWorksBinding((FragmentContainerView) rootView,
        howItWorksFragmentContainer);
  }
}
