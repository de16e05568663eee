/*
 * Gives typed, non-null access to the views of the flex scheduling layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, which walks fourteen ids in a fixed order.
 * It stops at the first id not found, with a NullPointerException naming it. Three of those ids
 * are included layouts. Each is wrapped in its own binding class as soon as its view is found, in
 * the middle of the walk, so that wrapping runs before later ids such as scroll_view or
 * time_title_tv are checked.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;
import com.norrino.consumer.common.calendarview.CalendarView;
import com.norrino.consumer.common.timeselection.TimeSelection;

/**
 * Mixes platform widgets, app widgets such as CalendarView and TimeSelection, two guidelines and
 * three nested bindings. All fourteen fields are final and set once in the constructor.
 */
public final class FragmentFlexSchedulingBinding implements ViewBinding {
  /**
   * This is the object bind received, narrowed to ConstraintLayout, and it is what getRoot
   * returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final InsightBoxView alertView;

  @NonNull
  public final CalendarView calendarView;

  /**
   * A Guideline is a layout helper, but it still has an id and must be present in the tree. A
   * missing end_gl fails the binding just as a visible view would.
   */
  @NonNull
  public final Guideline endGl;

  /**
   * Nested binding for the included toolbar. Its views are reached through this object, not as
   * direct fields of this class.
   */
  @NonNull
  public final FixPricedToolbarBinding fixPricedToolbar;

  @NonNull
  public final TextView flexSchedulingHeaderTv;

  @NonNull
  public final TextView flexSchedulingSubtitleTv;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final IncludeDynamicPriceDetailsFooterBinding priceDetailsContinueContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FlexSchedulingShimmerViewBinding shimmerView;

  @NonNull
  public final Guideline startGl;

  @NonNull
  public final TimeSelection timeSelectionView;

  @NonNull
  public final TextView timeTitleTv;

  /**
   * Private, so bind is the only way in. The three nested bindings arrive already built.
   */
  private FragmentFlexSchedulingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTv, @NonNull InsightBoxView alertView,
      @NonNull CalendarView calendarView, @NonNull Guideline endGl,
      @NonNull FixPricedToolbarBinding fixPricedToolbar,
      @NonNull TextView flexSchedulingHeaderTv, @NonNull TextView flexSchedulingSubtitleTv,
      @NonNull TextView messageView,
      @NonNull IncludeDynamicPriceDetailsFooterBinding priceDetailsContinueContainer,
      @NonNull NestedScrollView scrollView, @NonNull FlexSchedulingShimmerViewBinding shimmerView,
      @NonNull Guideline startGl, @NonNull TimeSelection timeSelectionView,
      @NonNull TextView timeTitleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.alertView = alertView;
    this.calendarView = calendarView;
    this.endGl = endGl;
    this.fixPricedToolbar = fixPricedToolbar;
    this.flexSchedulingHeaderTv = flexSchedulingHeaderTv;
    this.flexSchedulingSubtitleTv = flexSchedulingSubtitleTv;
    this.messageView = messageView;
    this.priceDetailsContinueContainer = priceDetailsContinueContainer;
    this.scrollView = scrollView;
    this.shimmerView = shimmerView;
    this.startGl = startGl;
    this.timeSelectionView = timeSelectionView;
    this.timeTitleTv = timeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root that bind expects.
    // Attaching, if requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_flex_scheduling, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks follow the field names in sorted order. If both alert_view and time_title_tv are
   * missing, the error names alert_view.
   */
  @NonNull
  public static FragmentFlexSchedulingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.alert_view;
      InsightBoxView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.end_gl;
      Guideline endGl = ViewBindings.findChildViewById(rootView, id);
      if (endGl == null) {
        break missingId;
      }

      // Found as a plain View and wrapped below. The null check comes first, so the nested bind
      // never receives null.
      id = R.id.fix_priced_toolbar;
      View fixPricedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fixPricedToolbar == null) {
        break missingId;
      }
      // Runs immediately, so the toolbar include is bound before any id after it in the walk has
      // been looked up.
      FixPricedToolbarBinding binding_fixPricedToolbar = FixPricedToolbarBinding.bind(fixPricedToolbar);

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

      id = R.id.price_details_continue_container;
      View priceDetailsContinueContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsContinueContainer == null) {
        break missingId;
      }
      // Same pattern for the price details footer include: it is found, checked, wrapped, and then
      // the walk continues with scroll_view.
      IncludeDynamicPriceDetailsFooterBinding binding_priceDetailsContinueContainer = IncludeDynamicPriceDetailsFooterBinding.bind(priceDetailsContinueContainer);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // The shimmer include is wrapped before start_gl, time_selection_view and time_title_tv are
      // checked.
      FlexSchedulingShimmerViewBinding binding_shimmerView = FlexSchedulingShimmerViewBinding.bind(shimmerView);

      id = R.id.start_gl;
      Guideline startGl = ViewBindings.findChildViewById(rootView, id);
      if (startGl == null) {
        break missingId;
      }

      id = R.id.time_selection_view;
      TimeSelection timeSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionView == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentFlexSchedulingBinding((ConstraintLayout) rootView, actionTv, alertView,
          calendarView, endGl, binding_fixPricedToolbar, flexSchedulingHeaderTv,
          flexSchedulingSubtitleTv, messageView, binding_priceDetailsContinueContainer, scrollView,
          binding_shimmerView, startGl, timeSelectionView, timeTitleTv);
    }
    // Turns id into its package:type/entry name. A missing time_title_tv, for example, gives a
    // message ending in :id/time_title_tv instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
