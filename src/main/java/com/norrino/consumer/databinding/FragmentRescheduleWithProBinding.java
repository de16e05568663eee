/*
 * Binds the reschedule-with-pro layout, rooted in a ConstraintLayout, to typed fields, including a
 * nested binding for an included toolbar layout. inflate creates the tree and calls bind, which
 * checks eight children in order, turns the toolbar child into its own binding object, and
 * constructs the holder only once all have been found. The first missing id ends binding with a
 * NullPointerException.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleWithProLineItemView;

public final class FragmentRescheduleWithProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RescheduleWithProLineItemView cancelBooking;

  @NonNull
  public final RescheduleWithProLineItemView chooseATimeFindAPro;

  /**
   * The two guidelines are bound like other children, so removing either from the layout makes
   * bind fail even if no code reads them.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final TextView header;

  @NonNull
  public final RescheduleWithProLineItemView requestATimeWith;

  /**
   * Holds a binding object, not a View; the toolbar's own children are reached through this nested
   * binding.
   */
  @NonNull
  public final IncludeToolbarWithTitleAndBackChevronBinding toolbar;

  @NonNull
  public final InsightBoxView tooltip;

  private FragmentRescheduleWithProBinding(@NonNull ConstraintLayout rootView,
      @NonNull RescheduleWithProLineItemView cancelBooking,
      @NonNull RescheduleWithProLineItemView chooseATimeFindAPro, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull TextView header,
      @NonNull RescheduleWithProLineItemView requestATimeWith,
      @NonNull IncludeToolbarWithTitleAndBackChevronBinding toolbar,
      @NonNull InsightBoxView tooltip) {
    this.rootView = rootView;
    this.cancelBooking = cancelBooking;
    this.chooseATimeFindAPro = chooseATimeFindAPro;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.header = header;
    this.requestATimeWith = requestATimeWith;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRescheduleWithProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescheduleWithProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the ConstraintLayout itself; attachment, if requested,
    // happens at addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_reschedule_with_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRescheduleWithProBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.requestATimeWith;
      RescheduleWithProLineItemView requestATimeWith = ViewBindings.findChildViewById(rootView, id);
      if (requestATimeWith == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included layout is found as a plain View by its include id, and then wrapped by the
      // nested binding's bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before tooltip is checked, so any exception the nested bind throws leaves this
      // method ahead of a missing-tooltip error.
      IncludeToolbarWithTitleAndBackChevronBinding binding_toolbar = IncludeToolbarWithTitleAndBackChevronBinding.bind(toolbar);

      id = R.id.tooltip;
      InsightBoxView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // The nested binding, not the raw toolbar View, is stored; the cast to ConstraintLayout
      // throws ClassCastException for any other root type.
      return new FragmentRescheduleWithProBinding((ConstraintLayout) rootView, cancelBooking,
          chooseATimeFindAPro, glLeft, glRight, header, requestATimeWith, binding_toolbar, tooltip);
    }
    // id still holds the value set just before the failing lookup, so the message names that
    // child, e.g. glRight if only the right guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
