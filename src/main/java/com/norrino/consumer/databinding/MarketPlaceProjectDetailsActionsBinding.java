/*
 * Binds the market_place_project_details_actions layout to five public view fields under a
 * LinearLayout root. The inflate methods build the view tree and pass its root to bind, which
 * looks up each required child by id and only then calls the private constructor. A finished
 * binding holds final references only, so callers reach the back button, the manage-project
 * button, the divider, the title container and the title text directly. If any of the five is
 * absent, bind throws instead of returning a partial binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.norrino.consumer.R;

public final class MarketPlaceProjectDetailsActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonToolbar;

  @NonNull
  public final SecondaryNeutralButton manageProjectBtn;

  @NonNull
  public final View titleCtaDivider;

  @NonNull
  public final ConstraintLayout titleNavigationContainer;

  @NonNull
  public final TextView titleTv;

  private MarketPlaceProjectDetailsActionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButtonToolbar, @NonNull SecondaryNeutralButton manageProjectBtn,
      @NonNull View titleCtaDivider, @NonNull ConstraintLayout titleNavigationContainer,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backButtonToolbar = backButtonToolbar;
    this.manageProjectBtn = manageProjectBtn;
    this.titleCtaDivider = titleCtaDivider;
    this.titleNavigationContainer = titleNavigationContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPlaceProjectDetailsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root's layout parameters are not built
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPlaceProjectDetailsActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters come from it; attaching is done by
    // the addView below, so parent must be non-null whenever attachToParent is true or that call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.market_place_project_details_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPlaceProjectDetailsActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return, so control falls to the throw
    // with id still holding the failed identifier; if manage_project_btn is missing, the message
    // names <package>:id/manage_project_btn.
    missingId: {
      id = R.id.back_button_toolbar;
      ImageView backButtonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backButtonToolbar == null) {
        break missingId;
      }

      id = R.id.manage_project_btn;
      SecondaryNeutralButton manageProjectBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageProjectBtn == null) {
        break missingId;
      }

      id = R.id.title_cta_divider;
      View titleCtaDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleCtaDivider == null) {
        break missingId;
      }

      id = R.id.title_navigation_container;
      ConstraintLayout titleNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleNavigationContainer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view error.
      return new MarketPlaceProjectDetailsActionsBinding((LinearLayout) rootView, backButtonToolbar,
          manageProjectBtn, titleCtaDivider, titleNavigationContainer, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
