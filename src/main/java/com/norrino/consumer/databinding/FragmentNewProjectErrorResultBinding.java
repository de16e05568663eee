/*
 * Inflates or wraps the new-project error screen layout and exposes its help label, contact
 * button, error message text and task name text. inflate parses the layout detached and can add it
 * to a parent before calling bind. bind resolves the four children by id in order and either
 * returns a holder with all of them or throws, naming the first id it could not find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentNewProjectErrorResultBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which must be a LinearLayout for the cast there to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView callForHelpLabel;

  @NonNull
  public final AppCompatButton contactButton;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final AppCompatTextView tvTaskName;

  private FragmentNewProjectErrorResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView callForHelpLabel, @NonNull AppCompatButton contactButton,
      @NonNull AppCompatTextView tvErrorMessage, @NonNull AppCompatTextView tvTaskName) {
    this.rootView = rootView;
    this.callForHelpLabel = callForHelpLabel;
    this.contactButton = contactButton;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProjectErrorResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the view is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProjectErrorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. Attaching happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_new_project_error_result, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProjectErrorResultBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error message.
    int id;
    // Checked in field order: call_for_help_label first, tv_task_name last. A layout missing both
    // reports call_for_help_label.
    missingId: {
      id = R.id.call_for_help_label;
      AppCompatTextView callForHelpLabel = ViewBindings.findChildViewById(rootView, id);
      if (callForHelpLabel == null) {
        break missingId;
      }

      id = R.id.contact_button;
      AppCompatButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      AppCompatTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast fails with ClassCastException
      // for a non-LinearLayout root.
      return new FragmentNewProjectErrorResultBinding((LinearLayout) rootView, callForHelpLabel,
          contactButton, tvErrorMessage, tvTaskName);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
