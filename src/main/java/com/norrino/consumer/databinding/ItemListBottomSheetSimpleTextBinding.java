/*
 * Wraps the bottom-sheet list row made of a divider, an image and a text, and gives typed access
 * to each view. inflate creates the row from item_list_bottom_sheet_simple_text and hands it to
 * bind. bind looks up the three children by id and builds the object only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemListBottomSheetSimpleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetItemSimpleTextDivider;

  @NonNull
  public final ImageView carrotRight;

  @NonNull
  public final TextView text;

  private ItemListBottomSheetSimpleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetItemSimpleTextDivider, @NonNull ImageView carrotRight,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.bottomSheetItemSimpleTextDivider = bottomSheetItemSimpleTextDivider;
    this.carrotRight = carrotRight;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBottomSheetSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBottomSheetSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The row is
    // then added explicitly, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_bottom_sheet_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBottomSheetSimpleTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found.
    missingId: {
      id = R.id.bottomSheetItemSimpleTextDivider;
      View bottomSheetItemSimpleTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemSimpleTextDivider == null) {
        break missingId;
      }

      id = R.id.carrot_right;
      ImageView carrotRight = ViewBindings.findChildViewById(rootView, id);
      if (carrotRight == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new ItemListBottomSheetSimpleTextBinding((ConstraintLayout) rootView,
          bottomSheetItemSimpleTextDivider, carrotRight, text);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
