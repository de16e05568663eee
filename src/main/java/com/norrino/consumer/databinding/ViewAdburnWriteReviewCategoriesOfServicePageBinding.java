/*
 * Holds typed references to the views of the categories-of-service page so callers avoid repeated
 * id lookups. Both inflate overloads end in bind, which resolves each required child by id in a
 * fixed order. It either builds the binding or throws, naming the first id it could not find. The
 * root is cast to ConstraintLayout and stored twice, as rootView and as the main-view field, so
 * both refer to the same object. Every field is final and set once in the private constructor, so
 * a binding does not change after bind returns.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewAdburnWriteReviewCategoriesOfServicePageBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same instance as the main-view field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the cast root itself, so this is the view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout adburnWriteReviewCategoriesOfServicesMainView;

  @NonNull
  public final RecyclerView adburnWriteReviewCategoryResultsSelectedCategoriesHorizontalRecyclerview;

  @NonNull
  public final RecyclerView adburnWriteReviewCategoryResultsVerticalRecyclerview;

  @NonNull
  public final LinearLayout adburnWriteReviewCategorySearchContainer;

  @NonNull
  public final SearchView adburnWriteReviewCategorySelectionSearchView;

  @NonNull
  public final TextView adburnWriteReviewNoCategoriesSelectedText;

  @NonNull
  public final LinearLayout searchClickInterceptor;

  /**
   * Required like the other fields; bind throws if the layout lacks a view with this id.
   */
  @NonNull
  public final Barrier selectedCategoriesBarrier;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ViewAdburnWriteReviewCategoriesOfServicePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adburnWriteReviewCategoriesOfServicesMainView,
      @NonNull RecyclerView adburnWriteReviewCategoryResultsSelectedCategoriesHorizontalRecyclerview,
      @NonNull RecyclerView adburnWriteReviewCategoryResultsVerticalRecyclerview,
      @NonNull LinearLayout adburnWriteReviewCategorySearchContainer,
      @NonNull SearchView adburnWriteReviewCategorySelectionSearchView,
      @NonNull TextView adburnWriteReviewNoCategoriesSelectedText,
      @NonNull LinearLayout searchClickInterceptor, @NonNull Barrier selectedCategoriesBarrier) {
    this.rootView = rootView;
    this.adburnWriteReviewCategoriesOfServicesMainView = adburnWriteReviewCategoriesOfServicesMainView;
    this.adburnWriteReviewCategoryResultsSelectedCategoriesHorizontalRecyclerview = adburnWriteReviewCategoryResultsSelectedCategoriesHorizontalRecyclerview;
    this.adburnWriteReviewCategoryResultsVerticalRecyclerview = adburnWriteReviewCategoryResultsVerticalRecyclerview;
    this.adburnWriteReviewCategorySearchContainer = adburnWriteReviewCategorySearchContainer;
    this.adburnWriteReviewCategorySelectionSearchView = adburnWriteReviewCategorySelectionSearchView;
    this.adburnWriteReviewNoCategoriesSelectedText = adburnWriteReviewNoCategoriesSelectedText;
    this.searchClickInterceptor = searchClickInterceptor;
    this.selectedCategoriesBarrier = selectedCategoriesBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdburnWriteReviewCategoriesOfServicePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdburnWriteReviewCategoriesOfServicePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root and not parent, which
    // bind needs. parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_adburn_write_review_categories_of_service_page, parent, false);
    // With a null parent this branch throws at addView, so a parent is required when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdburnWriteReviewCategoriesOfServicePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout adburnWriteReviewCategoriesOfServicesMainView = (ConstraintLayout) rootView;

      id = R.id.adburn_write_review_category_results_selected_categories_horizontal_recyclerview;
      // The first null in this order decides the reported id. For example, if both recycler views
      // exist but the search container is missing, id holds
      // R.id.adburn_write_review_category_search_container when the break runs.
      RecyclerView adburnWriteReviewCategoryResultsSelectedCategoriesHorizontalRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewCategoryResultsSelectedCategoriesHorizontalRecyclerview == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_category_results_vertical_recyclerview;
      RecyclerView adburnWriteReviewCategoryResultsVerticalRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewCategoryResultsVerticalRecyclerview == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_category_search_container;
      LinearLayout adburnWriteReviewCategorySearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewCategorySearchContainer == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_category_selection_search_view;
      SearchView adburnWriteReviewCategorySelectionSearchView = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewCategorySelectionSearchView == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_no_categories_selected_text;
      TextView adburnWriteReviewNoCategoriesSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewNoCategoriesSelectedText == null) {
        break missingId;
      }

      id = R.id.search_click_interceptor;
      LinearLayout searchClickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (searchClickInterceptor == null) {
        break missingId;
      }

      id = R.id.selected_categories_barrier;
      Barrier selectedCategoriesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoriesBarrier == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ViewAdburnWriteReviewCategoriesOfServicePageBinding((ConstraintLayout) rootView,
          adburnWriteReviewCategoriesOfServicesMainView,
          adburnWriteReviewCategoryResultsSelectedCategoriesHorizontalRecyclerview,
          adburnWriteReviewCategoryResultsVerticalRecyclerview,
          adburnWriteReviewCategorySearchContainer, adburnWriteReviewCategorySelectionSearchView,
          adburnWriteReviewNoCategoriesSelectedText, searchClickInterceptor,
          selectedCategoriesBarrier);
    }
    // id still holds the value set just before the break, which is the lookup that returned null.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
