/*
 * Binds a layout whose root is itself a FragmentContainerView, with no child views to look up, so
 * getRoot and myProsFragmentContainer both give that same container.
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

public final class ActivityMyprosBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView myProsFragmentContainer;

  private ActivityMyprosBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView myProsFragmentContainer) {
    this.rootView = rootView;
    this.myProsFragmentContainer = myProsFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyprosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityMyprosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mypros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has no id lookups, so it never reports a missing view; it rejects a null root with a
   * NullPointerException and fails with ClassCastException when the root is not a
   * FragmentContainerView.
   */
  @NonNull
  public static ActivityMyprosBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView myProsFragmentContainer = (FragmentContainerView) rootView;

    return new ActivityMyprosBinding((FragmentContainerView) rootView, myProsFragmentContainer);
  }
}
