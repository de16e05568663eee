/*
 * Binds one fpp_single_interview_tile layout, whose root is the project's CheckableLinearLayout
 * holding two CheckedTextView children, button_great_value and button_text_view. It can be
 * inflated on its own or bound to an existing root, and FppInterviewTileBinding binds each of its
 * four tile views through this class's bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.views.CheckableLinearLayout;

public final class FppSingleInterviewTileBinding implements ViewBinding {
  /**
   * Kept as CheckableLinearLayout so getRoot hands callers the checkable root type directly.
   */
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final CheckedTextView buttonGreatValue;

  @NonNull
  public final CheckedTextView buttonTextView;

  private FppSingleInterviewTileBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckedTextView buttonGreatValue, @NonNull CheckedTextView buttonTextView) {
    this.rootView = rootView;
    this.buttonGreatValue = buttonGreatValue;
    this.buttonTextView = buttonTextView;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppSingleInterviewTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppSingleInterviewTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fpp_single_interview_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppSingleInterviewTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported ID: with both children absent, button_great_value is
      // named, because the first break leaves id unchanged.
      id = R.id.button_great_value;
      CheckedTextView buttonGreatValue = ViewBindings.findChildViewById(rootView, id);
      if (buttonGreatValue == null) {
        break missingId;
      }

      id = R.id.button_text_view;
      CheckedTextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      // The cast makes a root of any other class fail with ClassCastException. The same error
      // reaches FppInterviewTileBinding.bind if one of its tile views has a different root.
      return new FppSingleInterviewTileBinding((CheckableLinearLayout) rootView, buttonGreatValue,
          buttonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
