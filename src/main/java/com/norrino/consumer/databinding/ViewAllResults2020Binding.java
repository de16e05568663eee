/*
 * Wraps a layout whose root is a single TextView, so the binding holds only that root and performs
 * no child lookups.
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

public final class ViewAllResults2020Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewAllResults2020Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllResults2020Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllResults2020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added by hand.
    View root = inflater.inflate(R.layout.view_all_results_2020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllResults2020Binding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation. A root that is not a
    // TextView then fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAllResults2020Binding((TextView) rootView);
  }
}
