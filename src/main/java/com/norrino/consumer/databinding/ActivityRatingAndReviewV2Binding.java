/*
 * Gives typed access to the views of a rating-and-review layout rooted in a ConstraintLayout: a
 * toolbar with a title and a close image, a progress bar, a profile card, a fragment container, a
 * layout barrier and two buttons. inflate creates the layout and passes it to bind, which resolves
 * nine children in order and casts the root for the ratingAndReviewRootView field. It builds the
 * binding only if every child is found. A missing child aborts bind with a NullPointerException
 * naming that child's resource.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.cardview.ProProfileCard;
import com.norrino.consumer.utility.view.SpinnerButtonPrimaryRectangle;

public final class ActivityRatingAndReviewV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Barrier is a helper that positions other views and draws nothing, yet bind still
   * requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton continueSecondPage;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ProgressBar pageProgress;

  /**
   * Project-specific view type; the typed lookup in bind requires the view with this ID to be this
   * class or a subclass.
   */
  @NonNull
  public final ProProfileCard profileCard;

  @NonNull
  public final FragmentContainerView ratingAndReviewContainer;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout ratingAndReviewRootView;

  @NonNull
  public final Toolbar ratingAndReviewToolbar;

  @NonNull
  public final TextView ratingAndReviewToolbarTitle;

  @NonNull
  public final SpinnerButtonPrimaryRectangle submitReview;

  private ActivityRatingAndReviewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatButton continueSecondPage,
      @NonNull AppCompatImageView imgClose, @NonNull ProgressBar pageProgress,
      @NonNull ProProfileCard profileCard, @NonNull FragmentContainerView ratingAndReviewContainer,
      @NonNull ConstraintLayout ratingAndReviewRootView, @NonNull Toolbar ratingAndReviewToolbar,
      @NonNull TextView ratingAndReviewToolbarTitle,
      @NonNull SpinnerButtonPrimaryRectangle submitReview) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.continueSecondPage = continueSecondPage;
    this.imgClose = imgClose;
    this.pageProgress = pageProgress;
    this.profileCard = profileCard;
    this.ratingAndReviewContainer = ratingAndReviewContainer;
    this.ratingAndReviewRootView = ratingAndReviewRootView;
    this.ratingAndReviewToolbar = ratingAndReviewToolbar;
    this.ratingAndReviewToolbarTitle = ratingAndReviewToolbarTitle;
    this.submitReview = submitReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingAndReviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingAndReviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; the parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_rating_and_review_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingAndReviewV2Binding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id holding the missing ID, skipping the constructor and
    // reaching the error after the block.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // IDs in this layout are camelCase, so resource names in error messages follow that form,
      // ending in id/continueSecondPage for this view.
      id = R.id.continueSecondPage;
      AppCompatButton continueSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (continueSecondPage == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.pageProgress;
      ProgressBar pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }

      id = R.id.profileCard;
      ProProfileCard profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.ratingAndReviewContainer;
      FragmentContainerView ratingAndReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingAndReviewContainer == null) {
        break missingId;
      }

      // Taken by cast because a root is never found among its own children. The cast sits between
      // the container and toolbar lookups, so a wrong root type surfaces only after six children
      // were found.
      ConstraintLayout ratingAndReviewRootView = (ConstraintLayout) rootView;

      id = R.id.ratingAndReviewToolbar;
      Toolbar ratingAndReviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingAndReviewToolbar == null) {
        break missingId;
      }

      id = R.id.ratingAndReviewToolbarTitle;
      TextView ratingAndReviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingAndReviewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.submitReview;
      // Last lookup; passing it means all nine required children exist.
      SpinnerButtonPrimaryRectangle submitReview = ViewBindings.findChildViewById(rootView, id);
      if (submitReview == null) {
        break missingId;
      }

      return new ActivityRatingAndReviewV2Binding((ConstraintLayout) rootView, barrier,
          continueSecondPage, imgClose, pageProgress, profileCard, ratingAndReviewContainer,
          ratingAndReviewRootView, ratingAndReviewToolbar, ratingAndReviewToolbarTitle,
          submitReview);
    }
    // If pageProgress were missing, the block exits after three lookups with id equal to
    // R.id.pageProgress, and the message is this text followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
