/*
 * Gives direct references to the views of the inflated handy_booking_details layout, so callers
 * reach each child without their own findViewById calls. Callers enter through one of the two
 * inflate overloads, which inflate the layout and pass the new root to bind, or through bind
 * directly when the hierarchy already exists. bind looks up every referenced id below the root.
 * Only when all of them are found does it call the private constructor, which stores each view in
 * a final field next to the root. A single missing id makes bind throw rather than return a partly
 * filled binding, so every public field of a returned instance is non-null and stays tied to that
 * one hierarchy.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.norrino.consumer.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. All state is
 * fixed at construction, so pointing at another inflated copy of the layout needs a new bind or
 * inflate call, not a change to this object.
 */
public final class HandyBookingDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the view it receives to that class, so the top element of the layout file must be a
   * ConstraintLayout or binding fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null for the life of the instance, because bind stops at
   * the first missing view before the constructor can run. Code holding a binding therefore never
   * needs a null check on these fields.
   */
  @NonNull
  public final AppCompatTextView appointmentDateTv;

  /**
   * Declared as plain View, so only the View API is available without a cast. Any view class
   * placed under this id satisfies the lookup, because bind checks presence only.
   */
  @NonNull
  public final View auxItemsDivider;

  @NonNull
  public final AppCompatTextView bookingRecurrenceTv;

  @NonNull
  public final ImageView defaultSmallMapImage;

  /**
   * Lookups search the whole subtree of the root. Views inside a nested container like this one
   * are therefore bound directly, and callers do not need to go through the container to reach
   * them.
   */
  @NonNull
  public final ConstraintLayout detailsForProContainer;

  @NonNull
  public final TextView detailsForProLabelTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * A separate required id from divider4. Both must exist in the layout, and each one is checked
   * on its own in bind.
   */
  @NonNull
  public final View divider4Qa;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView dueAfterImage;

  @NonNull
  public final TextView dueAfterText;

  @NonNull
  public final TextView dueAfterTitle;

  @NonNull
  public final ConstraintLayout handyBookingAddToCalendarContainer;

  @NonNull
  public final ImageView handyBookingAddToCalendarIcon;

  @NonNull
  public final AppCompatTextView handyBookingAddToCalendarTv;

  /**
   * The binding only holds this list view and sets no adapter on it. It shows items only after the
   * caller attaches an adapter, and a layout manager if the layout file does not declare one.
   */
  @NonNull
  public final RecyclerView handyBookingDetailsRv;

  @NonNull
  public final View handyBookingFutureAppointmentsDivider;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies
   * that value to every view it references and overrides the views' own settings, so toggling a
   * referenced view directly can be undone by the group.
   */
  @NonNull
  public final Group handyBookingFutureAppointmentsGroup;

  @NonNull
  public final AppCompatTextView handyBookingFutureAppointmentsHeader;

  /**
   * Like the other RecyclerView fields, this one is bound without an adapter. Filling it is left
   * entirely to the caller.
   */
  @NonNull
  public final RecyclerView handyBookingFutureAppointmentsRv;

  @NonNull
  public final ConstraintLayout handyBookingManageBookingContainer;

  @NonNull
  public final ImageView handyBookingManageBookingIcon;

  @NonNull
  public final AppCompatTextView handyBookingManageBookingTv;

  @NonNull
  public final ConstraintLayout handyBookingPayNothingNowInfo;

  @NonNull
  public final AppCompatTextView handyBookingPaymentBilledOnTv;

  @NonNull
  public final AppCompatTextView handyBookingPaymentHeaderTv;

  /**
   * A third, independent list. Its adapter and contents are not shared with handyBookingDetailsRv
   * or handyBookingFutureAppointmentsRv unless the caller wires them that way.
   */
  @NonNull
  public final RecyclerView handyBookingPaymentItemsRv;

  @NonNull
  public final AppCompatTextView handyBookingPaymentTotalAmountTv;

  @NonNull
  public final AppCompatTextView handyBookingPaymentTotalLabelTv;

  @NonNull
  public final ConstraintLayout handyBookingPostBookingContainer;

  @NonNull
  public final ConstraintLayout handyBookingRepeatContainer;

  @NonNull
  public final ImageView handyBookingRepeatIv;

  /**
   * The androidx.legacy Space reserves room in the layout and draws nothing. Only its size and
   * visibility have any effect, yet bind still requires it to be present.
   */
  @NonNull
  public final Space handyBookingRepeatSpacer;

  @NonNull
  public final ConstraintLayout handyBookingSpCallContainer;

  @NonNull
  public final ImageView handyBookingSpCallIcon;

  @NonNull
  public final AppCompatTextView handyBookingSpCallText;

  @NonNull
  public final ConstraintLayout handyBookingSpMessageContainer;

  @NonNull
  public final ImageView handyBookingSpMessageIcon;

  @NonNull
  public final AppCompatTextView handyBookingSpMessageText;

  @NonNull
  public final AppCompatTextView handyBookingSpNameTv;

  @NonNull
  public final ImageView handyBookingSpPhotoIv;

  @NonNull
  public final AppCompatTextView handyBookingSpSubtitleTv;

  /**
   * Another ConstraintLayout Group. Its visibility governs the views it references in the same
   * overriding way as handyBookingFutureAppointmentsGroup.
   */
  @NonNull
  public final Group handyBookingYourServiceProviderGroup;

  @NonNull
  public final AppCompatTextView handyBookingYourSpTv;

  @NonNull
  public final ConstraintLayout handyManageBookingContainerInner;

  @NonNull
  public final TextView handyProjectQuestionsAddCta;

  @NonNull
  public final TextView handyProjectQuestionsEditCta;

  /**
   * A Group for its own set of referenced views. Hiding it hides all of them at once, whatever
   * their individual visibility.
   */
  @NonNull
  public final Group handyProjectQuestionsGroup;

  @NonNull
  public final TextView handyProjectQuestionsHeaderTv;

  @NonNull
  public final TextView handyProjectQuestionsNumQuestions;

  @NonNull
  public final View handyReschedulerDivider;

  @NonNull
  public final TextView happinessGuaranteeHeader;

  @NonNull
  public final ImageView happinessGuaranteeImage;

  @NonNull
  public final ImageView happinessGuaranteeInfoBtn;

  @NonNull
  public final ConstraintLayout happinessGuaranteeSection;

  /**
   * Only the container view is bound here. Any fragment shown inside it is added and removed
   * through a FragmentManager, and this binding neither creates nor tracks it.
   */
  @NonNull
  public final FragmentContainerView helpCenterFragment;

  @NonNull
  public final View keyMemberDivider;

  @NonNull
  public final TextView keyMemberText;

  @NonNull
  public final TextView keyMemberValue;

  @NonNull
  public final TextView notesToProviderAddCta;

  @NonNull
  public final TextView notesToProviderEditCta;

  @NonNull
  public final TextView notesToProviderExpandToggle;

  /**
   * A Group whose visibility overrides that of each view it references. Changing a referenced
   * view's visibility alone can be reversed by the group on the next layout pass.
   */
  @NonNull
  public final Group notesToProviderGroup;

  @NonNull
  public final TextView notesToProviderHeaderTv;

  @NonNull
  public final TextView notesToProviderTv;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final View postDivider3;

  @NonNull
  public final ConstraintLayout pricingLineItemsSection;

  @NonNull
  public final TextView proPhotosAddCta;

  @NonNull
  public final TextView proPhotosEditCta;

  /**
   * A Group like the others above. The RecyclerView proPhotosRv is bound separately and still
   * needs its own adapter.
   */
  @NonNull
  public final Group proPhotosGroup;

  @NonNull
  public final TextView proPhotosLabelTv;

  @NonNull
  public final RecyclerView proPhotosRv;

  @NonNull
  public final CardView professionalCard;

  @NonNull
  public final ImageView professionalImage;

  @NonNull
  public final View ratingDivider;

  /**
   * A LinearLayout container. Its children appear in the order of the layout file or the order the
   * caller adds them, along one axis.
   */
  @NonNull
  public final LinearLayout ratingTippingContainer;

  @NonNull
  public final AppCompatButton ratingTippingCta;

  @NonNull
  public final TextView ratingTippingHeader;

  @NonNull
  public final View serviceItemDivider;

  /**
   * A ConstraintLayout Barrier has no content of its own. Its position follows the edge of the
   * views it references, so other views constrained to it move when those views change size or
   * visibility.
   */
  @NonNull
  public final Barrier serviceProviderBarrier;

  /**
   * A second Barrier, independent of serviceProviderBarrier. Each one tracks only the views listed
   * for it in the layout.
   */
  @NonNull
  public final Barrier serviceProviderInfoBarrier;

  @NonNull
  public final TextView smallMapTimestamp;

  /**
   * Declared as plain View, so only the View API applies. It is bound like any other required id,
   * and any view class under this id is accepted.
   */
  @NonNull
  public final View smallMapTouchInterceptor;

  /**
   * The Mapbox MapView expects its host to forward lifecycle calls such as onStart, onStop and
   * onDestroy. This binding forwards none of them, so that duty stays with whoever owns the
   * binding.
   */
  @NonNull
  public final MapView smallMapView;

  /**
   * The CardView is bound separately from smallMapView. Each needs its own lookup, and either one
   * being absent fails the whole bind.
   */
  @NonNull
  public final CardView smallMapViewContainer;

  @NonNull
  public final LinearLayout standardPricingAuxItems;

  @NonNull
  public final LinearLayout standardPricingContainer;

  @NonNull
  public final TextView standardPricingHeader;

  @NonNull
  public final LinearLayout standardPricingServiceItems;

  @NonNull
  public final ConstraintLayout subtotalCategory;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView updateBanner;

  @NonNull
  public final AppCompatTextView yourAddressHeader;

  @NonNull
  public final ConstraintLayout yourAddressSection;

  @NonNull
  public final TextView yourAddressText;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null. Many parameters share a type, so a swapped pair would still compile but
   * would point fields at the wrong views. The order must match the single call in bind.
   */
  private HandyBookingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appointmentDateTv, @NonNull View auxItemsDivider,
      @NonNull AppCompatTextView bookingRecurrenceTv, @NonNull ImageView defaultSmallMapImage,
      @NonNull ConstraintLayout detailsForProContainer, @NonNull TextView detailsForProLabelTv,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider4Qa, @NonNull View divider5,
      @NonNull ImageView dueAfterImage, @NonNull TextView dueAfterText,
      @NonNull TextView dueAfterTitle,
      @NonNull ConstraintLayout handyBookingAddToCalendarContainer,
      @NonNull ImageView handyBookingAddToCalendarIcon,
      @NonNull AppCompatTextView handyBookingAddToCalendarTv,
      @NonNull RecyclerView handyBookingDetailsRv,
      @NonNull View handyBookingFutureAppointmentsDivider,
      @NonNull Group handyBookingFutureAppointmentsGroup,
      @NonNull AppCompatTextView handyBookingFutureAppointmentsHeader,
      @NonNull RecyclerView handyBookingFutureAppointmentsRv,
      @NonNull ConstraintLayout handyBookingManageBookingContainer,
      @NonNull ImageView handyBookingManageBookingIcon,
      @NonNull AppCompatTextView handyBookingManageBookingTv,
      @NonNull ConstraintLayout handyBookingPayNothingNowInfo,
      @NonNull AppCompatTextView handyBookingPaymentBilledOnTv,
      @NonNull AppCompatTextView handyBookingPaymentHeaderTv,
      @NonNull RecyclerView handyBookingPaymentItemsRv,
      @NonNull AppCompatTextView handyBookingPaymentTotalAmountTv,
      @NonNull AppCompatTextView handyBookingPaymentTotalLabelTv,
      @NonNull ConstraintLayout handyBookingPostBookingContainer,
      @NonNull ConstraintLayout handyBookingRepeatContainer,
      @NonNull ImageView handyBookingRepeatIv, @NonNull Space handyBookingRepeatSpacer,
      @NonNull ConstraintLayout handyBookingSpCallContainer,
      @NonNull ImageView handyBookingSpCallIcon, @NonNull AppCompatTextView handyBookingSpCallText,
      @NonNull ConstraintLayout handyBookingSpMessageContainer,
      @NonNull ImageView handyBookingSpMessageIcon,
      @NonNull AppCompatTextView handyBookingSpMessageText,
      @NonNull AppCompatTextView handyBookingSpNameTv, @NonNull ImageView handyBookingSpPhotoIv,
      @NonNull AppCompatTextView handyBookingSpSubtitleTv,
      @NonNull Group handyBookingYourServiceProviderGroup,
      @NonNull AppCompatTextView handyBookingYourSpTv,
      @NonNull ConstraintLayout handyManageBookingContainerInner,
      @NonNull TextView handyProjectQuestionsAddCta,
      @NonNull TextView handyProjectQuestionsEditCta, @NonNull Group handyProjectQuestionsGroup,
      @NonNull TextView handyProjectQuestionsHeaderTv,
      @NonNull TextView handyProjectQuestionsNumQuestions, @NonNull View handyReschedulerDivider,
      @NonNull TextView happinessGuaranteeHeader, @NonNull ImageView happinessGuaranteeImage,
      @NonNull ImageView happinessGuaranteeInfoBtn,
      @NonNull ConstraintLayout happinessGuaranteeSection,
      @NonNull FragmentContainerView helpCenterFragment, @NonNull View keyMemberDivider,
      @NonNull TextView keyMemberText, @NonNull TextView keyMemberValue,
      @NonNull TextView notesToProviderAddCta, @NonNull TextView notesToProviderEditCta,
      @NonNull TextView notesToProviderExpandToggle, @NonNull Group notesToProviderGroup,
      @NonNull TextView notesToProviderHeaderTv, @NonNull TextView notesToProviderTv,
      @NonNull ConstraintLayout paymentLayout, @NonNull View postDivider3,
      @NonNull ConstraintLayout pricingLineItemsSection, @NonNull TextView proPhotosAddCta,
      @NonNull TextView proPhotosEditCta, @NonNull Group proPhotosGroup,
      @NonNull TextView proPhotosLabelTv, @NonNull RecyclerView proPhotosRv,
      @NonNull CardView professionalCard, @NonNull ImageView professionalImage,
      @NonNull View ratingDivider, @NonNull LinearLayout ratingTippingContainer,
      @NonNull AppCompatButton ratingTippingCta, @NonNull TextView ratingTippingHeader,
      @NonNull View serviceItemDivider, @NonNull Barrier serviceProviderBarrier,
      @NonNull Barrier serviceProviderInfoBarrier, @NonNull TextView smallMapTimestamp,
      @NonNull View smallMapTouchInterceptor, @NonNull MapView smallMapView,
      @NonNull CardView smallMapViewContainer, @NonNull LinearLayout standardPricingAuxItems,
      @NonNull LinearLayout standardPricingContainer, @NonNull TextView standardPricingHeader,
      @NonNull LinearLayout standardPricingServiceItems,
      @NonNull ConstraintLayout subtotalCategory, @NonNull TextView subtotalText,
      @NonNull TextView subtotalValue, @NonNull TextView updateBanner,
      @NonNull AppCompatTextView yourAddressHeader,
      @NonNull ConstraintLayout yourAddressSection, @NonNull TextView yourAddressText) {
    // The root is stored exactly as bind passed it, after the cast. getRoot hands back this same
    // object and never a copy.
    this.rootView = rootView;
    // Each field gets the live view object from the hierarchy, not a copy. A change made through a
    // field therefore shows in the inflated layout right away.
    this.appointmentDateTv = appointmentDateTv;
    this.auxItemsDivider = auxItemsDivider;
    this.bookingRecurrenceTv = bookingRecurrenceTv;
    this.defaultSmallMapImage = defaultSmallMapImage;
    this.detailsForProContainer = detailsForProContainer;
    this.detailsForProLabelTv = detailsForProLabelTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider4Qa = divider4Qa;
    this.divider5 = divider5;
    this.dueAfterImage = dueAfterImage;
    this.dueAfterText = dueAfterText;
    this.dueAfterTitle = dueAfterTitle;
    this.handyBookingAddToCalendarContainer = handyBookingAddToCalendarContainer;
    this.handyBookingAddToCalendarIcon = handyBookingAddToCalendarIcon;
    this.handyBookingAddToCalendarTv = handyBookingAddToCalendarTv;
    this.handyBookingDetailsRv = handyBookingDetailsRv;
    this.handyBookingFutureAppointmentsDivider = handyBookingFutureAppointmentsDivider;
    this.handyBookingFutureAppointmentsGroup = handyBookingFutureAppointmentsGroup;
    this.handyBookingFutureAppointmentsHeader = handyBookingFutureAppointmentsHeader;
    this.handyBookingFutureAppointmentsRv = handyBookingFutureAppointmentsRv;
    this.handyBookingManageBookingContainer = handyBookingManageBookingContainer;
    this.handyBookingManageBookingIcon = handyBookingManageBookingIcon;
    this.handyBookingManageBookingTv = handyBookingManageBookingTv;
    this.handyBookingPayNothingNowInfo = handyBookingPayNothingNowInfo;
    this.handyBookingPaymentBilledOnTv = handyBookingPaymentBilledOnTv;
    this.handyBookingPaymentHeaderTv = handyBookingPaymentHeaderTv;
    this.handyBookingPaymentItemsRv = handyBookingPaymentItemsRv;
    this.handyBookingPaymentTotalAmountTv = handyBookingPaymentTotalAmountTv;
    this.handyBookingPaymentTotalLabelTv = handyBookingPaymentTotalLabelTv;
    this.handyBookingPostBookingContainer = handyBookingPostBookingContainer;
    this.handyBookingRepeatContainer = handyBookingRepeatContainer;
    this.handyBookingRepeatIv = handyBookingRepeatIv;
    this.handyBookingRepeatSpacer = handyBookingRepeatSpacer;
    this.handyBookingSpCallContainer = handyBookingSpCallContainer;
    this.handyBookingSpCallIcon = handyBookingSpCallIcon;
    this.handyBookingSpCallText = handyBookingSpCallText;
    this.handyBookingSpMessageContainer = handyBookingSpMessageContainer;
    this.handyBookingSpMessageIcon = handyBookingSpMessageIcon;
    this.handyBookingSpMessageText = handyBookingSpMessageText;
    this.handyBookingSpNameTv = handyBookingSpNameTv;
    this.handyBookingSpPhotoIv = handyBookingSpPhotoIv;
    this.handyBookingSpSubtitleTv = handyBookingSpSubtitleTv;
    this.handyBookingYourServiceProviderGroup = handyBookingYourServiceProviderGroup;
    this.handyBookingYourSpTv = handyBookingYourSpTv;
    this.handyManageBookingContainerInner = handyManageBookingContainerInner;
    this.handyProjectQuestionsAddCta = handyProjectQuestionsAddCta;
    this.handyProjectQuestionsEditCta = handyProjectQuestionsEditCta;
    this.handyProjectQuestionsGroup = handyProjectQuestionsGroup;
    this.handyProjectQuestionsHeaderTv = handyProjectQuestionsHeaderTv;
    this.handyProjectQuestionsNumQuestions = handyProjectQuestionsNumQuestions;
    this.handyReschedulerDivider = handyReschedulerDivider;
    this.happinessGuaranteeHeader = happinessGuaranteeHeader;
    this.happinessGuaranteeImage = happinessGuaranteeImage;
    this.happinessGuaranteeInfoBtn = happinessGuaranteeInfoBtn;
    this.happinessGuaranteeSection = happinessGuaranteeSection;
    this.helpCenterFragment = helpCenterFragment;
    this.keyMemberDivider = keyMemberDivider;
    this.keyMemberText = keyMemberText;
    this.keyMemberValue = keyMemberValue;
    this.notesToProviderAddCta = notesToProviderAddCta;
    this.notesToProviderEditCta = notesToProviderEditCta;
    this.notesToProviderExpandToggle = notesToProviderExpandToggle;
    this.notesToProviderGroup = notesToProviderGroup;
    this.notesToProviderHeaderTv = notesToProviderHeaderTv;
    this.notesToProviderTv = notesToProviderTv;
    this.paymentLayout = paymentLayout;
    this.postDivider3 = postDivider3;
    this.pricingLineItemsSection = pricingLineItemsSection;
    this.proPhotosAddCta = proPhotosAddCta;
    this.proPhotosEditCta = proPhotosEditCta;
    this.proPhotosGroup = proPhotosGroup;
    this.proPhotosLabelTv = proPhotosLabelTv;
    this.proPhotosRv = proPhotosRv;
    this.professionalCard = professionalCard;
    this.professionalImage = professionalImage;
    this.ratingDivider = ratingDivider;
    this.ratingTippingContainer = ratingTippingContainer;
    this.ratingTippingCta = ratingTippingCta;
    this.ratingTippingHeader = ratingTippingHeader;
    this.serviceItemDivider = serviceItemDivider;
    this.serviceProviderBarrier = serviceProviderBarrier;
    this.serviceProviderInfoBarrier = serviceProviderInfoBarrier;
    this.smallMapTimestamp = smallMapTimestamp;
    this.smallMapTouchInterceptor = smallMapTouchInterceptor;
    this.smallMapView = smallMapView;
    this.smallMapViewContainer = smallMapViewContainer;
    this.standardPricingAuxItems = standardPricingAuxItems;
    this.standardPricingContainer = standardPricingContainer;
    this.standardPricingHeader = standardPricingHeader;
    this.standardPricingServiceItems = standardPricingServiceItems;
    this.subtotalCategory = subtotalCategory;
    this.subtotalText = subtotalText;
    this.subtotalValue = subtotalValue;
    this.updateBanner = updateBanner;
    this.yourAddressHeader = yourAddressHeader;
    this.yourAddressSection = yourAddressSection;
    // After this last assignment the instance holds one reference for each required id checked in
    // bind, plus the root.
    this.yourAddressText = yourAddressText;
  }

  /**
   * Satisfies ViewBinding. It returns the ConstraintLayout that bind received, which is the view a
   * caller would place on screen or return as a fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference with no lookup or check, so it is valid for as long as the
    // instance exists.
    return rootView;
  }

  /**
   * A shortcut for when no parent is known. With a null parent the inflater has no parent type to
   * build layout params from, so the root's XML layout_* attributes are dropped, and the container
   * it is later added to supplies its own defaults.
   */
  @NonNull
  public static HandyBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the root it returns is detached and has no parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * the root is added to it directly in this method.
   */
  @NonNull
  public static HandyBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so inflate returns the layout's own root
    // rather than parent. That root is the view bind must receive. Parent is still passed so that
    // layout params matching its type are built from the root's XML attributes.
    View root = inflater.inflate(R.layout.handy_booking_details, parent, false);
    // Attaching after inflation keeps root pointing at the layout's top element. addView appends
    // it after parent's existing children and uses the params created during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception comes
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Used when the layout was already inflated elsewhere. rootView must be the top element of
   * handy_booking_details itself, not its parent, because it is cast to ConstraintLayout and its
   * subtree is searched for every id.
   */
  @NonNull
  public static HandyBookingDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets every failed check jump to the single error path after it without
    // nesting the lookups. Reaching the end of the block always returns, so the code after the
    // block runs only on failure.
    missingId: {
      // id is set before each lookup. When a check breaks out, id then holds the id of the view
      // that was not found, and the error message is built from it.
      id = R.id.appointment_date_tv;
      // findChildViewById searches below rootView. The generic result is cast to the declared type
      // on assignment, so a view of an incompatible class under this id throws ClassCastException
      // instead of producing null.
      AppCompatTextView appointmentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDateTv == null) {
        break missingId;
      }

      // Declared as View, so any class under this id passes. Only a missing id fails this step.
      id = R.id.auxItemsDivider;
      View auxItemsDivider = ViewBindings.findChildViewById(rootView, id);
      if (auxItemsDivider == null) {
        break missingId;
      }

      id = R.id.booking_recurrence_tv;
      AppCompatTextView bookingRecurrenceTv = ViewBindings.findChildViewById(rootView, id);
      if (bookingRecurrenceTv == null) {
        break missingId;
      }

      id = R.id.defaultSmallMapImage;
      ImageView defaultSmallMapImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultSmallMapImage == null) {
        break missingId;
      }

      id = R.id.details_for_pro_container;
      ConstraintLayout detailsForProContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsForProContainer == null) {
        break missingId;
      }

      id = R.id.details_for_pro_label_tv;
      TextView detailsForProLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsForProLabelTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Checked separately from divider4 just before it. A layout with only one of the two still
      // fails here or at the earlier check.
      id = R.id.divider4_qa;
      View divider4Qa = ViewBindings.findChildViewById(rootView, id);
      if (divider4Qa == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.dueAfterImage;
      ImageView dueAfterImage = ViewBindings.findChildViewById(rootView, id);
      if (dueAfterImage == null) {
        break missingId;
      }

      id = R.id.dueAfterText;
      TextView dueAfterText = ViewBindings.findChildViewById(rootView, id);
      if (dueAfterText == null) {
        break missingId;
      }

      id = R.id.dueAfterTitle;
      TextView dueAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (dueAfterTitle == null) {
        break missingId;
      }

      id = R.id.handy_booking_add_to_calendar_container;
      ConstraintLayout handyBookingAddToCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingAddToCalendarContainer == null) {
        break missingId;
      }

      id = R.id.handy_booking_add_to_calendar_icon;
      ImageView handyBookingAddToCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingAddToCalendarIcon == null) {
        break missingId;
      }

      id = R.id.handy_booking_add_to_calendar_tv;
      AppCompatTextView handyBookingAddToCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingAddToCalendarTv == null) {
        break missingId;
      }

      id = R.id.handy_booking_details_rv;
      RecyclerView handyBookingDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingDetailsRv == null) {
        break missingId;
      }

      id = R.id.handy_booking_future_appointments_divider;
      View handyBookingFutureAppointmentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingFutureAppointmentsDivider == null) {
        break missingId;
      }

      // Groups are ordinary child views of the ConstraintLayout, so the same lookup finds them as
      // finds visible widgets. Removing a group from the layout breaks binding just as removing a
      // text view would.
      id = R.id.handy_booking_future_appointments_group;
      Group handyBookingFutureAppointmentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingFutureAppointmentsGroup == null) {
        break missingId;
      }

      id = R.id.handy_booking_future_appointments_header;
      AppCompatTextView handyBookingFutureAppointmentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingFutureAppointmentsHeader == null) {
        break missingId;
      }

      id = R.id.handy_booking_future_appointments_rv;
      RecyclerView handyBookingFutureAppointmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingFutureAppointmentsRv == null) {
        break missingId;
      }

      id = R.id.handy_booking_manage_booking_container;
      ConstraintLayout handyBookingManageBookingContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingManageBookingContainer == null) {
        break missingId;
      }

      id = R.id.handy_booking_manage_booking_icon;
      ImageView handyBookingManageBookingIcon = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingManageBookingIcon == null) {
        break missingId;
      }

      id = R.id.handy_booking_manage_booking_tv;
      AppCompatTextView handyBookingManageBookingTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingManageBookingTv == null) {
        break missingId;
      }

      id = R.id.handy_booking_pay_nothing_now_info;
      ConstraintLayout handyBookingPayNothingNowInfo = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPayNothingNowInfo == null) {
        break missingId;
      }

      id = R.id.handy_booking_payment_billed_on_tv;
      AppCompatTextView handyBookingPaymentBilledOnTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPaymentBilledOnTv == null) {
        break missingId;
      }

      id = R.id.handy_booking_payment_header_tv;
      AppCompatTextView handyBookingPaymentHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPaymentHeaderTv == null) {
        break missingId;
      }

      // Check order matters only for the message. When two ids are missing, for example this list
      // and the payment total label below it, only this one is reported, and the second shows up
      // only after the first is restored.
      id = R.id.handy_booking_payment_items_rv;
      RecyclerView handyBookingPaymentItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPaymentItemsRv == null) {
        break missingId;
      }

      id = R.id.handy_booking_payment_total_amount_tv;
      AppCompatTextView handyBookingPaymentTotalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPaymentTotalAmountTv == null) {
        break missingId;
      }

      id = R.id.handy_booking_payment_total_label_tv;
      AppCompatTextView handyBookingPaymentTotalLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPaymentTotalLabelTv == null) {
        break missingId;
      }

      id = R.id.handy_booking_post_booking_container;
      ConstraintLayout handyBookingPostBookingContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPostBookingContainer == null) {
        break missingId;
      }

      id = R.id.handy_booking_repeat_container;
      ConstraintLayout handyBookingRepeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingRepeatContainer == null) {
        break missingId;
      }

      id = R.id.handy_booking_repeat_iv;
      ImageView handyBookingRepeatIv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingRepeatIv == null) {
        break missingId;
      }

      // A Space is still required here. Removing it from the layout makes the whole bind fail,
      // even though it shows nothing.
      id = R.id.handy_booking_repeat_spacer;
      Space handyBookingRepeatSpacer = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingRepeatSpacer == null) {
        break missingId;
      }

      id = R.id.handy_booking_sp_call_container;
      ConstraintLayout handyBookingSpCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpCallContainer == null) {
        break missingId;
      }

      id = R.id.handy_booking_sp_call_icon;
      ImageView handyBookingSpCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpCallIcon == null) {
        break missingId;
      }

      id = R.id.handy_booking_sp_call_text;
      AppCompatTextView handyBookingSpCallText = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpCallText == null) {
        break missingId;
      }

      id = R.id.handy_booking_sp_message_container;
      ConstraintLayout handyBookingSpMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpMessageContainer == null) {
        break missingId;
      }

      id = R.id.handy_booking_sp_message_icon;
      ImageView handyBookingSpMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpMessageIcon == null) {
        break missingId;
      }

      id = R.id.handy_booking_sp_message_text;
      AppCompatTextView handyBookingSpMessageText = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpMessageText == null) {
        break missingId;
      }

      id = R.id.handy_booking_sp_name_tv;
      AppCompatTextView handyBookingSpNameTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpNameTv == null) {
        break missingId;
      }

      id = R.id.handy_booking_sp_photo_iv;
      ImageView handyBookingSpPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpPhotoIv == null) {
        break missingId;
      }

      id = R.id.handy_booking_sp_subtitle_tv;
      AppCompatTextView handyBookingSpSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpSubtitleTv == null) {
        break missingId;
      }

      // Any layout variant for this file, such as one under another resource qualifier, must also
      // contain this group and every other id checked here. Otherwise binding fails on that
      // configuration alone.
      id = R.id.handy_booking_your_service_provider_group;
      Group handyBookingYourServiceProviderGroup = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingYourServiceProviderGroup == null) {
        break missingId;
      }

      id = R.id.handy_booking_your_sp_tv;
      AppCompatTextView handyBookingYourSpTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingYourSpTv == null) {
        break missingId;
      }

      id = R.id.handy_manage_booking_container_inner;
      ConstraintLayout handyManageBookingContainerInner = ViewBindings.findChildViewById(rootView, id);
      if (handyManageBookingContainerInner == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_add_cta;
      TextView handyProjectQuestionsAddCta = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsAddCta == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_edit_cta;
      TextView handyProjectQuestionsEditCta = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsEditCta == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_group;
      Group handyProjectQuestionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsGroup == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_header_tv;
      TextView handyProjectQuestionsHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsHeaderTv == null) {
        break missingId;
      }

      id = R.id.handy_project_questions_num_questions;
      TextView handyProjectQuestionsNumQuestions = ViewBindings.findChildViewById(rootView, id);
      if (handyProjectQuestionsNumQuestions == null) {
        break missingId;
      }

      id = R.id.handy_rescheduler_divider;
      View handyReschedulerDivider = ViewBindings.findChildViewById(rootView, id);
      if (handyReschedulerDivider == null) {
        break missingId;
      }

      id = R.id.happiness_guarantee_header;
      TextView happinessGuaranteeHeader = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeHeader == null) {
        break missingId;
      }

      id = R.id.happiness_guarantee_image;
      ImageView happinessGuaranteeImage = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeImage == null) {
        break missingId;
      }

      id = R.id.happiness_guarantee_info_btn;
      ImageView happinessGuaranteeInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeInfoBtn == null) {
        break missingId;
      }

      id = R.id.happiness_guarantee_section;
      ConstraintLayout happinessGuaranteeSection = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeSection == null) {
        break missingId;
      }

      // Only the container is fetched. Whatever fragment fills it is handled by a FragmentManager
      // outside this method.
      id = R.id.helpCenterFragment;
      FragmentContainerView helpCenterFragment = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterFragment == null) {
        break missingId;
      }

      id = R.id.keyMemberDivider;
      View keyMemberDivider = ViewBindings.findChildViewById(rootView, id);
      if (keyMemberDivider == null) {
        break missingId;
      }

      id = R.id.keyMemberText;
      TextView keyMemberText = ViewBindings.findChildViewById(rootView, id);
      if (keyMemberText == null) {
        break missingId;
      }

      id = R.id.keyMemberValue;
      TextView keyMemberValue = ViewBindings.findChildViewById(rootView, id);
      if (keyMemberValue == null) {
        break missingId;
      }

      id = R.id.notes_to_provider_add_cta;
      TextView notesToProviderAddCta = ViewBindings.findChildViewById(rootView, id);
      if (notesToProviderAddCta == null) {
        break missingId;
      }

      id = R.id.notes_to_provider_edit_cta;
      TextView notesToProviderEditCta = ViewBindings.findChildViewById(rootView, id);
      if (notesToProviderEditCta == null) {
        break missingId;
      }

      id = R.id.notes_to_provider_expand_toggle;
      TextView notesToProviderExpandToggle = ViewBindings.findChildViewById(rootView, id);
      if (notesToProviderExpandToggle == null) {
        break missingId;
      }

      id = R.id.notes_to_provider_group;
      Group notesToProviderGroup = ViewBindings.findChildViewById(rootView, id);
      if (notesToProviderGroup == null) {
        break missingId;
      }

      id = R.id.notes_to_provider_header_tv;
      TextView notesToProviderHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (notesToProviderHeaderTv == null) {
        break missingId;
      }

      id = R.id.notes_to_provider_tv;
      TextView notesToProviderTv = ViewBindings.findChildViewById(rootView, id);
      if (notesToProviderTv == null) {
        break missingId;
      }

      // Nested containers are looked up the same way as leaf views, because the search covers the
      // whole subtree below rootView and not just its direct children.
      id = R.id.paymentLayout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.post_divider3;
      View postDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (postDivider3 == null) {
        break missingId;
      }

      id = R.id.pricingLineItemsSection;
      ConstraintLayout pricingLineItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (pricingLineItemsSection == null) {
        break missingId;
      }

      id = R.id.pro_photos_add_cta;
      TextView proPhotosAddCta = ViewBindings.findChildViewById(rootView, id);
      if (proPhotosAddCta == null) {
        break missingId;
      }

      id = R.id.pro_photos_edit_cta;
      TextView proPhotosEditCta = ViewBindings.findChildViewById(rootView, id);
      if (proPhotosEditCta == null) {
        break missingId;
      }

      id = R.id.pro_photos_group;
      Group proPhotosGroup = ViewBindings.findChildViewById(rootView, id);
      if (proPhotosGroup == null) {
        break missingId;
      }

      id = R.id.pro_photos_label_tv;
      TextView proPhotosLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (proPhotosLabelTv == null) {
        break missingId;
      }

      id = R.id.pro_photos_rv;
      RecyclerView proPhotosRv = ViewBindings.findChildViewById(rootView, id);
      if (proPhotosRv == null) {
        break missingId;
      }

      id = R.id.professional_card;
      CardView professionalCard = ViewBindings.findChildViewById(rootView, id);
      if (professionalCard == null) {
        break missingId;
      }

      id = R.id.professional_image;
      ImageView professionalImage = ViewBindings.findChildViewById(rootView, id);
      if (professionalImage == null) {
        break missingId;
      }

      id = R.id.rating_divider;
      View ratingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratingDivider == null) {
        break missingId;
      }

      id = R.id.rating_tipping_container;
      LinearLayout ratingTippingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingTippingContainer == null) {
        break missingId;
      }

      id = R.id.rating_tipping_cta;
      AppCompatButton ratingTippingCta = ViewBindings.findChildViewById(rootView, id);
      if (ratingTippingCta == null) {
        break missingId;
      }

      id = R.id.rating_tipping_header;
      TextView ratingTippingHeader = ViewBindings.findChildViewById(rootView, id);
      if (ratingTippingHeader == null) {
        break missingId;
      }

      id = R.id.serviceItemDivider;
      View serviceItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemDivider == null) {
        break missingId;
      }

      // Barriers are virtual helpers with no drawing of their own, but their ids are checked and
      // stored like any other view.
      id = R.id.service_provider_barrier;
      Barrier serviceProviderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderBarrier == null) {
        break missingId;
      }

      id = R.id.service_provider_info_barrier;
      Barrier serviceProviderInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderInfoBarrier == null) {
        break missingId;
      }

      id = R.id.smallMapTimestamp;
      TextView smallMapTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (smallMapTimestamp == null) {
        break missingId;
      }

      id = R.id.smallMapTouchInterceptor;
      View smallMapTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (smallMapTouchInterceptor == null) {
        break missingId;
      }

      // Fetching the MapView does not start it or load a map. The lifecycle calls it needs remain
      // the caller's job after bind returns.
      id = R.id.smallMapView;
      MapView smallMapView = ViewBindings.findChildViewById(rootView, id);
      if (smallMapView == null) {
        break missingId;
      }

      id = R.id.smallMapViewContainer;
      CardView smallMapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallMapViewContainer == null) {
        break missingId;
      }

      id = R.id.standardPricingAuxItems;
      LinearLayout standardPricingAuxItems = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingAuxItems == null) {
        break missingId;
      }

      id = R.id.standardPricingContainer;
      LinearLayout standardPricingContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingContainer == null) {
        break missingId;
      }

      id = R.id.standardPricingHeader;
      TextView standardPricingHeader = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingHeader == null) {
        break missingId;
      }

      id = R.id.standardPricingServiceItems;
      LinearLayout standardPricingServiceItems = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingServiceItems == null) {
        break missingId;
      }

      id = R.id.subtotalCategory;
      ConstraintLayout subtotalCategory = ViewBindings.findChildViewById(rootView, id);
      if (subtotalCategory == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.subtotalValue;
      TextView subtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue == null) {
        break missingId;
      }

      // Bound as a plain TextView. Its text and visibility come from the layout file until a
      // caller changes them.
      id = R.id.update_banner;
      TextView updateBanner = ViewBindings.findChildViewById(rootView, id);
      if (updateBanner == null) {
        break missingId;
      }

      id = R.id.your_address_header;
      AppCompatTextView yourAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (yourAddressHeader == null) {
        break missingId;
      }

      id = R.id.your_address_section;
      ConstraintLayout yourAddressSection = ViewBindings.findChildViewById(rootView, id);
      if (yourAddressSection == null) {
        break missingId;
      }

      // The last check. Passing it means every required id was found, so control falls through to
      // the constructor call.
      id = R.id.your_address_text;
      TextView yourAddressText = ViewBindings.findChildViewById(rootView, id);
      if (yourAddressText == null) {
        break missingId;
      }

      // The cast runs only after all lookups have passed. A root of another class therefore fails
      // here with ClassCastException rather than with the missing-view message.
      return new HandyBookingDetailsBinding((ConstraintLayout) rootView, appointmentDateTv,
          auxItemsDivider, bookingRecurrenceTv, defaultSmallMapImage, detailsForProContainer,
          detailsForProLabelTv, divider1, divider2, divider3, divider4, divider4Qa, divider5,
          dueAfterImage, dueAfterText, dueAfterTitle, handyBookingAddToCalendarContainer,
          handyBookingAddToCalendarIcon, handyBookingAddToCalendarTv, handyBookingDetailsRv,
          handyBookingFutureAppointmentsDivider, handyBookingFutureAppointmentsGroup,
          handyBookingFutureAppointmentsHeader, handyBookingFutureAppointmentsRv,
          handyBookingManageBookingContainer, handyBookingManageBookingIcon,
          handyBookingManageBookingTv, handyBookingPayNothingNowInfo,
          handyBookingPaymentBilledOnTv, handyBookingPaymentHeaderTv,
          handyBookingPaymentItemsRv, handyBookingPaymentTotalAmountTv,
          handyBookingPaymentTotalLabelTv, handyBookingPostBookingContainer,
          handyBookingRepeatContainer, handyBookingRepeatIv, handyBookingRepeatSpacer,
          handyBookingSpCallContainer, handyBookingSpCallIcon, handyBookingSpCallText,
          handyBookingSpMessageContainer, handyBookingSpMessageIcon, handyBookingSpMessageText,
          handyBookingSpNameTv, handyBookingSpPhotoIv, handyBookingSpSubtitleTv,
          handyBookingYourServiceProviderGroup, handyBookingYourSpTv,
          handyManageBookingContainerInner, handyProjectQuestionsAddCta,
          handyProjectQuestionsEditCta, handyProjectQuestionsGroup,
          handyProjectQuestionsHeaderTv, handyProjectQuestionsNumQuestions,
          handyReschedulerDivider, happinessGuaranteeHeader, happinessGuaranteeImage,
          happinessGuaranteeInfoBtn, happinessGuaranteeSection, helpCenterFragment,
          keyMemberDivider, keyMemberText, keyMemberValue, notesToProviderAddCta,
          notesToProviderEditCta, notesToProviderExpandToggle, notesToProviderGroup,
          notesToProviderHeaderTv, notesToProviderTv, paymentLayout, postDivider3,
          pricingLineItemsSection, proPhotosAddCta, proPhotosEditCta, proPhotosGroup,
          proPhotosLabelTv, proPhotosRv, professionalCard, professionalImage, ratingDivider,
          ratingTippingContainer, ratingTippingCta, ratingTippingHeader, serviceItemDivider,
          serviceProviderBarrier, serviceProviderInfoBarrier, smallMapTimestamp,
          smallMapTouchInterceptor, smallMapView, smallMapViewContainer,
          standardPricingAuxItems, standardPricingContainer, standardPricingHeader,
          standardPricingServiceItems, subtotalCategory, subtotalText, subtotalValue,
          updateBanner, yourAddressHeader, yourAddressSection, yourAddressText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull promise
    // of bind and of both inflate overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
