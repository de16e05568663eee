/*
 * Binds confirmation_redesign_card, a ConstraintLayout root holding eighteen required child views.
 * Their names cover frequency, calendar, location, pro and show-details groups, plus a header, an
 * image, a divider and an add-photos PrimaryButton. The one-argument inflate forwards to the
 * three-argument one, which creates the layout and passes it to bind. bind resolves every child by
 * id in a fixed order and either constructs a binding with all fields set or throws a
 * NullPointerException naming the first id not found. The fields are final, so a binding stays
 * tied to the views of one inflation.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.norrino.consumer.R;

public final class ConfirmationRedesignCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout confirmationFrequencyContainer;

  @NonNull
  public final ImageView confirmationFrequencyIc;

  @NonNull
  public final TextView confirmationFrequencyTv;

  @NonNull
  public final PrimaryButton confirmationItemAddPhotosCta;

  @NonNull
  public final LinearLayout confirmationItemCalendarContainer;

  @NonNull
  public final TextView confirmationItemCalendarCta;

  @NonNull
  public final TextView confirmationItemCalendarDate;

  @NonNull
  public final ImageView confirmationItemCalendarImage;

  /**
   * Declared as plain View, so any view class carrying this id satisfies it.
   */
  @NonNull
  public final View confirmationItemDivider;

  @NonNull
  public final TextView confirmationItemHeader;

  @NonNull
  public final ImageView confirmationItemIv;

  @NonNull
  public final LinearLayout confirmationItemLocationContainer;

  @NonNull
  public final ImageView confirmationItemLocationImage;

  @NonNull
  public final TextView confirmationItemLocationText;

  @NonNull
  public final TextView confirmationItemProDescription;

  @NonNull
  public final TextView confirmationItemProHeader;

  @NonNull
  public final LinearLayout confirmationItemShowDetailsCta;

  /**
   * bind supplies this RecyclerView as found and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView confirmationItemShowDetailsRv;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ConfirmationRedesignCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout confirmationFrequencyContainer,
      @NonNull ImageView confirmationFrequencyIc, @NonNull TextView confirmationFrequencyTv,
      @NonNull PrimaryButton confirmationItemAddPhotosCta,
      @NonNull LinearLayout confirmationItemCalendarContainer,
      @NonNull TextView confirmationItemCalendarCta,
      @NonNull TextView confirmationItemCalendarDate,
      @NonNull ImageView confirmationItemCalendarImage, @NonNull View confirmationItemDivider,
      @NonNull TextView confirmationItemHeader, @NonNull ImageView confirmationItemIv,
      @NonNull LinearLayout confirmationItemLocationContainer,
      @NonNull ImageView confirmationItemLocationImage,
      @NonNull TextView confirmationItemLocationText,
      @NonNull TextView confirmationItemProDescription,
      @NonNull TextView confirmationItemProHeader,
      @NonNull LinearLayout confirmationItemShowDetailsCta,
      @NonNull RecyclerView confirmationItemShowDetailsRv) {
    this.rootView = rootView;
    this.confirmationFrequencyContainer = confirmationFrequencyContainer;
    this.confirmationFrequencyIc = confirmationFrequencyIc;
    this.confirmationFrequencyTv = confirmationFrequencyTv;
    this.confirmationItemAddPhotosCta = confirmationItemAddPhotosCta;
    this.confirmationItemCalendarContainer = confirmationItemCalendarContainer;
    this.confirmationItemCalendarCta = confirmationItemCalendarCta;
    this.confirmationItemCalendarDate = confirmationItemCalendarDate;
    this.confirmationItemCalendarImage = confirmationItemCalendarImage;
    this.confirmationItemDivider = confirmationItemDivider;
    this.confirmationItemHeader = confirmationItemHeader;
    this.confirmationItemIv = confirmationItemIv;
    this.confirmationItemLocationContainer = confirmationItemLocationContainer;
    this.confirmationItemLocationImage = confirmationItemLocationImage;
    this.confirmationItemLocationText = confirmationItemLocationText;
    this.confirmationItemProDescription = confirmationItemProDescription;
    this.confirmationItemProHeader = confirmationItemProHeader;
    this.confirmationItemShowDetailsCta = confirmationItemShowDetailsCta;
    this.confirmationItemShowDetailsRv = confirmationItemShowDetailsRv;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the common ancestor of every
   * field's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationRedesignCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationRedesignCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without
    // attaching it. The explicit addView below requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.confirmation_redesign_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationRedesignCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids. If confirmation_item_calendar_cta is absent,
      // the first five lookups succeed, id is left at that value when the break runs, and the
      // remaining twelve are never searched. A second missing id later in the list goes unreported
      // until this one is present.
      id = R.id.confirmation_frequency_container;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment. A view with the right id but another class throws ClassCastException here
      // instead of the missing-view error.
      LinearLayout confirmationFrequencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationFrequencyContainer == null) {
        break missingId;
      }

      id = R.id.confirmation_frequency_ic;
      ImageView confirmationFrequencyIc = ViewBindings.findChildViewById(rootView, id);
      if (confirmationFrequencyIc == null) {
        break missingId;
      }

      id = R.id.confirmation_frequency_tv;
      TextView confirmationFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmationFrequencyTv == null) {
        break missingId;
      }

      // The add-photos view is found the same way as the plain widgets; only its class must match
      // the PrimaryButton type declared here.
      id = R.id.confirmation_item_add_photos_cta;
      PrimaryButton confirmationItemAddPhotosCta = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemAddPhotosCta == null) {
        break missingId;
      }

      id = R.id.confirmation_item_calendar_container;
      LinearLayout confirmationItemCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemCalendarContainer == null) {
        break missingId;
      }

      id = R.id.confirmation_item_calendar_cta;
      TextView confirmationItemCalendarCta = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemCalendarCta == null) {
        break missingId;
      }

      id = R.id.confirmation_item_calendar_date;
      TextView confirmationItemCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemCalendarDate == null) {
        break missingId;
      }

      id = R.id.confirmation_item_calendar_image;
      ImageView confirmationItemCalendarImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemCalendarImage == null) {
        break missingId;
      }

      // Because the local is typed View, this lookup cannot fail on class, only on a missing id.
      id = R.id.confirmation_item_divider;
      View confirmationItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemDivider == null) {
        break missingId;
      }

      id = R.id.confirmation_item_header;
      TextView confirmationItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemHeader == null) {
        break missingId;
      }

      id = R.id.confirmation_item_iv;
      ImageView confirmationItemIv = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemIv == null) {
        break missingId;
      }

      id = R.id.confirmation_item_location_container;
      LinearLayout confirmationItemLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemLocationContainer == null) {
        break missingId;
      }

      id = R.id.confirmation_item_location_image;
      ImageView confirmationItemLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemLocationImage == null) {
        break missingId;
      }

      id = R.id.confirmation_item_location_text;
      TextView confirmationItemLocationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemLocationText == null) {
        break missingId;
      }

      id = R.id.confirmation_item_pro_description;
      TextView confirmationItemProDescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemProDescription == null) {
        break missingId;
      }

      id = R.id.confirmation_item_pro_header;
      TextView confirmationItemProHeader = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemProHeader == null) {
        break missingId;
      }

      id = R.id.confirmation_item_show_details_cta;
      LinearLayout confirmationItemShowDetailsCta = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemShowDetailsCta == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all eighteen ids were found inside rootView.
      id = R.id.confirmation_item_show_details_rv;
      RecyclerView confirmationItemShowDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (confirmationItemShowDetailsRv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child is found, so a wrong
      // root class fails with ClassCastException rather than the missing-view message.
      return new ConfirmationRedesignCardBinding((ConstraintLayout) rootView,
          confirmationFrequencyContainer, confirmationFrequencyIc, confirmationFrequencyTv,
          confirmationItemAddPhotosCta, confirmationItemCalendarContainer,
          confirmationItemCalendarCta, confirmationItemCalendarDate, confirmationItemCalendarImage,
          confirmationItemDivider, confirmationItemHeader, confirmationItemIv,
          confirmationItemLocationContainer, confirmationItemLocationImage,
          confirmationItemLocationText, confirmationItemProDescription, confirmationItemProHeader,
          confirmationItemShowDetailsCta, confirmationItemShowDetailsRv);
    }
    // getResourceName expands the failing id into its full resource name, so the message shows
    // which entry is missing. In the case traced above, the name ends in
    // confirmation_item_calendar_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
