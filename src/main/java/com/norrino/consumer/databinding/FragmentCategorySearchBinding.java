/*
 * Inflates the category search layout and resolves its search bar and results list into final
 * fields. bind looks up each view by id in turn. The first one that is missing stops the lookup
 * and turns into a NullPointerException naming that id, so a binding exists only when every view
 * was found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.searchbar.SearchBar;

/**
 * Binds the task search layout: the search bar and the results list.
 */
public final class FragmentCategorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final RecyclerView searchResultsList;

  private FragmentCategorySearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchBar searchBar, @NonNull RecyclerView searchResultsList) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchResultsList = searchResultsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching. The add below happens only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor while id still holds the id
    // that failed. For example, if search_bar is found but search_results_list is not, id is
    // R.id.search_results_list when the block exits.
    missingId: {
      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_results_list;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      // A successful run returns from inside the block, and the cast assumes the root is a
      // LinearLayout.
      return new FragmentCategorySearchBinding((LinearLayout) rootView, searchBar, searchResultsList);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
