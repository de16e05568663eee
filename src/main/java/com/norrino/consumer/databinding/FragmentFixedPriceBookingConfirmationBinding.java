/*
 * Gives typed, non-null access to the views of the fixed price booking confirmation layout, whose
 * root must be a FrameLayout. Both inflate overloads end in bind. bind looks up eighteen child
 * views by id in a fixed order and passes them all to the private constructor at once. The first
 * id that cannot be found stops the lookups and becomes a NullPointerException carrying that id's
 * resource name. Because of this, a partly filled binding is never returned. Once built, an
 * instance only holds final references and keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * Callers read the public final fields directly instead of searching the view tree. Each field is
 * assigned exactly once, in the constructor, from a lookup that bind has already checked for null.
 */
public final class FragmentFixedPriceBookingConfirmationBinding implements ViewBinding {
  /**
   * This is the same object that bind received, narrowed to FrameLayout. getRoot returns it so the
   * caller can attach or return the whole tree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addToCalendarButton;

  @NonNull
  public final View backgroundGuideline;

  @NonNull
  public final View bannerBackground;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView happinessGuaranteeInfo;

  @NonNull
  public final ConstraintLayout happinessGuaranteeLayout;

  @NonNull
  public final TextView happinessGuaranteeText;

  @NonNull
  public final TextView headerAddressText;

  @NonNull
  public final TextView headerTopText;

  @NonNull
  public final TextView paymentHeader;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final RecyclerView projectConfirmationRv;

  @NonNull
  public final CardView projectDetailsCard;

  @NonNull
  public final View topBackground;

  /**
   * Private, so bind is the only way to build an instance. By the time this runs, all nineteen
   * arguments are known to be non-null.
   */
  private FragmentFixedPriceBookingConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addToCalendarButton, @NonNull View backgroundGuideline,
      @NonNull View bannerBackground, @NonNull TextView bannerText, @NonNull TextView buttonText,
      @NonNull ImageView calendarIcon, @NonNull ImageView closeX,
      @NonNull ConstraintLayout container, @NonNull ImageView happinessGuaranteeInfo,
      @NonNull ConstraintLayout happinessGuaranteeLayout, @NonNull TextView happinessGuaranteeText,
      @NonNull TextView headerAddressText, @NonNull TextView headerTopText,
      @NonNull TextView paymentHeader, @NonNull TextView paymentText,
      @NonNull RecyclerView projectConfirmationRv, @NonNull CardView projectDetailsCard,
      @NonNull View topBackground) {
    this.rootView = rootView;
    this.addToCalendarButton = addToCalendarButton;
    this.backgroundGuideline = backgroundGuideline;
    this.bannerBackground = bannerBackground;
    this.bannerText = bannerText;
    this.buttonText = buttonText;
    this.calendarIcon = calendarIcon;
    this.closeX = closeX;
    this.container = container;
    this.happinessGuaranteeInfo = happinessGuaranteeInfo;
    this.happinessGuaranteeLayout = happinessGuaranteeLayout;
    this.happinessGuaranteeText = happinessGuaranteeText;
    this.headerAddressText = headerAddressText;
    this.headerTopText = headerTopText;
    this.paymentHeader = paymentHeader;
    this.paymentText = paymentText;
    this.projectConfirmationRv = projectConfirmationRv;
    this.projectDetailsCard = projectDetailsCard;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixedPriceBookingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is built without a parent. The layout params on its
    // XML root are therefore not resolved against any container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixedPriceBookingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. LayoutInflater returns the
    // parent instead of the new view when asked to attach, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_fixed_price_booking_confirmation, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it holds every id below. Each found view
   * is assigned to a variable of the expected class, so a view with the right id but another class
   * fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentFixedPriceBookingConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was just
      // missed. The checks follow the field names in sorted order. So if both addToCalendarButton
      // and topBackground are absent, the block exits here and the message names
      // addToCalendarButton.
      id = R.id.addToCalendarButton;
      ConstraintLayout addToCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarButton == null) {
        break missingId;
      }

      id = R.id.backgroundGuideline;
      View backgroundGuideline = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGuideline == null) {
        break missingId;
      }

      id = R.id.bannerBackground;
      View bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      // The resource id is snake case while the field is camel case: R.id.button_text fills
      // buttonText. Renaming the id in the layout changes the constant this line must reference.
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.closeX;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.happinessGuaranteeInfo;
      ImageView happinessGuaranteeInfo = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeInfo == null) {
        break missingId;
      }

      id = R.id.happinessGuaranteeLayout;
      ConstraintLayout happinessGuaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeLayout == null) {
        break missingId;
      }

      id = R.id.happinessGuaranteeText;
      TextView happinessGuaranteeText = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeText == null) {
        break missingId;
      }

      id = R.id.headerAddressText;
      TextView headerAddressText = ViewBindings.findChildViewById(rootView, id);
      if (headerAddressText == null) {
        break missingId;
      }

      id = R.id.headerTopText;
      TextView headerTopText = ViewBindings.findChildViewById(rootView, id);
      if (headerTopText == null) {
        break missingId;
      }

      id = R.id.paymentHeader;
      TextView paymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      id = R.id.paymentText;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      // Same naming split as button_text: R.id.project_confirmation_rv fills
      // projectConfirmationRv.
      id = R.id.project_confirmation_rv;
      RecyclerView projectConfirmationRv = ViewBindings.findChildViewById(rootView, id);
      if (projectConfirmationRv == null) {
        break missingId;
      }

      id = R.id.projectDetailsCard;
      CardView projectDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsCard == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The cast assumes the layout root is a FrameLayout
      // and throws ClassCastException otherwise, even when every child was found.
      return new FragmentFixedPriceBookingConfirmationBinding((FrameLayout) rootView,
          addToCalendarButton, backgroundGuideline, bannerBackground, bannerText, buttonText,
          calendarIcon, closeX, container, happinessGuaranteeInfo, happinessGuaranteeLayout,
          happinessGuaranteeText, headerAddressText, headerTopText, paymentHeader, paymentText,
          projectConfirmationRv, projectDetailsCard, topBackground);
    }
    // Turns the int id into its full resource name in package:type/entry form. A missing
    // paymentHeader therefore yields a message ending in :id/paymentHeader instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at binding time, instead of at its first use later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
