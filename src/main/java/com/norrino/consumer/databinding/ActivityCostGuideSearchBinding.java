/*
 * Gives typed access to the views of the activity_cost_guide_search layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and then call bind, which can also
 * attach to an existing tree. bind looks up each required child in turn, casts the root, and
 * builds the holder through the private constructor. The first missing child aborts binding with a
 * NullPointerException naming its id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityCostGuideSearchBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it distinct from the public rootView field, since
   * Java cannot declare two fields with one name.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout costGuideSearchContainer;

  @NonNull
  public final SearchView costGuideSearchView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the root LinearLayout itself, cast in bind, so it refers to the same object as
   * rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView searchBackButton;

  @NonNull
  public final LinearLayout searchClickInterceptor;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final FrameLayout swipeContent;

  @NonNull
  public final AppCompatTextView tvError;

  private ActivityCostGuideSearchBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout costGuideSearchContainer, @NonNull SearchView costGuideSearchView,
      @NonNull ProgressBar loadingSpinner, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull ImageView searchBackButton,
      @NonNull LinearLayout searchClickInterceptor, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull FrameLayout swipeContent, @NonNull AppCompatTextView tvError) {
    this.rootView_ = rootView_;
    this.costGuideSearchContainer = costGuideSearchContainer;
    this.costGuideSearchView = costGuideSearchView;
    this.loadingSpinner = loadingSpinner;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.searchBackButton = searchBackButton;
    this.searchClickInterceptor = searchClickInterceptor;
    this.swipeContainer = swipeContainer;
    this.swipeContent = swipeContent;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCostGuideSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostGuideSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is left to the conditional
    // addView below.
    View root = inflater.inflate(R.layout.activity_cost_guide_search, parent, false);
    // Requesting attachment requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostGuideSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go in a fixed order, and id is set before each one. If both cost_guide_search_view
    // and tv_error are missing, the exception names cost_guide_search_view.
    missingId: {
      id = R.id.cost_guide_search_container;
      LinearLayout costGuideSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (costGuideSearchContainer == null) {
        break missingId;
      }

      id = R.id.cost_guide_search_view;
      SearchView costGuideSearchView = ViewBindings.findChildViewById(rootView, id);
      if (costGuideSearchView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, and the result
      // becomes the public rootView field.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.search_back_button;
      ImageView searchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      id = R.id.search_click_interceptor;
      LinearLayout searchClickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (searchClickInterceptor == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.swipe_content;
      FrameLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once cast as rootView1, and the
      // argument order must mirror the constructor's parameters.
      return new ActivityCostGuideSearchBinding((LinearLayout) rootView, costGuideSearchContainer,
          costGuideSearchView, loadingSpinner, recyclerView, rootView1, searchBackButton,
          searchClickInterceptor, swipeContainer, swipeContent, tvError);
    }
    // getResourceName renders the failing id as a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
