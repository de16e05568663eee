/*
 * Holds typed references to the views of the view_no_pro_assigned layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and stops at the first one it
 * cannot find. An instance exists only when all ten children were found, so every public field is
 * set once and is never null. getRoot returns the ConstraintLayout at the top of the tree, which
 * is the view a caller puts on screen.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewNoProAssignedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView handyBookingSpPhotoIv;

  @NonNull
  public final TextView noProAssignedTextView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCountTV;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingPointsTV;

  @NonNull
  public final TextView ratingSubtitle;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so this one field
   * can show or hide several views at once.
   */
  @NonNull
  public final Group ratingsLayoutGroup;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final TextView serviceNameTV;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewNoProAssignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView handyBookingSpPhotoIv, @NonNull TextView noProAssignedTextView,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingCountTV,
      @NonNull LinearLayout ratingLayout, @NonNull TextView ratingPointsTV,
      @NonNull TextView ratingSubtitle, @NonNull Group ratingsLayoutGroup,
      @NonNull LinearLayout serviceLayout, @NonNull TextView serviceNameTV) {
    this.rootView = rootView;
    this.handyBookingSpPhotoIv = handyBookingSpPhotoIv;
    this.noProAssignedTextView = noProAssignedTextView;
    this.ratingBar = ratingBar;
    this.ratingCountTV = ratingCountTV;
    this.ratingLayout = ratingLayout;
    this.ratingPointsTV = ratingPointsTV;
    this.ratingSubtitle = ratingSubtitle;
    this.ratingsLayoutGroup = ratingsLayoutGroup;
    this.serviceLayout = serviceLayout;
    this.serviceNameTV = serviceNameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoProAssignedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoProAssignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params for the root without adding it. The add
    // happens below only when requested, and then parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_no_pro_assigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoProAssignedBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means every lookup succeeded. For example, if ratingBar is absent, id equals R.id.ratingBar
    // at the break, the six later lookups never run, and the message names ratingBar.
    missingId: {
      id = R.id.handy_booking_sp_photo_iv;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The assignment also expects the found view to be an ImageView.
      ImageView handyBookingSpPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpPhotoIv == null) {
        break missingId;
      }

      id = R.id.no_pro_assigned_textView;
      TextView noProAssignedTextView = ViewBindings.findChildViewById(rootView, id);
      if (noProAssignedTextView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCountTV;
      TextView ratingCountTV = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountTV == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingPointsTV;
      TextView ratingPointsTV = ViewBindings.findChildViewById(rootView, id);
      if (ratingPointsTV == null) {
        break missingId;
      }

      id = R.id.ratingSubtitle;
      TextView ratingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingSubtitle == null) {
        break missingId;
      }

      id = R.id.ratingsLayoutGroup;
      Group ratingsLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLayoutGroup == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.serviceNameTV;
      TextView serviceNameTV = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTV == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new ViewNoProAssignedBinding((ConstraintLayout) rootView, handyBookingSpPhotoIv,
          noProAssignedTextView, ratingBar, ratingCountTV, ratingLayout, ratingPointsTV,
          ratingSubtitle, ratingsLayoutGroup, serviceLayout, serviceNameTV);
    }
    // Converts the numeric ID into its full resource name, so the message reads as a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
