/*
 * Wraps an inflated delete_project_bottom_sheet layout and exposes its root plus four child views
 * as final fields, so callers reach them without repeated id lookups. Either inflate overload
 * builds the view tree and passes it to bind, which finds each child by id in a fixed order and
 * only then creates the instance. Once built, a binding never changes; its fields point into the
 * root's tree.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.input.AngiEditText;
import com.norrino.consumer.R;

public final class DeleteProjectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton deleteProjectBottomSheetButton;

  @NonNull
  public final AngiEditText deleteProjectBottomSheetEditText;

  @NonNull
  public final View deleteProjectBottomSheetItemRadioButtonDividerTop;

  @NonNull
  public final RadioGroup deleteProjectBottomSheetRadioGroup;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private DeleteProjectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton deleteProjectBottomSheetButton,
      @NonNull AngiEditText deleteProjectBottomSheetEditText,
      @NonNull View deleteProjectBottomSheetItemRadioButtonDividerTop,
      @NonNull RadioGroup deleteProjectBottomSheetRadioGroup) {
    this.rootView = rootView;
    this.deleteProjectBottomSheetButton = deleteProjectBottomSheetButton;
    this.deleteProjectBottomSheetEditText = deleteProjectBottomSheetEditText;
    this.deleteProjectBottomSheetItemRadioButtonDividerTop =
        deleteProjectBottomSheetItemRadioButtonDividerTop;
    this.deleteProjectBottomSheetRadioGroup = deleteProjectBottomSheetRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteProjectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteProjectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so a non-null parent supplies layout
    // params for the root while the add happens in the next step; parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.delete_project_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteProjectBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out past the return with id still set to the missing view; for
    // example, if the button is found but the edit text is not, id holds
    // delete_project_bottom_sheet_edit_text and the last two lookups never run.
    missingId: {
      id = R.id.delete_project_bottom_sheet_button;
      PrimaryButton deleteProjectBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteProjectBottomSheetButton == null) {
        break missingId;
      }

      id = R.id.delete_project_bottom_sheet_edit_text;
      AngiEditText deleteProjectBottomSheetEditText = ViewBindings.findChildViewById(rootView, id);
      if (deleteProjectBottomSheetEditText == null) {
        break missingId;
      }

      id = R.id.delete_project_bottom_sheet_item_radio_button_divider_top;
      View deleteProjectBottomSheetItemRadioButtonDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (deleteProjectBottomSheetItemRadioButtonDividerTop == null) {
        break missingId;
      }

      id = R.id.delete_project_bottom_sheet_radio_group;
      RadioGroup deleteProjectBottomSheetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteProjectBottomSheetRadioGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all four lookups have passed.
      return new DeleteProjectBottomSheetBinding((ConstraintLayout) rootView,
          deleteProjectBottomSheetButton, deleteProjectBottomSheetEditText,
          deleteProjectBottomSheetItemRadioButtonDividerTop, deleteProjectBottomSheetRadioGroup);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
