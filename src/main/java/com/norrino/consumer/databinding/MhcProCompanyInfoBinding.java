/*
 * Holds typed references to the sixteen text views of the mhc_pro_company_info layout, whose root
 * is an MhcCompanyInfoView. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Both inflate paths end in bind, which looks up each
 * child by id in a fixed order and builds the binding only when every one is found. The first id
 * with no matching view stops the lookup and becomes a NullPointerException naming that resource.
 * A layout edit that drops or renames an id therefore fails on the first bind instead of leaving a
 * null field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.proprofile.mhc.MhcCompanyInfoView;

public final class MhcProCompanyInfoBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and reached only through getRoot, which returns it
   * typed as MhcCompanyInfoView.
   */
  @NonNull
  private final MhcCompanyInfoView rootView;

  /**
   * Each public field is final and assigned once in the private constructor. The fields can be
   * marked non-null because bind never constructs a binding while any view is missing.
   */
  @NonNull
  public final TextView averageCostExplanation;

  @NonNull
  public final TextView dedicatedSupportText;

  @NonNull
  public final TextView flexiblePaymentText;

  @NonNull
  public final TextView happinessGuaranteedLearnMore;

  @NonNull
  public final TextView happinessGuaranteedText;

  @NonNull
  public final TextView howItWorks;

  @NonNull
  public final TextView ourEstimateText;

  @NonNull
  public final TextView priceRange;

  @NonNull
  public final TextView qualityWorkText;

  @NonNull
  public final TextView step1Label;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Label;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final TextView step3Label;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final TextView whyChooseText;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check by the time it arrives here.
   */
  private MhcProCompanyInfoBinding(@NonNull MhcCompanyInfoView rootView,
      @NonNull TextView averageCostExplanation, @NonNull TextView dedicatedSupportText,
      @NonNull TextView flexiblePaymentText, @NonNull TextView happinessGuaranteedLearnMore,
      @NonNull TextView happinessGuaranteedText, @NonNull TextView howItWorks,
      @NonNull TextView ourEstimateText, @NonNull TextView priceRange,
      @NonNull TextView qualityWorkText, @NonNull TextView step1Label, @NonNull TextView step1Text,
      @NonNull TextView step2Label, @NonNull TextView step2Text, @NonNull TextView step3Label,
      @NonNull TextView step3Text, @NonNull TextView whyChooseText) {
    this.rootView = rootView;
    this.averageCostExplanation = averageCostExplanation;
    this.dedicatedSupportText = dedicatedSupportText;
    this.flexiblePaymentText = flexiblePaymentText;
    this.happinessGuaranteedLearnMore = happinessGuaranteedLearnMore;
    this.happinessGuaranteedText = happinessGuaranteedText;
    this.howItWorks = howItWorks;
    this.ourEstimateText = ourEstimateText;
    this.priceRange = priceRange;
    this.qualityWorkText = qualityWorkText;
    this.step1Label = step1Label;
    this.step1Text = step1Text;
    this.step2Label = step2Label;
    this.step2Text = step2Text;
    this.step3Label = step3Label;
    this.step3Text = step3Text;
    this.whyChooseText = whyChooseText;
  }

  @Override
  @NonNull
  public MhcCompanyInfoView getRoot() {
    // The return type is narrowed from View to MhcCompanyInfoView, so callers can use the custom
    // view's own methods without a cast.
    return rootView;
  }

  @NonNull
  public static MhcProCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MhcProCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants to attach, so inflate returns the layout's
    // own root rather than the parent. A non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.mhc_pro_company_info, parent, false);
    // Attaching is done by hand after inflation, so bind receives the layout root on both
    // branches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MhcProCompanyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each found view is a local inside this labeled block. A break skips the return and jumps to
    // the error path, with id still holding the resource id of the lookup that failed.
    missingId: {
      id = R.id.average_cost_explanation;
      // Searches under rootView for a view with this id. A null result means the layout has no
      // such entry.
      TextView averageCostExplanation = ViewBindings.findChildViewById(rootView, id);
      if (averageCostExplanation == null) {
        break missingId;
      }

      id = R.id.dedicated_support_text;
      TextView dedicatedSupportText = ViewBindings.findChildViewById(rootView, id);
      if (dedicatedSupportText == null) {
        break missingId;
      }

      id = R.id.flexible_payment_text;
      TextView flexiblePaymentText = ViewBindings.findChildViewById(rootView, id);
      if (flexiblePaymentText == null) {
        break missingId;
      }

      id = R.id.happiness_guaranteed_learn_more;
      TextView happinessGuaranteedLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteedLearnMore == null) {
        break missingId;
      }

      id = R.id.happiness_guaranteed_text;
      TextView happinessGuaranteedText = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteedText == null) {
        break missingId;
      }

      id = R.id.how_it_works;
      TextView howItWorks = ViewBindings.findChildViewById(rootView, id);
      if (howItWorks == null) {
        break missingId;
      }

      id = R.id.our_estimate_text;
      TextView ourEstimateText = ViewBindings.findChildViewById(rootView, id);
      if (ourEstimateText == null) {
        break missingId;
      }

      // Example: if the layout has the first seven ids but lacks price_range, this lookup yields
      // null. id stays R.id.price_range, the exception names that entry, and the later ids are
      // never checked.
      id = R.id.price_range;
      TextView priceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceRange == null) {
        break missingId;
      }

      id = R.id.quality_work_text;
      TextView qualityWorkText = ViewBindings.findChildViewById(rootView, id);
      if (qualityWorkText == null) {
        break missingId;
      }

      id = R.id.step1_label;
      TextView step1Label = ViewBindings.findChildViewById(rootView, id);
      if (step1Label == null) {
        break missingId;
      }

      id = R.id.step1_text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step2_label;
      TextView step2Label = ViewBindings.findChildViewById(rootView, id);
      if (step2Label == null) {
        break missingId;
      }

      id = R.id.step2_text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step3_label;
      TextView step3Label = ViewBindings.findChildViewById(rootView, id);
      if (step3Label == null) {
        break missingId;
      }

      id = R.id.step3_text;
      TextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.why_choose_text;
      TextView whyChooseText = ViewBindings.findChildViewById(rootView, id);
      if (whyChooseText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be an MhcCompanyInfoView. Any other root type
      // throws ClassCastException here, after all sixteen ids were found.
      return new MhcProCompanyInfoBinding((MhcCompanyInfoView) rootView, averageCostExplanation,
          dedicatedSupportText, flexiblePaymentText, happinessGuaranteedLearnMore,
          happinessGuaranteedText, howItWorks, ourEstimateText, priceRange, qualityWorkText,
          step1Label, step1Text, step2Label, step2Text, step3Label, step3Text, whyChooseText);
    }
    // Reached only through a break. Converts the id to its resource name, for example
    // "com.norrino.consumer:id/price_range", so the failure names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps callers from ever holding a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
