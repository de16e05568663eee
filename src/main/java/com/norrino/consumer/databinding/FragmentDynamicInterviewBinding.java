/*
 * Gives typed access to the fragment_dynamic_interview layout's views, including three included
 * sub-layouts that are wrapped in their own binding classes. Both inflate overloads end in bind.
 * bind walks the required ids in constructor order, stops at the first one it cannot find, and
 * turns that id into a NullPointerException message. The root must be a ConstraintLayout, and
 * getRoot and the linearLayout field both return it. Each included layout is found by the
 * include's id and then handed to its binding's bind, so the nested binding is built from that
 * subtree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.accordion.AccordionComponent;
import com.norrino.consumer.R;

public final class FragmentDynamicInterviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccordionComponent accordionView;

  @NonNull
  public final LinearLayout componentsContainer;

  @NonNull
  public final View faqDivider;

  /**
   * Holds a binding object for the included toolbar layout, not a View. bind builds it from the
   * view found under fix_priced_toolbar.
   */
  @NonNull
  public final FixPricedToolbarBinding fixPricedToolbar;

  @NonNull
  public final RecyclerView interviewRv;

  /**
   * Filled with the root view itself rather than a looked-up child, so it and getRoot refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final OurPromiseToYouViewBinding ourPromiseToYouView;

  @NonNull
  public final View pourPromiseDivider;

  @NonNull
  public final IncludeDynamicPriceDetailsFooterBinding priceDetailsContinueContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView setupTaskHeader;

  @NonNull
  public final TextView taskNameSubtitle;

  private FragmentDynamicInterviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccordionComponent accordionView, @NonNull LinearLayout componentsContainer,
      @NonNull View faqDivider, @NonNull FixPricedToolbarBinding fixPricedToolbar,
      @NonNull RecyclerView interviewRv, @NonNull ConstraintLayout linearLayout,
      @NonNull OurPromiseToYouViewBinding ourPromiseToYouView, @NonNull View pourPromiseDivider,
      @NonNull IncludeDynamicPriceDetailsFooterBinding priceDetailsContinueContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView setupTaskHeader,
      @NonNull TextView taskNameSubtitle) {
    this.rootView = rootView;
    this.accordionView = accordionView;
    this.componentsContainer = componentsContainer;
    this.faqDivider = faqDivider;
    this.fixPricedToolbar = fixPricedToolbar;
    this.interviewRv = interviewRv;
    this.linearLayout = linearLayout;
    this.ourPromiseToYouView = ourPromiseToYouView;
    this.pourPromiseDivider = pourPromiseDivider;
    this.priceDetailsContinueContainer = priceDetailsContinueContainer;
    this.scrollView = scrollView;
    this.setupTaskHeader = setupTaskHeader;
    this.taskNameSubtitle = taskNameSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to build fitting LayoutParams. Attaching, if asked for, happens in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_dynamic_interview, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicInterviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters when views are missing. If scroll_view and task_name_subtitle are both absent,
    // the block leaves at scroll_view, so only that id is reported.
    missingId: {
      id = R.id.accordion_view;
      AccordionComponent accordionView = ViewBindings.findChildViewById(rootView, id);
      if (accordionView == null) {
        break missingId;
      }

      id = R.id.components_container;
      LinearLayout componentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (componentsContainer == null) {
        break missingId;
      }

      id = R.id.faq_divider;
      View faqDivider = ViewBindings.findChildViewById(rootView, id);
      if (faqDivider == null) {
        break missingId;
      }

      id = R.id.fix_priced_toolbar;
      // Typed as a plain View because it is only the include's root. Typed access comes from the
      // nested binding built right after the null check.
      View fixPricedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fixPricedToolbar == null) {
        break missingId;
      }
      // Runs before the later lookups, so if the nested bind throws, the ids below are never
      // checked.
      FixPricedToolbarBinding binding_fixPricedToolbar = FixPricedToolbarBinding.bind(fixPricedToolbar);

      id = R.id.interview_rv;
      RecyclerView interviewRv = ViewBindings.findChildViewById(rootView, id);
      if (interviewRv == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, which throws ClassCastException
      // if the layout root is another view type.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.our_promise_to_you_view;
      View ourPromiseToYouView = ViewBindings.findChildViewById(rootView, id);
      if (ourPromiseToYouView == null) {
        break missingId;
      }
      OurPromiseToYouViewBinding binding_ourPromiseToYouView = OurPromiseToYouViewBinding.bind(ourPromiseToYouView);

      id = R.id.pour_promise_divider;
      View pourPromiseDivider = ViewBindings.findChildViewById(rootView, id);
      if (pourPromiseDivider == null) {
        break missingId;
      }

      id = R.id.price_details_continue_container;
      View priceDetailsContinueContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsContinueContainer == null) {
        break missingId;
      }
      // The third included layout, wrapped the same way as the toolbar and the promise view.
      IncludeDynamicPriceDetailsFooterBinding binding_priceDetailsContinueContainer = IncludeDynamicPriceDetailsFooterBinding.bind(priceDetailsContinueContainer);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setup_task_header;
      TextView setupTaskHeader = ViewBindings.findChildViewById(rootView, id);
      if (setupTaskHeader == null) {
        break missingId;
      }

      id = R.id.task_name_subtitle;
      TextView taskNameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (taskNameSubtitle == null) {
        break missingId;
      }

      // The nested bindings, not their raw views, go into the constructor for the three include
      // fields.
      return new FragmentDynamicInterviewBinding((ConstraintLayout) rootView, accordionView,
          componentsContainer, faqDivider, binding_fixPricedToolbar, interviewRv, linearLayout,
          binding_ourPromiseToYouView, pourPromiseDivider, binding_priceDetailsContinueContainer,
          scrollView, setupTaskHeader, taskNameSubtitle);
    }
    // Only reached through a break, with id naming the first view whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
