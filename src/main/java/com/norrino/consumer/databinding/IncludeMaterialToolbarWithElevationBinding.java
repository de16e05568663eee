/*
 * Binds a toolbar layout that exposes no child views, only its Toolbar root. inflate creates the
 * layout and, if asked, adds it to the parent. bind only checks the view for null and casts it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class IncludeMaterialToolbarWithElevationBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private IncludeMaterialToolbarWithElevationBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMaterialToolbarWithElevationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMaterialToolbarWithElevationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params without attaching; the add below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.include_material_toolbar_with_elevation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMaterialToolbarWithElevationBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected here by parameter
    // name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view can be passed in. One that is not a Toolbar throws ClassCastException.
    return new IncludeMaterialToolbarWithElevationBinding((Toolbar) rootView);
  }
}
