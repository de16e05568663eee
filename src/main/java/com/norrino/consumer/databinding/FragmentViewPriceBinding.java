/*
 * Binds the fragment_view_price layout, rooted in a LinearLayout, to typed fields for its heading,
 * service name, rating row, separator and price button. bind resolves each child by id starting
 * from the root. For fix_priced_toolbar, testHappinessGuaranteeView and testViewValueProps, it
 * wraps the found view in a nested binding of its own type. inflate creates the view detached and
 * hands it to bind, which builds the instance only when every lookup succeeds and otherwise
 * throws, naming the first missing id. The root is exposed both through getRoot and as the root
 * field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

/**
 * Three fields have binding types rather than view types, so callers reach those sections through
 * a nested binding object, each built by that type's bind.
 */
public final class FragmentViewPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixPricedToolbarBinding fixPricedToolbar;

  @NonNull
  public final TextView headingText;

  /**
   * Same instance as rootView; bind takes it from the root cast without a lookup, so it can never
   * be the reported missing view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView testGetQuotesTV;

  @NonNull
  public final HappinessGuaranteeFooterBinding testHappinessGuaranteeView;

  @NonNull
  public final LinearLayout testRatingLayout;

  @NonNull
  public final TextView testServiceNameTV;

  @NonNull
  public final RatingBar testViewRatingBar;

  @NonNull
  public final TextView testViewRatingCountTV;

  @NonNull
  public final TextView testViewRatingPointsTV;

  /**
   * Typed as a plain View, so the lookup cannot fail on class; only an absent testViewSeparator id
   * stops bind here.
   */
  @NonNull
  public final View testViewSeparator;

  @NonNull
  public final ConstraintLayout testViewServiceName;

  @NonNull
  public final ValuePropsLayoutBinding testViewValueProps;

  @NonNull
  public final AngiSpinnerButtonPrimary testViewYourPriceButton;

  private FragmentViewPriceBinding(@NonNull LinearLayout rootView,
      @NonNull FixPricedToolbarBinding fixPricedToolbar, @NonNull TextView headingText,
      @NonNull LinearLayout root, @NonNull TextView testGetQuotesTV,
      @NonNull HappinessGuaranteeFooterBinding testHappinessGuaranteeView,
      @NonNull LinearLayout testRatingLayout, @NonNull TextView testServiceNameTV,
      @NonNull RatingBar testViewRatingBar, @NonNull TextView testViewRatingCountTV,
      @NonNull TextView testViewRatingPointsTV, @NonNull View testViewSeparator,
      @NonNull ConstraintLayout testViewServiceName,
      @NonNull ValuePropsLayoutBinding testViewValueProps,
      @NonNull AngiSpinnerButtonPrimary testViewYourPriceButton) {
    this.rootView = rootView;
    this.fixPricedToolbar = fixPricedToolbar;
    this.headingText = headingText;
    this.root = root;
    this.testGetQuotesTV = testGetQuotesTV;
    this.testHappinessGuaranteeView = testHappinessGuaranteeView;
    this.testRatingLayout = testRatingLayout;
    this.testServiceNameTV = testServiceNameTV;
    this.testViewRatingBar = testViewRatingBar;
    this.testViewRatingCountTV = testViewRatingCountTV;
    this.testViewRatingPointsTV = testViewRatingPointsTV;
    this.testViewSeparator = testViewSeparator;
    this.testViewServiceName = testViewServiceName;
    this.testViewValueProps = testViewValueProps;
    this.testViewYourPriceButton = testViewYourPriceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached root and must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind sees the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_view_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id on the first failure in this order.
    // Example: if fix_priced_toolbar and headingText are found but testGetQuotesTV is not, id is
    // R.id.testGetQuotesTV and the message names it.
    missingId: {
      id = R.id.fix_priced_toolbar;
      View fixPricedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fixPricedToolbar == null) {
        break missingId;
      }
      // Built only after the null check, so FixPricedToolbarBinding.bind never gets null. Any
      // exception it throws propagates directly, not through the missing-id message below.
      FixPricedToolbarBinding binding_fixPricedToolbar = FixPricedToolbarBinding.bind(fixPricedToolbar);

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // The root itself, cast to LinearLayout. No id is set for this step, and the cast throws
      // ClassCastException if the layout root has another type.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.testGetQuotesTV;
      TextView testGetQuotesTV = ViewBindings.findChildViewById(rootView, id);
      if (testGetQuotesTV == null) {
        break missingId;
      }

      id = R.id.testHappinessGuaranteeView;
      // Looked up as a plain View, because only HappinessGuaranteeFooterBinding.bind consumes it.
      View testHappinessGuaranteeView = ViewBindings.findChildViewById(rootView, id);
      if (testHappinessGuaranteeView == null) {
        break missingId;
      }
      // The nested binding is created only after the null check above. Its result, not the raw
      // view, is what the constructor stores.
      HappinessGuaranteeFooterBinding binding_testHappinessGuaranteeView = HappinessGuaranteeFooterBinding.bind(testHappinessGuaranteeView);

      id = R.id.testRatingLayout;
      LinearLayout testRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (testRatingLayout == null) {
        break missingId;
      }

      id = R.id.testServiceNameTV;
      TextView testServiceNameTV = ViewBindings.findChildViewById(rootView, id);
      if (testServiceNameTV == null) {
        break missingId;
      }

      id = R.id.testViewRatingBar;
      // Assigned as RatingBar. A view of another class under testViewRatingBar throws
      // ClassCastException here instead of taking the missing-id path.
      RatingBar testViewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (testViewRatingBar == null) {
        break missingId;
      }

      id = R.id.testViewRatingCountTV;
      TextView testViewRatingCountTV = ViewBindings.findChildViewById(rootView, id);
      if (testViewRatingCountTV == null) {
        break missingId;
      }

      id = R.id.testViewRatingPointsTV;
      TextView testViewRatingPointsTV = ViewBindings.findChildViewById(rootView, id);
      if (testViewRatingPointsTV == null) {
        break missingId;
      }

      id = R.id.testViewSeparator;
      View testViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (testViewSeparator == null) {
        break missingId;
      }

      id = R.id.testViewServiceName;
      ConstraintLayout testViewServiceName = ViewBindings.findChildViewById(rootView, id);
      if (testViewServiceName == null) {
        break missingId;
      }

      id = R.id.testViewValueProps;
      // Fetched as a plain View for ValuePropsLayoutBinding.bind below; if this lookup returns
      // null, the break reports testViewValueProps.
      View testViewValueProps = ViewBindings.findChildViewById(rootView, id);
      if (testViewValueProps == null) {
        break missingId;
      }
      ValuePropsLayoutBinding binding_testViewValueProps = ValuePropsLayoutBinding.bind(testViewValueProps);

      id = R.id.testViewYourPriceButton;
      AngiSpinnerButtonPrimary testViewYourPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (testViewYourPriceButton == null) {
        break missingId;
      }

      // Passes the three nested bindings in place of the raw views. rootView goes in both as the
      // private root behind getRoot and as the public root field.
      return new FragmentViewPriceBinding((LinearLayout) rootView, binding_fixPricedToolbar,
          headingText, root, testGetQuotesTV, binding_testHappinessGuaranteeView, testRatingLayout,
          testServiceNameTV, testViewRatingBar, testViewRatingCountTV, testViewRatingPointsTV,
          testViewSeparator, testViewServiceName, binding_testViewValueProps,
          testViewYourPriceButton);
    }
    // Reached only through a break. getResourceName renders the failing id as its full resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
