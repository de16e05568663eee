/*
 * Inflates the maintenance screen layout and wraps its LinearLayout root, with no child views
 * looked up.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norrino.consumer.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binding for R.layout.fragment_app_maintenance: a LinearLayout root with no views by id.
 */
public final class FragmentAppMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAppMaintenanceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only so that parent supplies its layout params, and it
    // is never attached here. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_app_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppMaintenanceBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with its parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new FragmentAppMaintenanceBinding((LinearLayout) rootView);
  }
}
