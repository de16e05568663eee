/*
 * Wraps the save-changes dialog layout, a CardView holding a header, a cancel text and save and
 * don't-save buttons, in typed fields. Both inflate methods end in bind, which looks up each child
 * by id and builds the binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class DialogSaveChangesToProjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView dialogSaveChangesToProjectCancelTv;

  @NonNull
  public final AppCompatButton dialogSaveChangesToProjectDontSaveButton;

  @NonNull
  public final TextView dialogSaveChangesToProjectHeader;

  @NonNull
  public final AppCompatButton dialogSaveChangesToProjectSaveButton;

  private DialogSaveChangesToProjectBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView dialogSaveChangesToProjectCancelTv,
      @NonNull AppCompatButton dialogSaveChangesToProjectDontSaveButton,
      @NonNull TextView dialogSaveChangesToProjectHeader,
      @NonNull AppCompatButton dialogSaveChangesToProjectSaveButton) {
    this.rootView = rootView;
    this.dialogSaveChangesToProjectCancelTv = dialogSaveChangesToProjectCancelTv;
    this.dialogSaveChangesToProjectDontSaveButton = dialogSaveChangesToProjectDontSaveButton;
    this.dialogSaveChangesToProjectHeader = dialogSaveChangesToProjectHeader;
    this.dialogSaveChangesToProjectSaveButton = dialogSaveChangesToProjectSaveButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveChangesToProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveChangesToProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and passing the parent only lets the inflater build
    // matching layout parameters; when attachToParent is true the parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_save_changes_to_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveChangesToProjectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The id is set before each lookup, so after a break it names the view that failed.
      id = R.id.dialog_save_changes_to_project_cancel_tv;
      AppCompatTextView dialogSaveChangesToProjectCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveChangesToProjectCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_save_changes_to_project_dont_save_button;
      AppCompatButton dialogSaveChangesToProjectDontSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveChangesToProjectDontSaveButton == null) {
        break missingId;
      }

      id = R.id.dialog_save_changes_to_project_header;
      TextView dialogSaveChangesToProjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveChangesToProjectHeader == null) {
        break missingId;
      }

      id = R.id.dialog_save_changes_to_project_save_button;
      AppCompatButton dialogSaveChangesToProjectSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveChangesToProjectSaveButton == null) {
        break missingId;
      }

      return new DialogSaveChangesToProjectBinding((CardView) rootView,
          dialogSaveChangesToProjectCancelTv, dialogSaveChangesToProjectDontSaveButton,
          dialogSaveChangesToProjectHeader, dialogSaveChangesToProjectSaveButton);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
