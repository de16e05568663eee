/*
 * Maps the fragment_reschedule layout, rooted in a ConstraintLayout, to typed fields. These are
 * three RescheduleWithProLineItemView rows, two Guidelines, two text views, a Toolbar, an
 * InsightBoxView and a FragmentContainerView. inflate builds the layout and passes its root to
 * bind. bind looks up all ten children by id and either returns a full instance or throws for the
 * first missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleWithProLineItemView;

public final class FragmentRescheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RescheduleWithProLineItemView cancelBooking;

  @NonNull
  public final RescheduleWithProLineItemView chooseATimeFindAPro;

  /**
   * Guidelines are ConstraintLayout helpers that other views constrain against; they are bound
   * like any child and must exist in the layout.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final TextView header;

  /**
   * FragmentContainerView only hosts a fragment, and this binding hands over the view without
   * putting a fragment in it.
   */
  @NonNull
  public final FragmentContainerView requestATimeFragmentContainer;

  @NonNull
  public final RescheduleWithProLineItemView requestATimeWith;

  @NonNull
  public final TextView title;

  /**
   * Here the toolbar id is a plain appcompat Toolbar, not an included layout, so it is looked up
   * and stored directly.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final InsightBoxView tooltip;

  private FragmentRescheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RescheduleWithProLineItemView cancelBooking,
      @NonNull RescheduleWithProLineItemView chooseATimeFindAPro, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull TextView header,
      @NonNull FragmentContainerView requestATimeFragmentContainer,
      @NonNull RescheduleWithProLineItemView requestATimeWith, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull InsightBoxView tooltip) {
    this.rootView = rootView;
    this.cancelBooking = cancelBooking;
    this.chooseATimeFindAPro = chooseATimeFindAPro;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.header = header;
    this.requestATimeFragmentContainer = requestATimeFragmentContainer;
    this.requestATimeWith = requestATimeWith;
    this.title = title;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back and is bound. When
    // asked, the root is attached by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reschedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRescheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Null from any lookup breaks out to the exception after the block; the return inside is
    // reached only when all ten views were found.
    missingId: {
      // Setting id before each lookup keeps the failed id available after a break, so the first
      // missing view in this order is the one reported.
      id = R.id.cancelBooking;
      RescheduleWithProLineItemView cancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (cancelBooking == null) {
        break missingId;
      }

      id = R.id.chooseATimeFindAPro;
      RescheduleWithProLineItemView chooseATimeFindAPro = ViewBindings.findChildViewById(rootView, id);
      if (chooseATimeFindAPro == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.requestATimeFragmentContainer;
      FragmentContainerView requestATimeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestATimeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.requestATimeWith;
      RescheduleWithProLineItemView requestATimeWith = ViewBindings.findChildViewById(rootView, id);
      if (requestATimeWith == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltip;
      InsightBoxView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentRescheduleBinding((ConstraintLayout) rootView, cancelBooking,
          chooseATimeFindAPro, glLeft, glRight, header, requestATimeFragmentContainer,
          requestATimeWith, title, toolbar, tooltip);
    }
    // Resolves the failed id to its resource name so the NullPointerException below names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
