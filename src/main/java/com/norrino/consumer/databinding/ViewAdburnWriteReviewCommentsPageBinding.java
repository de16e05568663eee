/*
 * Binds the comments page, which has a comments entry and a work-description entry. Each entry has
 * its own EditTextWithKeyboardEvents, a title, and char-count and remaining-text views. bind looks
 * up the eight required children by id in field order, sets the work-description main view to the
 * cast root, and constructs the binding only when none is missing. Callers reach it through either
 * inflate overload, or by calling bind on a view they have already inflated.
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
import com.norrino.consumer.controls.EditTextWithKeyboardEvents;

public final class ViewAdburnWriteReviewCommentsPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object in the work-description main-view
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adBurnReviewCommentsPageCharCountTextView;

  @NonNull
  public final TextView adBurnReviewWorkDescriptionCharCountTextView;

  @NonNull
  public final TextView adburnReviewCommentsCardCharacterRemainingText;

  @NonNull
  public final TextView adburnReviewWorkDescriptionCardCharacterRemainingText;

  /**
   * Typed as the app's EditText subclass, so the layout must declare that class for this id, or
   * the assignment in bind fails.
   */
  @NonNull
  public final EditTextWithKeyboardEvents adburnWriteReviewCommentsPageCommentsEditText;

  @NonNull
  public final TextView adburnWriteReviewCommentsPageCommentsTitleTv;

  @NonNull
  public final EditTextWithKeyboardEvents adburnWriteReviewCommentsPageWorkDescriptionEditText;

  /**
   * Not a child: bind assigns the cast root, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout adburnWriteReviewCommentsPageWorkDescriptionMainView;

  @NonNull
  public final TextView adburnWriteReviewCommentsPageWorkDescriptionTitleTv;

  private ViewAdburnWriteReviewCommentsPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adBurnReviewCommentsPageCharCountTextView,
      @NonNull TextView adBurnReviewWorkDescriptionCharCountTextView,
      @NonNull TextView adburnReviewCommentsCardCharacterRemainingText,
      @NonNull TextView adburnReviewWorkDescriptionCardCharacterRemainingText,
      @NonNull EditTextWithKeyboardEvents adburnWriteReviewCommentsPageCommentsEditText,
      @NonNull TextView adburnWriteReviewCommentsPageCommentsTitleTv,
      @NonNull EditTextWithKeyboardEvents adburnWriteReviewCommentsPageWorkDescriptionEditText,
      @NonNull ConstraintLayout adburnWriteReviewCommentsPageWorkDescriptionMainView,
      @NonNull TextView adburnWriteReviewCommentsPageWorkDescriptionTitleTv) {
    this.rootView = rootView;
    this.adBurnReviewCommentsPageCharCountTextView = adBurnReviewCommentsPageCharCountTextView;
    this.adBurnReviewWorkDescriptionCharCountTextView = adBurnReviewWorkDescriptionCharCountTextView;
    this.adburnReviewCommentsCardCharacterRemainingText = adburnReviewCommentsCardCharacterRemainingText;
    this.adburnReviewWorkDescriptionCardCharacterRemainingText = adburnReviewWorkDescriptionCardCharacterRemainingText;
    this.adburnWriteReviewCommentsPageCommentsEditText = adburnWriteReviewCommentsPageCommentsEditText;
    this.adburnWriteReviewCommentsPageCommentsTitleTv = adburnWriteReviewCommentsPageCommentsTitleTv;
    this.adburnWriteReviewCommentsPageWorkDescriptionEditText = adburnWriteReviewCommentsPageWorkDescriptionEditText;
    this.adburnWriteReviewCommentsPageWorkDescriptionMainView = adburnWriteReviewCommentsPageWorkDescriptionMainView;
    this.adburnWriteReviewCommentsPageWorkDescriptionTitleTv = adburnWriteReviewCommentsPageWorkDescriptionTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdburnWriteReviewCommentsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdburnWriteReviewCommentsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the page root rather than parent; attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.view_adburn_write_review_comments_page, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdburnWriteReviewCommentsPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each id must match the layout exactly, whether camelCase or snake_case, and the first one
      // not found ends the lookups.
      id = R.id.adBurnReviewCommentsPageCharCountTextView;
      TextView adBurnReviewCommentsPageCharCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (adBurnReviewCommentsPageCharCountTextView == null) {
        break missingId;
      }

      id = R.id.adBurnReviewWorkDescriptionCharCountTextView;
      TextView adBurnReviewWorkDescriptionCharCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (adBurnReviewWorkDescriptionCharCountTextView == null) {
        break missingId;
      }

      id = R.id.adburn_review_comments_card_character_remaining_text;
      TextView adburnReviewCommentsCardCharacterRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (adburnReviewCommentsCardCharacterRemainingText == null) {
        break missingId;
      }

      id = R.id.adburn_review_work_description_card_character_remaining_text;
      TextView adburnReviewWorkDescriptionCardCharacterRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (adburnReviewWorkDescriptionCardCharacterRemainingText == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_comments_page_comments_edit_text;
      // If the view with this id is of a different class, the assignment throws ClassCastException
      // instead of producing the missing-view message.
      EditTextWithKeyboardEvents adburnWriteReviewCommentsPageCommentsEditText = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewCommentsPageCommentsEditText == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_comments_page_comments_title_tv;
      TextView adburnWriteReviewCommentsPageCommentsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewCommentsPageCommentsTitleTv == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_comments_page_work_description_edit_text;
      EditTextWithKeyboardEvents adburnWriteReviewCommentsPageWorkDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewCommentsPageWorkDescriptionEditText == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws here only
      // after the seven earlier ids have been found.
      ConstraintLayout adburnWriteReviewCommentsPageWorkDescriptionMainView = (ConstraintLayout) rootView;

      id = R.id.adburn_write_review_comments_page_work_description_title_tv;
      TextView adburnWriteReviewCommentsPageWorkDescriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewCommentsPageWorkDescriptionTitleTv == null) {
        break missingId;
      }

      // All eight lookups passed. rootView is cast again for the root field, giving the same
      // object as the main-view field.
      return new ViewAdburnWriteReviewCommentsPageBinding((ConstraintLayout) rootView,
          adBurnReviewCommentsPageCharCountTextView, adBurnReviewWorkDescriptionCharCountTextView,
          adburnReviewCommentsCardCharacterRemainingText,
          adburnReviewWorkDescriptionCardCharacterRemainingText,
          adburnWriteReviewCommentsPageCommentsEditText, adburnWriteReviewCommentsPageCommentsTitleTv,
          adburnWriteReviewCommentsPageWorkDescriptionEditText,
          adburnWriteReviewCommentsPageWorkDescriptionMainView,
          adburnWriteReviewCommentsPageWorkDescriptionTitleTv);
    }
    // If only the comments title is absent, the five lookups before it pass and id equals
    // R.id.adburn_write_review_comments_page_comments_title_tv here, so the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
