/*
 * Holds typed references to the views of the project-questions screen layout, including custom
 * checkable views, a RecyclerView, a NestedScrollView and a fragment container. inflate inflates
 * R.layout.activity_handy_project_questions detached, attaches it by hand if asked, and passes the
 * root to bind. bind first casts the root to ConstraintLayout and then looks up each child by ID
 * in a fixed order. The first missing child sends control to a single exit that throws a
 * NullPointerException naming that ID. The instance only stores references; it sets no listeners
 * or adapters and holds no other state.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.CheckableConstraintLayout;
import com.norrino.consumer.utility.CheckableImageView;
import com.norrino.consumer.utility.CheckableTextView;
import com.norrino.consumer.utility.view.SpinnerButtonPrimaryGrey;

public final class ActivityHandyProjectQuestionsBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; activityProjectQuestionRoot refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root itself rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout activityProjectQuestionRoot;

  @NonNull
  public final CheckableImageView check;

  @NonNull
  public final View handyBookingPhotosToolbarDivider;

  @NonNull
  public final RecyclerView handyBookingProjectQuestionsQaRv;

  @NonNull
  public final ConstraintLayout handyProjectQuestionsAnswerQuestionsContainer;

  @NonNull
  public final TextView handyProjectQuestionsAnswerQuestionsHeader;

  @NonNull
  public final ImageView handyProjectQuestionsCloseBtn;

  @NonNull
  public final ImageView handyProjectQuestionsDeleteBtn;

  @NonNull
  public final View handyProjectQuestionsFadeBackground;

  @NonNull
  public final TextView handyProjectQuestionsHeader;

  @NonNull
  public final TextView handyProjectQuestionsHeaderTv;

  @NonNull
  public final ImageView handyProjectQuestionsLightBulbIv;

  @NonNull
  public final NestedScrollView handyProjectQuestionsNsv;

  @NonNull
  public final SpinnerButtonPrimaryGrey handyProjectQuestionsSaveBtn;

  @NonNull
  public final View handyProjectQuestionsSaveBtnDivider;

  @NonNull
  public final ConstraintLayout handyProjectQuestionsToolbarContainer;

  /**
   * Only the container view is bound here. Any fragment placed in it is not reachable through this
   * object.
   */
  @NonNull
  public final FragmentContainerView qaDropdownFragmentContainer;

  @NonNull
  public final CheckableConstraintLayout retainNotesCard;

  @NonNull
  public final CheckableTextView taskTv;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ActivityHandyProjectQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityProjectQuestionRoot, @NonNull CheckableImageView check,
      @NonNull View handyBookingPhotosToolbarDivider,
      @NonNull RecyclerView handyBookingProjectQuestionsQaRv,
      @NonNull ConstraintLayout handyProjectQuestionsAnswerQuestionsContainer,
      @NonNull TextView handyProjectQuestionsAnswerQuestionsHeader,
      @NonNull ImageView handyProjectQuestionsCloseBtn,
      @NonNull ImageView handyProjectQuestionsDeleteBtn,
      @NonNull View handyProjectQuestionsFadeBackground, @NonNull TextView handyProjectQuestionsHeader,
      @NonNull TextView handyProjectQuestionsHeaderTv,
      @NonNull ImageView handyProjectQuestionsLightBulbIv,
      @NonNull NestedScrollView handyProjectQuestionsNsv,
      @NonNull SpinnerButtonPrimaryGrey handyProjectQuestionsSaveBtn,
      @NonNull View handyProjectQuestionsSaveBtnDivider,
      @NonNull ConstraintLayout handyProjectQuestionsToolbarContainer,
      @NonNull FragmentContainerView qaDropdownFragmentContainer,
      @NonNull CheckableConstraintLayout retainNotesCard, @NonNull CheckableTextView taskTv) {
    this.rootView = rootView;
    this.activityProjectQuestionRoot = activityProjectQuestionRoot;
    this.check = check;
    this.handyBookingPhotosToolbarDivider = handyBookingPhotosToolbarDivider;
    this.handyBookingProjectQuestionsQaRv = handyBookingProjectQuestionsQaRv;
    this.handyProjectQuestionsAnswerQuestionsContainer = handyProjectQuestionsAnswerQuestionsContainer;
    this.handyProjectQuestionsAnswerQuestionsHeader = handyProjectQuestionsAnswerQuestionsHeader;
    this.handyProjectQuestionsCloseBtn = handyProjectQuestionsCloseBtn;
    this.handyProjectQuestionsDeleteBtn = handyProjectQuestionsDeleteBtn;
    this.handyProjectQuestionsFadeBackground = handyProjectQuestionsFadeBackground;
    this.handyProjectQuestionsHeader = handyProjectQuestionsHeader;
    this.handyProjectQuestionsHeaderTv = handyProjectQuestionsHeaderTv;
    this.handyProjectQuestionsLightBulbIv = handyProjectQuestionsLightBulbIv;
    this.handyProjectQuestionsNsv = handyProjectQuestionsNsv;
    this.handyProjectQuestionsSaveBtn = handyProjectQuestionsSaveBtn;
    this.handyProjectQuestionsSaveBtnDivider = handyProjectQuestionsSaveBtnDivider;
    this.handyProjectQuestionsToolbarContainer = handyProjectQuestionsToolbarContainer;
    this.qaDropdownFragmentContainer = qaDropdownFragmentContainer;
    this.retainNotesCard = retainNotesCard;
    this.taskTv = taskTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandyProjectQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandyProjectQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is false so
    // that inflate returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_handy_project_questions, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandyProjectQuestionsBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that on a break the error path reports exactly that view.
    int id;
    // A break from any check below skips the constructor call and lands on the throw after the
    // block.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with a missing-ID message.
      ConstraintLayout activityProjectQuestionRoot = (ConstraintLayout) rootView;

      id = R.id.check;
      // The lookup result is cast to the declared type. A wrong-typed view under this ID throws
      // ClassCastException, while an absent one returns null and takes the break.
      CheckableImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_toolbar_divider;
      View handyBookingPhotosToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosToolbarDivider == null) {
        break missingId;
      }

      id = R.id.handy_booking_project_questions_qa_rv;
      // Only the RecyclerView itself is bound. Its adapter and layout manager are left for the
      // caller to set.
      RecyclerView handyBookingProjectQuestionsQaRv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingProjectQuestionsQaRv == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_answer_questions_container;
      ConstraintLayout handyProjectQuestionsAnswerQuestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsAnswerQuestionsContainer == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_answer_questions_header;
      TextView handyProjectQuestionsAnswerQuestionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsAnswerQuestionsHeader == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_close_btn;
      ImageView handyProjectQuestionsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsCloseBtn == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_delete_btn;
      ImageView handyProjectQuestionsDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsDeleteBtn == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_fade_background;
      View handyProjectQuestionsFadeBackground = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsFadeBackground == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_header;
      TextView handyProjectQuestionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsHeader == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_header_tv;
      TextView handyProjectQuestionsHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsHeaderTv == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_light_bulb_iv;
      ImageView handyProjectQuestionsLightBulbIv = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsLightBulbIv == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_nsv;
      // The scroll container is bound like any other child; its content is reached through the
      // sibling fields, not through this one.
      NestedScrollView handyProjectQuestionsNsv = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsNsv == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_save_btn;
      SpinnerButtonPrimaryGrey handyProjectQuestionsSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsSaveBtn == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_save_btn_divider;
      View handyProjectQuestionsSaveBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsSaveBtnDivider == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_toolbar_container;
      ConstraintLayout handyProjectQuestionsToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsToolbarContainer == null) {
        break missingId;
      }

      id = R.id.qa_dropdown_fragment_container;
      // Lookups run in a fixed order, so if several views are missing only the first in this
      // sequence is reported.
      FragmentContainerView qaDropdownFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (qaDropdownFragmentContainer == null) {
        break missingId;
      }

      id = R.id.retain_notes_card;
      CheckableConstraintLayout retainNotesCard = ViewBindings.findChildViewById(rootView, id);
      if (retainNotesCard == null) {
        break missingId;
      }

      id = R.id.task_tv;
      CheckableTextView taskTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast root is passed both as rootView and as
      // activityProjectQuestionRoot.
      return new ActivityHandyProjectQuestionsBinding((ConstraintLayout) rootView,
          activityProjectQuestionRoot, check, handyBookingPhotosToolbarDivider,
          handyBookingProjectQuestionsQaRv, handyProjectQuestionsAnswerQuestionsContainer,
          handyProjectQuestionsAnswerQuestionsHeader, handyProjectQuestionsCloseBtn,
          handyProjectQuestionsDeleteBtn, handyProjectQuestionsFadeBackground,
          handyProjectQuestionsHeader, handyProjectQuestionsHeaderTv,
          handyProjectQuestionsLightBulbIv, handyProjectQuestionsNsv,
          handyProjectQuestionsSaveBtn, handyProjectQuestionsSaveBtnDivider,
          handyProjectQuestionsToolbarContainer, qaDropdownFragmentContainer, retainNotesCard,
          taskTv);
    }
    // Resolves the recorded ID to its package:type/entry resource name. For example, a layout
    // without task_tv reports a name ending in id/task_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only failure signal. bind never returns null, and the message carries
    // just the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
