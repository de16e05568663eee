/*
 * Binds the dropdown answer cell's views to typed fields; its root is a CheckableConstraintLayout.
 * inflate hands the new view to bind, which checks the answer text, check image and divider by id
 * in that order and throws naming the first one absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.CheckableConstraintLayout;
import com.norrino.consumer.utility.CheckableImageView;

public final class FppCustomerQaDropdownCellBinding implements ViewBinding {
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final CheckableImageView check;

  @NonNull
  public final View dropdownDivider;

  private FppCustomerQaDropdownCellBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull TextView answerTv, @NonNull CheckableImageView check, @NonNull View dropdownDivider) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.check = check;
    this.dropdownDivider = dropdownDivider;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppCustomerQaDropdownCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppCustomerQaDropdownCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but the view is never attached during inflation, so the cell gets
    // layout parameters from the parent. Only the explicit addView attaches it, and that call
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fpp_customer_qa_dropdown_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppCustomerQaDropdownCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.check;
      // The lookup is typed by assignment, so a view with this id that is not a CheckableImageView
      // throws ClassCastException here.
      CheckableImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.dropdown_divider;
      View dropdownDivider = ViewBindings.findChildViewById(rootView, id);
      if (dropdownDivider == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type would be.
      return new FppCustomerQaDropdownCellBinding((CheckableConstraintLayout) rootView, answerTv,
          check, dropdownDivider);
    }
    // Resources.getResourceName gives the full package:type/entry name, ending in id/answer_tv
    // when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
