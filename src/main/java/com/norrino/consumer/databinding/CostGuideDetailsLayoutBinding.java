/*
 * Inflates and binds the cost guide details layout, then hands callers typed references to its
 * views. Both inflate overloads build the view tree from R.layout.cost_guide_details_layout and
 * pass its root to bind. bind looks up every required child by id and then calls the private
 * constructor, which stores each view in a final public field. A binding either comes back with
 * every field filled or is never made, because any missing id ends in an exception. The fields are
 * set once, so a binding belongs to the one view tree it was built from and never follows a later
 * re-inflation.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * Holds one final reference per view of the cost guide details layout. The only way to get an
 * instance is through inflate or bind, since the constructor is private.
 */
public final class CostGuideDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout affirmEmptyStateCard;

  @NonNull
  public final ImageView affirmLogo;

  @NonNull
  public final LinearLayout affirmPrequalStateCard;

  /**
   * Declared as a plain View, so callers only get View methods on it, unlike the typed containers
   * and text views around it.
   */
  @NonNull
  public final View affirmSeparator;

  @NonNull
  public final LinearLayout bottomSectionHighestRow;

  @NonNull
  public final LinearLayout bottomSectionLowestRow;

  @NonNull
  public final LinearLayout bottomSectionRangeRow;

  @NonNull
  public final ConstraintLayout buttonRow;

  @NonNull
  public final ConstraintLayout containerAverage;

  @NonNull
  public final FrameLayout containerGetLocation;

  @NonNull
  public final LinearLayout containerLocal;

  @NonNull
  public final LinearLayout containerNational;

  @NonNull
  public final FrameLayout costGuideAnimationContainerCard;

  /**
   * This field is not looked up by id. bind fills it by casting the root, so it always matches
   * rootView.
   */
  @NonNull
  public final LinearLayout costGuideContainerLayout;

  @NonNull
  public final CardView costGuideCostContainerCardView;

  @NonNull
  public final AppCompatTextView costGuideDetailsMainTitle;

  @NonNull
  public final AppCompatTextView costGuideDetailsTaskTitle;

  @NonNull
  public final FrameLayout costGuideDetailsTaskTitleContainer;

  @NonNull
  public final LinearLayout costGuideProjectCardContent;

  @NonNull
  public final FrameLayout costGuideProjectCardFrame;

  @NonNull
  public final AppCompatTextView costGuideSearchProjectCostsTv;

  @NonNull
  public final TextView getStartedButton;

  @NonNull
  public final ImageView ivAverageChevron;

  @NonNull
  public final ImageView ivDashedLine;

  @NonNull
  public final ImageView ivToolTipButton;

  /**
   * This field and nationalButtonHighlight have the same type and are set from separate ids. A
   * swap between them in bind or the constructor would still compile, so their order must be kept
   * in step.
   */
  @NonNull
  public final View localButtonHighlight;

  @NonNull
  public final View nationalButtonHighlight;

  @NonNull
  public final View noCostDash;

  @NonNull
  public final TextView prequalTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvAverageLabel;

  @NonNull
  public final AppCompatTextView tvBottomSectionText1;

  @NonNull
  public final AppCompatTextView tvBottomSectionText2;

  @NonNull
  public final AppCompatTextView tvCostValue;

  /**
   * The five dollar-sign views are separate fields, each bound from its own id. Adding or removing
   * one means changing the layout ids, the lookups in bind, the constructor parameters and the
   * call that creates the binding, all together.
   */
  @NonNull
  public final AppCompatTextView tvDollarSign;

  @NonNull
  public final AppCompatTextView tvDollarSign2;

  @NonNull
  public final AppCompatTextView tvDollarSign3;

  @NonNull
  public final AppCompatTextView tvDollarSign4;

  @NonNull
  public final AppCompatTextView tvDollarSign5;

  @NonNull
  public final AppCompatTextView tvGetLocationInstruction;

  @NonNull
  public final AppCompatTextView tvGetLocationLink;

  @NonNull
  public final AppCompatTextView tvHighestLabel;

  @NonNull
  public final AppCompatTextView tvHighestValue;

  @NonNull
  public final AppCompatTextView tvLocalButton;

  @NonNull
  public final AppCompatTextView tvLowestLabel;

  @NonNull
  public final AppCompatTextView tvLowestValue;

  @NonNull
  public final AppCompatTextView tvNationalButton;

  @NonNull
  public final AppCompatTextView tvRangeHighValue;

  @NonNull
  public final AppCompatTextView tvRangeHyphen;

  @NonNull
  public final AppCompatTextView tvRangeLabel;

  @NonNull
  public final AppCompatTextView tvRangeLowValue;

  @NonNull
  public final AppCompatTextView tvReportsCount;

  /**
   * Only bind calls this constructor, passing views that it has already checked are non-null. Many
   * neighbouring parameters share the type AppCompatTextView, so the order at the call site must
   * match this list exactly. A shifted argument compiles and silently binds the wrong view to a
   * field.
   */
  private CostGuideDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout affirmEmptyStateCard, @NonNull ImageView affirmLogo,
      @NonNull LinearLayout affirmPrequalStateCard, @NonNull View affirmSeparator,
      @NonNull LinearLayout bottomSectionHighestRow, @NonNull LinearLayout bottomSectionLowestRow,
      @NonNull LinearLayout bottomSectionRangeRow, @NonNull ConstraintLayout buttonRow,
      @NonNull ConstraintLayout containerAverage, @NonNull FrameLayout containerGetLocation,
      @NonNull LinearLayout containerLocal, @NonNull LinearLayout containerNational,
      @NonNull FrameLayout costGuideAnimationContainerCard,
      @NonNull LinearLayout costGuideContainerLayout, @NonNull CardView costGuideCostContainerCardView,
      @NonNull AppCompatTextView costGuideDetailsMainTitle,
      @NonNull AppCompatTextView costGuideDetailsTaskTitle,
      @NonNull FrameLayout costGuideDetailsTaskTitleContainer,
      @NonNull LinearLayout costGuideProjectCardContent,
      @NonNull FrameLayout costGuideProjectCardFrame,
      @NonNull AppCompatTextView costGuideSearchProjectCostsTv, @NonNull TextView getStartedButton,
      @NonNull ImageView ivAverageChevron, @NonNull ImageView ivDashedLine,
      @NonNull ImageView ivToolTipButton, @NonNull View localButtonHighlight,
      @NonNull View nationalButtonHighlight, @NonNull View noCostDash, @NonNull TextView prequalTitle,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull AppCompatTextView tvAverageLabel,
      @NonNull AppCompatTextView tvBottomSectionText1, @NonNull AppCompatTextView tvBottomSectionText2,
      @NonNull AppCompatTextView tvCostValue, @NonNull AppCompatTextView tvDollarSign,
      @NonNull AppCompatTextView tvDollarSign2, @NonNull AppCompatTextView tvDollarSign3,
      @NonNull AppCompatTextView tvDollarSign4, @NonNull AppCompatTextView tvDollarSign5,
      @NonNull AppCompatTextView tvGetLocationInstruction,
      @NonNull AppCompatTextView tvGetLocationLink, @NonNull AppCompatTextView tvHighestLabel,
      @NonNull AppCompatTextView tvHighestValue, @NonNull AppCompatTextView tvLocalButton,
      @NonNull AppCompatTextView tvLowestLabel, @NonNull AppCompatTextView tvLowestValue,
      @NonNull AppCompatTextView tvNationalButton, @NonNull AppCompatTextView tvRangeHighValue,
      @NonNull AppCompatTextView tvRangeHyphen, @NonNull AppCompatTextView tvRangeLabel,
      @NonNull AppCompatTextView tvRangeLowValue, @NonNull AppCompatTextView tvReportsCount) {
    // Plain one-to-one assignments. No view is copied or changed here, so each field holds the
    // same instance found in the inflated tree.
    this.rootView = rootView;
    this.affirmEmptyStateCard = affirmEmptyStateCard;
    this.affirmLogo = affirmLogo;
    this.affirmPrequalStateCard = affirmPrequalStateCard;
    this.affirmSeparator = affirmSeparator;
    this.bottomSectionHighestRow = bottomSectionHighestRow;
    this.bottomSectionLowestRow = bottomSectionLowestRow;
    this.bottomSectionRangeRow = bottomSectionRangeRow;
    this.buttonRow = buttonRow;
    this.containerAverage = containerAverage;
    this.containerGetLocation = containerGetLocation;
    this.containerLocal = containerLocal;
    this.containerNational = containerNational;
    this.costGuideAnimationContainerCard = costGuideAnimationContainerCard;
    this.costGuideContainerLayout = costGuideContainerLayout;
    this.costGuideCostContainerCardView = costGuideCostContainerCardView;
    this.costGuideDetailsMainTitle = costGuideDetailsMainTitle;
    this.costGuideDetailsTaskTitle = costGuideDetailsTaskTitle;
    this.costGuideDetailsTaskTitleContainer = costGuideDetailsTaskTitleContainer;
    this.costGuideProjectCardContent = costGuideProjectCardContent;
    this.costGuideProjectCardFrame = costGuideProjectCardFrame;
    this.costGuideSearchProjectCostsTv = costGuideSearchProjectCostsTv;
    this.getStartedButton = getStartedButton;
    this.ivAverageChevron = ivAverageChevron;
    this.ivDashedLine = ivDashedLine;
    this.ivToolTipButton = ivToolTipButton;
    this.localButtonHighlight = localButtonHighlight;
    this.nationalButtonHighlight = nationalButtonHighlight;
    this.noCostDash = noCostDash;
    this.prequalTitle = prequalTitle;
    this.subTitle = subTitle;
    this.title = title;
    this.tvAverageLabel = tvAverageLabel;
    this.tvBottomSectionText1 = tvBottomSectionText1;
    this.tvBottomSectionText2 = tvBottomSectionText2;
    this.tvCostValue = tvCostValue;
    this.tvDollarSign = tvDollarSign;
    this.tvDollarSign2 = tvDollarSign2;
    this.tvDollarSign3 = tvDollarSign3;
    this.tvDollarSign4 = tvDollarSign4;
    this.tvDollarSign5 = tvDollarSign5;
    this.tvGetLocationInstruction = tvGetLocationInstruction;
    this.tvGetLocationLink = tvGetLocationLink;
    this.tvHighestLabel = tvHighestLabel;
    this.tvHighestValue = tvHighestValue;
    this.tvLocalButton = tvLocalButton;
    this.tvLowestLabel = tvLowestLabel;
    this.tvLowestValue = tvLowestValue;
    this.tvNationalButton = tvNationalButton;
    this.tvRangeHighValue = tvRangeHighValue;
    this.tvRangeHyphen = tvRangeHyphen;
    this.tvRangeLabel = tvRangeLabel;
    this.tvRangeLowValue = tvRangeLowValue;
    this.tvReportsCount = tvReportsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, which is the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static CostGuideDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The new tree is left unattached, and LayoutInflater ignores
    // the root element's layout_ attributes because it has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostGuideDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and attaches by hand afterwards. This way
    // the return value is the inflated root itself, not the parent. When parent is non-null,
    // LayoutInflater still uses it to build layout params for the root.
    View root = inflater.inflate(R.layout.cost_guide_details_layout, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs. If bind then throws, the root stays
    // attached to the parent even though no binding is returned.
    return bind(root);
  }

  /**
   * The argument must be a LinearLayout, and it must contain a view for every id below. A root of
   * another type fails at the cast with a ClassCastException, not with the missing-view message.
   * The lookups search the views under rootView, so the root's own id is never matched by them.
   */
  @NonNull
  public static CostGuideDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // The labeled block lets each failed check jump straight past the return to the throw. The
    // local id then still holds the id that was being tried. For example, if
    // affirm_empty_state_card is found but affirm_logo is not, the break at that step leaves id
    // equal to R.id.affirm_logo, and that name goes into the message.
    missingId: {
      id = R.id.affirm_empty_state_card;
      // findChildViewById returns its result as the type asked for. A view that exists under this
      // id but has an incompatible class fails here with a ClassCastException, not through the
      // null check.
      LinearLayout affirmEmptyStateCard = ViewBindings.findChildViewById(rootView, id);
      if (affirmEmptyStateCard == null) {
        break missingId;
      }

      id = R.id.affirm_logo;
      ImageView affirmLogo = ViewBindings.findChildViewById(rootView, id);
      if (affirmLogo == null) {
        break missingId;
      }

      id = R.id.affirm_prequal_state_card;
      LinearLayout affirmPrequalStateCard = ViewBindings.findChildViewById(rootView, id);
      if (affirmPrequalStateCard == null) {
        break missingId;
      }

      id = R.id.affirm_separator;
      View affirmSeparator = ViewBindings.findChildViewById(rootView, id);
      if (affirmSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_section_highest_row;
      LinearLayout bottomSectionHighestRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionHighestRow == null) {
        break missingId;
      }

      id = R.id.bottom_section_lowest_row;
      LinearLayout bottomSectionLowestRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionLowestRow == null) {
        break missingId;
      }

      id = R.id.bottom_section_range_row;
      LinearLayout bottomSectionRangeRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionRangeRow == null) {
        break missingId;
      }

      // buttonRow and containerAverage must be ConstraintLayout in the layout. Changing that tag
      // means changing the declared type here, in the field and in the constructor.
      id = R.id.button_row;
      ConstraintLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.container_average;
      ConstraintLayout containerAverage = ViewBindings.findChildViewById(rootView, id);
      if (containerAverage == null) {
        break missingId;
      }

      id = R.id.container_get_location;
      FrameLayout containerGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerGetLocation == null) {
        break missingId;
      }

      id = R.id.container_local;
      LinearLayout containerLocal = ViewBindings.findChildViewById(rootView, id);
      if (containerLocal == null) {
        break missingId;
      }

      id = R.id.container_national;
      LinearLayout containerNational = ViewBindings.findChildViewById(rootView, id);
      if (containerNational == null) {
        break missingId;
      }

      id = R.id.cost_guide_animation_container_card;
      FrameLayout costGuideAnimationContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (costGuideAnimationContainerCard == null) {
        break missingId;
      }

      // This cast runs after the earlier lookups. A root of the wrong type is therefore reported
      // only if all ids checked before it were found, and any earlier missing id is reported
      // first.
      LinearLayout costGuideContainerLayout = (LinearLayout) rootView;

      // The id name mixes case, as cardView, and must match the layout resource exactly, since
      // R.id entries are generated from it.
      id = R.id.cost_guide_cost_container_cardView;
      CardView costGuideCostContainerCardView = ViewBindings.findChildViewById(rootView, id);
      if (costGuideCostContainerCardView == null) {
        break missingId;
      }

      id = R.id.cost_guide_details_main_title;
      AppCompatTextView costGuideDetailsMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (costGuideDetailsMainTitle == null) {
        break missingId;
      }

      id = R.id.cost_guide_details_task_title;
      AppCompatTextView costGuideDetailsTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (costGuideDetailsTaskTitle == null) {
        break missingId;
      }

      id = R.id.cost_guide_details_task_title_container;
      FrameLayout costGuideDetailsTaskTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (costGuideDetailsTaskTitleContainer == null) {
        break missingId;
      }

      id = R.id.cost_guide_project_card_content;
      LinearLayout costGuideProjectCardContent = ViewBindings.findChildViewById(rootView, id);
      if (costGuideProjectCardContent == null) {
        break missingId;
      }

      id = R.id.cost_guide_project_card_frame;
      FrameLayout costGuideProjectCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (costGuideProjectCardFrame == null) {
        break missingId;
      }

      id = R.id.cost_guide_search_project_costs_tv;
      AppCompatTextView costGuideSearchProjectCostsTv = ViewBindings.findChildViewById(rootView, id);
      if (costGuideSearchProjectCostsTv == null) {
        break missingId;
      }

      // getStartedButton is typed as TextView and not AppCompatTextView, so any TextView subclass
      // placed under this id passes the type check.
      id = R.id.get_started_button;
      TextView getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.iv_average_chevron;
      ImageView ivAverageChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivAverageChevron == null) {
        break missingId;
      }

      id = R.id.iv_dashed_line;
      ImageView ivDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashedLine == null) {
        break missingId;
      }

      id = R.id.iv_tool_tip_button;
      ImageView ivToolTipButton = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipButton == null) {
        break missingId;
      }

      // The two highlight views are looked up one after the other. If both are missing, only
      // local_button_highlight is named, because the first failure ends the lookup.
      id = R.id.local_button_highlight;
      View localButtonHighlight = ViewBindings.findChildViewById(rootView, id);
      if (localButtonHighlight == null) {
        break missingId;
      }

      id = R.id.national_button_highlight;
      View nationalButtonHighlight = ViewBindings.findChildViewById(rootView, id);
      if (nationalButtonHighlight == null) {
        break missingId;
      }

      id = R.id.no_cost_dash;
      View noCostDash = ViewBindings.findChildViewById(rootView, id);
      if (noCostDash == null) {
        break missingId;
      }

      id = R.id.prequal_title;
      TextView prequalTitle = ViewBindings.findChildViewById(rootView, id);
      if (prequalTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The id is simply title. A view with this id anywhere under the root is matched, so a
      // nested layout that reuses the id can be bound in place of the intended one.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_average_label;
      AppCompatTextView tvAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageLabel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_section_text_1;
      AppCompatTextView tvBottomSectionText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSectionText1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_section_text_2;
      AppCompatTextView tvBottomSectionText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSectionText2 == null) {
        break missingId;
      }

      id = R.id.tv_cost_value;
      AppCompatTextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      // The dollar-sign ids are checked from tv_dollar_sign through tv_dollar_sign_5 in order. The
      // first missing one is the one reported.
      id = R.id.tv_dollar_sign;
      AppCompatTextView tvDollarSign = ViewBindings.findChildViewById(rootView, id);
      if (tvDollarSign == null) {
        break missingId;
      }

      id = R.id.tv_dollar_sign_2;
      AppCompatTextView tvDollarSign2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDollarSign2 == null) {
        break missingId;
      }

      id = R.id.tv_dollar_sign_3;
      AppCompatTextView tvDollarSign3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDollarSign3 == null) {
        break missingId;
      }

      id = R.id.tv_dollar_sign_4;
      AppCompatTextView tvDollarSign4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDollarSign4 == null) {
        break missingId;
      }

      id = R.id.tv_dollar_sign_5;
      AppCompatTextView tvDollarSign5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDollarSign5 == null) {
        break missingId;
      }

      id = R.id.tv_get_location_instruction;
      AppCompatTextView tvGetLocationInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLocationInstruction == null) {
        break missingId;
      }

      id = R.id.tv_get_location_link;
      AppCompatTextView tvGetLocationLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLocationLink == null) {
        break missingId;
      }

      id = R.id.tv_highest_label;
      AppCompatTextView tvHighestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestLabel == null) {
        break missingId;
      }

      id = R.id.tv_highest_value;
      AppCompatTextView tvHighestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestValue == null) {
        break missingId;
      }

      // tvLocalButton and tvNationalButton are bound separately from the containerLocal and
      // containerNational layouts found earlier. Each pair is two independent fields, not a parent
      // and its child.
      id = R.id.tv_local_button;
      AppCompatTextView tvLocalButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalButton == null) {
        break missingId;
      }

      id = R.id.tv_lowest_label;
      AppCompatTextView tvLowestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestLabel == null) {
        break missingId;
      }

      id = R.id.tv_lowest_value;
      AppCompatTextView tvLowestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestValue == null) {
        break missingId;
      }

      id = R.id.tv_national_button;
      AppCompatTextView tvNationalButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalButton == null) {
        break missingId;
      }

      id = R.id.tv_range_high_value;
      AppCompatTextView tvRangeHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeHighValue == null) {
        break missingId;
      }

      id = R.id.tv_range_hyphen;
      AppCompatTextView tvRangeHyphen = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeHyphen == null) {
        break missingId;
      }

      id = R.id.tv_range_label;
      AppCompatTextView tvRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLabel == null) {
        break missingId;
      }

      id = R.id.tv_range_low_value;
      AppCompatTextView tvRangeLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLowValue == null) {
        break missingId;
      }

      // This is the last lookup. The binding is only built after every check above has passed, so
      // a binding with an unset field cannot be returned.
      id = R.id.tv_reports_count;
      AppCompatTextView tvReportsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportsCount == null) {
        break missingId;
      }

      // The root is cast again here and also passed through costGuideContainerLayout, so getRoot
      // and that field return the same object. The argument order must match the constructor's
      // parameter list one for one.
      return new CostGuideDetailsLayoutBinding((LinearLayout) rootView, affirmEmptyStateCard,
          affirmLogo, affirmPrequalStateCard, affirmSeparator, bottomSectionHighestRow,
          bottomSectionLowestRow, bottomSectionRangeRow, buttonRow, containerAverage,
          containerGetLocation, containerLocal, containerNational, costGuideAnimationContainerCard,
          costGuideContainerLayout, costGuideCostContainerCardView, costGuideDetailsMainTitle,
          costGuideDetailsTaskTitle, costGuideDetailsTaskTitleContainer, costGuideProjectCardContent,
          costGuideProjectCardFrame, costGuideSearchProjectCostsTv, getStartedButton,
          ivAverageChevron, ivDashedLine, ivToolTipButton, localButtonHighlight,
          nationalButtonHighlight, noCostDash, prequalTitle, subTitle, title, tvAverageLabel,
          tvBottomSectionText1, tvBottomSectionText2, tvCostValue, tvDollarSign, tvDollarSign2,
          tvDollarSign3, tvDollarSign4, tvDollarSign5, tvGetLocationInstruction,
          tvGetLocationLink, tvHighestLabel, tvHighestValue, tvLocalButton, tvLowestLabel,
          tvLowestValue, tvNationalButton, tvRangeHighValue, tvRangeHyphen, tvRangeLabel,
          tvRangeLowValue, tvReportsCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the package:type/entry form, so the message shows a readable name such as one
    // ending in id/affirm_logo and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException. Callers of inflate or bind get no checked
    // exception to handle, and a layout missing any listed id fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
