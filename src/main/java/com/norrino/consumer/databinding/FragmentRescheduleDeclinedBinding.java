/*
 * Wraps the reschedule-declined screen layout, rooted in a NestedScrollView, as one object of
 * typed child references. inflate builds the tree without attaching it, adds it to the parent only
 * when asked, then delegates to bind. bind looks up thirteen required children by id in a fixed
 * order and builds the holder only if every lookup succeeds. Fields are final and set once in the
 * private constructor, so a binding never has a null child and must be rebuilt from a new view
 * tree to point at other views.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleWithProLineItemView;

public final class FragmentRescheduleDeclinedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * cancelBooking, chooseATime and rescheduleWithPro share one view type, so the field name, not
   * the type, tells them apart.
   */
  @NonNull
  public final RescheduleWithProLineItemView cancelBooking;

  @NonNull
  public final RescheduleWithProLineItemView chooseATime;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView keepOriginalTime;

  @NonNull
  public final TextView options;

  /**
   * Comes from the layout id options_with_fee; the field name is that id in camel case, which
   * matters when searching the layout for it.
   */
  @NonNull
  public final TextView optionsWithFee;

  /**
   * Only the container is bound here; whatever fragment goes inside it is not placed by this
   * class.
   */
  @NonNull
  public final FragmentContainerView requestATimeFragmentContainer;

  @NonNull
  public final RescheduleWithProLineItemView rescheduleWithPro;

  @NonNull
  public final InsightBoxView tooltip;

  private FragmentRescheduleDeclinedBinding(@NonNull NestedScrollView rootView,
      @NonNull RescheduleWithProLineItemView cancelBooking,
      @NonNull RescheduleWithProLineItemView chooseATime, @NonNull ImageView close,
      @NonNull TextView description, @NonNull TextView headline, @NonNull ImageView icon,
      @NonNull ImageView info, @NonNull TextView keepOriginalTime, @NonNull TextView options,
      @NonNull TextView optionsWithFee,
      @NonNull FragmentContainerView requestATimeFragmentContainer,
      @NonNull RescheduleWithProLineItemView rescheduleWithPro,
      @NonNull InsightBoxView tooltip) {
    this.rootView = rootView;
    this.cancelBooking = cancelBooking;
    this.chooseATime = chooseATime;
    this.close = close;
    this.description = description;
    this.headline = headline;
    this.icon = icon;
    this.info = info;
    this.keepOriginalTime = keepOriginalTime;
    this.options = options;
    this.optionsWithFee = optionsWithFee;
    this.requestATimeFragmentContainer = requestATimeFragmentContainer;
    this.rescheduleWithPro = rescheduleWithPro;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRescheduleDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left detached; the
    // caller adds getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescheduleDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root as the layout's own root, which bind
    // needs to cast to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_reschedule_declined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRescheduleDeclinedBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // Lookups go in declaration order, so with both icon and info absent the error names icon,
    // since the block breaks before info is tried.
    missingId: {
      id = R.id.cancelBooking;
      RescheduleWithProLineItemView cancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (cancelBooking == null) {
        break missingId;
      }

      id = R.id.chooseATime;
      RescheduleWithProLineItemView chooseATime = ViewBindings.findChildViewById(rootView, id);
      if (chooseATime == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.keepOriginalTime;
      TextView keepOriginalTime = ViewBindings.findChildViewById(rootView, id);
      if (keepOriginalTime == null) {
        break missingId;
      }

      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options_with_fee;
      TextView optionsWithFee = ViewBindings.findChildViewById(rootView, id);
      if (optionsWithFee == null) {
        break missingId;
      }

      id = R.id.requestATimeFragmentContainer;
      FragmentContainerView requestATimeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestATimeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rescheduleWithPro;
      RescheduleWithProLineItemView rescheduleWithPro = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleWithPro == null) {
        break missingId;
      }

      id = R.id.tooltip;
      InsightBoxView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // NestedScrollView, even when all thirteen children were found.
      return new FragmentRescheduleDeclinedBinding((NestedScrollView) rootView, cancelBooking,
          chooseATime, close, description, headline, icon, info, keepOriginalTime, options,
          optionsWithFee, requestATimeFragmentContainer, rescheduleWithPro, tooltip);
    }
    // getResourceName turns the failing int id into its package:id/name form, e.g. one ending in
    // id/tooltip when the last lookup fails, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
