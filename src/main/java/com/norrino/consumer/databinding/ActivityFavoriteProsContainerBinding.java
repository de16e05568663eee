/*
 * Binds the favorite-pros container layout to typed view fields. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and hands the root to bind. bind looks
 * up back_button, favoriteProsTab, title_text and toolbar among the root's descendants, reuses the
 * root as favoriteProsContainerRoot, and throws on the first id it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.favoritepros.view.FavoriteProsTabCustomView;

public final class ActivityFavoriteProsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout favoriteProsContainerRoot;

  @NonNull
  public final FavoriteProsTabCustomView favoriteProsTab;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout toolbar;

  private ActivityFavoriteProsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout favoriteProsContainerRoot,
      @NonNull FavoriteProsTabCustomView favoriteProsTab, @NonNull TextView titleText,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.favoriteProsContainerRoot = favoriteProsContainerRoot;
    this.favoriteProsTab = favoriteProsTab;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteProsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteProsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and calls addView afterwards. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_favorite_pros_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteProsContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root itself is the container view and is cast rather than looked up; a root that is
      // not a FrameLayout throws ClassCastException.
      FrameLayout favoriteProsContainerRoot = (FrameLayout) rootView;

      id = R.id.favoriteProsTab;
      FavoriteProsTabCustomView favoriteProsTab = ViewBindings.findChildViewById(rootView, id);
      if (favoriteProsTab == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFavoriteProsContainerBinding((FrameLayout) rootView, backButton,
          favoriteProsContainerRoot, favoriteProsTab, titleText, toolbar);
    }
    // Reached only through break missingId. id still holds the id of the view that was not found,
    // and its resource name (package:type/entry) goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
