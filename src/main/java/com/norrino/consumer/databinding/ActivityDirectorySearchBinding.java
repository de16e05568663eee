/*
 * Binds the directory search layout: a nested search-section binding, a text view with ID
 * empty_view, a ProgressBar, a RecyclerView of results and the LinearLayout root. inflate ends in
 * bind, which checks the children in a fixed order inside a labeled block. bind wraps the
 * directory_section_search include in DirectorySectionSearchBinding and stops at the first missing
 * ID. The root is stored both as rootView for getRoot and as the public root field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityDirectorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the directory_section_search include; its views are reached through
   * this object, not directly.
   */
  @NonNull
  public final DirectorySectionSearchBinding directorySectionSearch;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView searchResultsList;

  /**
   * Called only from bind, after all lookups have succeeded, so none of the arguments is null.
   */
  private ActivityDirectorySearchBinding(@NonNull LinearLayout rootView,
      @NonNull DirectorySectionSearchBinding directorySectionSearch, @NonNull TextView emptyView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout root,
      @NonNull RecyclerView searchResultsList) {
    this.rootView = rootView;
    this.directorySectionSearch = directorySectionSearch;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.root = root;
    this.searchResultsList = searchResultsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_directory_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectorySearchBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.directory_section_search;
      // Found as a plain View first, because the nested bind takes the include's root as the place
      // to search.
      View directorySectionSearch = ViewBindings.findChildViewById(rootView, id);
      if (directorySectionSearch == null) {
        break missingId;
      }
      // The nested bind runs before empty_view is checked, so an exception from it surfaces ahead
      // of any later missing ID.
      DirectorySectionSearchBinding binding_directorySectionSearch = DirectorySectionSearchBinding.bind(directorySectionSearch);

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast between lookups: it runs after progress_bar is found and before search_results_list
      // is searched for, and it throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.search_results_list;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      return new ActivityDirectorySearchBinding((LinearLayout) rootView,
          binding_directorySectionSearch, emptyView, progressBar, root, searchResultsList);
    }
    // Reached only by a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
