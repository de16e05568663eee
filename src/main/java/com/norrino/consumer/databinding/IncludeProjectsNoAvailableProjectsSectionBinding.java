/*
 * Binds the empty-state section shown when the projects list has nothing to list. It holds a
 * folder icon, a subtitle and a start-a-project button inside a `ConstraintLayout`. `inflate`
 * builds `R.layout.include_projects_no_available_projects_section` and forwards the root to
 * `bind`, which finds the three children by id. The root is also exposed as
 * `noAvailableProjectsContainer`, so that field and `getRoot` return the same object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeProjectsNoAvailableProjectsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView folderIcon;

  /**
   * This is the same instance as `rootView`. `bind` takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout noAvailableProjectsContainer;

  /**
   * The layout's view for this id must be an appcompat `AppCompatButton` or a subclass, or the
   * assignment in `bind` throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton noAvailableProjectsStartAProjectButton;

  @NonNull
  public final TextView subtitle1;

  private IncludeProjectsNoAvailableProjectsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView folderIcon, @NonNull ConstraintLayout noAvailableProjectsContainer,
      @NonNull AppCompatButton noAvailableProjectsStartAProjectButton,
      @NonNull TextView subtitle1) {
    this.rootView = rootView;
    this.folderIcon = folderIcon;
    this.noAvailableProjectsContainer = noAvailableProjectsContainer;
    this.noAvailableProjectsStartAProjectButton = noAvailableProjectsStartAProjectButton;
    this.subtitle1 = subtitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProjectsNoAvailableProjectsSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached root with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProjectsNoAvailableProjectsSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so layout params come from `parent` while the add is done below. A
    // true `attachToParent` therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.include_projects_no_available_projects_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProjectsNoAvailableProjectsSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each search first records its id, so a break reports the first absent child in the order
    // `folderIcon`, `noAvailableProjectsStartAProjectButton`, `subtitle1`. These ids are camelCase
    // as declared in the layout, so they appear that way in the exception text.
    missingId: {
      id = R.id.folderIcon;
      ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      // `findChildViewById` never matches the root itself, so the root is cast directly. No id is
      // stored here, so any later failure still names a child.
      ConstraintLayout noAvailableProjectsContainer = (ConstraintLayout) rootView;

      id = R.id.noAvailableProjectsStartAProjectButton;
      AppCompatButton noAvailableProjectsStartAProjectButton =
          ViewBindings.findChildViewById(rootView, id);
      if (noAvailableProjectsStartAProjectButton == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      // Both casts to `ConstraintLayout` require that root type. Any other root throws
      // ClassCastException.
      return new IncludeProjectsNoAvailableProjectsSectionBinding((ConstraintLayout) rootView,
          folderIcon, noAvailableProjectsContainer, noAvailableProjectsStartAProjectButton,
          subtitle1);
    }
    // The numeric id is turned back into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
