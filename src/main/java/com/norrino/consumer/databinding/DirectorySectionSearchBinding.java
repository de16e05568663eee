/*
 * Wraps a directory search section, a LinearLayout holding a back button, a SearchView and two
 * more LinearLayouts, in typed fields. inflate calls bind, which finds four children by id and
 * throws a NullPointerException naming the first missing one. directorySectionSearchView is the
 * root itself, taken by a cast rather than a lookup.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class DirectorySectionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout directoryScreenSearchContainer;

  @NonNull
  public final ImageView directorySearchBackButton;

  @NonNull
  public final SearchView directorySearchView;

  /**
   * Same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final LinearLayout directorySectionSearchView;

  @NonNull
  public final LinearLayout searchClickInterceptor;

  private DirectorySectionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout directoryScreenSearchContainer,
      @NonNull ImageView directorySearchBackButton, @NonNull SearchView directorySearchView,
      @NonNull LinearLayout directorySectionSearchView,
      @NonNull LinearLayout searchClickInterceptor) {
    this.rootView = rootView;
    this.directoryScreenSearchContainer = directoryScreenSearchContainer;
    this.directorySearchBackButton = directorySearchBackButton;
    this.directorySearchView = directorySearchView;
    this.directorySectionSearchView = directorySectionSearchView;
    this.searchClickInterceptor = searchClickInterceptor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectorySectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's XML layout parameters unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectorySectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.directory_section_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectorySectionSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the missing view.
      id = R.id.directory_screen_search_container;
      LinearLayout directoryScreenSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (directoryScreenSearchContainer == null) {
        break missingId;
      }

      id = R.id.directory_search_back_button;
      ImageView directorySearchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (directorySearchBackButton == null) {
        break missingId;
      }

      id = R.id.directory_search_view;
      SearchView directorySearchView = ViewBindings.findChildViewById(rootView, id);
      if (directorySearchView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot break; id keeps the search
      // view's value until the next lookup sets it.
      LinearLayout directorySectionSearchView = (LinearLayout) rootView;

      id = R.id.search_click_interceptor;
      LinearLayout searchClickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (searchClickInterceptor == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as directorySectionSearchView.
      return new DirectorySectionSearchBinding((LinearLayout) rootView,
          directoryScreenSearchContainer, directorySearchBackButton, directorySearchView,
          directorySectionSearchView, searchClickInterceptor);
    }
    // getResourceName turns the last assigned id into its name for the message; a root that is not
    // a LinearLayout fails earlier with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
