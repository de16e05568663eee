/*
 * Binds the multi-select answer cell to typed fields: a CheckableConstraintLayout holding a check
 * image, checkable text, a free-response field, a barrier and a bottom space. bind checks five ids
 * in a fixed order and throws naming the first missing one; the sixth field, multiCard, is the
 * root itself. Because rootView and multiCard are the same object, any change made through one
 * shows through the other.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.EditTextWithKeyboardEvents;
import com.norrino.consumer.utility.CheckableConstraintLayout;
import com.norrino.consumer.utility.CheckableImageView;
import com.norrino.consumer.utility.CheckableTextView;

public final class FppCustomerQaTextCellMultiBinding implements ViewBinding {
  @NonNull
  private final CheckableConstraintLayout rootView;

  /**
   * Required like the others: a layout without the barrier id makes bind throw, even though a
   * Barrier only positions constraints.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space bottomSpacing;

  @NonNull
  public final CheckableImageView check;

  /**
   * Not a child but the root cast again, so it is identical to getRoot().
   */
  @NonNull
  public final CheckableConstraintLayout multiCard;

  @NonNull
  public final EditTextWithKeyboardEvents multiSelectFreeResponseQuestionComment;

  @NonNull
  public final CheckableTextView taskTv;

  private FppCustomerQaTextCellMultiBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Space bottomSpacing, @NonNull CheckableImageView check,
      @NonNull CheckableConstraintLayout multiCard,
      @NonNull EditTextWithKeyboardEvents multiSelectFreeResponseQuestionComment,
      @NonNull CheckableTextView taskTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomSpacing = bottomSpacing;
    this.check = check;
    this.multiCard = multiCard;
    this.multiSelectFreeResponseQuestionComment = multiSelectFreeResponseQuestionComment;
    this.taskTv = taskTv;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppCustomerQaTextCellMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppCustomerQaTextCellMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, never by inflate; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fpp_customer_qa_text_cell_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppCustomerQaTextCellMultiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_spacing;
      // This is the Space from androidx.legacy.widget, not android.widget.Space; the lookup
      // requires exactly this class or a subclass.
      Space bottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacing == null) {
        break missingId;
      }

      id = R.id.check;
      CheckableImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. With barrier, bottom_spacing and check
      // present but a root of another type, this throws ClassCastException before the remaining
      // ids are checked.
      CheckableConstraintLayout multiCard = (CheckableConstraintLayout) rootView;

      id = R.id.multi_select_free_response_question_comment;
      EditTextWithKeyboardEvents multiSelectFreeResponseQuestionComment = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectFreeResponseQuestionComment == null) {
        break missingId;
      }

      id = R.id.task_tv;
      CheckableTextView taskTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTv == null) {
        break missingId;
      }

      return new FppCustomerQaTextCellMultiBinding((CheckableConstraintLayout) rootView, barrier,
          bottomSpacing, check, multiCard, multiSelectFreeResponseQuestionComment, taskTv);
    }
    // If only task_tv is missing, every earlier check passes and id still equals task_tv when the
    // name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
