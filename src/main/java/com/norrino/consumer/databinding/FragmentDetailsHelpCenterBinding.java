/*
 * Gives typed access to the views of the fragment_details_help_center layout. It has a
 * LinearLayout root and a ConstraintLayout identified as project_details_help_center below it,
 * plus a Button and a TextView. inflate builds the layout and passes its root to bind. bind looks
 * the three descendants up by id in a fixed order and builds the object only when all three are
 * found. Otherwise it throws with the first missing view's resource name.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentDetailsHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button helpCenterButtonCta;

  @NonNull
  public final TextView helpCenterTitle;

  /**
   * findChildViewById searches every level below the root, so this ConstraintLayout and the views
   * inside it are found however deeply they are nested.
   */
  @NonNull
  public final ConstraintLayout projectDetailsHelpCenter;

  private FragmentDetailsHelpCenterBinding(@NonNull LinearLayout rootView,
      @NonNull Button helpCenterButtonCta, @NonNull TextView helpCenterTitle,
      @NonNull ConstraintLayout projectDetailsHelpCenter) {
    this.rootView = rootView;
    this.helpCenterButtonCta = helpCenterButtonCta;
    this.helpCenterTitle = helpCenterTitle;
    this.projectDetailsHelpCenter = projectDetailsHelpCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters. When attachToParent is true, the root is
    // added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsHelpCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, button, title, then container. A null result breaks out
    // with id holding the id that failed.
    missingId: {
      id = R.id.help_center_button_cta;
      Button helpCenterButtonCta = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterButtonCta == null) {
        break missingId;
      }

      id = R.id.help_center_title;
      TextView helpCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterTitle == null) {
        break missingId;
      }

      id = R.id.project_details_help_center;
      ConstraintLayout projectDetailsHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsHelpCenter == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast requires the view passed to bind to
      // be a LinearLayout.
      return new FragmentDetailsHelpCenterBinding((LinearLayout) rootView, helpCenterButtonCta,
          helpCenterTitle, projectDetailsHelpCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view stops bind here, so no instance is built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
