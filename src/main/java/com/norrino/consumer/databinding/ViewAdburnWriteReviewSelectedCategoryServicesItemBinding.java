/*
 * Binds one selected-category chip layout: a ConstraintLayout root holding a remove ImageView and
 * a name TextView. Callers inflate it or pass an existing root to bind. bind looks up the two
 * children, throws on the first one missing, and otherwise returns a binding whose fields are all
 * set.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewAdburnWriteReviewSelectedCategoryServicesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adburnWriteReviewRemoveSelectedCategoryIcon;

  /**
   * Same object as the private root, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout adburnWriteReviewSelectedCategoryChipItemLayout;

  @NonNull
  public final TextView adburnWriteReviewSelectedCategoryIconName;

  private ViewAdburnWriteReviewSelectedCategoryServicesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adburnWriteReviewRemoveSelectedCategoryIcon,
      @NonNull ConstraintLayout adburnWriteReviewSelectedCategoryChipItemLayout,
      @NonNull TextView adburnWriteReviewSelectedCategoryIconName) {
    this.rootView = rootView;
    this.adburnWriteReviewRemoveSelectedCategoryIcon = adburnWriteReviewRemoveSelectedCategoryIcon;
    this.adburnWriteReviewSelectedCategoryChipItemLayout = adburnWriteReviewSelectedCategoryChipItemLayout;
    this.adburnWriteReviewSelectedCategoryIconName = adburnWriteReviewSelectedCategoryIconName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdburnWriteReviewSelectedCategoryServicesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdburnWriteReviewSelectedCategoryServicesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attaching by hand means attachToParent true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_adburn_write_review_selected_category_services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdburnWriteReviewSelectedCategoryServicesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adburn_write_review_remove_selected_category_icon;
      // The icon is checked first; if it is absent, the error names the icon id even when the name
      // view is also missing.
      ImageView adburnWriteReviewRemoveSelectedCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewRemoveSelectedCategoryIcon == null) {
        break missingId;
      }

      // The root cast comes after the icon lookup. A non-ConstraintLayout root therefore throws
      // ClassCastException only once the icon was found.
      ConstraintLayout adburnWriteReviewSelectedCategoryChipItemLayout = (ConstraintLayout) rootView;

      id = R.id.adburn_write_review_selected_category_icon_name;
      TextView adburnWriteReviewSelectedCategoryIconName = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewSelectedCategoryIconName == null) {
        break missingId;
      }

      return new ViewAdburnWriteReviewSelectedCategoryServicesItemBinding((ConstraintLayout) rootView,
          adburnWriteReviewRemoveSelectedCategoryIcon, adburnWriteReviewSelectedCategoryChipItemLayout,
          adburnWriteReviewSelectedCategoryIconName);
    }
    // Reached only through a break. With the icon found and the name view absent, id holds the
    // name view's id, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
