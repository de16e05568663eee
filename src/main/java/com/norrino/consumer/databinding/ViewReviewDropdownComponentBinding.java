/*
 * Binds the review dropdown component, a root ConstraintLayout holding an edit text and a
 * RecyclerView for the choices. inflate builds the tree and passes its root to bind, which looks
 * up the edit text and then the list. It returns a binding over both only when both are found, and
 * otherwise throws naming the first one missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewReviewDropdownComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText dropdownEditText;

  @NonNull
  public final RecyclerView dropdownRecyclerView;

  private ViewReviewDropdownComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText dropdownEditText, @NonNull RecyclerView dropdownRecyclerView) {
    this.rootView = rootView;
    this.dropdownEditText = dropdownEditText;
    this.dropdownRecyclerView = dropdownRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewDropdownComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewDropdownComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_review_dropdown_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewDropdownComponentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The edit text is looked up first, so if both views are absent only the edit text id is
    // named.
    missingId: {
      id = R.id.dropdownEditText;
      EditText dropdownEditText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownEditText == null) {
        break missingId;
      }

      id = R.id.dropdownRecyclerView;
      RecyclerView dropdownRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownRecyclerView == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed and requires the layout root to be a
      // ConstraintLayout.
      return new ViewReviewDropdownComponentBinding((ConstraintLayout) rootView, dropdownEditText,
          dropdownRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
