/*
 * Collects typed references to the views of the activity_cost_guide_tasks layout, whose root is a
 * RelativeLayout. Inflating goes through the inflate overloads, which hand the new root to bind.
 * bind looks up five required children by id, in order, before constructing the holder. If any
 * lookup returns null, it throws a NullPointerException naming the first missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityCostGuideTasksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final FrameLayout swipeContent;

  @NonNull
  public final AppCompatTextView tvError;

  private ActivityCostGuideTasksBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingSpinner, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull FrameLayout swipeContent,
      @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.swipeContent = swipeContent;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostGuideTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostGuideTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. The root is attached solely by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_cost_guide_tasks, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostGuideTasksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Setting id before every lookup means a break always carries the id that was not found. If
    // recycler_view and tv_error are both missing, recycler_view is reported.
    missingId: {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout. It runs only after
      // all five lookups succeed.
      return new ActivityCostGuideTasksBinding((RelativeLayout) rootView, loadingSpinner,
          recyclerView, swipeContainer, swipeContent, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
