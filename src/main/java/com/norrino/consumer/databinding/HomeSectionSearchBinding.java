/*
 * Gives direct references to the views of the search section layout after one lookup each. inflate
 * builds the tree from the layout and hands it to bind. bind resolves the children in a fixed
 * order and either returns a fully set instance or throws for the first view it cannot find. The
 * root LinearLayout is exposed twice, through getRoot and as homeSectionSearchView.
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

public final class HomeSectionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeScreenSearchContainer;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout homeSectionSearchView;

  @NonNull
  public final ImageView searchBackButton;

  @NonNull
  public final LinearLayout searchClickInterceptor;

  @NonNull
  public final SearchView searchView;

  private HomeSectionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeScreenSearchContainer,
      @NonNull LinearLayout homeSectionSearchView, @NonNull ImageView searchBackButton,
      @NonNull LinearLayout searchClickInterceptor, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.homeScreenSearchContainer = homeScreenSearchContainer;
    this.homeSectionSearchView = homeSectionSearchView;
    this.searchBackButton = searchBackButton;
    this.searchClickInterceptor = searchClickInterceptor;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout itself until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView below
    // dereferences it, so it must not be null.
    View root = inflater.inflate(R.layout.home_section_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: container, back button, click interceptor, search view. If both
    // the back button and the search view are missing, only search_back_button is reported,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.home_screen_search_container;
      LinearLayout homeScreenSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenSearchContainer == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, so the root is taken by cast rather than
      // by lookup. The id variable is left unchanged, since this step cannot fail.
      LinearLayout homeSectionSearchView = (LinearLayout) rootView;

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

      id = R.id.search_view;
      // The result is typed as the androidx SearchView; a view of another type at this ID fails
      // the cast on assignment.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new HomeSectionSearchBinding((LinearLayout) rootView, homeScreenSearchContainer,
          homeSectionSearchView, searchBackButton, searchClickInterceptor, searchView);
    }
    // id still holds the ID whose lookup broke out, and getResourceName renders it as
    // package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
