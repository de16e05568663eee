/*
 * Binds the home_bottom_navigation_view_2020 layout, a ConstraintLayout root, to eleven typed
 * child references: five ConstraintLayouts, two TextViews and four ImageViews. A binding comes
 * from inflate, which inflates the layout and hands its root to bind, or from calling bind on a
 * root inflated elsewhere. bind searches for each id in turn and throws on the first missing one,
 * so callers can use every field without null checks.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeBottomNavigationView2020Binding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot and typed as ConstraintLayout because bind casts it
   * to that.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomNavHomeButton;

  @NonNull
  public final TextView bottomNavInboxBadge;

  @NonNull
  public final ConstraintLayout bottomNavInboxButton;

  @NonNull
  public final ImageView bottomNavInboxIcon;

  @NonNull
  public final ConstraintLayout bottomNavMoreButton;

  @NonNull
  public final ConstraintLayout bottomNavMyProsButton;

  @NonNull
  public final ConstraintLayout bottomNavProjectsButton;

  @NonNull
  public final ImageView myProsImage;

  @NonNull
  public final TextView projectBadgeTv;

  @NonNull
  public final ImageView projectImage;

  @NonNull
  public final ImageView topShadow;

  /**
   * Private: the only caller is bind, which passes the root plus the eleven views in the order
   * they are declared.
   */
  private HomeBottomNavigationView2020Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNavHomeButton, @NonNull TextView bottomNavInboxBadge,
      @NonNull ConstraintLayout bottomNavInboxButton, @NonNull ImageView bottomNavInboxIcon,
      @NonNull ConstraintLayout bottomNavMoreButton,
      @NonNull ConstraintLayout bottomNavMyProsButton,
      @NonNull ConstraintLayout bottomNavProjectsButton, @NonNull ImageView myProsImage,
      @NonNull TextView projectBadgeTv, @NonNull ImageView projectImage,
      @NonNull ImageView topShadow) {
    this.rootView = rootView;
    this.bottomNavHomeButton = bottomNavHomeButton;
    this.bottomNavInboxBadge = bottomNavInboxBadge;
    this.bottomNavInboxButton = bottomNavInboxButton;
    this.bottomNavInboxIcon = bottomNavInboxIcon;
    this.bottomNavMoreButton = bottomNavMoreButton;
    this.bottomNavMyProsButton = bottomNavMyProsButton;
    this.bottomNavProjectsButton = bottomNavProjectsButton;
    this.myProsImage = myProsImage;
    this.projectBadgeTv = projectBadgeTv;
    this.projectImage = projectImage;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomNavigationView2020Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomNavigationView2020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it, while
    // attachToRoot false keeps the return value the layout root itself, not parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.home_bottom_navigation_view_2020, parent, false);
    // Attaching is done after inflation rather than by the inflater; it needs a non-null parent,
    // otherwise addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomNavigationView2020Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The eleven lookups run in the fixed order below and stop at the first null, so at most one
    // missing view is reported per call even if several are absent.
    missingId: {
      id = R.id.bottom_nav_home_button;
      ConstraintLayout bottomNavHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavHomeButton == null) {
        break missingId;
      }

      id = R.id.bottom_nav_inbox_badge;
      TextView bottomNavInboxBadge = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavInboxBadge == null) {
        break missingId;
      }

      id = R.id.bottom_nav_inbox_button;
      ConstraintLayout bottomNavInboxButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavInboxButton == null) {
        break missingId;
      }

      id = R.id.bottom_nav_inbox_icon;
      ImageView bottomNavInboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavInboxIcon == null) {
        break missingId;
      }

      id = R.id.bottom_nav_more_button;
      ConstraintLayout bottomNavMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavMoreButton == null) {
        break missingId;
      }

      id = R.id.bottom_nav_my_pros_button;
      ConstraintLayout bottomNavMyProsButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavMyProsButton == null) {
        break missingId;
      }

      id = R.id.bottom_nav_projects_button;
      ConstraintLayout bottomNavProjectsButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavProjectsButton == null) {
        break missingId;
      }

      id = R.id.my_pros_image;
      ImageView myProsImage = ViewBindings.findChildViewById(rootView, id);
      if (myProsImage == null) {
        break missingId;
      }

      id = R.id.project_badge_tv;
      TextView projectBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (projectBadgeTv == null) {
        break missingId;
      }

      id = R.id.project_image;
      ImageView projectImage = ViewBindings.findChildViewById(rootView, id);
      if (projectImage == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      ImageView topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast then requires the root to
      // be a ConstraintLayout.
      return new HomeBottomNavigationView2020Binding((ConstraintLayout) rootView,
          bottomNavHomeButton, bottomNavInboxBadge, bottomNavInboxButton, bottomNavInboxIcon,
          bottomNavMoreButton, bottomNavMyProsButton, bottomNavProjectsButton, myProsImage,
          projectBadgeTv, projectImage, topShadow);
    }
    // For example, if bottom_nav_more_button is missing, id still holds its value here, the
    // exception names that resource, and the six later lookups, from bottom_nav_my_pros_button
    // through top_shadow, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
