/*
 * Binds the item_bottom_sheet_secondary_gray_button layout, a LinearLayout wrapping one
 * SecondaryNeutralButton. inflate produces the view tree, and bind resolves the button under
 * R.id.button. bind either returns a binding or throws a NullPointerException that names the id
 * when the button is absent.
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

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.norrino.consumer.R;

public final class ItemBottomSheetSecondaryGrayButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding exposes, looked up by R.id.button; the spinner button binding in
   * this package uses that same id.
   */
  @NonNull
  public final SecondaryNeutralButton button;

  private ItemBottomSheetSecondaryGrayButtonBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryNeutralButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetSecondaryGrayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetSecondaryGrayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, not parent, because attachToRoot is false; attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.item_bottom_sheet_secondary_gray_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetSecondaryGrayButtonBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      SecondaryNeutralButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ItemBottomSheetSecondaryGrayButtonBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
