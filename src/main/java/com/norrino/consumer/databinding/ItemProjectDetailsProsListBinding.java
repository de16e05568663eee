/*
 * Wraps a FrameLayout-rooted layout and gives callers typed references to ten of its descendant
 * views, among them an InsightBoxView, a RecyclerView and a ShimmerLayout. Callers either use an
 * inflate overload, which inflates the layout resource and passes the new root to bind, or call
 * bind directly on a view tree they already hold. bind looks up every required ID in a fixed order
 * and builds the instance only when all are found. The first missing ID ends the search with an
 * exception that names it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;

public final class ItemProjectDetailsProsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InsightBoxView connectedProsInsightBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider6;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RecyclerView prosList;

  @NonNull
  public final View shimmerDivider6;

  @NonNull
  public final TextView shimmerHeading;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView shimmerSubheading;

  @NonNull
  public final TextView subheading;

  /**
   * Private, so every instance comes from bind after all ten views have been checked non-null.
   */
  private ItemProjectDetailsProsListBinding(@NonNull FrameLayout rootView,
      @NonNull InsightBoxView connectedProsInsightBox, @NonNull LinearLayout contentLayout,
      @NonNull View divider6, @NonNull TextView heading, @NonNull RecyclerView prosList,
      @NonNull View shimmerDivider6, @NonNull TextView shimmerHeading,
      @NonNull ShimmerLayout shimmerLayout, @NonNull TextView shimmerSubheading,
      @NonNull TextView subheading) {
    this.rootView = rootView;
    this.connectedProsInsightBox = connectedProsInsightBox;
    this.contentLayout = contentLayout;
    this.divider6 = divider6;
    this.heading = heading;
    this.prosList = prosList;
    this.shimmerDivider6 = shimmerDivider6;
    this.shimmerHeading = shimmerHeading;
    this.shimmerLayout = shimmerLayout;
    this.shimmerSubheading = shimmerSubheading;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailsProsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailsProsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attachToRoot
    // stays false so the call returns the new root rather than the parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_project_details_pros_list, parent, false);
    // Reached only when attachToParent is true, so a caller asking to attach must supply a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailsProsListBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id still names the first view that
    // was not found; for example, if heading is absent, id is R.id.heading when control leaves the
    // block.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path
    // below; success exits by the return inside it.
    missingId: {
      id = R.id.connectedProsInsightBox;
      InsightBoxView connectedProsInsightBox = ViewBindings.findChildViewById(rootView, id);
      if (connectedProsInsightBox == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.pros_list;
      RecyclerView prosList = ViewBindings.findChildViewById(rootView, id);
      if (prosList == null) {
        break missingId;
      }

      id = R.id.shimmer_divider6;
      View shimmerDivider6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDivider6 == null) {
        break missingId;
      }

      id = R.id.shimmer_heading;
      TextView shimmerHeading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeading == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_subheading;
      TextView shimmerSubheading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubheading == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      return new ItemProjectDetailsProsListBinding((FrameLayout) rootView, connectedProsInsightBox,
          contentLayout, divider6, heading, prosList, shimmerDivider6, shimmerHeading,
          shimmerLayout, shimmerSubheading, subheading);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
