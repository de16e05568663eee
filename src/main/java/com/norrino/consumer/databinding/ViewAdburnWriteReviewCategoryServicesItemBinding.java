/*
 * Binds the category list item layout. bind finds the selection-check image and the label text
 * under the root, then reuses the root itself, cast to LinearLayout, as the item-layout field. The
 * inflate overloads feed into bind, and any missing child aborts with an exception naming its id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewAdburnWriteReviewCategoryServicesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adburnReviewCategoryListItemSelectionCheck;

  @NonNull
  public final TextView adburnReviewCategoryListItemTv;

  /**
   * Same object as rootView; bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout adburnWriteReviewVerticalCategoryListItemLayout;

  private ViewAdburnWriteReviewCategoryServicesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adburnReviewCategoryListItemSelectionCheck,
      @NonNull TextView adburnReviewCategoryListItemTv,
      @NonNull LinearLayout adburnWriteReviewVerticalCategoryListItemLayout) {
    this.rootView = rootView;
    this.adburnReviewCategoryListItemSelectionCheck = adburnReviewCategoryListItemSelectionCheck;
    this.adburnReviewCategoryListItemTv = adburnReviewCategoryListItemTv;
    this.adburnWriteReviewVerticalCategoryListItemLayout = adburnWriteReviewVerticalCategoryListItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdburnWriteReviewCategoryServicesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdburnWriteReviewCategoryServicesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the item root for bind; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.view_adburn_write_review_category_services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdburnWriteReviewCategoryServicesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adburn_review_category_list_item_selection_check;
      // Checked before the text view, so if both are missing the message names the selection-check
      // id.
      ImageView adburnReviewCategoryListItemSelectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (adburnReviewCategoryListItemSelectionCheck == null) {
        break missingId;
      }

      id = R.id.adburn_review_category_list_item_tv;
      TextView adburnReviewCategoryListItemTv = ViewBindings.findChildViewById(rootView, id);
      if (adburnReviewCategoryListItemTv == null) {
        break missingId;
      }

      // Cast after the lookups. A root that is not a LinearLayout reports a missing child first if
      // one is absent, and otherwise throws ClassCastException here.
      LinearLayout adburnWriteReviewVerticalCategoryListItemLayout = (LinearLayout) rootView;

      return new ViewAdburnWriteReviewCategoryServicesItemBinding((LinearLayout) rootView,
          adburnReviewCategoryListItemSelectionCheck, adburnReviewCategoryListItemTv,
          adburnWriteReviewVerticalCategoryListItemLayout);
    }
    // Reached only through break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
