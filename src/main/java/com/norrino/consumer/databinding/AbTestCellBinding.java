/*
 * Inflates a cell layout directly into a caller's parent and gives typed access to three of its
 * child views. inflate adds the layout's views to the parent, then bind searches under that parent
 * by id and fails on the first view it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class AbTestCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AngiSpinnerButtonPrimary text;

  private AbTestCellBinding(@NonNull View rootView, @NonNull ConstraintLayout check,
      @NonNull ImageView icon, @NonNull AngiSpinnerButtonPrimary text) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AbTestCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the lookups in bind search the
    // parent's children.
    inflater.inflate(R.layout.ab_test_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static AbTestCellBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the missing view. Only that
    // first absence is reported.
    missingId: {
      id = R.id.check;
      ConstraintLayout check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      AngiSpinnerButtonPrimary text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AbTestCellBinding(rootView, check, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
