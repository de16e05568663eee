/*
 * Ties zip_code_answer_fragment to a holder over a ConstraintLayout root with an AppCompatTextView
 * header, an HATextInput and an EditText. bind checks those three ids in order, throws on the
 * first absent one, and otherwise builds the holder. zipEntryRoot is not searched for, because it
 * is the root view itself. rootView and zipEntryRoot therefore always reference the same
 * ConstraintLayout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInput;

public final class ZipCodeAnswerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQuestionHeader;

  @NonNull
  public final HATextInput zipCodeEntry;

  /**
   * This EditText is separate from zipCodeEntry and has its own id; bind resolves it on its own
   * and does not relate the two.
   */
  @NonNull
  public final EditText zipCodeEntryFocusableView;

  @NonNull
  public final ConstraintLayout zipEntryRoot;

  private ZipCodeAnswerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvQuestionHeader, @NonNull HATextInput zipCodeEntry,
      @NonNull EditText zipCodeEntryFocusableView, @NonNull ConstraintLayout zipEntryRoot) {
    this.rootView = rootView;
    this.tvQuestionHeader = tvQuestionHeader;
    this.zipCodeEntry = zipCodeEntry;
    this.zipCodeEntryFocusableView = zipCodeEntryFocusableView;
    this.zipEntryRoot = zipEntryRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipCodeAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipCodeAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zip_code_answer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipCodeAnswerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      AppCompatTextView tvQuestionHeader = ViewBindings.findChildViewById(rootView, R.id.tv_question_header);
      if (tvQuestionHeader == null) {
        id = R.id.tv_question_header;
        break missingId;
      }

      // The assignment enforces the HATextInput type, so a view with id zip_code_entry of another
      // class throws ClassCastException instead of the missing-view error.
      HATextInput zipCodeEntry = ViewBindings.findChildViewById(rootView, R.id.zip_code_entry);
      if (zipCodeEntry == null) {
        id = R.id.zip_code_entry;
        break missingId;
      }

      EditText zipCodeEntryFocusableView = ViewBindings.findChildViewById(rootView, R.id.zip_code_entry_focusable_view);
      if (zipCodeEntryFocusableView == null) {
        id = R.id.zip_code_entry_focusable_view;
        break missingId;
      }

      // Taken from the root rather than looked up, so no missing check applies. A root that is not
      // a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout zipEntryRoot = (ConstraintLayout) rootView;

      return new ZipCodeAnswerFragmentBinding((ConstraintLayout) rootView, tvQuestionHeader,
          zipCodeEntry, zipCodeEntryFocusableView, zipEntryRoot);
    }
    // For example, an absent zip_code_entry_focusable_view gives a message ending in
    // ":id/zip_code_entry_focusable_view", reported only after the header and entry were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
