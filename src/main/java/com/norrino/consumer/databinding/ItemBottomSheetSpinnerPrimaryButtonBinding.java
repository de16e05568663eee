/*
 * Binds the item_bottom_sheet_spinner_primary_button layout: a LinearLayout whose single bound
 * child is a SpinnerButtonPrimaryRectangle found by R.id.button. The flow matches the other
 * single-view bindings here: inflate, then bind. bind either returns a binding holding the root
 * and the button, or throws with the missing id's resource name.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimaryRectangle;

public final class ItemBottomSheetSpinnerPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinnerButtonPrimaryRectangle button;

  private ItemBottomSheetSpinnerPrimaryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull SpinnerButtonPrimaryRectangle button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetSpinnerPrimaryButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetSpinnerPrimaryButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_sheet_spinner_primary_button, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetSpinnerPrimaryButtonBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      // The result reaches SpinnerButtonPrimaryRectangle through the generic return type of
      // findChildViewById. A view of another class under this id therefore fails here with
      // ClassCastException, not at the null check.
      SpinnerButtonPrimaryRectangle button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ItemBottomSheetSpinnerPrimaryButtonBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
