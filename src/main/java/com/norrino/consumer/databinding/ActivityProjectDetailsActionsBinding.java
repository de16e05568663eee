/*
 * Holds typed references to the views of the project-details actions layout so callers need not
 * look each one up by ID. Either inflate overload inflates the layout and passes the result to
 * bind, which finds all thirteen child views under the root and hands them with the root to the
 * private constructor. bind can also be called directly on a view inflated elsewhere. Every field
 * is final and set once, so a binding reflects the view tree as it was at bind time.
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

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.button.SecondaryNeutralButtonSmall;
import com.norrino.consumer.R;

public final class ActivityProjectDetailsActionsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, reached only through getRoot because it is not one of the
   * public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryNeutralButtonSmall addToCalBtn;

  @NonNull
  public final ImageView backButtonToolbar;

  @NonNull
  public final PrimaryButton bookAgainBtn;

  @NonNull
  public final SecondaryNeutralButtonSmall makeUpdateBtn;

  @NonNull
  public final SecondaryNeutralButton manageProjectBtn;

  @NonNull
  public final SecondaryNeutralButtonSmall markAsDoneBtn;

  @NonNull
  public final SecondaryNeutralButtonSmall needHelpBtn;

  @NonNull
  public final LinearLayout postBookingButtons;

  @NonNull
  public final PrimaryButton rateAndTipBtn;

  @NonNull
  public final View titleCtaDivider;

  @NonNull
  public final ConstraintLayout titleNavigationContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout upcomingBookingButtons;

  private ActivityProjectDetailsActionsBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryNeutralButtonSmall addToCalBtn, @NonNull ImageView backButtonToolbar,
      @NonNull PrimaryButton bookAgainBtn, @NonNull SecondaryNeutralButtonSmall makeUpdateBtn,
      @NonNull SecondaryNeutralButton manageProjectBtn,
      @NonNull SecondaryNeutralButtonSmall markAsDoneBtn,
      @NonNull SecondaryNeutralButtonSmall needHelpBtn, @NonNull LinearLayout postBookingButtons,
      @NonNull PrimaryButton rateAndTipBtn, @NonNull View titleCtaDivider,
      @NonNull ConstraintLayout titleNavigationContainer, @NonNull TextView titleTv,
      @NonNull LinearLayout upcomingBookingButtons) {
    this.rootView = rootView;
    this.addToCalBtn = addToCalBtn;
    this.backButtonToolbar = backButtonToolbar;
    this.bookAgainBtn = bookAgainBtn;
    this.makeUpdateBtn = makeUpdateBtn;
    this.manageProjectBtn = manageProjectBtn;
    this.markAsDoneBtn = markAsDoneBtn;
    this.needHelpBtn = needHelpBtn;
    this.postBookingButtons = postBookingButtons;
    this.rateAndTipBtn = rateAndTipBtn;
    this.titleCtaDivider = titleCtaDivider;
    this.titleNavigationContainer = titleNavigationContainer;
    this.titleTv = titleTv;
    this.upcomingBookingButtons = upcomingBookingButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the layout's root gets no layout params from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityProjectDetailsActionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDetailsActionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root rather than the parent;
    // the parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_project_details_actions, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDetailsActionsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails and the block is left, id still holds the ID
    // of the view that was not found.
    int id;
    // Labeled block used as a jump target: any break skips the constructor call and falls through
    // to the error after the block, so reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.add_to_cal_btn;
      // findChildViewById searches only beneath the root and never matches the root itself, and
      // the assignment casts to the declared type, so a view with this ID but another class throws
      // ClassCastException here instead of yielding null.
      SecondaryNeutralButtonSmall addToCalBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCalBtn == null) {
        break missingId;
      }

      id = R.id.back_button_toolbar;
      ImageView backButtonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backButtonToolbar == null) {
        break missingId;
      }

      id = R.id.book_again_btn;
      PrimaryButton bookAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookAgainBtn == null) {
        break missingId;
      }

      id = R.id.make_update_btn;
      SecondaryNeutralButtonSmall makeUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeUpdateBtn == null) {
        break missingId;
      }

      id = R.id.manage_project_btn;
      SecondaryNeutralButton manageProjectBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageProjectBtn == null) {
        break missingId;
      }

      id = R.id.mark_as_done_btn;
      SecondaryNeutralButtonSmall markAsDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (markAsDoneBtn == null) {
        break missingId;
      }

      id = R.id.need_help_btn;
      SecondaryNeutralButtonSmall needHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (needHelpBtn == null) {
        break missingId;
      }

      id = R.id.post_booking_buttons;
      LinearLayout postBookingButtons = ViewBindings.findChildViewById(rootView, id);
      if (postBookingButtons == null) {
        break missingId;
      }

      id = R.id.rate_and_tip_btn;
      PrimaryButton rateAndTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateAndTipBtn == null) {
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

      id = R.id.upcoming_booking_buttons;
      LinearLayout upcomingBookingButtons = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBookingButtons == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new ActivityProjectDetailsActionsBinding((LinearLayout) rootView, addToCalBtn,
          backButtonToolbar, bookAgainBtn, makeUpdateBtn, manageProjectBtn, markAsDoneBtn,
          needHelpBtn, postBookingButtons, rateAndTipBtn, titleCtaDivider, titleNavigationContainer,
          titleTv, upcomingBookingButtons);
    }
    // Turns the numeric ID left in id into its full resource name for the message. Because lookups
    // run in a fixed order, only the first missing view is reported: if both title_tv and
    // upcoming_booking_buttons are absent, the message names only title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
