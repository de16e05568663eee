/*
 * Maps the views of bottom_sheet_item_simple_text onto typed final fields. The inflate overloads
 * inflate the layout and pass its root to bind, which looks up the text and the divider by ID and
 * throws if either is absent. The private constructor means instances come only from these
 * factories.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;

/**
 * Holds the views of bottom_sheet_item_simple_text: a divider above the row text.
 */
public final class BottomSheetItemSimpleTextBinding implements ViewBinding {
  /**
   * The layout's outer LinearLayout, returned by getRoot; bind casts the given root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetItemSimpleText;

  @NonNull
  public final View bottomSheetItemSimpleTextDivider;

  private BottomSheetItemSimpleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomSheetItemSimpleText, @NonNull View bottomSheetItemSimpleTextDivider) {
    this.rootView = rootView;
    this.bottomSheetItemSimpleText = bottomSheetItemSimpleText;
    this.bottomSheetItemSimpleTextDivider = bottomSheetItemSimpleTextDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can supply layout params; with attachToParent true
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_item_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemSimpleTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so breaking out keeps the ID of the first missing view; the
    // text is checked before the divider.
    missingId: {
      id = R.id.bottom_sheet_item_simple_text;
      TextView bottomSheetItemSimpleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemSimpleText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_simple_text_divider;
      View bottomSheetItemSimpleTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemSimpleTextDivider == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new BottomSheetItemSimpleTextBinding((LinearLayout) rootView, bottomSheetItemSimpleText, bottomSheetItemSimpleTextDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
