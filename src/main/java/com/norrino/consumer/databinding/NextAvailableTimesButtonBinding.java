/*
 * Wraps a layout whose root view is itself the next-available-times button, so there are no
 * children to look up. bind casts the root to AppCompatTextView and stores it twice, once as the
 * root and once as the named field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class NextAvailableTimesButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView nextAvailableTimesButton;

  private NextAvailableTimesButtonBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView nextAvailableTimesButton) {
    this.rootView = rootView;
    this.nextAvailableTimesButton = nextAvailableTimesButton;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NextAvailableTimesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextAvailableTimesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional attach is done by the addView below rather than by the inflater, which still
    // uses parent for the root's layout params.
    View root = inflater.inflate(R.layout.next_available_times_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextAvailableTimesButtonBinding bind(@NonNull View rootView) {
    // A null root fails here, before the cast, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is any other view type;
    // nextAvailableTimesButton and rootView end up as the same object.
    AppCompatTextView nextAvailableTimesButton = (AppCompatTextView) rootView;

    return new NextAvailableTimesButtonBinding((AppCompatTextView) rootView,
        nextAvailableTimesButton);
  }
}
