/*
 * Binds the activity_cost_guide_project layout, whose root is a FrameLayout, into one holder of
 * typed view references. The inflate overloads build the tree and then call bind. bind casts the
 * root, looks up nine required children by id in a fixed order, and passes them all to the private
 * constructor, which stores each one in a final field. If any child is absent, the label block is
 * left and a NullPointerException names the first id not found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.toolbar.view.Toolbar;

public final class ActivityCostGuideProjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root FrameLayout itself, taken by cast in bind, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout activityCostGuideProjectMainView;

  @NonNull
  public final LinearLayout costGuideProjectMainView;

  @NonNull
  public final SwipeRefreshLayout costGuideProjectSwipeContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView relatedProjectRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout swipeContent;

  /**
   * The type is the app's own Toolbar class from the toolbar view package, not a platform toolbar,
   * so the layout must declare that class under this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton tvBtnRequestAQuote;

  @NonNull
  public final AppCompatTextView tvError;

  private ActivityCostGuideProjectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityCostGuideProjectMainView,
      @NonNull LinearLayout costGuideProjectMainView,
      @NonNull SwipeRefreshLayout costGuideProjectSwipeContainer,
      @NonNull ProgressBar loadingSpinner, @NonNull RecyclerView relatedProjectRecyclerView,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout swipeContent,
      @NonNull Toolbar toolbar, @NonNull AppCompatButton tvBtnRequestAQuote,
      @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.activityCostGuideProjectMainView = activityCostGuideProjectMainView;
    this.costGuideProjectMainView = costGuideProjectMainView;
    this.costGuideProjectSwipeContainer = costGuideProjectSwipeContainer;
    this.loadingSpinner = loadingSpinner;
    this.relatedProjectRecyclerView = relatedProjectRecyclerView;
    this.scrollView = scrollView;
    this.swipeContent = swipeContent;
    this.toolbar = toolbar;
    this.tvBtnRequestAQuote = tvBtnRequestAQuote;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostGuideProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached, with no layout parameters supplied by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostGuideProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root, but the view is attached
    // only by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_cost_guide_project, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostGuideProjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order listed, and id is updated before each one, so the error always
    // reports the earliest missing child. For example, if the toolbar is missing, id holds
    // R.id.toolbar when the break happens.
    missingId: {
      // The cast comes first and throws ClassCastException if the inflated root is not a
      // FrameLayout.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.cost_guide_project_main_view;
      LinearLayout costGuideProjectMainView = ViewBindings.findChildViewById(rootView, id);
      if (costGuideProjectMainView == null) {
        break missingId;
      }

      id = R.id.cost_guide_project_swipe_container;
      SwipeRefreshLayout costGuideProjectSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (costGuideProjectSwipeContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.related_project_recycler_view;
      RecyclerView relatedProjectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedProjectRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_content;
      RelativeLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_btn_request_a_quote;
      AppCompatButton tvBtnRequestAQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRequestAQuote == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order, and rootView fills both the
      // private root field and activityCostGuideProjectMainView.
      return new ActivityCostGuideProjectBinding((FrameLayout) rootView, rootView1,
          costGuideProjectMainView, costGuideProjectSwipeContainer, loadingSpinner,
          relatedProjectRecyclerView, scrollView, swipeContent, toolbar, tvBtnRequestAQuote,
          tvError);
    }
    // This is reached only through a break, so id is always set here to the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
