/*
 * Binds a layout whose only view is a fragment container, giving callers a typed root. inflate
 * builds it unattached, optionally adds it to parent, and bind casts the root without any child
 * lookups.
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

public final class ActivityAngiBenefitsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView angiBenefitsContainer;

  private ActivityAngiBenefitsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView angiBenefitsContainer) {
    this.rootView = rootView;
    this.angiBenefitsContainer = angiBenefitsContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAngiBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAngiBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_angi_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAngiBenefitsBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only failure
    // checked here. A root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView angiBenefitsContainer = (FragmentContainerView) rootView;

    // Both constructor arguments are the same view, so getRoot and the container field return one
    // object.
    return new ActivityAngiBenefitsBinding((FragmentContainerView) rootView,
        angiBenefitsContainer);
  }
}
