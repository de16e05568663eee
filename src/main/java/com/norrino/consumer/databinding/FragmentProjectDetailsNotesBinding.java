/*
 * Binds the notes layout, which has a ConstraintLayout root, and exposes four text views together
 * with the root. The root is exposed a second time as projectDetailsNotes. bind looks up the four
 * text views in order and throws for the first one that is missing. The root itself is never
 * looked up; it is taken straight from the argument and cast.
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

public final class FragmentProjectDetailsNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editNotes;

  @NonNull
  public final TextView freeResponseTextBox;

  @NonNull
  public final TextView notesHeader;

  @NonNull
  public final TextView numQuestions;

  /**
   * The same object as rootView, taken from the cast argument in bind rather than found as a
   * child, so no null check is made for it.
   */
  @NonNull
  public final ConstraintLayout projectDetailsNotes;

  private FragmentProjectDetailsNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editNotes, @NonNull TextView freeResponseTextBox,
      @NonNull TextView notesHeader, @NonNull TextView numQuestions,
      @NonNull ConstraintLayout projectDetailsNotes) {
    this.rootView = rootView;
    this.editNotes = editNotes;
    this.freeResponseTextBox = freeResponseTextBox;
    this.notesHeader = notesHeader;
    this.numQuestions = numQuestions;
    this.projectDetailsNotes = projectDetailsNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_details_notes, parent, false);
    // A true attachToParent requires a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Example: if edit_notes is present but free_response_text_box is missing, the block exits
    // with id holding R.id.free_response_text_box, and notes_header and num_questions are never
    // searched.
    missingId: {
      id = R.id.edit_notes;
      TextView editNotes = ViewBindings.findChildViewById(rootView, id);
      if (editNotes == null) {
        break missingId;
      }

      id = R.id.free_response_text_box;
      TextView freeResponseTextBox = ViewBindings.findChildViewById(rootView, id);
      if (freeResponseTextBox == null) {
        break missingId;
      }

      id = R.id.notes_header;
      TextView notesHeader = ViewBindings.findChildViewById(rootView, id);
      if (notesHeader == null) {
        break missingId;
      }

      id = R.id.num_questions;
      TextView numQuestions = ViewBindings.findChildViewById(rootView, id);
      if (numQuestions == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only below the root. If the root is not
      // a ConstraintLayout, this cast throws ClassCastException before the binding is built.
      ConstraintLayout projectDetailsNotes = (ConstraintLayout) rootView;

      return new FragmentProjectDetailsNotesBinding((ConstraintLayout) rootView, editNotes,
          freeResponseTextBox, notesHeader, numQuestions, projectDetailsNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
