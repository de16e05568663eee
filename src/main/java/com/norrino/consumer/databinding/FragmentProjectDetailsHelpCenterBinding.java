/*
 * Binds the views of the fragment_project_details_help_center layout, which has a RelativeLayout
 * root and seven required children exposed as final fields. Both inflate methods end in bind. bind
 * looks up the children in a fixed order and builds the binding only when all of them are present;
 * otherwise it throws with the resource name of the first missing ID. Three of the children are
 * held as plain View, so any view class is accepted for those IDs.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentProjectDetailsHelpCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView helpCenterCall;

  @NonNull
  public final TextView helpCenterCenter;

  /**
   * Typed as plain View, like helpCenterEndingPadding and helpCenterTopDivider, so bind checks
   * only that a view with this ID exists, not its class.
   */
  @NonNull
  public final View helpCenterCenterDivider;

  @NonNull
  public final ImageView helpCenterCloseNotice;

  @NonNull
  public final View helpCenterEndingPadding;

  @NonNull
  public final TextView helpCenterTitle;

  @NonNull
  public final View helpCenterTopDivider;

  /**
   * Private, so the only call in this class is the one in bind, made after every lookup has
   * succeeded.
   */
  private FragmentProjectDetailsHelpCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView helpCenterCall, @NonNull TextView helpCenterCenter,
      @NonNull View helpCenterCenterDivider, @NonNull ImageView helpCenterCloseNotice,
      @NonNull View helpCenterEndingPadding, @NonNull TextView helpCenterTitle,
      @NonNull View helpCenterTopDivider) {
    this.rootView = rootView;
    this.helpCenterCall = helpCenterCall;
    this.helpCenterCenter = helpCenterCenter;
    this.helpCenterCenterDivider = helpCenterCenterDivider;
    this.helpCenterCloseNotice = helpCenterCloseNotice;
    this.helpCenterEndingPadding = helpCenterEndingPadding;
    this.helpCenterTitle = helpCenterTitle;
    this.helpCenterTopDivider = helpCenterTopDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root in the XML do not become layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_details_help_center, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsHelpCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Example: if help_center_call and help_center_center exist but help_center_center_divider
    // does not, the block exits with id set to R.id.help_center_center_divider, and the remaining
    // four lookups are skipped.
    missingId: {
      id = R.id.help_center_call;
      // The result is cast on assignment, so a view with this ID that is not a TextView throws
      // ClassCastException here rather than reaching the missing-view path.
      TextView helpCenterCall = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterCall == null) {
        break missingId;
      }

      id = R.id.help_center_center;
      TextView helpCenterCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterCenter == null) {
        break missingId;
      }

      id = R.id.help_center_center_divider;
      View helpCenterCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterCenterDivider == null) {
        break missingId;
      }

      id = R.id.help_center_close_notice;
      ImageView helpCenterCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterCloseNotice == null) {
        break missingId;
      }

      id = R.id.help_center_ending_padding;
      View helpCenterEndingPadding = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterEndingPadding == null) {
        break missingId;
      }

      id = R.id.help_center_title;
      TextView helpCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterTitle == null) {
        break missingId;
      }

      id = R.id.help_center_top_divider;
      View helpCenterTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterTopDivider == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException,
      // and only after all seven children have been found.
      return new FragmentProjectDetailsHelpCenterBinding((RelativeLayout) rootView, helpCenterCall,
          helpCenterCenter, helpCenterCenterDivider, helpCenterCloseNotice, helpCenterEndingPadding,
          helpCenterTitle, helpCenterTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
