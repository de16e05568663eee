/*
 * Wraps the view_toast layout, whose root is a CustomToastView, so getRoot hands callers the toast
 * view already typed. inflate builds the layout and passes its root to bind, which checks for null
 * and casts.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnomex.ui.R;
import com.belnomex.ui.components.toast.CustomToastView;

/**
 * Wraps a layout whose root is a CustomToastView. There are no child views to look up.
 */
public final class ViewToastBinding implements ViewBinding {
  @NonNull
  private final CustomToastView rootView;

  private ViewToastBinding(@NonNull CustomToastView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomToastView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added to parent below rather than through the
    // inflater, so bind gets the toast view, not parent.
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a CustomToastView.
    return new ViewToastBinding((CustomToastView) rootView);
  }
}
