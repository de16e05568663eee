/*
 * Wraps the search header layout, a ConstraintLayout root that holds a HeroProfileView and a
 * placeholder view. inflate builds the tree and passes it to bind. bind resolves both children by
 * ID and either returns an instance with both set or throws, naming the first ID it could not
 * find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.home.hero.HeroProfileView;

public final class HomeSectionSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeroProfileView profileView;

  /**
   * This field is declared as a plain View, so any widget type placed at this ID satisfies the
   * binding.
   */
  @NonNull
  public final View searchBarExpandedPlaceholder;

  private HomeSectionSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeroProfileView profileView, @NonNull View searchBarExpandedPlaceholder) {
    this.rootView = rootView;
    this.profileView = profileView;
    this.searchBarExpandedPlaceholder = searchBarExpandedPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; when attachToParent is true, addView below
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.home_section_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionSearchHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // profile_view is checked before searchBarExpandedPlaceholder. If both are missing, the error
    // names profile_view and the placeholder is never looked up.
    missingId: {
      id = R.id.profile_view;
      HeroProfileView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.searchBarExpandedPlaceholder;
      View searchBarExpandedPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (searchBarExpandedPlaceholder == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is of any other
      // type, even when both children were found.
      return new HomeSectionSearchHeaderBinding((ConstraintLayout) rootView, profileView,
          searchBarExpandedPlaceholder);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
