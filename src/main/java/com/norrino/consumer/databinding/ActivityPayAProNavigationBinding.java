/*
 * Binds the activity_pay_a_pro_navigation layout: a custom toolbar area with a title, an up arrow,
 * a close action, and the root. inflate creates the tree and passes it to bind, which takes the
 * root without a lookup and then finds four children by id in a fixed order. The first child that
 * is not found ends the search, and its resource name is thrown in a NullPointerException.
 * Instances come only from bind, since the constructor is private.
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

public final class ActivityPayAProNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under the id the layout gives its root.
   */
  @NonNull
  public final ConstraintLayout activityPayAProNavigationRoot;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView navBarTitle;

  /**
   * Container found under toolbar_custom_layout, typed ConstraintLayout because the lookup's
   * generic result is assigned to that type.
   */
  @NonNull
  public final ConstraintLayout toolbarCustomLayout;

  @NonNull
  public final ImageView upArrow;

  private ActivityPayAProNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityPayAProNavigationRoot, @NonNull ImageView closeAction,
      @NonNull TextView navBarTitle, @NonNull ConstraintLayout toolbarCustomLayout,
      @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.activityPayAProNavigationRoot = activityPayAProNavigationRoot;
    this.closeAction = closeAction;
    this.navBarTitle = navBarTitle;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayAProNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayAProNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is a separate step that needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_a_pro_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayAProNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root alias is taken before any id is set. A wrong root type therefore throws
      // ClassCastException instead of reaching the missing-view report.
      ConstraintLayout activityPayAProNavigationRoot = (ConstraintLayout) rootView;

      // Order decides the report: with close_action and up_arrow both absent, the message names
      // close_action.
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.nav_bar_title;
      TextView navBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (navBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_layout;
      ConstraintLayout toolbarCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomLayout == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. rootView and activityPayAProNavigationRoot
      // receive the same view.
      return new ActivityPayAProNavigationBinding((ConstraintLayout) rootView,
          activityPayAProNavigationRoot, closeAction, navBarTitle, toolbarCustomLayout, upArrow);
    }
    // Reached only by a break, so id holds the last id assigned, which is the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
