/*
 * Binds the secondary-rating layout, rooted in a NestedScrollView, to typed fields for its cost
 * texts, a project-cost input component, a submitted notice and a RecyclerView. inflate creates
 * the tree and hands its root to bind, which checks six children in order and builds the holder
 * only when all exist, throwing a NullPointerException with the first missing id's name otherwise.
 * Fields are final and set once, so a binding instance always points at the same views.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.review.ReviewInputFieldComponent;

public final class FragmentSecondaryRatingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView costDescription;

  @NonNull
  public final TextView costTitle;

  @NonNull
  public final TextView howWasProsText;

  @NonNull
  public final ReviewInputFieldComponent projectCost;

  @NonNull
  public final TextView reviewSubmittedNotif;

  /**
   * bind only locates this RecyclerView; nothing in this class gives it an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView secondaryRatingRecycler;

  private FragmentSecondaryRatingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView costDescription, @NonNull TextView costTitle,
      @NonNull TextView howWasProsText, @NonNull ReviewInputFieldComponent projectCost,
      @NonNull TextView reviewSubmittedNotif, @NonNull RecyclerView secondaryRatingRecycler) {
    this.rootView = rootView;
    this.costDescription = costDescription;
    this.costTitle = costTitle;
    this.howWasProsText = howWasProsText;
    this.projectCost = projectCost;
    this.reviewSubmittedNotif = reviewSubmittedNotif;
    this.secondaryRatingRecycler = secondaryRatingRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondaryRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent-derived layout params; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondaryRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the NestedScrollView that bind casts,
    // instead of the parent.
    View root = inflater.inflate(R.layout.fragment_secondary_rating, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondaryRatingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // Checks run costDescription first and secondaryRatingRecycler last, so if both are missing
    // only costDescription appears in the message.
    missingId: {
      id = R.id.costDescription;
      TextView costDescription = ViewBindings.findChildViewById(rootView, id);
      if (costDescription == null) {
        break missingId;
      }

      id = R.id.costTitle;
      TextView costTitle = ViewBindings.findChildViewById(rootView, id);
      if (costTitle == null) {
        break missingId;
      }

      id = R.id.howWasProsText;
      TextView howWasProsText = ViewBindings.findChildViewById(rootView, id);
      if (howWasProsText == null) {
        break missingId;
      }

      id = R.id.projectCost;
      ReviewInputFieldComponent projectCost = ViewBindings.findChildViewById(rootView, id);
      if (projectCost == null) {
        break missingId;
      }

      id = R.id.reviewSubmittedNotif;
      TextView reviewSubmittedNotif = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubmittedNotif == null) {
        break missingId;
      }

      id = R.id.secondaryRatingRecycler;
      RecyclerView secondaryRatingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRatingRecycler == null) {
        break missingId;
      }

      // ClassCastException results if the given root is not a NestedScrollView, after all six
      // children were found.
      return new FragmentSecondaryRatingBinding((NestedScrollView) rootView, costDescription,
          costTitle, howWasProsText, projectCost, reviewSubmittedNotif, secondaryRatingRecycler);
    }
    // The int id becomes a package:id/name string, e.g. ending in id/projectCost when that lookup
    // was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
