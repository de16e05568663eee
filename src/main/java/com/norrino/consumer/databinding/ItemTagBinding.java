/*
 * Binds a layout whose ConstraintLayout root is itself one of the exposed views, as itemTag,
 * alongside a required TextView child.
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

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; the root is itself this view, so bind takes it by cast
   * rather than by a lookup among children.
   */
  @NonNull
  public final ConstraintLayout itemTag;

  @NonNull
  public final TextView tagTextView;

  private ItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemTag,
      @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.itemTag = itemTag;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before id is ever set; this step cannot fail by lookup, only by
      // ClassCastException, so it needs no break, and the error path only ever sees tagTextView's
      // ID.
      ConstraintLayout itemTag = (ConstraintLayout) rootView;

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, so getRoot and
      // itemTag agree.
      return new ItemTagBinding((ConstraintLayout) rootView, itemTag, tagTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
