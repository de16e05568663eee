/*
 * Binds the dropdown layout. inflate builds the tree and passes its root to bind, which finds the
 * auto-complete text view and the text input layout beneath it and stores both in final fields. If
 * either is absent, bind throws a NullPointerException naming it, and no binding is returned.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.belnomex.ui.components.AlignedHelperTextInputLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class AngiDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoComplete;

  @NonNull
  public final AlignedHelperTextInputLayout dropdownMenu;

  private AngiDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoComplete,
      @NonNull AlignedHelperTextInputLayout dropdownMenu) {
    this.rootView = rootView;
    this.autoComplete = autoComplete;
    this.dropdownMenu = dropdownMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AngiDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AngiDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. inflate returns the new root because attaching is off,
    // and passing attachToParent as true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.angi_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AngiDropdownBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.auto_complete;
      MaterialAutoCompleteTextView autoComplete = ViewBindings.findChildViewById(rootView, id);
      if (autoComplete == null) {
        break missingId;
      }

      // This line is reached only when auto_complete was found, so a failure here always reports
      // dropdown_menu.
      id = R.id.dropdown_menu;
      AlignedHelperTextInputLayout dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException; both children
      // are already known to be present at this point.
      return new AngiDropdownBinding((ConstraintLayout) rootView, autoComplete, dropdownMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
