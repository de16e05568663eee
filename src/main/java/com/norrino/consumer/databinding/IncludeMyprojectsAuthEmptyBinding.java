/*
 * Wraps the include_myprojects_auth_empty layout so callers reach its heading, subheading and
 * start button as typed fields instead of repeated lookups. Both inflate overloads inflate the
 * layout detached and hand its root to bind. bind locates every child by ID and builds the
 * immutable binding, or throws a NullPointerException naming the first ID it could not find. A
 * view inflated elsewhere can go straight to bind, provided its root is a ConstraintLayout holding
 * all three children.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeMyprojectsAuthEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authEmptyHeading;

  /**
   * Holds the same object as rootView, because bind passes the root, cast to ConstraintLayout, for
   * both.
   */
  @NonNull
  public final ConstraintLayout authEmptyLayout;

  @NonNull
  public final Button authEmptyStartAProjectButton;

  @NonNull
  public final TextView authEmptySubheading;

  private IncludeMyprojectsAuthEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authEmptyHeading, @NonNull ConstraintLayout authEmptyLayout,
      @NonNull Button authEmptyStartAProjectButton, @NonNull TextView authEmptySubheading) {
    this.rootView = rootView;
    this.authEmptyHeading = authEmptyHeading;
    this.authEmptyLayout = authEmptyLayout;
    this.authEmptyStartAProjectButton = authEmptyStartAProjectButton;
    this.authEmptySubheading = authEmptySubheading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyprojectsAuthEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the returned
    // root carries none until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyprojectsAuthEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout's own root for
    // bind while parent still supplies layout parameters. The addView below then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_myprojects_auth_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyprojectsAuthEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.auth_empty_heading;
      TextView authEmptyHeading = ViewBindings.findChildViewById(rootView, id);
      if (authEmptyHeading == null) {
        break missingId;
      }

      // There is no lookup here because this is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException, but only after the heading was found.
      ConstraintLayout authEmptyLayout = (ConstraintLayout) rootView;

      id = R.id.auth_empty_start_a_project_button;
      Button authEmptyStartAProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (authEmptyStartAProjectButton == null) {
        break missingId;
      }

      id = R.id.auth_empty_subheading;
      TextView authEmptySubheading = ViewBindings.findChildViewById(rootView, id);
      if (authEmptySubheading == null) {
        break missingId;
      }

      return new IncludeMyprojectsAuthEmptyBinding((ConstraintLayout) rootView, authEmptyHeading,
          authEmptyLayout, authEmptyStartAProjectButton, authEmptySubheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
