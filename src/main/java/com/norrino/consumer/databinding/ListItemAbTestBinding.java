/*
 * Binds the list_item_ab_test layout to typed view references. inflate builds the view tree from
 * that layout and hands its top view to bind. bind looks up each required child by id, then either
 * returns a binding holding all nine children plus the ConstraintLayout root, or throws naming the
 * first absent id. Callers reach the name label, the options container and the seven
 * ABTestCellView cells through the public final fields, without repeating id lookups.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.abtesting.activity.ABTestCellView;

public final class ListItemAbTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor from a view that bind has found under the
   * root, so none is null once the binding exists.
   */
  @NonNull
  public final ABTestCellView five;

  @NonNull
  public final ABTestCellView four;

  @NonNull
  public final TextView name;

  @NonNull
  public final ABTestCellView one;

  @NonNull
  public final LinearLayoutCompat options;

  @NonNull
  public final ABTestCellView seven;

  @NonNull
  public final ABTestCellView six;

  @NonNull
  public final ABTestCellView three;

  @NonNull
  public final ABTestCellView two;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ListItemAbTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ABTestCellView five, @NonNull ABTestCellView four, @NonNull TextView name,
      @NonNull ABTestCellView one, @NonNull LinearLayoutCompat options,
      @NonNull ABTestCellView seven, @NonNull ABTestCellView six, @NonNull ABTestCellView three,
      @NonNull ABTestCellView two) {
    this.rootView = rootView;
    this.five = five;
    this.four = four;
    this.name = name;
    this.one = one;
    this.options = options;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAbTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAbTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than the parent, which
    // bind needs; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.list_item_ab_test, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAbTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, so if both four and two are absent the exception
      // names four.
      id = R.id.five;
      ABTestCellView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      ABTestCellView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.one;
      ABTestCellView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayoutCompat options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.seven;
      ABTestCellView seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      ABTestCellView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      ABTestCellView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      ABTestCellView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a root of another type
      // throws ClassCastException here.
      return new ListItemAbTestBinding((ConstraintLayout) rootView, five, four, name, one, options,
          seven, six, three, two);
    }
    // Reached only through a break; id still holds the id that failed, which getResourceName turns
    // into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
