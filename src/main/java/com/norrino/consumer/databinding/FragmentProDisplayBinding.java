/*
 * Turns the fragment_pro_display layout into one object that holds typed references to its
 * ConstraintLayout root and five named children. Both inflate overloads inflate the layout and
 * hand the new root to bind. bind resolves each child by id and calls the private constructor only
 * after all five are found; otherwise it throws, naming the first id that failed. Callers then use
 * the public fields and getRoot.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.NoProAssignedComponent;
import com.norrino.consumer.common.prorating.ProRatingsAndQualifications;
import com.norrino.consumer.projectsredesign.unassign.pro.ProActionButton;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class FragmentProDisplayBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Shares its type with unassignPro, and the two are told apart only by their ids,
   * pro_contact_layout and unassignPro.
   */
  @NonNull public final ProActionButton proContactLayout;

  @NonNull public final ProRatingsAndQualifications proRatingsAndQualifications;

  @NonNull public final AngiSpinnerButtonPrimary rateAndTip;

  @NonNull public final NoProAssignedComponent serviceLayout;

  @NonNull public final ProActionButton unassignPro;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * non-null.
   */
  private FragmentProDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProActionButton proContactLayout,
      @NonNull ProRatingsAndQualifications proRatingsAndQualifications,
      @NonNull AngiSpinnerButtonPrimary rateAndTip,
      @NonNull NoProAssignedComponent serviceLayout, @NonNull ProActionButton unassignPro) {
    this.rootView = rootView;
    this.proContactLayout = proContactLayout;
    this.proRatingsAndQualifications = proRatingsAndQualifications;
    this.rateAndTip = rateAndTip;
    this.serviceLayout = serviceLayout;
    this.unassignPro = unassignPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params and attaching happens
    // through addView below. Passing attachToParent as true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pro_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDisplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before every break, which meets Java's definite-assignment rule for its use
    // after the block. Reaching the return means no break happened.
    missingId: {
      id = R.id.pro_contact_layout;
      ProActionButton proContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (proContactLayout == null) {
        break missingId;
      }

      id = R.id.proRatingsAndQualifications;
      ProRatingsAndQualifications proRatingsAndQualifications = ViewBindings.findChildViewById(rootView, id);
      if (proRatingsAndQualifications == null) {
        break missingId;
      }

      id = R.id.rateAndTip;
      AngiSpinnerButtonPrimary rateAndTip = ViewBindings.findChildViewById(rootView, id);
      if (rateAndTip == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      NoProAssignedComponent serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.unassignPro;
      ProActionButton unassignPro = ViewBindings.findChildViewById(rootView, id);
      if (unassignPro == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException instead of the missing-id error.
      return new FragmentProDisplayBinding((ConstraintLayout) rootView, proContactLayout,
          proRatingsAndQualifications, rateAndTip, serviceLayout, unassignPro);
    }
    // getResourceName returns the package:type/entry form, so a missing rateAndTip yields a name
    // ending in :id/rateAndTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
