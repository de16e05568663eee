/*
 * Binds a form of four text inputs, a row holding a switch, and back, delete, save and title views
 * under a linear-layout root. inflate creates the layout unattached, adds it to parent only when
 * asked, and passes the root to bind. bind casts the root and looks up ten children by id in a
 * fixed order, giving up with a NullPointerException at the first one it cannot find. Only bind
 * calls the private constructor, and only with found views, so a returned binding has no null
 * field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInput;

public final class ActivityAddEditAddressBinding implements ViewBinding {
  /**
   * This is the same view as activityAddEditAddressRoot; getRoot returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityAddEditAddressRoot;

  @NonNull
  public final HATextInput address1Entry;

  @NonNull
  public final HATextInput address2Entry;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final HATextInput cityEntry;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout primaryAddressButton;

  @NonNull
  public final SwitchCompat primaryAddressSwitch;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HATextInput zipEntry;

  private ActivityAddEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAddEditAddressRoot, @NonNull HATextInput address1Entry,
      @NonNull HATextInput address2Entry, @NonNull ImageView backButton,
      @NonNull HATextInput cityEntry, @NonNull TextView deleteButton,
      @NonNull LinearLayout primaryAddressButton, @NonNull SwitchCompat primaryAddressSwitch,
      @NonNull TextView saveButton, @NonNull TextView titleText, @NonNull HATextInput zipEntry) {
    this.rootView = rootView;
    this.activityAddEditAddressRoot = activityAddEditAddressRoot;
    this.address1Entry = address1Entry;
    this.address2Entry = address2Entry;
    this.backButton = backButton;
    this.cityEntry = cityEntry;
    this.deleteButton = deleteButton;
    this.primaryAddressButton = primaryAddressButton;
    this.primaryAddressSwitch = primaryAddressSwitch;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.zipEntry = zipEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when the caller wants the view attached, so the inflater uses
    // parent only for layout params. The add happens below and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_add_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the failing value.
    missingId: {
      // The root is taken by cast rather than lookup, because findChildViewById searches only
      // below the view it is given.
      LinearLayout activityAddEditAddressRoot = (LinearLayout) rootView;

      id = R.id.address_1_entry;
      HATextInput address1Entry = ViewBindings.findChildViewById(rootView, id);
      if (address1Entry == null) {
        break missingId;
      }

      id = R.id.address_2_entry;
      HATextInput address2Entry = ViewBindings.findChildViewById(rootView, id);
      if (address2Entry == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.city_entry;
      HATextInput cityEntry = ViewBindings.findChildViewById(rootView, id);
      if (cityEntry == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.primary_address_button;
      LinearLayout primaryAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressButton == null) {
        break missingId;
      }

      id = R.id.primary_address_switch;
      SwitchCompat primaryAddressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressSwitch == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all ten children were found.
      id = R.id.zip_entry;
      HATextInput zipEntry = ViewBindings.findChildViewById(rootView, id);
      if (zipEntry == null) {
        break missingId;
      }

      return new ActivityAddEditAddressBinding((LinearLayout) rootView, activityAddEditAddressRoot,
          address1Entry, address2Entry, backButton, cityEntry, deleteButton, primaryAddressButton,
          primaryAddressSwitch, saveButton, titleText, zipEntry);
    }
    // For example, a layout without save_button breaks just after the delete lookup succeeds, and
    // the message ends with the resource name of R.id.save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
