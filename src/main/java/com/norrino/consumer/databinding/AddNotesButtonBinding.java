/*
 * Wraps the notes button layout, whose root is a ConstraintLayout holding one required
 * LinearLayout. Either inflate overload leads to bind, which looks up that single child and builds
 * the binding, or throws if the child is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class AddNotesButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNotesButton;

  private AddNotesButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNotesButton) {
    this.rootView = rootView;
    this.addNotesButton = addNotesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNotesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNotesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater, so bind always receives this
    // layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.add_notes_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNotesButtonBinding bind(@NonNull View rootView) {
    int id = R.id.add_notes_button;
    LinearLayout addNotesButton = ViewBindings.findChildViewById(rootView, id);
    // A missing child throws at once, naming the id's resource name, so addNotesButton is never
    // null in a built binding.
    if (addNotesButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AddNotesButtonBinding((ConstraintLayout) rootView, addNotesButton);
  }
}
