/*
 * Wraps the blank login-start layout, a lone FrameLayout with no child views bound. inflate loads
 * the layout unattached, optionally attaches it, and calls bind, which only null-checks the root
 * and casts it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class FragmentLoginBlankStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLoginBlankStartBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBlankStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBlankStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_blank_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no required children there is no labeled lookup block, so a null root is the only failure
   * this method checks for.
   */
  @NonNull
  public static FragmentLoginBlankStartBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no later lookup that would otherwise reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a FrameLayout.
    return new FragmentLoginBlankStartBinding((FrameLayout) rootView);
  }
}
