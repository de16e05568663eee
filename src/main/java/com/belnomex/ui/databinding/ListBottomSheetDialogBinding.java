/*
 * Binds list_bottom_sheet_dialog, a LinearLayout root with seven required children: a divider, a
 * back icon and back text, a close button, a content frame, an item list and a title. bind looks
 * them up in field order and either returns a binding holding all seven or throws naming the first
 * one it did not find. Callers reach the views through the public final fields, which are set once
 * in the constructor and never change.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;

/**
 * Holds the views of list_bottom_sheet_dialog: the header (back icon, back text, close icon) and its
 * divider, the title, the custom content frame and the item list.
 */
public final class ListBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the divider may be any view class in the layout and no narrower type
   * is assumed for it.
   */
  @NonNull
  public final View backBottomDivider;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ImageView closeButton;

  /**
   * A FrameLayout container for views the caller supplies; the binding only holds a reference to
   * it.
   */
  @NonNull
  public final FrameLayout customContent;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  private ListBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull View backBottomDivider, @NonNull ImageView backIcon, @NonNull TextView backText, @NonNull ImageView closeButton, @NonNull FrameLayout customContent, @NonNull RecyclerView itemList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBottomDivider = backBottomDivider;
    this.backIcon = backIcon;
    this.backText = backText;
    this.closeButton = closeButton;
    this.customContent = customContent;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached by the inflater, so the LinearLayout root gets layout
    // params from parent while bind still receives that root rather than parent.
    View root = inflater.inflate(R.layout.list_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the error names whichever missing view comes first. For
      // example, with back_text and title_text both missing, the message names back_text.
      id = R.id.back_bottom_divider;
      View backBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (backBottomDivider == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.custom_content;
      FrameLayout customContent = ViewBindings.findChildViewById(rootView, id);
      if (customContent == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast assumes a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ListBottomSheetDialogBinding((LinearLayout) rootView, backBottomDivider, backIcon, backText, closeButton, customContent, itemList, titleText);
    }
    // Converts the int ID of the first missing view into its resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
