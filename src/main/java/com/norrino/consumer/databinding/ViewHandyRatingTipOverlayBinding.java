/*
 * Gives typed access to the tip overlay's rating bar, tip tabs, tip text input, done button and
 * related views, rooted at a scroll view. Both inflate overloads funnel into bind, which looks up
 * each required child in a fixed order. The binding is constructed only once all eleven lookups
 * succeed. The scroll view itself fills both the private root and handyRatingTipOverlay.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInput;

public final class ViewHandyRatingTipOverlayBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as handyRatingTipOverlay.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View cancelOverlay;

  @NonNull
  public final View fullScreenSpacer;

  @NonNull
  public final PrimaryButton handyDoneButton;

  @NonNull
  public final RatingBar handyRatingBar;

  @NonNull
  public final ConstraintLayout handyRatingTipLayout;

  @NonNull
  public final ScrollView handyRatingTipOverlay;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final HATextInput otherTipTextInput;

  /**
   * A constraint layout Group is a helper, not a container, so changing its visibility affects the
   * views it references rather than holding children of its own.
   */
  @NonNull
  public final Group tipGroup;

  @NonNull
  public final TextView tipHeaderText;

  @NonNull
  public final TabLayout tipTabLayout;

  @NonNull
  public final MaterialCardView tipTabLayoutContainer;

  /**
   * Stores views already resolved by bind; it is private, so every instance has passed the
   * required-view checks.
   */
  private ViewHandyRatingTipOverlayBinding(@NonNull ScrollView rootView,
      @NonNull View cancelOverlay, @NonNull View fullScreenSpacer,
      @NonNull PrimaryButton handyDoneButton, @NonNull RatingBar handyRatingBar,
      @NonNull ConstraintLayout handyRatingTipLayout, @NonNull ScrollView handyRatingTipOverlay,
      @NonNull TextView headerText, @NonNull HATextInput otherTipTextInput,
      @NonNull Group tipGroup, @NonNull TextView tipHeaderText, @NonNull TabLayout tipTabLayout,
      @NonNull MaterialCardView tipTabLayoutContainer) {
    this.rootView = rootView;
    this.cancelOverlay = cancelOverlay;
    this.fullScreenSpacer = fullScreenSpacer;
    this.handyDoneButton = handyDoneButton;
    this.handyRatingBar = handyRatingBar;
    this.handyRatingTipLayout = handyRatingTipLayout;
    this.handyRatingTipOverlay = handyRatingTipOverlay;
    this.headerText = headerText;
    this.otherTipTextInput = otherTipTextInput;
    this.tipGroup = tipGroup;
    this.tipHeaderText = tipHeaderText;
    this.tipTabLayout = tipTabLayout;
    this.tipTabLayoutContainer = tipTabLayoutContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHandyRatingTipOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandyRatingTipOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_handy_rating_tip_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHandyRatingTipOverlayBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when a break leaves the block, it still names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.cancelOverlay;
      View cancelOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cancelOverlay == null) {
        break missingId;
      }

      id = R.id.fullScreenSpacer;
      View fullScreenSpacer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenSpacer == null) {
        break missingId;
      }

      id = R.id.handyDoneButton;
      PrimaryButton handyDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (handyDoneButton == null) {
        break missingId;
      }

      id = R.id.handyRatingBar;
      RatingBar handyRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (handyRatingBar == null) {
        break missingId;
      }

      id = R.id.handyRatingTipLayout;
      ConstraintLayout handyRatingTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (handyRatingTipLayout == null) {
        break missingId;
      }

      // The root itself is the handyRatingTipOverlay view, so this is a cast, not a lookup. It
      // sits after five lookups, so a root of another type fails here only if those five views
      // were found.
      ScrollView handyRatingTipOverlay = (ScrollView) rootView;

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.otherTipTextInput;
      HATextInput otherTipTextInput = ViewBindings.findChildViewById(rootView, id);
      if (otherTipTextInput == null) {
        break missingId;
      }

      id = R.id.tipGroup;
      Group tipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipGroup == null) {
        break missingId;
      }

      id = R.id.tipHeaderText;
      TextView tipHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tipHeaderText == null) {
        break missingId;
      }

      id = R.id.tipTabLayout;
      TabLayout tipTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipTabLayout == null) {
        break missingId;
      }

      id = R.id.tipTabLayoutContainer;
      MaterialCardView tipTabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipTabLayoutContainer == null) {
        break missingId;
      }

      // Success path: every required child was found, so all constructor arguments are non-null.
      return new ViewHandyRatingTipOverlayBinding((ScrollView) rootView, cancelOverlay,
          fullScreenSpacer, handyDoneButton, handyRatingBar, handyRatingTipLayout,
          handyRatingTipOverlay, headerText, otherTipTextInput, tipGroup, tipHeaderText, tipTabLayout,
          tipTabLayoutContainer);
    }
    // Reached only through a break. For example, if the first five views are present but
    // headerText is not, id holds R.id.headerText and the message carries its full resource name.
    // getResourceName gives the package-qualified "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
