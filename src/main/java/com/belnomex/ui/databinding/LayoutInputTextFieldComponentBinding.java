/*
 * Holds typed references to the root ConstraintLayout of the input text field layout and to its
 * three children: a counter text, an editable text field and a subtitle text. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or wrap an
 * already inflated view with bind directly. bind resolves every child by ID once, so later access
 * needs no lookups.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;

public final class LayoutInputTextFieldComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView charCount;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final TextView subtitleTextView;

  private LayoutInputTextFieldComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView charCount, @NonNull AppCompatEditText inputEditText,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.charCount = charCount;
    this.inputEditText = inputEditText;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputTextFieldComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputTextFieldComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent supplies only layout parameters. Attaching is
    // done separately below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_text_field_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputTextFieldComponentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Children are looked up in the order charCount, inputEditText, subtitleTextView. When
      // several are absent, the exception names whichever comes first, for example charCount over
      // subtitleTextView.
      id = R.id.charCount;
      TextView charCount = ViewBindings.findChildViewById(rootView, id);
      if (charCount == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new LayoutInputTextFieldComponentBinding((ConstraintLayout) rootView, charCount,
          inputEditText, subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
