/*
 * Binds the three views of the fragment_project_details_routine layout, two TextViews and a
 * RecyclerView, to typed fields under a ConstraintLayout root. inflate loads the layout and calls
 * bind. bind checks each id in turn and returns the binding only when all three are found;
 * otherwise it throws, naming the missing one.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentProjectDetailsRoutineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView projectRoutineExampleText;

  @NonNull
  public final TextView projectRoutineHeader;

  @NonNull
  public final RecyclerView projectRoutineRv;

  /**
   * Private, so instances come only from bind, after every view has been found; no field is ever
   * null.
   */
  private FragmentProjectDetailsRoutineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView projectRoutineExampleText, @NonNull TextView projectRoutineHeader,
      @NonNull RecyclerView projectRoutineRv) {
    this.rootView = rootView;
    this.projectRoutineExampleText = projectRoutineExampleText;
    this.projectRoutineHeader = projectRoutineHeader;
    this.projectRoutineRv = projectRoutineRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_details_routine, parent, false);
    // attachToParent true needs a non-null parent; addView then appends the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsRoutineBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so a missing one can be named in the error.
    int id;
    // If project_routine_header is missing, the first lookup passes and the second breaks with id
    // set to it, so project_routine_rv is never checked.
    missingId: {
      id = R.id.project_routine_example_text;
      TextView projectRoutineExampleText = ViewBindings.findChildViewById(rootView, id);
      if (projectRoutineExampleText == null) {
        break missingId;
      }

      id = R.id.project_routine_header;
      TextView projectRoutineHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectRoutineHeader == null) {
        break missingId;
      }

      id = R.id.project_routine_rv;
      RecyclerView projectRoutineRv = ViewBindings.findChildViewById(rootView, id);
      if (projectRoutineRv == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentProjectDetailsRoutineBinding((ConstraintLayout) rootView,
          projectRoutineExampleText, projectRoutineHeader, projectRoutineRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
