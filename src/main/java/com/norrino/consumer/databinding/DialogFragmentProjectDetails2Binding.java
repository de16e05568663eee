/*
 * Binds the project-details dialog layout to final fields: a container, a header, expand and
 * collapse text views, a ShimmerLayout and a RecyclerView. inflate creates the view tree from the
 * layout resource and hands its root to bind. bind resolves the six children in a fixed order and
 * either builds the binding or throws with the name of the first id it could not resolve. An
 * instance only holds these references and never reassigns them after construction.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.norrino.consumer.R;

public final class DialogFragmentProjectDetails2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView projectDetailsCollapseCTA;

  @NonNull
  public final TextView projectDetailsExpandCTA;

  @NonNull
  public final TextView projectDetailsHeader;

  @NonNull
  public final ShimmerLayout projectDetailsLineItemShimmerLayout;

  @NonNull
  public final RecyclerView projectDetailsRv;

  private DialogFragmentProjectDetails2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsContainer, @NonNull TextView projectDetailsCollapseCTA,
      @NonNull TextView projectDetailsExpandCTA, @NonNull TextView projectDetailsHeader,
      @NonNull ShimmerLayout projectDetailsLineItemShimmerLayout,
      @NonNull RecyclerView projectDetailsRv) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.projectDetailsCollapseCTA = projectDetailsCollapseCTA;
    this.projectDetailsExpandCTA = projectDetailsExpandCTA;
    this.projectDetailsHeader = projectDetailsHeader;
    this.projectDetailsLineItemShimmerLayout = projectDetailsLineItemShimmerLayout;
    this.projectDetailsRv = projectDetailsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProjectDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProjectDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. With true
    // the inflater would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_fragment_project_details_2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProjectDetails2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The labeled block lets each failed lookup break straight to the throw below while id still
    // holds the id just tried. For example, if details_container and both CTA views resolve but
    // project_details_header does not, checking stops at the fourth lookup. The message then names
    // project_details_header, and the last two ids are never looked up.
    missingId: {
      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.project_details_collapse_CTA;
      TextView projectDetailsCollapseCTA = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsCollapseCTA == null) {
        break missingId;
      }

      id = R.id.project_details_expand_CTA;
      TextView projectDetailsExpandCTA = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsExpandCTA == null) {
        break missingId;
      }

      id = R.id.project_details_header;
      TextView projectDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsHeader == null) {
        break missingId;
      }

      id = R.id.project_details_line_item_shimmer_layout;
      ShimmerLayout projectDetailsLineItemShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsLineItemShimmerLayout == null) {
        break missingId;
      }

      id = R.id.project_details_rv;
      RecyclerView projectDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsRv == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root cast requires the inflated
      // layout to have a ConstraintLayout at its top.
      return new DialogFragmentProjectDetails2Binding((ConstraintLayout) rootView, detailsContainer,
          projectDetailsCollapseCTA, projectDetailsExpandCTA, projectDetailsHeader,
          projectDetailsLineItemShimmerLayout, projectDetailsRv);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
