/*
 * Binds the flex_scheduling_shimmer_view layout, whose root is a ShimmerLayout, to typed fields
 * for its text views, two guidelines and two included layouts. inflate, with or without a parent,
 * produces the layout root and passes it to bind. bind checks each required id in turn under that
 * root and binds the two includes through their own binding classes. It then either builds the
 * instance or throws a NullPointerException naming the first missing id. All fields are set once
 * in the private constructor and never change.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.norrino.consumer.R;

public final class FlexSchedulingShimmerViewBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final TextView actionTv;

  /**
   * endGl and startGl are Guideline views, and bind requires them like any other child, so
   * removing a guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGl;

  @NonNull
  public final TextView flexSchedulingHeaderTv;

  @NonNull
  public final TextView flexSchedulingSubtitleTv;

  @NonNull
  public final TextView messageView;

  /**
   * Holds the binding of the include with id shimmer_calendar_view rather than its view; the
   * include's children are reached through this object's fields.
   */
  @NonNull
  public final ShimmerCalendarViewBinding shimmerCalendarView;

  @NonNull
  public final ShimmerTimeWindowSelectionBinding shimmerTimeWindowSelection;

  @NonNull
  public final Guideline startGl;

  @NonNull
  public final TextView timeTitleTv;

  private FlexSchedulingShimmerViewBinding(@NonNull ShimmerLayout rootView,
      @NonNull TextView actionTv, @NonNull Guideline endGl,
      @NonNull TextView flexSchedulingHeaderTv, @NonNull TextView flexSchedulingSubtitleTv,
      @NonNull TextView messageView, @NonNull ShimmerCalendarViewBinding shimmerCalendarView,
      @NonNull ShimmerTimeWindowSelectionBinding shimmerTimeWindowSelection,
      @NonNull Guideline startGl, @NonNull TextView timeTitleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.endGl = endGl;
    this.flexSchedulingHeaderTv = flexSchedulingHeaderTv;
    this.flexSchedulingSubtitleTv = flexSchedulingSubtitleTv;
    this.messageView = messageView;
    this.shimmerCalendarView = shimmerCalendarView;
    this.shimmerTimeWindowSelection = shimmerTimeWindowSelection;
    this.startGl = startGl;
    this.timeTitleTv = timeTitleTv;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexSchedulingShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexSchedulingShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root that bind expects. Attaching
    // happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.flex_scheduling_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexSchedulingShimmerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if message_view is absent, the checks for action_tv, end_gl and the two header ids
    // pass, the block is left with id equal to R.id.message_view, and neither include is ever
    // bound.
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.end_gl;
      Guideline endGl = ViewBindings.findChildViewById(rootView, id);
      if (endGl == null) {
        break missingId;
      }

      id = R.id.flex_scheduling_header_tv;
      TextView flexSchedulingHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (flexSchedulingHeaderTv == null) {
        break missingId;
      }

      id = R.id.flex_scheduling_subtitle_tv;
      TextView flexSchedulingSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (flexSchedulingSubtitleTv == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.shimmer_calendar_view;
      // Fetched as a plain View and checked for null before its own binding's bind receives it.
      View shimmerCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCalendarView == null) {
        break missingId;
      }
      // An exception from ShimmerCalendarViewBinding.bind is not caught and leaves this method
      // before shimmer_time_window_selection is looked up.
      ShimmerCalendarViewBinding binding_shimmerCalendarView = ShimmerCalendarViewBinding.bind(shimmerCalendarView);

      id = R.id.shimmer_time_window_selection;
      View shimmerTimeWindowSelection = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTimeWindowSelection == null) {
        break missingId;
      }
      ShimmerTimeWindowSelectionBinding binding_shimmerTimeWindowSelection = ShimmerTimeWindowSelectionBinding.bind(shimmerTimeWindowSelection);

      id = R.id.start_gl;
      Guideline startGl = ViewBindings.findChildViewById(rootView, id);
      if (startGl == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      // The ShimmerLayout cast runs only after all nine lookups have succeeded, so a root of
      // another type fails here with ClassCastException rather than the missing-view message.
      return new FlexSchedulingShimmerViewBinding((ShimmerLayout) rootView, actionTv, endGl,
          flexSchedulingHeaderTv, flexSchedulingSubtitleTv, messageView, binding_shimmerCalendarView,
          binding_shimmerTimeWindowSelection, startGl, timeTitleTv);
    }
    // Turns the failing integer id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
