/*
 * Binds the material_alert_dialog layout by finding the view with id
 * material_alert_dialog_contents and wrapping it in its own MaterialAlertDialogContentsBinding, so
 * the dialog's inner views are reached through that nested binding. The ConstraintLayout root is
 * exposed both as a field and through getRoot(). bind checks for a null root first, then the
 * nested view, and either step can throw NullPointerException.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * The root and the included dialog contents; the root field and getRoot() hold the same ConstraintLayout.
 */
public final class MaterialAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAlertDialogContentsBinding materialAlertDialogContents;

  @NonNull
  public final ConstraintLayout materialAlertDialogRoot;

  private MaterialAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAlertDialogContentsBinding materialAlertDialogContents,
      @NonNull ConstraintLayout materialAlertDialogRoot) {
    this.rootView = rootView;
    this.materialAlertDialogContents = materialAlertDialogContents;
    this.materialAlertDialogRoot = materialAlertDialogRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.material_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialAlertDialogBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before getResources() below could be
    // called on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    int id;
    missingId: {
      id = R.id.material_alert_dialog_contents;
      // Fetched as a plain View because its typed fields come from the nested binding below.
      View materialAlertDialogContents = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogContents == null) {
        break missingId;
      }
      // The nested bind does its own checks and throws its own NullPointerException for a missing
      // inner view, naming that inner id; such a failure does not pass through this block's break.
      MaterialAlertDialogContentsBinding binding_materialAlertDialogContents = MaterialAlertDialogContentsBinding.bind(materialAlertDialogContents);

      // Not looked up by id, so it has no missing-view check; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout materialAlertDialogRoot = (ConstraintLayout) rootView;

      return new MaterialAlertDialogBinding((ConstraintLayout) rootView, binding_materialAlertDialogContents,
          materialAlertDialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
