/*
 * Defines the closed set of events for the home feature, each naming a screen to open, a dialog or
 * popup to show or hide, or an action to start. Events without data are singleton objects, so
 * matching them is an identity check. Events with data are data classes, so they get value
 * equality, copy and destructuring. Because the class is sealed, a `when` expression over
 * HomeEvent in this module must cover every subtype or have an else branch, so adding a subtype
 * flags each such `when` at compile time.
 */
package com.norrino.consumer.home

import com.affirm.android.Affirm
import com.norrino.consumer.common.carousel.model.CarouselItemOverlay
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.home.hero.HeroProfile
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory

sealed class HomeEvent {
    object NavigateToAngiKey: HomeEvent()

    object OnSearchClicked: HomeEvent()
    object NavigateToLoginActivity: HomeEvent()

    object ShowWelcomeDialog: HomeEvent()
    data class ShowOnBoardingDialog(val abtestCondition: Int): HomeEvent()

    /**
     * Carries both the overlay item and the Affirm promo request data, so whoever handles the
     * event needs nothing else to show the overlay.
     */
    data class ShowCarouselOverlay(val item: CarouselItemOverlay, val request: Affirm.PromoRequestData): HomeEvent()
    /**
     * srId is always present, while spId may be null, so handlers of this event must cope with a
     * missing spId.
     */
    data class ShowRatingAndReviewsPrompt(val srId: Long, val spId: Long?): HomeEvent()
    data class ShowReferralAwardedPopup(val referralAmount: String): HomeEvent()
    data class ShowReferralWelcomePopup(val referrerName: String, val referralAmount: String): HomeEvent()
    data class ShowReferralIneligiblePopup(val referralAmount: String): HomeEvent()
    data class ShowReferralExitPopup(val referralAmount: String): HomeEvent()
    data class ShowHeroComponent(val visible: Boolean, val heroProfile: HeroProfile): HomeEvent()

    /**
     * bookingId is nullable here but non-null in NavigateToRecommendedForYou, so a value taken
     * from this event must be null-checked before it is reused there.
     */
    data class NavigateToProjectDetail(val srOid: Long, val bookingId: String?): HomeEvent()
    /**
     * discount defaults to null, so NavigateToAllCategories(true) builds the event with no
     * discount value.
     */
    data class NavigateToAllCategories(val isMember: Boolean, val discount: Int? = null): HomeEvent()

    object NavigateToInviteAFriendActivity: HomeEvent()
    object NavigateToMyProsHowItWorks: HomeEvent()
    object NavigateToHomeMaintenancePlanner: HomeEvent()
    object NavigateToCostGuideHomeActivity: HomeEvent()
    object NavigateToCategorySearch: HomeEvent()
    object NavigateToNewProject: HomeEvent()
    object NavigateToPromoCode: HomeEvent()
    object NavigateToPostProjectReviewV2: HomeEvent()
    object ShowMyProsPromotionalModal: HomeEvent()
    data class AddRatingAndReviewToCarousel(
        val proj: MyProjectsProject, val spId: Long?
            ): HomeEvent()
    data class NavigateToCostGuideProjectActivity(val cgTaskId: Long): HomeEvent()
    /**
     * forCostGuide defaults to false, so EnterZipClicked() equals EnterZipClicked(false) under
     * data-class equality.
     */
    data class EnterZipClicked(val forCostGuide: Boolean = false): HomeEvent()
    data class NavigateToInspirationScreen(val inspirationItem: InspirationItem2020): HomeEvent()
    data class NavigateToReferralCreateAccountActivity(val referralAmountInDollars: String, val referralCode: String, val referringUser: String): HomeEvent()
    data class LaunchBookAgainInterstitialActivity(val task: BookAgainTask): HomeEvent()
    data class NavigateToRecommendedForYou(val srOid: Long, val taskOid: Long, val bookingId: String, val bookingDetails: HandyBookingDetailsDTO?): HomeEvent()
    data class ShowNoLongerDoingModal(val serviceRequest: ServiceRequest): HomeEvent()
    data class NavigateToReceivedInvitationsActivity(
        val serviceRequest: ServiceRequest,
        val srOid: Long,
    ): HomeEvent()
    data class NavigateToNPopularProjects(
        val category: FixedPriceCategory
    ): HomeEvent()
    /**
     * forceShow defaults to false when callers omit it.
     */
    data class RequestNotificationsPermission(val forceShow: Boolean = false): HomeEvent()
    object HideNoLongerDoingModal: HomeEvent()
    /**
     * spId is a String here, while the other events take it as a Long, so callers holding a Long
     * must convert it first.
     */
    data class NavigateToConsMessagingActivity(val spId: String): HomeEvent()
    data class NavigateWhichProDidYouHireBottomSheet(val spId: Long): HomeEvent()
    data class NavigateWriteAReviewFlow(val sr: ServiceRequest, val pro: MyProjectsPro, val isReviewV2Enabled: Boolean): HomeEvent()
    data class NavigateToUrl(val url: String): HomeEvent()
    data class NavigateToRepeatBooking(val srOid: Long, val proj: MyProjectsProject) : HomeEvent()
    /**
     * Only taskName is required, and the other three fields may each be null.
     */
    data class ShowRatingHandyDialog(
        val externalBookingId: String?,
        val externalProId: String?,
        val taskName: String,
        val proName: String?
    ) : HomeEvent()
}
