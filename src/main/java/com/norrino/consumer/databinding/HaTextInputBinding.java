/*
 * Gives typed access to the five child views of the ha_text_input layout, rooted at a
 * LinearLayout. inflate builds the tree and delegates to bind. bind looks up each view by id and
 * fails fast with a NullPointerException naming the first id it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.consumer.R;

public final class HaTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText haTextInputEditText;

  @NonNull
  public final TextInputLayout haTextInputLayout;

  @NonNull
  public final ImageView haTextInputRightIv;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View textInputBorder;

  @NonNull
  public final AppCompatTextView textInputHelperText;

  private HaTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText haTextInputEditText, @NonNull TextInputLayout haTextInputLayout,
      @NonNull ImageView haTextInputRightIv, @NonNull View textInputBorder,
      @NonNull AppCompatTextView textInputHelperText) {
    this.rootView = rootView;
    this.haTextInputEditText = haTextInputEditText;
    this.haTextInputLayout = haTextInputLayout;
    this.haTextInputRightIv = haTextInputRightIv;
    this.textInputBorder = textInputBorder;
    this.textInputHelperText = textInputHelperText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. Attachment happens below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ha_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaTextInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ha_text_input_edit_text;
      // The lookup result is cast to the declared type at this assignment. A view with this id but
      // of another class therefore raises ClassCastException rather than yielding null.
      TextInputEditText haTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (haTextInputEditText == null) {
        break missingId;
      }

      id = R.id.ha_text_input_layout;
      TextInputLayout haTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (haTextInputLayout == null) {
        break missingId;
      }

      id = R.id.ha_text_input_right_iv;
      ImageView haTextInputRightIv = ViewBindings.findChildViewById(rootView, id);
      if (haTextInputRightIv == null) {
        break missingId;
      }

      id = R.id.text_input_border;
      View textInputBorder = ViewBindings.findChildViewById(rootView, id);
      if (textInputBorder == null) {
        break missingId;
      }

      id = R.id.text_input_helper_text;
      AppCompatTextView textInputHelperText = ViewBindings.findChildViewById(rootView, id);
      if (textInputHelperText == null) {
        break missingId;
      }

      // Returned only once all five views are found. The root must be a LinearLayout for this cast
      // to succeed.
      return new HaTextInputBinding((LinearLayout) rootView, haTextInputEditText, haTextInputLayout,
          haTextInputRightIv, textInputBorder, textInputHelperText);
    }
    // Example: a layout missing only text_input_border breaks out at that check with id left at
    // R.id.text_input_border, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
