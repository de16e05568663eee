/*
 * Binds the include_mypros_empty_state layout, an icon, heading, subheading and primary and
 * secondary buttons under a ConstraintLayout root, to final fields. Inflation through either
 * overload produces the layout's root, optionally attaches it to a parent, and passes it to bind.
 * bind resolves the five children by ID in a fixed order. Any absent child stops bind with a
 * NullPointerException naming it; otherwise the root is cast and the binding built.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeMyprosEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myProsEmptyStateHeading;

  @NonNull
  public final ImageView myProsEmptyStateIcon;

  @NonNull
  public final Button myProsEmptyStatePrimaryButton;

  @NonNull
  public final Button myProsEmptyStateSecondaryButton;

  @NonNull
  public final TextView myProsEmptyStateSubHeading;

  private IncludeMyprosEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myProsEmptyStateHeading, @NonNull ImageView myProsEmptyStateIcon,
      @NonNull Button myProsEmptyStatePrimaryButton,
      @NonNull Button myProsEmptyStateSecondaryButton,
      @NonNull TextView myProsEmptyStateSubHeading) {
    this.rootView = rootView;
    this.myProsEmptyStateHeading = myProsEmptyStateHeading;
    this.myProsEmptyStateIcon = myProsEmptyStateIcon;
    this.myProsEmptyStatePrimaryButton = myProsEmptyStatePrimaryButton;
    this.myProsEmptyStateSecondaryButton = myProsEmptyStateSecondaryButton;
    this.myProsEmptyStateSubHeading = myProsEmptyStateSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyprosEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root is returned without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyprosEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_mypros_empty_state, parent, false);
    // Attaching is done here, after inflation with attachToRoot false, so root stays the layout's
    // own top view. A true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyprosEmptyStateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run heading, icon, primary, secondary, subheading. The message names whichever
      // fails first in that order, for example the icon when both icon and subheading are absent.
      id = R.id.myProsEmptyStateHeading;
      TextView myProsEmptyStateHeading = ViewBindings.findChildViewById(rootView, id);
      if (myProsEmptyStateHeading == null) {
        break missingId;
      }

      id = R.id.myProsEmptyStateIcon;
      ImageView myProsEmptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (myProsEmptyStateIcon == null) {
        break missingId;
      }

      id = R.id.myProsEmptyStatePrimaryButton;
      Button myProsEmptyStatePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (myProsEmptyStatePrimaryButton == null) {
        break missingId;
      }

      id = R.id.myProsEmptyStateSecondaryButton;
      Button myProsEmptyStateSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (myProsEmptyStateSecondaryButton == null) {
        break missingId;
      }

      id = R.id.myProsEmptyStateSubHeading;
      TextView myProsEmptyStateSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (myProsEmptyStateSubHeading == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. A root that is not a ConstraintLayout
      // therefore passes every lookup and then throws ClassCastException.
      return new IncludeMyprosEmptyStateBinding((ConstraintLayout) rootView,
          myProsEmptyStateHeading, myProsEmptyStateIcon, myProsEmptyStatePrimaryButton,
          myProsEmptyStateSecondaryButton, myProsEmptyStateSubHeading);
    }
    // getResourceName turns the int ID into a package:type/entry name, for example
    // com.norrino.consumer:id/myProsEmptyStateIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
