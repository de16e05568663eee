/*
 * Binds the booking cancellation reasons layout to typed fields: banners, a question label, the
 * reasons RecyclerView, the two buttons, their container and two toolbar views. inflate inflates
 * the layout resource and passes the root to bind. bind looks up each required child in a fixed
 * order and returns a binding built through the private constructor. If a child is absent, bind
 * throws with the resource name of the first missing one. getRoot and
 * handyBookingCancellationReasonsRoot both expose the same root ConstraintLayout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimaryGrey;

public final class ActivityHandyBookingCancellationReasonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView banner;

  /**
   * Custom button type from the app's view package, found by id like any other child.
   */
  @NonNull
  public final SpinnerButtonPrimaryGrey cancelBookingButton;

  @NonNull
  public final LinearLayout cancelButtonLayout;

  @NonNull
  public final RecyclerView cancellationReasons;

  @NonNull
  public final TextView dontCancelBookingButton;

  @NonNull
  public final ConstraintLayout handyBookingCancellationReasonsRoot;

  @NonNull
  public final TextView helpCenterBanner;

  @NonNull
  public final TextView question;

  /**
   * Binding wrapping the included toolbar layout, built by its own bind from the view under the
   * toolbar id.
   */
  @NonNull
  public final IncludeToolbarWithTitleAndArrowBinding toolbar;

  /**
   * Found under its own id, separate from toolbar; both are required for binding to succeed.
   */
  @NonNull
  public final AppBarLayout toolbarWithTitleAndArrow;

  /**
   * Private, so callers must go through bind or inflate, which guarantee every argument is
   * non-null.
   */
  private ActivityHandyBookingCancellationReasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView banner, @NonNull SpinnerButtonPrimaryGrey cancelBookingButton,
      @NonNull LinearLayout cancelButtonLayout, @NonNull RecyclerView cancellationReasons,
      @NonNull TextView dontCancelBookingButton,
      @NonNull ConstraintLayout handyBookingCancellationReasonsRoot,
      @NonNull TextView helpCenterBanner, @NonNull TextView question,
      @NonNull IncludeToolbarWithTitleAndArrowBinding toolbar,
      @NonNull AppBarLayout toolbarWithTitleAndArrow) {
    this.rootView = rootView;
    this.banner = banner;
    this.cancelBookingButton = cancelBookingButton;
    this.cancelButtonLayout = cancelButtonLayout;
    this.cancellationReasons = cancellationReasons;
    this.dontCancelBookingButton = dontCancelBookingButton;
    this.handyBookingCancellationReasonsRoot = handyBookingCancellationReasonsRoot;
    this.helpCenterBanner = helpCenterBanner;
    this.question = question;
    this.toolbar = toolbar;
    this.toolbarWithTitleAndArrow = toolbarWithTitleAndArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandyBookingCancellationReasonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandyBookingCancellationReasonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_handy_booking_cancellation_reasons, parent, false);
    // Attaching happens here instead, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandyBookingCancellationReasonsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // Every failed lookup breaks out of this block with id set to that view's id; a successful
    // pass returns from inside and never reaches the code after it.
    missingId: {
      id = R.id.banner;
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cancel_booking_button;
      SpinnerButtonPrimaryGrey cancelBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingButton == null) {
        break missingId;
      }

      id = R.id.cancel_button_layout;
      LinearLayout cancelButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonLayout == null) {
        break missingId;
      }

      id = R.id.cancellation_reasons;
      RecyclerView cancellationReasons = ViewBindings.findChildViewById(rootView, id);
      if (cancellationReasons == null) {
        break missingId;
      }

      id = R.id.dont_cancel_booking_button;
      TextView dontCancelBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (dontCancelBookingButton == null) {
        break missingId;
      }

      // Uses the root directly, without a lookup and without changing id; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout handyBookingCancellationReasonsRoot = (ConstraintLayout) rootView;

      id = R.id.help_center_banner;
      TextView helpCenterBanner = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterBanner == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind validates the included layout's own children, and any exception from it
      // escapes before the later ids are checked.
      IncludeToolbarWithTitleAndArrowBinding binding_toolbar = IncludeToolbarWithTitleAndArrowBinding.bind(toolbar);

      // Lookups search the views below the root, so this AppBarLayout would be found even if it
      // sat inside the included toolbar layout.
      id = R.id.toolbar_with_title_and_arrow;
      AppBarLayout toolbarWithTitleAndArrow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithTitleAndArrow == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as
      // handyBookingCancellationReasonsRoot.
      return new ActivityHandyBookingCancellationReasonsBinding((ConstraintLayout) rootView, banner,
          cancelBookingButton, cancelButtonLayout, cancellationReasons, dontCancelBookingButton,
          handyBookingCancellationReasonsRoot, helpCenterBanner, question, binding_toolbar,
          toolbarWithTitleAndArrow);
    }
    // Example: if only question is absent, id still holds R.id.question and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
