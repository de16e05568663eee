/*
 * Holds typed references to the views of the test_cell_single_category layout: a
 * CheckableConstraintLayout root, a radio image and two CheckableTextViews. bind looks up radio,
 * reuses the root as singleCard, then finds text1 and text2. These two use the platform ids
 * android.R.id.text1 and text2 instead of the app's R ids, and bind throws naming the first view
 * not found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.CheckableConstraintLayout;
import com.norrino.consumer.utility.CheckableImageView;
import com.norrino.consumer.utility.CheckableTextView;

public final class TestCellSingleCategoryBinding implements ViewBinding {
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final CheckableImageView radio;

  @NonNull
  public final CheckableConstraintLayout singleCard;

  @NonNull
  public final CheckableTextView text1;

  @NonNull
  public final CheckableTextView text2;

  private TestCellSingleCategoryBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull CheckableImageView radio, @NonNull CheckableConstraintLayout singleCard,
      @NonNull CheckableTextView text1, @NonNull CheckableTextView text2) {
    this.rootView = rootView;
    this.radio = radio;
    this.singleCard = singleCard;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCellSingleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCellSingleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_cell_single_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path returns bind's result, so a layout missing any looked-up view fails here before
    // the caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static TestCellSingleCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.radio;
      CheckableImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      CheckableConstraintLayout singleCard = (CheckableConstraintLayout) rootView;

      // The id comes from android.R rather than the app's R; the failure message resolves it
      // through the same resources, giving a name in the android package.
      id = android.R.id.text1;
      CheckableTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      CheckableTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new TestCellSingleCategoryBinding((CheckableConstraintLayout) rootView, radio,
          singleCard, text1, text2);
    }
    // With radio present and text1 missing, id is android.R.id.text1 and the message names that
    // platform id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
