/*
 * Binds the mini_profile_fact_cell layout, whose root is a single TextView with no children to
 * look up, so bind only checks for null and casts.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class MiniProfileFactCellBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView fact;

  /**
   * Both fields receive the same TextView instance, so fact and getRoot refer to one view.
   */
  private MiniProfileFactCellBinding(@NonNull TextView rootView, @NonNull TextView fact) {
    this.rootView = rootView;
    this.fact = fact;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniProfileFactCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniProfileFactCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mini_profile_fact_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniProfileFactCellBinding bind(@NonNull View rootView) {
    // This explicit check exists because no id lookup happens here that could catch a null root.
    // The message names rootView instead of a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView fact = (TextView) rootView;

    return new MiniProfileFactCellBinding((TextView) rootView, fact);
  }
}
