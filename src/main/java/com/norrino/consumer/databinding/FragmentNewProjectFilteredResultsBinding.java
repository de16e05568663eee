/*
 * Inflates or wraps the filtered-results layout under a ConstraintLayout root and exposes its
 * header, contact-attempt and contact-us texts, divider and phone number text. Both inflate forms
 * parse the layout detached, optionally add it to a parent, and hand the root to bind. bind finds
 * the five children by id and either returns a holder of them or throws with the name of the first
 * id not found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentNewProjectFilteredResultsBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactAttemptText;

  @NonNull
  public final TextView contactUsText;

  @NonNull
  public final TextView headerText;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView phoneNumber;

  private FragmentNewProjectFilteredResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactAttemptText, @NonNull TextView contactUsText,
      @NonNull TextView headerText, @NonNull View horizontalDivider, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.contactAttemptText = contactAttemptText;
    this.contactUsText = contactUsText;
    this.headerText = headerText;
    this.horizontalDivider = horizontalDivider;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProjectFilteredResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProjectFilteredResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_new_project_filtered_results, parent, false);
    // addView on parent means a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProjectFilteredResultsBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error message.
    int id;
    // Order matters only for the error: with contactUsText and phoneNumber both absent, the
    // message names contactUsText because it is checked second of five.
    missingId: {
      id = R.id.contactAttemptText;
      TextView contactAttemptText = ViewBindings.findChildViewById(rootView, id);
      if (contactAttemptText == null) {
        break missingId;
      }

      id = R.id.contactUsText;
      TextView contactUsText = ViewBindings.findChildViewById(rootView, id);
      if (contactUsText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      // Any view found here passes, because the target type is View and needs no narrowing.
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // All five children are known non-null at this point. The root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentNewProjectFilteredResultsBinding((ConstraintLayout) rootView,
          contactAttemptText, contactUsText, headerText, horizontalDivider, phoneNumber);
    }
    // getResourceName gives the id's package:type/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
