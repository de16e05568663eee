/*
 * Wraps the inflated project-details footer layout in a typed holder exposing a help-center
 * sub-binding, the happiness-guarantee container with its text and icon, and a padding view. Both
 * inflate overloads end in bind, which looks up five required children by id and throws, naming
 * the first missing one. A returned instance therefore always has every field set.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentProjectDetailsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding built from the help_center_view child, so the help-center views are
   * reached through it.
   */
  @NonNull
  public final FragmentDetailsHelpCenterBinding helpCenterView;

  @NonNull
  public final ConstraintLayout projectDetailsHappinessGuarantee;

  @NonNull
  public final TextView projectDetailsHappinessGuaranteeText;

  @NonNull
  public final ImageView projectDetailsHappinessIcon;

  /**
   * This is held as a plain View because bind needs no more specific type for it.
   */
  @NonNull
  public final View projectDetailsPadding;

  /**
   * The constructor is private; bind is the only caller, after checking every view for null.
   */
  private FragmentProjectDetailsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentDetailsHelpCenterBinding helpCenterView,
      @NonNull ConstraintLayout projectDetailsHappinessGuarantee,
      @NonNull TextView projectDetailsHappinessGuaranteeText,
      @NonNull ImageView projectDetailsHappinessIcon, @NonNull View projectDetailsPadding) {
    this.rootView = rootView;
    this.helpCenterView = helpCenterView;
    this.projectDetailsHappinessGuarantee = projectDetailsHappinessGuarantee;
    this.projectDetailsHappinessGuaranteeText = projectDetailsHappinessGuaranteeText;
    this.projectDetailsHappinessIcon = projectDetailsHappinessIcon;
    this.projectDetailsPadding = projectDetailsPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_details_footer, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks to the throw below, with id still holding the failing resource
    // id.
    missingId: {
      id = R.id.help_center_view;
      View helpCenterView = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterView == null) {
        break missingId;
      }
      // The sub-binding is built before the remaining lookups run, and it is discarded if one of
      // them later fails.
      FragmentDetailsHelpCenterBinding binding_helpCenterView = FragmentDetailsHelpCenterBinding.bind(helpCenterView);

      id = R.id.project_details_happiness_guarantee;
      ConstraintLayout projectDetailsHappinessGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsHappinessGuarantee == null) {
        break missingId;
      }

      id = R.id.project_details_happiness_guarantee_text;
      TextView projectDetailsHappinessGuaranteeText = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsHappinessGuaranteeText == null) {
        break missingId;
      }

      id = R.id.project_details_happiness_icon;
      ImageView projectDetailsHappinessIcon = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsHappinessIcon == null) {
        break missingId;
      }

      id = R.id.project_details_padding;
      View projectDetailsPadding = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsPadding == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type makes it throw
      // ClassCastException here.
      return new FragmentProjectDetailsFooterBinding((ConstraintLayout) rootView, binding_helpCenterView,
          projectDetailsHappinessGuarantee, projectDetailsHappinessGuaranteeText,
          projectDetailsHappinessIcon, projectDetailsPadding);
    }
    // For example, if project_details_padding is missing, the message ends with that id's
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
