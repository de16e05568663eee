/*
 * Binds a selectable category row whose root and children are checkable widgets: a radio image and
 * a text label inside a checkable constraint layout. inflate builds the row and calls bind, which
 * finds the radio and the label by id and takes the card field from the root itself. The first
 * child not found makes bind throw NullPointerException with that id's resource name.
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

public final class RowCategorySelectionBinding implements ViewBinding {
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final CheckableImageView radio;

  /**
   * Same object as rootView; bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final CheckableConstraintLayout singleCard;

  @NonNull
  public final CheckableTextView text1;

  private RowCategorySelectionBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull CheckableImageView radio, @NonNull CheckableConstraintLayout singleCard,
      @NonNull CheckableTextView text1) {
    this.rootView = rootView;
    this.radio = radio;
    this.singleCard = singleCard;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_category_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategorySelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.radio;
      CheckableImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // No lookup, because the root is the card; a root of another type throws ClassCastException
      // here before the label is checked.
      CheckableConstraintLayout singleCard = (CheckableConstraintLayout) rootView;

      // The label uses the platform id android.R.id.text1 and must be a CheckableTextView; a plain
      // text view with that id does not match the declared type.
      id = android.R.id.text1;
      CheckableTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast again for the constructor, so rootView and singleCard are identical.
      return new RowCategorySelectionBinding((CheckableConstraintLayout) rootView, radio, singleCard,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
