/*
 * Wraps the transparent popup window layout, whose root is a FrameLayout with no child views
 * bound. inflate creates R.layout.transparent_popup_window unattached, optionally adds it to a
 * parent, and bind only checks the root and wraps it.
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

public final class TransparentPopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TransparentPopupWindowBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transparent_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentPopupWindowBinding bind(@NonNull View rootView) {
    // No lookups follow, so bind fails only here or at the cast: null gives a NullPointerException
    // carrying "rootView", and a root that isn't a FrameLayout gives ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TransparentPopupWindowBinding((FrameLayout) rootView);
  }
}
