/*
 * Defines a closed set of one-shot events for the project details screen, grouped into navigation,
 * action and network regions. Singleton objects stand for events that carry no data, while data
 * classes carry the entities, ids, flags or text a receiver needs to act on the event. Because the
 * hierarchy is sealed, a `when` expression over an event must handle each subtype or add an else
 * branch, so adding a subtype surfaces at every such expression.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.R
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.model.RecurringBookingDto
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask

/**
 * Data-class subtypes get structural equals and hashCode from their constructor properties, so two
 * events with equal payloads compare equal; each object subtype has a single shared instance.
 */
sealed class ProjectDetailsEvent {
  /*region NAVIGATION*/
  data class MarkAsDoneEvent(val proj: MyProjectsProject?): ProjectDetailsEvent()
  /**
   * The Boolean carries the wanted visibility in one event, rather than splitting it into separate
   * show and hide events.
   */
  data class ShowProjectDetails(val isShown: Boolean): ProjectDetailsEvent()
  /**
   * Object events hold no state, so the same instance is reused every time one is emitted.
   */
  object ShowDayOfCheckIn: ProjectDetailsEvent()
  object NavigateUp: ProjectDetailsEvent()
  object ShowUnFavoriteConfirmationDialog: ProjectDetailsEvent()
  object ProUnassigned: ProjectDetailsEvent()
  object ShowHelpCenterOverlay: ProjectDetailsEvent()
  object DismissHelpCenterOverlay: ProjectDetailsEvent()
  object DismissPostProjectReview : ProjectDetailsEvent()
  object DismissConfirmMarkAsDone : ProjectDetailsEvent()
  data class ViewRescheduleRequest(val entry: PBEntryPoint): ProjectDetailsEvent()
  object NavigateToCallHelpCenter: ProjectDetailsEvent()
  object NavigateToPaCAll: ProjectDetailsEvent()
  data class NavigateToCallSupport(val phone: String): ProjectDetailsEvent()
  data class NavigateToEmailSupport(val email: String): ProjectDetailsEvent()
  /**
   * The isReviewV2Enabled flag travels with the event, so a receiver can choose between review
   * flows from the payload alone.
   */
  data class NavigateToWriteReviewForAdBurn(
    val sp: ServiceProvider,
    val sr: ServiceRequest,
    val isReviewV2Enabled: Boolean
  ): ProjectDetailsEvent()
  data class NavigateToConsumerInitiatedPayAPro(
    val sp: ServiceProvider,
    val sr: ServiceRequest,
  ): ProjectDetailsEvent()

  data class NavigateToPaymentRequestedByPro(
    val sp: ServiceProvider,
    val sr: ServiceRequest,
    val paymentStatus: PaymentStatus,
  ): ProjectDetailsEvent()
  data class NavigateToCombineResultsFlow(val serviceRequest: ServiceRequest): ProjectDetailsEvent()
  object NavigateToPostProjectReview: ProjectDetailsEvent()
  object NavigateToPostProjectReviewV2: ProjectDetailsEvent()
  object NavigateToNewProject: ProjectDetailsEvent()
  data class NavigateToRepeatBooking(val srOid: Long) : ProjectDetailsEvent()
  /**
   * Carries two numeric ids plus a booking id string, and all three are non-null.
   */
  data class NavigateToRecommendedForYou(val srOid: Long, val taskOid: Long, val bookingId: String): ProjectDetailsEvent()
  /**
   * srWasMarkedClosed records whether the request was already closed at the time the event was
   * built.
   */
  data class NavigateToWriteReviewWhichProDidYouHire(
    val sr: ServiceRequest,
    val srWasMarkedClosed: Boolean
  ) : ProjectDetailsEvent()

  data class NavigateToWriteReviewDidYouHireThisPro(
    val sp: ServiceProvider,
    val sr: ServiceRequest
  ) : ProjectDetailsEvent()

