/*
 * Binds the dropdown radio list cell to typed fields: a ConstraintLayout root with a
 * CheckableImageView and an answer TextView. bind checks answer_rb before answer_tv and throws
 * naming the first one missing. Unlike the other cells here, its root is a plain ConstraintLayout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.CheckableImageView;

public final class FppDropdownRadioListCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckableImageView under the id answer_rb; bind requires that class or a subclass.
   */
  @NonNull
  public final CheckableImageView answerRb;

  @NonNull
  public final TextView answerTv;

  private FppDropdownRadioListCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageView answerRb, @NonNull TextView answerTv) {
    this.rootView = rootView;
    this.answerRb = answerRb;
    this.answerTv = answerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppDropdownRadioListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppDropdownRadioListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at inflation. addView attaches the view
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fpp_dropdown_radio_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppDropdownRadioListCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.answer_rb;
      CheckableImageView answerRb = ViewBindings.findChildViewById(rootView, id);
      if (answerRb == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type.
      return new FppDropdownRadioListCellBinding((ConstraintLayout) rootView, answerRb, answerTv);
    }
    // If answer_rb is missing, answer_tv is never looked up and the message names answer_rb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
