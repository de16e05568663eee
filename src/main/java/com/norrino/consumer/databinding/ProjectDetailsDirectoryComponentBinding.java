/*
 * Wraps the directory component layout. inflate loads project_details_directory_component, and
 * bind looks up directory_tv beneath the root. bind returns a holder of the ConstraintLayout root
 * and that text view, or throws a NullPointerException naming directory_tv when the view is
 * absent.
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

public final class ProjectDetailsDirectoryComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView directoryTv;

  private ProjectDetailsDirectoryComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView directoryTv) {
    this.rootView = rootView;
    this.directoryTv = directoryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectDetailsDirectoryComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailsDirectoryComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done separately, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.project_details_directory_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailsDirectoryComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.directory_tv;
      TextView directoryTv = ViewBindings.findChildViewById(rootView, id);
      if (directoryTv == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new ProjectDetailsDirectoryComponentBinding((ConstraintLayout) rootView, directoryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
