/*
 * Gives typed, non-null access to the views of the redesigned fixed price booking confirmation
 * layout, whose root must be a FrameLayout. Both inflate overloads end in bind. bind checks twenty
 * ids in a fixed order, stops at the first one not found and throws a NullPointerException with
 * that id's resource name. The last id names an included card rather than a single widget. Its
 * view is wrapped in a ConfirmationRedesignCardBinding, and that object is stored instead of the
 * raw view. Only a fully checked set of views ever reaches the private constructor.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * There are twenty public final fields, each set once in the constructor. Nineteen are views, and
 * one, infoContainer, is a nested binding.
 */
public final class FragmentFixedPriceBookingConfirmationRedesignBinding implements ViewBinding {
  /**
   * This is the object bind received, narrowed to FrameLayout. getRoot returns it so the whole
   * tree can be attached or returned by the caller.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeXCta;

  @NonNull
  public final TextView confirmationAddressText;

  @NonNull
  public final ImageView confirmationCheckImage;

  @NonNull
  public final ConstraintLayout confirmationContainer;

  @NonNull
  public final ConstraintLayout confirmationHeaderCta;

  @NonNull
  public final ImageView confirmationMembershipAngiKey;

  @NonNull
  public final LinearLayout confirmationMembershipContainer;

  @NonNull
  public final TextView confirmationMembershipText;

  @NonNull
  public final TextView confirmationNoChargeText;

  @NonNull
  public final TextView confirmationTextBookingTotal;

  @NonNull
  public final TextView confirmationTextDescription;

  @NonNull
  public final TextView confirmationTextDescription2;

  @NonNull
  public final TextView confirmationTextHeader;

  @NonNull
  public final TextView confirmationTextSubtitle;

  @NonNull
  public final TextView confirmationTopText;

  @NonNull
  public final LinearLayout description2Layout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout helpCenterContainer;

  /**
   * Only the container view is held here. A fragment placed into it is not reachable through this
   * binding.
   */
  @NonNull
  public final FragmentContainerView helpCenterFragment;

  /**
   * Holds the binding of the included card, not the card's root view. Callers reach the card's own
   * views through this field's members.
   */
  @NonNull
  public final ConfirmationRedesignCardBinding infoContainer;

