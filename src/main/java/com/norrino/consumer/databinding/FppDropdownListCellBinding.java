/*
 * Binds the dropdown list cell to typed fields: a CheckableConstraintLayout with an answer
 * TextView and a check image. inflate hands the view to bind, which requires both children and
 * throws naming the first id it does not find.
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

public final class FppDropdownListCellBinding implements ViewBinding {
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final CheckableImageView check;

  private FppDropdownListCellBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull TextView answerTv, @NonNull CheckableImageView check) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.check = check;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppDropdownListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppDropdownListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent contributes only layout parameters. Attaching
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fpp_dropdown_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppDropdownListCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.check;
      // Must be a CheckableImageView or a subclass; any other view type under this id throws
      // ClassCastException at this assignment.
      CheckableImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root is cast last, so with both children present a root of another type throws
      // ClassCastException here.
      return new FppDropdownListCellBinding((CheckableConstraintLayout) rootView, answerTv, check);
    }
    // Only two ids can appear in the message: answer_tv if the text view is absent, otherwise
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
