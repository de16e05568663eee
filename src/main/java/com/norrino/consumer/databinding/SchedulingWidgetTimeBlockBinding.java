/*
 * Wraps the scheduling_widget_time_block layout, whose root TextView is the whole of it, and
 * exposes that view only through getRoot. Both inflate overloads end in bind, which checks for
 * null and then casts.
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

public final class SchedulingWidgetTimeBlockBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SchedulingWidgetTimeBlockBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulingWidgetTimeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulingWidgetTimeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.scheduling_widget_time_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulingWidgetTimeBlockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails this cast with ClassCastException.
    return new SchedulingWidgetTimeBlockBinding((TextView) rootView);
  }
}
