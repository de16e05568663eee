/*
 * Binds the include_favorite_pros_signed_in_section layout, whose FrameLayout root holds a
 * ProgressBar, an ExpandableListView, a SwipeRefreshLayout and a nested subtree. The nested
 * subtree is bound by IncludeFavoriteProsEmptyBinding. bind resolves the views in a fixed order
 * and hands the nested view to that class's bind. A missing view in either level stops binding
 * with a NullPointerException naming the view's resource. The result exposes the nested binding as
 * a field, so its views are reached through favoriteProsEmpty.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeFavoriteProsSignedInSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final FrameLayout containerSignedIn;

  /**
   * This is a full binding for the nested subtree, not a view. Its own getRoot and emptyView both
   * return the view found under favorite_pros_empty.
   */
  @NonNull
  public final IncludeFavoriteProsEmptyBinding favoriteProsEmpty;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ExpandableListView proListExpand;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private IncludeFavoriteProsSignedInSectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerSignedIn,
      @NonNull IncludeFavoriteProsEmptyBinding favoriteProsEmpty,
      @NonNull ProgressBar loadingSpinner, @NonNull ExpandableListView proListExpand,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.containerSignedIn = containerSignedIn;
    this.favoriteProsEmpty = favoriteProsEmpty;
    this.loadingSpinner = loadingSpinner;
    this.proListExpand = proListExpand;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFavoriteProsSignedInSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFavoriteProsSignedInSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens in addView below, not in the inflater. A true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.include_favorite_pros_signed_in_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFavoriteProsSignedInSectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException first.
      FrameLayout containerSignedIn = (FrameLayout) rootView;
      id = R.id.favorite_pros_empty;
      View favoriteProsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (favoriteProsEmpty == null) {
        break missingId;
      }
      // The nested bind throws its own exception if one of its views is missing. In that case the
      // message names an inner id such as iv_favorite_icon, and the lookups below never run.
      IncludeFavoriteProsEmptyBinding binding_favoriteProsEmpty = IncludeFavoriteProsEmptyBinding.bind(favoriteProsEmpty);

      // This check runs only after the nested subtree bound fully. If the nested subtree and the
      // spinner are both missing, only favorite_pros_empty is reported.
      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.pro_list_expand;
      ExpandableListView proListExpand = ViewBindings.findChildViewById(rootView, id);
      if (proListExpand == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new IncludeFavoriteProsSignedInSectionBinding((FrameLayout) rootView,
          containerSignedIn, binding_favoriteProsEmpty, loadingSpinner, proListExpand, swipeContainer);
    }
    // id is the outer lookup that returned null. Failures inside the nested bind never reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
