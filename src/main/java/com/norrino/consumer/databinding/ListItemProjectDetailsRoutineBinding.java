/*
 * Binds list_item_project_details_routine, whose LinearLayout root holds a single required
 * AppCompatTextView. inflate creates the view from the layout, and bind either wraps the root and
 * the text view or throws naming the absent id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ListItemProjectDetailsRoutineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView projectDetailsRoutineListItem;

  /**
   * Reached only from bind, once the text view is known to be non-null.
   */
  private ListItemProjectDetailsRoutineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView projectDetailsRoutineListItem) {
    this.rootView = rootView;
    this.projectDetailsRoutineListItem = projectDetailsRoutineListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProjectDetailsRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root without container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProjectDetailsRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's top view rather than the parent; attaching, which
    // needs a non-null parent, is done next.
    View root = inflater.inflate(R.layout.list_item_project_details_routine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProjectDetailsRoutineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.project_details_routine_list_item;
      AppCompatTextView projectDetailsRoutineListItem = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsRoutineListItem == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, else ClassCastException.
      return new ListItemProjectDetailsRoutineBinding((LinearLayout) rootView,
          projectDetailsRoutineListItem);
    }
    // With a single lookup, id can only be project_details_routine_list_item here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
