/*
 * Abstract data binding for the write-review form: it holds a final reference to each of the
 * form's views, plus the bindable WriteProReviewViewModel. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id.
 * The library then builds the concrete class, which this module's mapper creates only when the
 * root's tag is layout/fragment_write_review_0. Overloads without a component pass
 * DataBindingUtil's default component, and setting the view model is left to the concrete
 * subclass.
 */
package com.belnomex.feature.reviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnomex.feature.reviews.R;
import com.belnomex.feature.reviews.ui.TitledStarRatingBar;
import com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel;
import com.belnomex.ui.components.AngiCircularProgressIndicator;
import com.belnomex.ui.components.Dropdown;
import com.belnomex.ui.components.SelectorButton;
import com.belnomex.ui.components.SelectorGroup;
import com.belnomex.ui.components.StarRatingBar;
import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.input.AngiTextInput;
import com.belnomex.ui.components.inputtext.InputTextFieldComponent;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("deprecation")
public abstract class FragmentWriteReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TitledStarRatingBar areasStarRatingProfessional;

  @NonNull
  public final TitledStarRatingBar areasStarRatingPunctual;

  @NonNull
  public final TitledStarRatingBar areasStarRatingQuality;

  @NonNull
  public final TitledStarRatingBar areasStarRatingResponsive;

  @NonNull
  public final TitledStarRatingBar areasStarRatingValue;

  @NonNull
  public final TextView areasStarRatingsTitle;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final Dropdown chooseProjectTypeDropdown;

  @NonNull
  public final TextView chooseProjectTypeTitle;

  @NonNull
  public final SelectorButton didYouHireProChoiceNo;

  @NonNull
  public final SelectorButton didYouHireProChoiceYes;

  /**
   * A ConstraintLayout Group draws nothing of its own; it applies its visibility to the views it
   * references, so hiding it hides each of them.
   */
  @NonNull
  public final Group didYouHireProGroup;

  @NonNull
  public final SelectorGroup didYouHireProSelectorGroup;

  @NonNull
  public final TextView didYouHireProTitle;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final AngiTextInput freeFormAddTitleEditText;

  @NonNull
  public final TextView freeFormAddTitleTitle;

  @NonNull
  public final InputTextFieldComponent freeFormReviewEditText;

  @NonNull
  public final TextView freeFormReviewTitle;

  @NonNull
  public final CardView introQuestions;

  @NonNull
  public final ConstraintLayout reviewForm;

  @NonNull
  public final ScrollView reviewFormRoot;

  @NonNull
  public final LinearLayout reviewQuestions;

  @NonNull
  public final CheckBox reviewsWhyDidNotHireReasonOther;

  @NonNull
  public final LinearLayout reviewsWhyDidNotHireReasons;

  @NonNull
  public final AngiTextInput reviewsWhyDidNotHireTellUsMoreEditText;

  @NonNull
  public final StarRatingBar starRatingBar;

  @NonNull
  public final TextView starRatingDescription;

  @NonNull
  public final TextView starRatingTitle;

  @NonNull
  public final PrimaryButton submitButton;

  @NonNull
  public final TextView whyDidNotHireTitle;

  @NonNull
  public final SelectorButton wouldYouRecommendNo;

  @NonNull
  public final SelectorGroup wouldYouRecommendSelectorGroup;

  @NonNull
  public final SelectorButton wouldYouRecommendYes;

  @NonNull
  public final AngiCircularProgressIndicator writeReviewProgressIndicator;

  @Bindable
  protected WriteProReviewViewModel mWriteProReviewViewModel;

  /**
   * The views arrive sorted by field name, the same order as the assignments below. Many share a
   * type, such as the five TitledStarRatingBars and the four SelectorButtons, so a swapped
   * argument still compiles and binds the wrong view. _localFieldCount goes to ViewDataBinding as
   * the number of observable fields it tracks.
   */
  protected FragmentWriteReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TitledStarRatingBar areasStarRatingProfessional,
      TitledStarRatingBar areasStarRatingPunctual, TitledStarRatingBar areasStarRatingQuality,
      TitledStarRatingBar areasStarRatingResponsive, TitledStarRatingBar areasStarRatingValue,
      TextView areasStarRatingsTitle, ShapeableImageView avatar, TextView businessName,
      Dropdown chooseProjectTypeDropdown, TextView chooseProjectTypeTitle,
      SelectorButton didYouHireProChoiceNo, SelectorButton didYouHireProChoiceYes,
      Group didYouHireProGroup, SelectorGroup didYouHireProSelectorGroup,
      TextView didYouHireProTitle, MaterialDivider divider1, MaterialDivider divider2,
      AngiTextInput freeFormAddTitleEditText, TextView freeFormAddTitleTitle,
      InputTextFieldComponent freeFormReviewEditText, TextView freeFormReviewTitle,
      CardView introQuestions, ConstraintLayout reviewForm, ScrollView reviewFormRoot,
      LinearLayout reviewQuestions, CheckBox reviewsWhyDidNotHireReasonOther,
      LinearLayout reviewsWhyDidNotHireReasons,
      AngiTextInput reviewsWhyDidNotHireTellUsMoreEditText, StarRatingBar starRatingBar,
      TextView starRatingDescription, TextView starRatingTitle, PrimaryButton submitButton,
      TextView whyDidNotHireTitle, SelectorButton wouldYouRecommendNo,
      SelectorGroup wouldYouRecommendSelectorGroup, SelectorButton wouldYouRecommendYes,
      AngiCircularProgressIndicator writeReviewProgressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.areasStarRatingProfessional = areasStarRatingProfessional;
    this.areasStarRatingPunctual = areasStarRatingPunctual;
    this.areasStarRatingQuality = areasStarRatingQuality;
    this.areasStarRatingResponsive = areasStarRatingResponsive;
    this.areasStarRatingValue = areasStarRatingValue;
    this.areasStarRatingsTitle = areasStarRatingsTitle;
    this.avatar = avatar;
    this.businessName = businessName;
    this.chooseProjectTypeDropdown = chooseProjectTypeDropdown;
    this.chooseProjectTypeTitle = chooseProjectTypeTitle;
    this.didYouHireProChoiceNo = didYouHireProChoiceNo;
    this.didYouHireProChoiceYes = didYouHireProChoiceYes;
    this.didYouHireProGroup = didYouHireProGroup;
    this.didYouHireProSelectorGroup = didYouHireProSelectorGroup;
    this.didYouHireProTitle = didYouHireProTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.freeFormAddTitleEditText = freeFormAddTitleEditText;
    this.freeFormAddTitleTitle = freeFormAddTitleTitle;
    this.freeFormReviewEditText = freeFormReviewEditText;
    this.freeFormReviewTitle = freeFormReviewTitle;
    this.introQuestions = introQuestions;
    this.reviewForm = reviewForm;
    this.reviewFormRoot = reviewFormRoot;
    this.reviewQuestions = reviewQuestions;
    this.reviewsWhyDidNotHireReasonOther = reviewsWhyDidNotHireReasonOther;
    this.reviewsWhyDidNotHireReasons = reviewsWhyDidNotHireReasons;
    this.reviewsWhyDidNotHireTellUsMoreEditText = reviewsWhyDidNotHireTellUsMoreEditText;
    this.starRatingBar = starRatingBar;
    this.starRatingDescription = starRatingDescription;
    this.starRatingTitle = starRatingTitle;
    this.submitButton = submitButton;
    this.whyDidNotHireTitle = whyDidNotHireTitle;
    this.wouldYouRecommendNo = wouldYouRecommendNo;
    this.wouldYouRecommendSelectorGroup = wouldYouRecommendSelectorGroup;
    this.wouldYouRecommendYes = wouldYouRecommendYes;
    this.writeReviewProgressIndicator = writeReviewProgressIndicator;
  }

  /**
   * The concrete binding implements this; the getter below only returns mWriteProReviewViewModel,
   * which stays null until something assigns it.
   */
  public abstract void setWriteProReviewViewModel(@Nullable WriteProReviewViewModel writeProReviewViewModel);

  @Nullable
  public WriteProReviewViewModel getWriteProReviewViewModel() {
    return mWriteProReviewViewModel;
  }

  @NonNull
  public static FragmentWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this behaves like the deprecated overload below
    // when given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the binding from its layout id; through this
    // module's mapper, a root whose tag isn't layout/fragment_write_review_0 raises
    // IllegalArgumentException, and a root with no tag raises RuntimeException.
    return ViewDataBinding.<FragmentWriteReviewBinding>inflateInternal(inflater, R.layout.fragment_write_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached and the caller must add it to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater has nothing to apply the root's layout_ attributes against,
    // so they are ignored.
    return ViewDataBinding.<FragmentWriteReviewBinding>inflateInternal(inflater, R.layout.fragment_write_review, null, false, component);
  }

  @NonNull
  public static FragmentWriteReviewBinding bind(@NonNull View view) {
    // For a view tree already inflated from fragment_write_review; its root carries the tag the
    // mapper checks, just as with inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWriteReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result; a null result passes through
    // the cast unchanged.
    return (FragmentWriteReviewBinding)bind(component, view, R.layout.fragment_write_review);
  }
}
