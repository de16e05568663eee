/*
 * Binds a dropdown list item whose whole layout is a single TextView, so the root and itemLabel
 * are the same object. inflate creates that view and passes it to bind, which casts it instead of
 * searching for children.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class ViewReviewDropdownListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemLabel;

  private ViewReviewDropdownListItemBinding(@NonNull TextView rootView,
      @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewDropdownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewDropdownListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_review_dropdown_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewDropdownListItemBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up; the root itself is the label, and a view that is not a
    // TextView throws ClassCastException.
    TextView itemLabel = (TextView) rootView;

    // rootView and itemLabel end up as the same reference, so changes made through either field
    // affect one view.
    return new ViewReviewDropdownListItemBinding((TextView) rootView, itemLabel);
  }
}