  data class NavigateToSmsPro(val phoneNumber: String) : ProjectDetailsEvent()
  data class NavigateToCallPro(val phoneNumber: String) : ProjectDetailsEvent()
  data class ShowContactPro(val proName: String, val options: List<ListBottomSheetItem>) : ProjectDetailsEvent()
  object NavigateToAddToCalendar : ProjectDetailsEvent()
  data class NavigateManageBookingSkipRecurring(val handyBookingDetailsViewObject: HandyBookingDetailsViewObject) : ProjectDetailsEvent()
  data class NavigateManageBookingV2SkipRecurring(val handyBookingDetailsViewObject: HandyBookingDetailsViewObject) : ProjectDetailsEvent()
  data class NavigateToFAQ(val faqUrl: String) : ProjectDetailsEvent()
  data class NavigateToConfirmed(val handy: HandyBookingDetailsViewObject): ProjectDetailsEvent()
  data class NavigateToDeclined(val handy: HandyBookingDetailsViewObject): ProjectDetailsEvent()
  data class NavigateToThankYou(val externalBookingId: String): ProjectDetailsEvent()
  data class NavigateToManageBooking(val isV2Enabled: Boolean): ProjectDetailsEvent()
  data class NavigateToRescheduleV2RecurringBooking(val handyBookingDetailsViewObject: HandyBookingDetailsViewObject) : ProjectDetailsEvent()
  /**
   * cancelMode lets one subtype carry two variants of the same recurring-booking navigation,
   * alongside the booking itself.
   */
  data class NavigateToRescheduleRecurringBooking(val handyBookingDetailsViewObject: HandyBookingDetailsViewObject, val cancelMode: Boolean) : ProjectDetailsEvent()
  object ShowReportAnIssue: ProjectDetailsEvent()
  object ShowReceiptOverlay: ProjectDetailsEvent()
  object NavigateToNeedHelp: ProjectDetailsEvent()
  object ShowEverythingGoingWell: ProjectDetailsEvent()
  /**
   * Two independent flags ride with the booking, and both must be given at construction because
   * neither has a default.
   */
  data class NavigateToPhotos(
    val booking: HandyBookingDetailsViewObject,
    val retainNotes: Boolean,
    val showV2: Boolean
  ): ProjectDetailsEvent()
  object ShowExternalHappinessGuaranteeWebpage: ProjectDetailsEvent()
  object ShowExternalHelpCenterWebpage: ProjectDetailsEvent()
  object ShowManageUpcomingBookings: ProjectDetailsEvent()
  data class ShowChatWithSupportSystem(val supportUrl: String): ProjectDetailsEvent()
  data class NavigateToNotes(val isEdit: Boolean): ProjectDetailsEvent()
  data class NavigateToProProfile(val sp: ServiceProvider, val sr: ServiceRequest): ProjectDetailsEvent()
  data class ShowRateAndTipOverlay(val source: PBEntryPoint): ProjectDetailsEvent()
  data class ShowEditUpcomingBookingOverlay(val recurringBooking: RecurringBookingDto): ProjectDetailsEvent()
  data class NavigateToPros(val srOid: Long): ProjectDetailsEvent()
  data class NavigateToProMessageThread(val spId: String, val isAdBurn: Boolean): ProjectDetailsEvent()
  data class NavigateToScheduleNow(
    val bookAgainTask: BookAgainTask,
    val isRepeatBooking: Boolean
  ): ProjectDetailsEvent()

  data class NavigateToBookAgain(
    val bookAgainTask: BookAgainTask
  ): ProjectDetailsEvent()

  data class ShowRescheduleRequest(val booking: HandyBookingDetailsViewObject, val type: RescheduleType): ProjectDetailsEvent()

  /**
   * Error and success outcomes for unfavoriting and favoriting are separate subtypes, and each
   * carries only the header text to display.
   */
  data class UnFavoriteProOnError(val headerText: String) : ProjectDetailsEvent()
  data class UnFavoriteProSuccessful(val headerText: String) : ProjectDetailsEvent()

  data class FavoriteProOnError(val headerText: String) : ProjectDetailsEvent()
  data class FavoriteProSuccessful(val headerText: String) : ProjectDetailsEvent()
  data class ShowUnassignPro(val project: MyProjectsProject): ProjectDetailsEvent()
  /*endregion NAVIGATION*/

  /*region ACTIONS*/
  object LoadAndNavigateToPhotos : ProjectDetailsEvent()
  /*endregion ACTIONS*/

  /*region NETWORK*/
  data class Toast constructor(val error: Boolean, val success: Boolean, val message: String): ProjectDetailsEvent()
  /**
   * The throwable and the retry lambda take part in the generated equals, and both compare by
   * reference, so two network-error events are equal only when they share the same instances. When
   * the caller passes no errorTextResId, it defaults to a fixed string resource.
   */
  data class ShowNetworkError(val throwable: Throwable, val retry: () -> Unit, val errorTextResId: Int = R.string.download_sr_error_title): ProjectDetailsEvent()

  /**
   * Holds only the service request id, a Long, as the data needed for the forward.
   */
  data class ForwardToMarketplaceProjectDetails(val srOid: Long) :
    ProjectDetailsEvent()
  /*endregion NETWORK*/
}
