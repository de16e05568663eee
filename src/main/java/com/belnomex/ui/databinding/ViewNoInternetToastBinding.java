/*
 * Wraps a layout whose root is a NoInternetToastView and that has no child references, so the
 * binding carries only that root. bind casts the given view directly and does no ID lookups.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnomex.ui.R;
import com.belnomex.ui.components.toast.NoInternetToastView;

public final class ViewNoInternetToastBinding implements ViewBinding {
  @NonNull
  private final NoInternetToastView rootView;

  private ViewNoInternetToastBinding(@NonNull NoInternetToastView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NoInternetToastView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoInternetToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent adds the root with addView and so needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_no_internet_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoInternetToastBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView. A non-null view of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewNoInternetToastBinding((NoInternetToastView) rootView);
  }
}
