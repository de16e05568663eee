/*
 * Wraps the no-shadow search section layout and exposes its views through final fields. Unlike the
 * shade and plain search bindings in this package, this one has no back button, and its search
 * view is a TextView rather than a SearchView. inflate builds the tree and passes it to bind. bind
 * resolves the children in order and returns a complete instance or throws for the first one it
 * cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionSearchNoShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeScreenSearchContainer;

  /**
   * This field refers to the root itself and is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout homeSectionSearchView;

  @NonNull
  public final LinearLayout searchClickInterceptor;

  /**
   * Typed as TextView, so any TextView or subclass at this ID passes the lookup.
   */
  @NonNull
  public final TextView searchView;

  private HomeSectionSearchNoShadowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeScreenSearchContainer, @NonNull LinearLayout homeSectionSearchView,
      @NonNull LinearLayout searchClickInterceptor, @NonNull TextView searchView) {
    this.rootView = rootView;
    this.homeScreenSearchContainer = homeScreenSearchContainer;
    this.homeSectionSearchView = homeSectionSearchView;
    this.searchClickInterceptor = searchClickInterceptor;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionSearchNoShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionSearchNoShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_section_search_no_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionSearchNoShadowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: container, click interceptor, search view. Only the first missing one is
    // reported; for example, with both the interceptor and the search view absent, the message
    // names search_click_interceptor.
    missingId: {
      id = R.id.home_screen_search_container;
      LinearLayout homeScreenSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenSearchContainer == null) {
        break missingId;
      }

      // The root is not a child of itself, so a child search could not find it; it is cast
      // directly, and this step never breaks out.
      LinearLayout homeSectionSearchView = (LinearLayout) rootView;

      id = R.id.search_click_interceptor;
      LinearLayout searchClickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (searchClickInterceptor == null) {
        break missingId;
      }

      id = R.id.search_view;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The same root object fills both rootView and homeSectionSearchView.
      return new HomeSectionSearchNoShadowBinding((LinearLayout) rootView, homeScreenSearchContainer,
          homeSectionSearchView, searchClickInterceptor, searchView);
    }
    // id holds the ID of the failed lookup, which getResourceName renders as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
