/*
 * Holds direct references to the views of the fragment_start_review layout, whose root is a
 * ScrollView, so callers can reach its custom input, radio, rating, dropdown and text views
 * without repeated lookups. The private constructor is reached only from bind. The two inflate
 * overloads inflate the layout and pass its root to bind. bind looks up sixteen child ids in a
 * fixed order and throws on the first one it cannot find. Every reference is final and set once,
 * so a binding stays tied to the view tree it was built from.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.RatingBarComponent;
import com.norrino.consumer.common.radio.YesNoRadioComponent;
import com.norrino.consumer.common.review.ReviewDropdownComponent;
import com.norrino.consumer.common.review.ReviewInputFieldComponent;

public final class FragmentStartReviewBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind casts the root it receives
   * to ScrollView, so the layout must have a ScrollView at its top.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ReviewInputFieldComponent howDidItGoInput;

  @NonNull
  public final TextView howDidItGoTextView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast, and a view of
   * any class carrying this id satisfies bind.
   */
  @NonNull
  public final View legalTextDivider;

  @NonNull
  public final RatingBarComponent overallRatingBar;

  @NonNull
  public final TextView overallRatingTextView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden with one call.
   */
  @NonNull
  public final Group projectCostGroup;

  @NonNull
  public final ReviewInputFieldComponent projectCostInput;

  @NonNull
  public final TextView projectCostSubText;

  @NonNull
  public final TextView projectCostTextView;

  @NonNull
  public final TextView requiredFieldsTextView;

  @NonNull
  public final ReviewDropdownComponent selectCategoryDropdown;

  @NonNull
  public final TextView selectCategoryTextView;

  @NonNull
  public final YesNoRadioComponent wasMoneyPaidOrServicesRadio;

  @NonNull
  public final ReviewInputFieldComponent workDoneInput;

  @NonNull
  public final TextView workDoneTextView;

  @NonNull
  public final YesNoRadioComponent wouldYouHireAgain;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. The
   * constructor does nothing but store the arguments.
   */
  private FragmentStartReviewBinding(@NonNull ScrollView rootView,
      @NonNull ReviewInputFieldComponent howDidItGoInput, @NonNull TextView howDidItGoTextView,
      @NonNull View legalTextDivider, @NonNull RatingBarComponent overallRatingBar,
      @NonNull TextView overallRatingTextView, @NonNull Group projectCostGroup,
      @NonNull ReviewInputFieldComponent projectCostInput, @NonNull TextView projectCostSubText,
      @NonNull TextView projectCostTextView, @NonNull TextView requiredFieldsTextView,
      @NonNull ReviewDropdownComponent selectCategoryDropdown,
      @NonNull TextView selectCategoryTextView,
      @NonNull YesNoRadioComponent wasMoneyPaidOrServicesRadio,
      @NonNull ReviewInputFieldComponent workDoneInput, @NonNull TextView workDoneTextView,
      @NonNull YesNoRadioComponent wouldYouHireAgain) {
    this.rootView = rootView;
    this.howDidItGoInput = howDidItGoInput;
    this.howDidItGoTextView = howDidItGoTextView;
    this.legalTextDivider = legalTextDivider;
    this.overallRatingBar = overallRatingBar;
    this.overallRatingTextView = overallRatingTextView;
    this.projectCostGroup = projectCostGroup;
    this.projectCostInput = projectCostInput;
    this.projectCostSubText = projectCostSubText;
    this.projectCostTextView = projectCostTextView;
    this.requiredFieldsTextView = requiredFieldsTextView;
    this.selectCategoryDropdown = selectCategoryDropdown;
    this.selectCategoryTextView = selectCategoryTextView;
    this.wasMoneyPaidOrServicesRadio = wasMoneyPaidOrServicesRadio;
    this.workDoneInput = workDoneInput;
    this.workDoneTextView = workDoneTextView;
    this.wouldYouHireAgain = wouldYouHireAgain;
  }

  /**
   * Returns the root narrowed to ScrollView, so callers can use scrolling methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentStartReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params during
    // inflation, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_start_review, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Its descendants are searched for each id, and a
   * binding is returned only when all sixteen are found.
   */
  @NonNull
  public static FragmentStartReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Ids are checked in alphabetical order. For example, if only workDoneInput is absent, the
    // first thirteen lookups succeed, the fourteenth breaks out with id still holding
    // R.id.workDoneInput, and workDoneTextView and wouldYouHireAgain are never looked up.
    missingId: {
      id = R.id.howDidItGoInput;
      // findChildViewById is generic, so the declared local type acts as a cast. A view with this
      // id but another class fails with ClassCastException instead of reaching the null check.
      ReviewInputFieldComponent howDidItGoInput = ViewBindings.findChildViewById(rootView, id);
      if (howDidItGoInput == null) {
        break missingId;
      }

      id = R.id.howDidItGoTextView;
      TextView howDidItGoTextView = ViewBindings.findChildViewById(rootView, id);
      if (howDidItGoTextView == null) {
        break missingId;
      }

      id = R.id.legalTextDivider;
      View legalTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (legalTextDivider == null) {
        break missingId;
      }

      id = R.id.overallRatingBar;
      RatingBarComponent overallRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (overallRatingBar == null) {
        break missingId;
      }

      id = R.id.overallRatingTextView;
      TextView overallRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (overallRatingTextView == null) {
        break missingId;
      }

      id = R.id.projectCostGroup;
      Group projectCostGroup = ViewBindings.findChildViewById(rootView, id);
      if (projectCostGroup == null) {
        break missingId;
      }

      id = R.id.projectCostInput;
      ReviewInputFieldComponent projectCostInput = ViewBindings.findChildViewById(rootView, id);
      if (projectCostInput == null) {
        break missingId;
      }

      id = R.id.projectCostSubText;
      TextView projectCostSubText = ViewBindings.findChildViewById(rootView, id);
      if (projectCostSubText == null) {
        break missingId;
      }

      id = R.id.projectCostTextView;
      TextView projectCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectCostTextView == null) {
        break missingId;
      }

      id = R.id.requiredFieldsTextView;
      TextView requiredFieldsTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldsTextView == null) {
        break missingId;
      }

      id = R.id.selectCategoryDropdown;
      ReviewDropdownComponent selectCategoryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryDropdown == null) {
        break missingId;
      }

      id = R.id.selectCategoryTextView;
      TextView selectCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryTextView == null) {
        break missingId;
      }

      id = R.id.wasMoneyPaidOrServicesRadio;
      YesNoRadioComponent wasMoneyPaidOrServicesRadio = ViewBindings.findChildViewById(rootView, id);
      if (wasMoneyPaidOrServicesRadio == null) {
        break missingId;
      }

      id = R.id.workDoneInput;
      ReviewInputFieldComponent workDoneInput = ViewBindings.findChildViewById(rootView, id);
      if (workDoneInput == null) {
        break missingId;
      }

      id = R.id.workDoneTextView;
      TextView workDoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (workDoneTextView == null) {
        break missingId;
      }

      id = R.id.wouldYouHireAgain;
      YesNoRadioComponent wouldYouHireAgain = ViewBindings.findChildViewById(rootView, id);
      if (wouldYouHireAgain == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ScrollView.
      return new FragmentStartReviewBinding((ScrollView) rootView, howDidItGoInput,
          howDidItGoTextView, legalTextDivider, overallRatingBar, overallRatingTextView,
          projectCostGroup, projectCostInput, projectCostSubText, projectCostTextView,
          requiredFieldsTextView, selectCategoryDropdown, selectCategoryTextView,
          wasMoneyPaidOrServicesRadio, workDoneInput, workDoneTextView, wouldYouHireAgain);
    }
    // Reached only through a break, so id is the first missing one. getResourceName turns it into
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout without a required view fails at bind time and no
    // binding with a null field is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
