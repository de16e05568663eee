/*
 * Gives callers typed handles to the views of the activity_tinder_list layout, so they need no
 * findViewById calls or casts of their own. The inflate overloads build the view tree from that
 * layout and pass it to bind, and bind can also be called on a tree that already exists. bind
 * looks up each required view in a fixed order and wraps the five included sub-layouts in their
 * own binding types. Only then does it call the private constructor, so no instance is ever built
 * with a view missing. The fields are final, so a binding keeps pointing at the same views for its
 * whole life.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryColorButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

/**
 * The constructor is private, so every instance comes from bind, which both inflate overloads call
 * after building the tree.
 */
public final class ActivityTinderListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so showing or hiding
   * this field changes those views together; the same holds for resultsGroup.
   */
  @NonNull
  public final Group bottomButtonGroup;

  @NonNull
  public final ConstraintLayout bottomButtonLayout;

  @NonNull
  public final View bottomButtonShadow;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Holds the binding object of an included layout rather than the raw view, so its children are
   * reached through this field; certificationCardView, fccBottomLayout, filteredLayout and
   * zeroAcceptsLayout work the same way.
   */
  @NonNull
  public final FragmentNewProjectBronzeResultsBinding bronzeLayout;

  @NonNull
  public final CombinedMatchCertificationCardBinding certificationCardView;

  @NonNull
  public final TextView certificationExplanationRedesignedText;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final LinearLayout disclaimerText;

  @NonNull
  public final SecondaryNeutralButton doneButton;

  @NonNull
  public final FccBottomLayoutBinding fccBottomLayout;

  @NonNull
  public final FragmentNewProjectFilteredResultsBinding filteredLayout;

  @NonNull
  public final SecondaryColorButton notNowButton;

  @NonNull
  public final AngiSpinnerButtonPrimary requestQuotesFromAllButton;

  @NonNull
  public final Group resultsGroup;

  @NonNull
  public final ConstraintLayout resultsListLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tinderListHeader;

  @NonNull
  public final RecyclerView tinderListRecyclerView;

  /**
   * Refers to the same object as rootView, since bind casts the root here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout tinderListRootView;

  @NonNull
  public final TextView tinderListSubheader;

  @NonNull
  public final TextView toolbarAddressTextView;

  @NonNull
  public final ConstraintLayout toolbarCustomLayout;

  @NonNull
  public final TextView toolbarHeaderTextView;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final ImageView upArrow;

  @NonNull
  public final FragmentNewProjectNoMatchResultsBinding zeroAcceptsLayout;

  /**
   * Only stores its arguments, because all checks happen in bind before this runs. Several
   * parameters share a type, such as the TextViews, so a swapped argument in the call at the end
   * of bind would still compile and put the wrong view in a field.
   */
  private ActivityTinderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomButtonGroup, @NonNull ConstraintLayout bottomButtonLayout,
      @NonNull View bottomButtonShadow, @NonNull ConstraintLayout bottomContainer,
      @NonNull FragmentNewProjectBronzeResultsBinding bronzeLayout,
      @NonNull CombinedMatchCertificationCardBinding certificationCardView,
      @NonNull TextView certificationExplanationRedesignedText, @NonNull ImageView closeAction,
      @NonNull LinearLayout disclaimerText, @NonNull SecondaryNeutralButton doneButton,
      @NonNull FccBottomLayoutBinding fccBottomLayout,
      @NonNull FragmentNewProjectFilteredResultsBinding filteredLayout,
      @NonNull SecondaryColorButton notNowButton,
      @NonNull AngiSpinnerButtonPrimary requestQuotesFromAllButton, @NonNull Group resultsGroup,
      @NonNull ConstraintLayout resultsListLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tinderListHeader, @NonNull RecyclerView tinderListRecyclerView,
      @NonNull ConstraintLayout tinderListRootView, @NonNull TextView tinderListSubheader,
      @NonNull TextView toolbarAddressTextView, @NonNull ConstraintLayout toolbarCustomLayout,
      @NonNull TextView toolbarHeaderTextView, @NonNull AppBarLayout topAppBar,
      @NonNull ImageView upArrow, @NonNull FragmentNewProjectNoMatchResultsBinding zeroAcceptsLayout) {
    this.rootView = rootView;
    this.bottomButtonGroup = bottomButtonGroup;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomButtonShadow = bottomButtonShadow;
    this.bottomContainer = bottomContainer;
    this.bronzeLayout = bronzeLayout;
    this.certificationCardView = certificationCardView;
    this.certificationExplanationRedesignedText = certificationExplanationRedesignedText;
    this.closeAction = closeAction;
    this.disclaimerText = disclaimerText;
    this.doneButton = doneButton;
    this.fccBottomLayout = fccBottomLayout;
    this.filteredLayout = filteredLayout;
    this.notNowButton = notNowButton;
    this.requestQuotesFromAllButton = requestQuotesFromAllButton;
    this.resultsGroup = resultsGroup;
    this.resultsListLayout = resultsListLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tinderListHeader = tinderListHeader;
    this.tinderListRecyclerView = tinderListRecyclerView;
    this.tinderListRootView = tinderListRootView;
    this.tinderListSubheader = tinderListSubheader;
    this.toolbarAddressTextView = toolbarAddressTextView;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.toolbarHeaderTextView = toolbarHeaderTextView;
    this.topAppBar = topAppBar;
    this.upArrow = upArrow;
    this.zeroAcceptsLayout = zeroAcceptsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTinderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters declared on the layout's root are not resolved
    // against any parent and the returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTinderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; passing parent still
    // lets the inflater create matching layout params for root.
    View root = inflater.inflate(R.layout.activity_tinder_list, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception comes after root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTinderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it, and the block's
    // only normal exit is the return at its end. Lookups run in the order written, so when several
    // views are missing the message names the first one reached: with both close_action and
    // up_arrow absent it names close_action.
    missingId: {
      id = R.id.bottomButtonGroup;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id, which is what each null check relies on.
      Group bottomButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonGroup == null) {
        break missingId;
      }

      id = R.id.bottomButtonLayout;
      ConstraintLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottomButtonShadow;
      View bottomButtonShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonShadow == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bronzeLayout;
      // Included layouts are found as plain Views; the wrapping bind call right after runs before
      // any later lookup in this method.
      View bronzeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bronzeLayout == null) {
        break missingId;
      }
      // The field gets this wrapper, not the View found above.
      FragmentNewProjectBronzeResultsBinding bindingBronzeLayout = FragmentNewProjectBronzeResultsBinding.bind(bronzeLayout);

      id = R.id.certification_card_view;
      View certificationCardView = ViewBindings.findChildViewById(rootView, id);
      if (certificationCardView == null) {
        break missingId;
      }
      CombinedMatchCertificationCardBinding bindingCertificationCardView = CombinedMatchCertificationCardBinding.bind(certificationCardView);

      id = R.id.certification_explanation_redesigned_text;
      TextView certificationExplanationRedesignedText = ViewBindings.findChildViewById(rootView, id);
      if (certificationExplanationRedesignedText == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      LinearLayout disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.doneButton;
      SecondaryNeutralButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.fcc_bottom_layout;
      View fccBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (fccBottomLayout == null) {
        break missingId;
      }
      FccBottomLayoutBinding bindingFccBottomLayout = FccBottomLayoutBinding.bind(fccBottomLayout);

      id = R.id.filteredLayout;
      View filteredLayout = ViewBindings.findChildViewById(rootView, id);
      if (filteredLayout == null) {
        break missingId;
      }
      FragmentNewProjectFilteredResultsBinding bindingFilteredLayout = FragmentNewProjectFilteredResultsBinding.bind(filteredLayout);

      id = R.id.not_now_button;
      SecondaryColorButton notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.requestQuotesFromAllButton;
      AngiSpinnerButtonPrimary requestQuotesFromAllButton = ViewBindings.findChildViewById(rootView, id);
      if (requestQuotesFromAllButton == null) {
        break missingId;
      }

      id = R.id.results_group;
      Group resultsGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultsGroup == null) {
        break missingId;
      }

      id = R.id.results_list_layout;
      ConstraintLayout resultsListLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsListLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tinder_list_header;
      TextView tinderListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tinderListHeader == null) {
        break missingId;
      }

      id = R.id.tinder_list_recycler_view;
      RecyclerView tinderListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tinderListRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id keeps its previous value; if the layout's
      // top view is not a ConstraintLayout this throws ClassCastException, not the missing-view
      // error.
      ConstraintLayout tinderListRootView = (ConstraintLayout) rootView;

      id = R.id.tinder_list_subheader;
      TextView tinderListSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tinderListSubheader == null) {
        break missingId;
      }

      id = R.id.toolbarAddressTextView;
      TextView toolbarAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddressTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_layout;
      ConstraintLayout toolbarCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomLayout == null) {
        break missingId;
      }

      id = R.id.toolbarHeaderTextView;
      TextView toolbarHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderTextView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      id = R.id.zeroAcceptsLayout;
      View zeroAcceptsLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroAcceptsLayout == null) {
        break missingId;
      }
      FragmentNewProjectNoMatchResultsBinding bindingZeroAcceptsLayout = FragmentNewProjectNoMatchResultsBinding.bind(zeroAcceptsLayout);

      // Reached only when every lookup above found its view, so each field of the new binding is
      // non-null.
      return new ActivityTinderListBinding((ConstraintLayout) rootView, bottomButtonGroup,
          bottomButtonLayout, bottomButtonShadow, bottomContainer, bindingBronzeLayout,
          bindingCertificationCardView, certificationExplanationRedesignedText, closeAction,
          disclaimerText, doneButton, bindingFccBottomLayout, bindingFilteredLayout, notNowButton,
          requestQuotesFromAllButton, resultsGroup, resultsListLayout, swipeRefreshLayout,
          tinderListHeader, tinderListRecyclerView, tinderListRootView, tinderListSubheader,
          toolbarAddressTextView, toolbarCustomLayout, toolbarHeaderTextView, topAppBar, upArrow,
          bindingZeroAcceptsLayout);
    }
    // id holds the value set just before the failed lookup; getResourceName turns it into the full
    // resource name, so a missing results_group yields a message naming R.id.results_group.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind or inflate time, means a layout that lacks a required view never
    // yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
