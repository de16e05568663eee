/*
 * Binds the fragment_new_project_bronze_results layout: a ConstraintLayout root with three text
 * views reached through typed fields. inflate builds the view tree and passes its root to bind.
 * bind looks each child up by id, returns a new instance when all three exist, and otherwise
 * throws with the missing id's resource name.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentNewProjectBronzeResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bronzeCallUs;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView phoneNumber;

  private FragmentNewProjectBronzeResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bronzeCallUs, @NonNull TextView headerText,
      @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.bronzeCallUs = bronzeCallUs;
    this.headerText = headerText;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProjectBronzeResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProjectBronzeResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the layout root, not the parent, is returned; with attachToParent
    // true it is added to parent next, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_new_project_bronze_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProjectBronzeResultsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any null lookup breaks to the error code below with id at the failing child; if phoneNumber
    // is missing, id ends as R.id.phoneNumber after the first two lookups pass.
    missingId: {
      id = R.id.bronze_call_us;
      AppCompatTextView bronzeCallUs = ViewBindings.findChildViewById(rootView, id);
      if (bronzeCallUs == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once every
      // child has been found.
      return new FragmentNewProjectBronzeResultsBinding((ConstraintLayout) rootView, bronzeCallUs,
          headerText, phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
