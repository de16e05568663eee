/*
 * Builds typed access to the activity_bottom_navigation layout, whose root is a FrameLayout.
 * inflate creates the tree and hands it to bind. bind uses the root itself as
 * activityBottomNavigationRoot, then requires two descendants in order:
 * bottom_navigation_container, then uiBlocker. If either is absent, bind throws and names it;
 * otherwise it returns an instance holding the three references.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private rootView, exposed as a public field.
   */
  @NonNull
  public final FrameLayout activityBottomNavigationRoot;

  @NonNull
  public final FrameLayout bottomNavigationContainer;

  /**
   * Typed as plain View, so any view class with the uiBlocker id satisfies the lookup.
   */
  @NonNull
  public final View uiBlocker;

  private ActivityBottomNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityBottomNavigationRoot,
      @NonNull FrameLayout bottomNavigationContainer, @NonNull View uiBlocker) {
    this.rootView = rootView;
    this.activityBottomNavigationRoot = activityBottomNavigationRoot;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.uiBlocker = uiBlocker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // No lookup is done for the root, since findChildViewById searches only below it; a root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout activityBottomNavigationRoot = (FrameLayout) rootView;

      id = R.id.bottom_navigation_container;
      FrameLayout bottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationContainer == null) {
        break missingId;
      }

      // Checked after the container; if both are absent, the error names
      // bottom_navigation_container.
      id = R.id.uiBlocker;
      View uiBlocker = ViewBindings.findChildViewById(rootView, id);
      if (uiBlocker == null) {
        break missingId;
      }

      return new ActivityBottomNavigationBinding((FrameLayout) rootView,
          activityBottomNavigationRoot, bottomNavigationContainer, uiBlocker);
    }
    // id holds whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
