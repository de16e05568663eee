/*
 * Wraps the time_selection_single_view layout, whose entire tree is a single TextView, exposed
 * both by getRoot and as selectionTv.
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

public final class TimeSelectionSingleViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView selectionTv;

  private TimeSelectionSingleViewBinding(@NonNull TextView rootView,
      @NonNull TextView selectionTv) {
    this.rootView = rootView;
    this.selectionTv = selectionTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectionSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectionSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment, if requested, follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.time_selection_single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectionSingleViewBinding bind(@NonNull View rootView) {
    // The only explicit check in bind; with no children to look up, there is no missing-id path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so the layout's root must be a TextView or this cast
    // throws ClassCastException.
    TextView selectionTv = (TextView) rootView;

    return new TimeSelectionSingleViewBinding((TextView) rootView, selectionTv);
  }
}