  /**
   * Private, so bind is the only way in. Every argument has passed a null check, and infoContainer
   * has already been wrapped.
   */
  private FragmentFixedPriceBookingConfirmationRedesignBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeXCta, @NonNull TextView confirmationAddressText,
      @NonNull ImageView confirmationCheckImage,
      @NonNull ConstraintLayout confirmationContainer,
      @NonNull ConstraintLayout confirmationHeaderCta,
      @NonNull ImageView confirmationMembershipAngiKey,
      @NonNull LinearLayout confirmationMembershipContainer,
      @NonNull TextView confirmationMembershipText, @NonNull TextView confirmationNoChargeText,
      @NonNull TextView confirmationTextBookingTotal,
      @NonNull TextView confirmationTextDescription,
      @NonNull TextView confirmationTextDescription2, @NonNull TextView confirmationTextHeader,
      @NonNull TextView confirmationTextSubtitle, @NonNull TextView confirmationTopText,
      @NonNull LinearLayout description2Layout, @NonNull LinearLayout descriptionLayout,
      @NonNull LinearLayout helpCenterContainer,
      @NonNull FragmentContainerView helpCenterFragment,
      @NonNull ConfirmationRedesignCardBinding infoContainer) {
    this.rootView = rootView;
    this.closeXCta = closeXCta;
    this.confirmationAddressText = confirmationAddressText;
    this.confirmationCheckImage = confirmationCheckImage;
    this.confirmationContainer = confirmationContainer;
    this.confirmationHeaderCta = confirmationHeaderCta;
    this.confirmationMembershipAngiKey = confirmationMembershipAngiKey;
    this.confirmationMembershipContainer = confirmationMembershipContainer;
    this.confirmationMembershipText = confirmationMembershipText;
    this.confirmationNoChargeText = confirmationNoChargeText;
    this.confirmationTextBookingTotal = confirmationTextBookingTotal;
    this.confirmationTextDescription = confirmationTextDescription;
    this.confirmationTextDescription2 = confirmationTextDescription2;
    this.confirmationTextHeader = confirmationTextHeader;
    this.confirmationTextSubtitle = confirmationTextSubtitle;
    this.confirmationTopText = confirmationTopText;
    this.description2Layout = description2Layout;
    this.descriptionLayout = descriptionLayout;
    this.helpCenterContainer = helpCenterContainer;
    this.helpCenterFragment = helpCenterFragment;
    this.infoContainer = infoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixedPriceBookingConfirmationRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is built unattached. Its XML layout params are not resolved against
    // any container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixedPriceBookingConfirmationRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. bind needs that root to find the children and to cast it.
    View root = inflater.inflate(R.layout.fragment_fixed_price_booking_confirmation_redesign, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this line
      // throws before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that contains all twenty ids. A view found under an id but of a different
   * class fails with a ClassCastException at assignment, not with the missing-view message.
   */
  @NonNull
  public static FragmentFixedPriceBookingConfirmationRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Most ids here are snake case and map to camel-case fields; for example, R.id.close_x_cta
      // fills closeXCta. id is updated before each lookup, so a break leaves it naming the view
      // just missed.
      id = R.id.close_x_cta;
      ImageView closeXCta = ViewBindings.findChildViewById(rootView, id);
      if (closeXCta == null) {
        break missingId;
      }

      id = R.id.confirmation_address_text;
      TextView confirmationAddressText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationAddressText == null) {
        break missingId;
      }

      id = R.id.confirmation_check_image;
      ImageView confirmationCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckImage == null) {
        break missingId;
      }

      id = R.id.confirmation_container;
      ConstraintLayout confirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationContainer == null) {
        break missingId;
      }

      id = R.id.confirmation_header_cta;
      ConstraintLayout confirmationHeaderCta = ViewBindings.findChildViewById(rootView, id);
      if (confirmationHeaderCta == null) {
        break missingId;
      }

      id = R.id.confirmation_membership_angi_key;
      ImageView confirmationMembershipAngiKey = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMembershipAngiKey == null) {
        break missingId;
      }

      id = R.id.confirmation_membership_container;
      LinearLayout confirmationMembershipContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMembershipContainer == null) {
        break missingId;
      }

      id = R.id.confirmation_membership_text;
      TextView confirmationMembershipText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMembershipText == null) {
        break missingId;
      }

      id = R.id.confirmation_no_charge_text;
      TextView confirmationNoChargeText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationNoChargeText == null) {
        break missingId;
      }

      id = R.id.confirmation_text_booking_total;
      TextView confirmationTextBookingTotal = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTextBookingTotal == null) {
        break missingId;
      }

      id = R.id.confirmation_text_description;
      TextView confirmationTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTextDescription == null) {
        break missingId;
      }

      // confirmation_text_description2 is its own id, checked right after
      // confirmation_text_description. A layout that drops only the second one fails here even
      // though the first was found.
      id = R.id.confirmation_text_description2;
      TextView confirmationTextDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTextDescription2 == null) {
        break missingId;
      }

      id = R.id.confirmation_text_header;
      TextView confirmationTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTextHeader == null) {
        break missingId;
      }

      id = R.id.confirmation_text_subtitle;
      TextView confirmationTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTextSubtitle == null) {
        break missingId;
      }

      id = R.id.confirmation_top_text;
      TextView confirmationTopText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTopText == null) {
        break missingId;
      }

      // The checks follow the field names in sorted order, and description2Layout sorts before
      // descriptionLayout. If both are missing, the error names description2_layout.
      id = R.id.description2_layout;
      LinearLayout description2Layout = ViewBindings.findChildViewById(rootView, id);
      if (description2Layout == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.help_center_container;
      LinearLayout helpCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterContainer == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camel case, so R.id.helpCenterFragment matches the field
      // name exactly. infoContainer below is the same.
      id = R.id.helpCenterFragment;
      FragmentContainerView helpCenterFragment = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterFragment == null) {
        break missingId;
      }

      // Looked up as a plain View, because only the included layout's root is needed here. Its
      // inner views are resolved by the nested binding below.
      id = R.id.infoContainer;
      View infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }
      // The card is wrapped only after the null check, so the nested bind is never handed null.
      // Since this is the last step before construction, every other id in this layout has already
      // been found by the time it runs.
      ConfirmationRedesignCardBinding binding_infoContainer = ConfirmationRedesignCardBinding.bind(infoContainer);

      // Reached only when every lookup succeeded. The cast still throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentFixedPriceBookingConfirmationRedesignBinding((FrameLayout) rootView,
          closeXCta, confirmationAddressText, confirmationCheckImage, confirmationContainer,
          confirmationHeaderCta, confirmationMembershipAngiKey, confirmationMembershipContainer,
          confirmationMembershipText, confirmationNoChargeText, confirmationTextBookingTotal,
          confirmationTextDescription, confirmationTextDescription2, confirmationTextHeader,
          confirmationTextSubtitle, confirmationTopText, description2Layout, descriptionLayout,
          helpCenterContainer, helpCenterFragment, binding_infoContainer);
    }
    // Turns the int id into its package:type/entry name. A missing confirmation_top_text, for
    // example, gives a message ending in :id/confirmation_top_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at binding time, so no later code touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
