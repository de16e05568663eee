/*
 * Exposes the views of the view_pro_ratings_and_qualifications layout as typed fields, including a
 * ProRatingsView from the app's own package. Building follows one path: inflate creates the tree,
 * then bind looks up nine children by ID in order. If any child is missing, bind fails with a
 * NullPointerException naming the first one. proImageNameLayout needs no lookup, since bind sets
 * it to the root, so it and getRoot return the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingsView;

public final class ViewProRatingsAndQualificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyName;

  /**
   * Typed as plain View, so a view of any class under R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView experience;

  @NonNull
  public final TextView jobsCompleted;

  @NonNull
  public final ImageView myProsHeart;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  /**
   * The same object as rootView; see the cast in bind.
   */
  @NonNull
  public final ConstraintLayout proImageNameLayout;

  @NonNull
  public final LinearLayout proLayout;

  /**
   * The type comes from the app's package; bind only checks that it is present and of this type.
   */
  @NonNull
  public final ProRatingsView proRating;

  private ViewProRatingsAndQualificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyName, @NonNull View divider, @NonNull TextView experience,
      @NonNull TextView jobsCompleted, @NonNull ImageView myProsHeart, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull ConstraintLayout proImageNameLayout,
      @NonNull LinearLayout proLayout, @NonNull ProRatingsView proRating) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.divider = divider;
    this.experience = experience;
    this.jobsCompleted = jobsCompleted;
    this.myProsHeart = myProsHeart;
    this.name = name;
    this.photo = photo;
    this.proImageNameLayout = proImageNameLayout;
    this.proLayout = proLayout;
    this.proRating = proRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProRatingsAndQualificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProRatingsAndQualificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent only shapes the root's layout params; attaching happens below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pro_ratings_and_qualifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProRatingsAndQualificationsBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being resolved, so a break leaves it pointing at the missing view.
    int id;
    // Each null breaks to the throw after the block. For example, with name missing, id is
    // R.id.name, and photo, proLayout and proRating are never fetched; the root cast below is also
    // skipped.
    missingId: {
      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.experience;
      TextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.jobsCompleted;
      TextView jobsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (jobsCompleted == null) {
        break missingId;
      }

      id = R.id.myProsHeart;
      ImageView myProsHeart = ViewBindings.findChildViewById(rootView, id);
      if (myProsHeart == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // This root cast sits between lookups, so it runs only after the first seven children are
      // found. If one of them is absent, the missing-ID error is thrown; if all are present and
      // the root is of another type, ClassCastException is thrown here. The cast leaves id
      // unchanged.
      ConstraintLayout proImageNameLayout = (ConstraintLayout) rootView;

      id = R.id.proLayout;
      LinearLayout proLayout = ViewBindings.findChildViewById(rootView, id);
      if (proLayout == null) {
        break missingId;
      }

      id = R.id.proRating;
      ProRatingsView proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast again for the private field.
      return new ViewProRatingsAndQualificationsBinding((ConstraintLayout) rootView, companyName,
          divider, experience, jobsCompleted, myProsHeart, name, photo, proImageNameLayout,
          proLayout, proRating);
    }
    // Renders the failing ID as its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
