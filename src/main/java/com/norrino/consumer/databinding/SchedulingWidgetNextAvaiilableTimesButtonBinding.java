/*
 * Wraps the scheduling_widget_next_avaiilable_times_button layout, whose root TextView is itself
 * the only exposed view, so binding needs no child lookups. Both inflate overloads route through
 * bind, which checks only for a null root before casting.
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

public final class SchedulingWidgetNextAvaiilableTimesButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nextAvailableTimesButton;

  private SchedulingWidgetNextAvaiilableTimesButtonBinding(@NonNull TextView rootView,
      @NonNull TextView nextAvailableTimesButton) {
    this.rootView = rootView;
    this.nextAvailableTimesButton = nextAvailableTimesButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulingWidgetNextAvaiilableTimesButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulingWidgetNextAvaiilableTimesButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scheduling_widget_next_avaiilable_times_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulingWidgetNextAvaiilableTimesButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as nextAvailableTimesButton, so both fields hold the same TextView. A root
    // of any other type fails here with ClassCastException.
    TextView nextAvailableTimesButton = (TextView) rootView;

    return new SchedulingWidgetNextAvaiilableTimesButtonBinding((TextView) rootView,
        nextAvailableTimesButton);
  }
}
