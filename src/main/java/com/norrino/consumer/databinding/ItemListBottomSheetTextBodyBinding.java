/*
 * Wraps the bottom-sheet text body row, a LinearLayout holding one TextView, and gives typed
 * access to both. inflate creates the row from item_list_bottom_sheet_text_body and passes it to
 * bind. bind finds the text view by id and throws with the id's resource name when it is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemListBottomSheetTextBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ItemListBottomSheetTextBodyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBottomSheetTextBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBottomSheetTextBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only sets layout params. The row is added
    // afterwards when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_bottom_sheet_text_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBottomSheetTextBodyBinding bind(@NonNull View rootView) {
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ItemListBottomSheetTextBodyBinding((LinearLayout) rootView, text);
  }
}
