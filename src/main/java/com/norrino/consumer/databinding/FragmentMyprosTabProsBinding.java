/*
 * Binds the fragment_mypros_tab_pros layout: a ConstraintLayout root holding a list, a
 * swipe-refresh container and an included empty-state layout. bind resolves each child by id under
 * the root and wraps the included empty state in its own binding. It returns an instance, or
 * throws naming the first id not found. The inflate overloads inflate the layout and hand its root
 * to bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentMyprosTabProsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included empty-state layout rather than a view, so its children are
   * reached through this object.
   */
  @NonNull
  public final IncludeMyprosEmptyStateBinding myprosEmptyState;

  @NonNull
  public final RecyclerView myprosList;

  @NonNull
  public final SwipeRefreshLayout myprosSwipeLayout;

  private FragmentMyprosTabProsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMyprosEmptyStateBinding myprosEmptyState,
      @NonNull RecyclerView myprosList, @NonNull SwipeRefreshLayout myprosSwipeLayout) {
    this.rootView = rootView;
    this.myprosEmptyState = myprosEmptyState;
    this.myprosList = myprosList;
    this.myprosSwipeLayout = myprosSwipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyprosTabProsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyprosTabProsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it with addView
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_mypros_tab_pros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyprosTabProsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.mypros_empty_state;
      View myprosEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (myprosEmptyState == null) {
        break missingId;
      }
      // The empty state is bound before the list and swipe layout are looked up, so its nested
      // binding exists before either of them is checked.
      IncludeMyprosEmptyStateBinding binding_myprosEmptyState = IncludeMyprosEmptyStateBinding.bind(myprosEmptyState);

      id = R.id.mypros_list;
      RecyclerView myprosList = ViewBindings.findChildViewById(rootView, id);
      if (myprosList == null) {
        break missingId;
      }

      id = R.id.mypros_swipe_layout;
      SwipeRefreshLayout myprosSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myprosSwipeLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type would throw ClassCastException
      // here.
      return new FragmentMyprosTabProsBinding((ConstraintLayout) rootView, binding_myprosEmptyState,
          myprosList, myprosSwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
