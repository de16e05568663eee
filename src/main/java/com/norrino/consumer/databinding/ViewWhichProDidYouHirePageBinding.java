/*
 * Binds the view_which_pro_did_you_hire_page layout, a LinearLayout root. It holds a
 * ConstraintLayout container with a check image and a header, a TextView and an AppCompatButton
 * for the review actions, and a LinearLayout item container. inflate creates the tree and forwards
 * its root to bind. bind checks six ids in a fixed order and throws on the first absent one. All
 * fields are final and set only in the private constructor.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewWhichProDidYouHirePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView projectMarkedCompletedConfirmationCheckImage;

  @NonNull
  public final ConstraintLayout projectMarkedCompletedContainer;

  @NonNull
  public final TextView projectMarkedCompletedHeader;

  @NonNull
  public final TextView reviewWhichProCallButton;

  @NonNull
  public final AppCompatButton reviewWhichProDidNotHireProsButton;

  @NonNull
  public final LinearLayout reviewWhichProItemContainer;

  private ViewWhichProDidYouHirePageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView projectMarkedCompletedConfirmationCheckImage,
      @NonNull ConstraintLayout projectMarkedCompletedContainer,
      @NonNull TextView projectMarkedCompletedHeader, @NonNull TextView reviewWhichProCallButton,
      @NonNull AppCompatButton reviewWhichProDidNotHireProsButton,
      @NonNull LinearLayout reviewWhichProItemContainer) {
    this.rootView = rootView;
    this.projectMarkedCompletedConfirmationCheckImage = projectMarkedCompletedConfirmationCheckImage;
    this.projectMarkedCompletedContainer = projectMarkedCompletedContainer;
    this.projectMarkedCompletedHeader = projectMarkedCompletedHeader;
    this.reviewWhichProCallButton = reviewWhichProCallButton;
    this.reviewWhichProDidNotHireProsButton = reviewWhichProDidNotHireProsButton;
    this.reviewWhichProItemContainer = reviewWhichProItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhichProDidYouHirePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhichProDidYouHirePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; attaching depends on the flag, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_which_pro_did_you_hire_page, parent, false);
    if (attachToParent) {
      // addView runs after inflation succeeds but before bind, so if a lookup then throws, root
      // has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhichProDidYouHirePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in field order; a break leaves id at the first missing view, and the views
    // after it are not searched.
    missingId: {
      // The first three ids are snake_case and the last three camelCase; each field name is still
      // camelCase, so the id string and the field name do not always match.
      id = R.id.project_marked_completed_confirmation_check_image;
      ImageView projectMarkedCompletedConfirmationCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (projectMarkedCompletedConfirmationCheckImage == null) {
        break missingId;
      }

      id = R.id.project_marked_completed_container;
      ConstraintLayout projectMarkedCompletedContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectMarkedCompletedContainer == null) {
        break missingId;
      }

      id = R.id.project_marked_completed_header;
      TextView projectMarkedCompletedHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectMarkedCompletedHeader == null) {
        break missingId;
      }

      // Looked up as a TextView; the element with this id must be a TextView or a subclass, or the
      // assignment throws ClassCastException.
      id = R.id.reviewWhichProCallButton;
      TextView reviewWhichProCallButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewWhichProCallButton == null) {
        break missingId;
      }

      id = R.id.reviewWhichProDidNotHireProsButton;
      // Typed as AppCompatButton, unlike the preceding view, which is bound only as a TextView.
      AppCompatButton reviewWhichProDidNotHireProsButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewWhichProDidNotHireProsButton == null) {
        break missingId;
      }

      id = R.id.reviewWhichProItemContainer;
      LinearLayout reviewWhichProItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewWhichProItemContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all six children must already have been
      // found to reach it.
      return new ViewWhichProDidYouHirePageBinding((LinearLayout) rootView,
          projectMarkedCompletedConfirmationCheckImage, projectMarkedCompletedContainer,
          projectMarkedCompletedHeader, reviewWhichProCallButton,
          reviewWhichProDidNotHireProsButton, reviewWhichProItemContainer);
    }
    // getResourceName gives the full resource name of the first missing id, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
