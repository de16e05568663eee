/*
 * Wraps the membership_pos_single_checkbox layout: bind looks up each required child by id and
 * returns a binding only when all are found, and the inflate overloads inflate the layout and hand
 * its root to bind. The root ConstraintLayout is exposed both through getRoot and as
 * posSingleCheckbox. Every field is final, so a binding's view references never change after
 * construction.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MembershipPosSingleCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletOne;

  @NonNull
  public final TextView bulletTwo;

  @NonNull
  public final ImageView drawerButton;

  @NonNull
  public final View horizontalDivider1;

  @NonNull
  public final View horizontalDivider5;

  @NonNull
  public final TextView joinNow;

  @NonNull
  public final TextView membersText;

  @NonNull
  public final ConstraintLayout membershipPosDrawer;

  @NonNull
  public final ImageView membershipPosLearnMore;

  @NonNull
  public final CheckBox optInOptOutCheckbox;

  @NonNull
  public final ConstraintLayout posSingleCheckbox;

  @NonNull
  public final TextView saveText;

  /**
   * Private, so instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private MembershipPosSingleCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletOne, @NonNull TextView bulletTwo, @NonNull ImageView drawerButton,
      @NonNull View horizontalDivider1, @NonNull View horizontalDivider5, @NonNull TextView joinNow,
      @NonNull TextView membersText, @NonNull ConstraintLayout membershipPosDrawer,
      @NonNull ImageView membershipPosLearnMore, @NonNull CheckBox optInOptOutCheckbox,
      @NonNull ConstraintLayout posSingleCheckbox, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.bulletOne = bulletOne;
    this.bulletTwo = bulletTwo;
    this.drawerButton = drawerButton;
    this.horizontalDivider1 = horizontalDivider1;
    this.horizontalDivider5 = horizontalDivider5;
    this.joinNow = joinNow;
    this.membersText = membersText;
    this.membershipPosDrawer = membershipPosDrawer;
    this.membershipPosLearnMore = membershipPosLearnMore;
    this.optInOptOutCheckbox = optInOptOutCheckbox;
    this.posSingleCheckbox = posSingleCheckbox;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipPosSingleCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipPosSingleCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout parameters still come from parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.membership_pos_single_checkbox, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipPosSingleCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the first view that was
    // not found; breaking skips the return and reaches the exception after the block.
    missingId: {
      id = R.id.bullet_one;
      // findChildViewById searches below rootView rather than matching rootView itself.
      TextView bulletOne = ViewBindings.findChildViewById(rootView, id);
      if (bulletOne == null) {
        break missingId;
      }

      id = R.id.bullet_two;
      TextView bulletTwo = ViewBindings.findChildViewById(rootView, id);
      if (bulletTwo == null) {
        break missingId;
      }

      id = R.id.drawer_button;
      ImageView drawerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }

      id = R.id.horizontalDivider1;
      View horizontalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider1 == null) {
        break missingId;
      }

      id = R.id.horizontalDivider5;
      View horizontalDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider5 == null) {
        break missingId;
      }

      id = R.id.join_now;
      TextView joinNow = ViewBindings.findChildViewById(rootView, id);
      if (joinNow == null) {
        break missingId;
      }

      id = R.id.members_text;
      TextView membersText = ViewBindings.findChildViewById(rootView, id);
      if (membersText == null) {
        break missingId;
      }

      id = R.id.membership_pos_drawer;
      ConstraintLayout membershipPosDrawer = ViewBindings.findChildViewById(rootView, id);
      if (membershipPosDrawer == null) {
        break missingId;
      }

      id = R.id.membership_pos_learn_more;
      ImageView membershipPosLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (membershipPosLearnMore == null) {
        break missingId;
      }

      id = R.id.opt_in_opt_out_checkbox;
      CheckBox optInOptOutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (optInOptOutCheckbox == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so rootView must be a ConstraintLayout or a
      // ClassCastException is thrown here.
      ConstraintLayout posSingleCheckbox = (ConstraintLayout) rootView;

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as posSingleCheckbox, so both fields refer to
      // the same view.
      return new MembershipPosSingleCheckboxBinding((ConstraintLayout) rootView, bulletOne,
          bulletTwo, drawerButton, horizontalDivider1, horizontalDivider5, joinNow, membersText,
          membershipPosDrawer, membershipPosLearnMore, optInOptOutCheckbox, posSingleCheckbox,
          saveText);
    }
    // Example: if drawer_button is absent, id still holds R.id.drawer_button and the message ends
    // with its full resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
