/*
 * Binds the address entry form: four HATextInput fields, a continue button inside a container with
 * a spinner, a header and an error text. inflate creates the tree from
 * R.layout.toolbar_address_entry unattached, optionally adds it to a parent, and hands the root to
 * bind. bind resolves each child by id and fails on the first one missing. The same bind also
 * works on a view already nested in a larger layout, so it does not depend on how the tree was
 * created.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInput;

public final class ToolbarAddressEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HATextInput aptTi;

  @NonNull
  public final HATextInput cityTi;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final FrameLayout continueButtonContainer;

  @NonNull
  public final ProgressBar continueSpinner;

  @NonNull
  public final TextView drawerHeader;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final HATextInput streetAddressTi;

  /**
   * Same object as the value returned by getRoot, exposed under its own field name.
   */
  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final HATextInput zipTi;

  private ToolbarAddressEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull HATextInput aptTi, @NonNull HATextInput cityTi,
      @NonNull AppCompatButton continueButton, @NonNull FrameLayout continueButtonContainer,
      @NonNull ProgressBar continueSpinner, @NonNull TextView drawerHeader,
      @NonNull TextView errorTv, @NonNull HATextInput streetAddressTi,
      @NonNull ConstraintLayout toolbarContainer, @NonNull HATextInput zipTi) {
    this.rootView = rootView;
    this.aptTi = aptTi;
    this.cityTi = cityTi;
    this.continueButton = continueButton;
    this.continueButtonContainer = continueButtonContainer;
    this.continueSpinner = continueSpinner;
    this.drawerHeader = drawerHeader;
    this.errorTv = errorTv;
    this.streetAddressTi = streetAddressTi;
    this.toolbarContainer = toolbarContainer;
    this.zipTi = zipTi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAddressEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAddressEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params come from the parent without
    // attaching; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_address_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAddressEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Checks run in constructor-argument order, so a layout missing both city_ti and zip_ti
      // reports city_ti, since it is checked first.
      id = R.id.apt_ti;
      HATextInput aptTi = ViewBindings.findChildViewById(rootView, id);
      if (aptTi == null) {
        break missingId;
      }

      id = R.id.city_ti;
      HATextInput cityTi = ViewBindings.findChildViewById(rootView, id);
      if (cityTi == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_button_container;
      FrameLayout continueButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonContainer == null) {
        break missingId;
      }

      id = R.id.continue_spinner;
      ProgressBar continueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (continueSpinner == null) {
        break missingId;
      }

      id = R.id.drawerHeader;
      TextView drawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeader == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.street_address_ti;
      HATextInput streetAddressTi = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressTi == null) {
        break missingId;
      }

      // toolbarContainer needs no lookup because the root is that view, so it is taken from
      // rootView by cast; a root of another type fails here with ClassCastException before zip_ti
      // is looked up.
      ConstraintLayout toolbarContainer = (ConstraintLayout) rootView;

      id = R.id.zip_ti;
      HATextInput zipTi = ViewBindings.findChildViewById(rootView, id);
      if (zipTi == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as toolbarContainer, so both fields
      // hold the same view.
      return new ToolbarAddressEntryBinding((ConstraintLayout) rootView, aptTi, cityTi,
          continueButton, continueButtonContainer, continueSpinner, drawerHeader, errorTv,
          streetAddressTi, toolbarContainer, zipTi);
    }
    // getResourceName gives the full package:type/entry name, for example package:id/zip_ti when
    // zip_ti is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
