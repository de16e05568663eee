/*
 * Binds the zip-code entry layout, a ConstraintLayout holding a text input, a separate EditText, a
 * header, a loading spinner and a next button. Every path goes through bind, which resolves the
 * five children by id in order and fails fast on the first one missing. The root itself becomes
 * the zipEntryRoot field, so the binding exposes it both through getRoot and directly.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInput;

public final class FragmentZipEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HATextInput zipCodeEntry;

  @NonNull
  public final EditText zipCodeEntryFocusableView;

  @NonNull
  public final AppCompatTextView zipCodeHeaderTv;

  @NonNull
  public final ProgressBar zipEntryLoadingSpinner;

  @NonNull
  public final PrimaryButton zipEntryNextButton;

  @NonNull
  public final ConstraintLayout zipEntryRoot;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentZipEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull HATextInput zipCodeEntry, @NonNull EditText zipCodeEntryFocusableView,
      @NonNull AppCompatTextView zipCodeHeaderTv, @NonNull ProgressBar zipEntryLoadingSpinner,
      @NonNull PrimaryButton zipEntryNextButton, @NonNull ConstraintLayout zipEntryRoot) {
    this.rootView = rootView;
    this.zipCodeEntry = zipCodeEntry;
    this.zipCodeEntryFocusableView = zipCodeEntryFocusableView;
    this.zipCodeHeaderTv = zipCodeHeaderTv;
    this.zipEntryLoadingSpinner = zipEntryLoadingSpinner;
    this.zipEntryNextButton = zipEntryNextButton;
    this.zipEntryRoot = zipEntryRoot;
  }

  /**
   * Returns the same object that is stored in zipEntryRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZipEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it
   * directly after inflation.
   */
  @NonNull
  public static FragmentZipEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zip_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other fields, zipEntryRoot is never looked up; the root is cast only after all five
   * lookups pass, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static FragmentZipEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.zip_code_entry;
      HATextInput zipCodeEntry = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEntry == null) {
        break missingId;
      }

      id = R.id.zip_code_entry_focusable_view;
      EditText zipCodeEntryFocusableView = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEntryFocusableView == null) {
        break missingId;
      }

      id = R.id.zip_code_header_tv;
      AppCompatTextView zipCodeHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeHeaderTv == null) {
        break missingId;
      }

      id = R.id.zip_entry_loading_spinner;
      ProgressBar zipEntryLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (zipEntryLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.zip_entry_next_button;
      PrimaryButton zipEntryNextButton = ViewBindings.findChildViewById(rootView, id);
      if (zipEntryNextButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout zipEntryRoot = (ConstraintLayout) rootView;

      return new FragmentZipEntryBinding((ConstraintLayout) rootView, zipCodeEntry,
          zipCodeEntryFocusableView, zipCodeHeaderTv, zipEntryLoadingSpinner, zipEntryNextButton,
          zipEntryRoot);
    }
    // If zip_code_entry is found but zip_code_entry_focusable_view is absent, id is left at the
    // second check, so the message ends in id/zip_code_entry_focusable_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
