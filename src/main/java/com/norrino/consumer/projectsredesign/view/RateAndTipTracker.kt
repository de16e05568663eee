/*
 * Turns user actions and results on the rate-and-tip, post-project review, repeat booking and
 * pre-rate flows into analytics calls on EventLogger. Some methods log at once from their
 * arguments. Others have no booking at hand, so they read the first value of a flow: rateAndTip
 * from RateAndTipManager or booking from ProjectManager. They then log from that value in a
 * coroutine launched on Scopes.foreverRunning. Those deferred logs happen only once the flow
 * emits, and each call starts its own one-shot collection. Modal-shown events all pass through
 * recordModalPopupShown into promoPopupShownEvent.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.promoPopupShownEvent
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyPreRateInfoDTO
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.model.PostProjectReviewDTO
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewCompletedEvent
import com.norrino.consumer.projectsredesign.repeatbooking.RepeatBookingDTO
import com.norrino.consumer.projectsredesign.unassign.pro.Scopes
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * Injected as a singleton and holds no state beyond its three collaborators, so any screen can
 * call it.
 */
@Singleton
class RateAndTipTracker @Inject constructor(
  val eventLogger: EventLogger,
  val projectManager: ProjectManager,
  val rateAndTipManager: RateAndTipManager,) {

  fun onPostProjectReviewPageLoad(booking: HandyBookingDetailsDTO){
    // A null bookingId is sent as an empty string, so this property is never null.
    recordModalPopupShown(
      modalName = "FP Rate and Review",
      additionalParams = mapOf("projectdetailsbookingid" to (booking.bookingId ?: ""))
    )
  }
  fun onThankYouPageLoad(){
    recordModalPopupShown(
      modalName = "FP Thank You Animation",
    )
  }

  /**
   * The default empty map lets onThankYouPageLoad send only the modal name.
   */
  private fun recordModalPopupShown(modalName: String, additionalParams: Map<String, Any?> = emptyMap()) {
    eventLogger.promoPopupShownEvent(
      promoPopupName = modalName,
      properties = additionalParams
    )
  }

  fun onRepeatBookingPageLoad(repeat: RepeatBookingDTO) {
    // The category name comes from BookingCategory applied to the project's task description, and
    // hasBookNow is always sent as true.
    eventLogger.onPageView(
      "Repeat Booking",
      mapOf(
        "projectdetailsbookingid" to repeat.bookingDetails.bookingId,
        "bookingcategorypresented" to BookingCategory.getCategoryName(repeat.project.taskDescription),
        "hasBookNow" to true,
      )
    )
  }

  fun onRateTipModalViewed(booking: HandyBookingDetailsDTO, source: PBEntryPoint) {
    // source.key records which entry point opened the sheet.
    recordModalPopupShown(
      modalName = "FP Rate And Tip - BS",
      additionalParams = mapOf("projectdetailsbookingid" to (booking.bookingId ?: ""), "source" to source.key)
    )
  }

  fun onPostProjectReviewDismissed() {
    // The booking comes from the rate-and-tip flow, not from a parameter. A null bookingId is
    // replaced by an empty string here, while the text box, submit and star handlers pass it
    // unchanged.
    withBooking {
      eventLogger.itemTappedEvent(
        elementDescription = "Dismiss Modal",
        clickLocation = "FP Rate And Review Modal",
        properties = mapOf("projectdetailsbookingid" to (it.bookingId ?: ""))
      )
    }
  }

  // Runs the lambda once with the booking of the first rate-and-tip event.
  private fun withBooking(lambda: (booking: HandyBookingDetailsDTO) -> Unit) {
    // take(1) ends collection after the first emission, so the lambda runs at most once per call.
    // The Job from launchIn is discarded, so nothing here can cancel a collection that is still
    // waiting.
    rateAndTipManager.rateAndTip.take(1).onEach {
      lambda(it.booking)
    }.launchIn(Scopes.foreverRunning)
  }
  // Runs the lambda once with the first booking emitted by the project manager.
  private fun withHandyBooking(lambda: (booking: HandyBookingDetailsDTO) -> Unit) {
    // Same one-shot pattern as withBooking, but projectManager.booking emits the booking DTO
    // directly instead of an event wrapping it.
    projectManager.booking.take(1).onEach {
      lambda(it)
    }.launchIn(Scopes.foreverRunning)
  }

  fun onPostProjectReviewTextBoxClicked() {
    withBooking {
      eventLogger.itemTappedEvent(
        elementDescription = "Text Field",
        clickLocation = "FP Rate And Review Modal",
        properties = mapOf("projectdetailsbookingid" to it.bookingId)
      )
    }
  }


  fun onPostProjectReviewSubmitClicked() {
    withBooking {
      eventLogger.itemTappedEvent(
        elementDescription = "Submit",
        clickLocation = "FP Rate And Review Modal",
        properties = mapOf("projectdetailsbookingid" to it.bookingId)
      )
    }
  }

  /**
   * The question text is built into the element name, so a questionText of "Quality" is logged as
   * "Quality Star Rating".
   */
  fun onPostProjectReviewStarRatingClicked(questionText: String) {
    withBooking {
      eventLogger.itemTappedEvent(
        elementDescription = "$questionText Star Rating",
        clickLocation = "FP Rate And Review Modal",
        properties = mapOf("projectdetailsbookingid" to it.bookingId)
      )
    }
  }

  /**
   * Same as the star rating handler, but the suffix is "Star Definition".
   */
  fun onPostProjectReviewStarRatingDefinitionClicked(questionText: String) {
    withBooking {
      eventLogger.itemTappedEvent(
        elementDescription = "$questionText Star Definition",
        clickLocation = "FP Rate And Review Modal",
        properties = mapOf("projectdetailsbookingid" to it.bookingId)
      )
    }
  }

  /**
   * Logged through event() under a custom name rather than itemTappedEvent, with a fixed
   * description.
   */
  fun onDedicatedProErrorEvent(source: PBEntryPoint) {
    withBooking {
      eventLogger.event(
        "FP Rate And Tip Modal_Dedicated Pro Call Us",
        mapOf(
          "description" to "Unassign Pro Error Message",
          "projectdetailsbookingid" to it.bookingId,
          "source" to source.key,
        )
      )
    }
  }

  fun onDedicatedProSnackBarEvent(keepPro: Boolean, source: PBEntryPoint) {

    // A keepPro of true gives "Rate and Tip Success Message" and false gives "Pro Unassign
    // Message". The string is chosen before subscribing, and the lambda captures it.
    val event = if(keepPro) "Rate and Tip Success Message" else "Pro Unassign Message"
    withBooking {
     eventLogger.event(
      "Promo Popup Shown",
      mapOf(
        "description" to event,
        "modalName" to "FP Rate And Tip Modal",
        "projectdetailsbookingid" to it.bookingId,
        "source" to source.key
        )
      )
    }
  }

  /**
   * The booking and source are read from the completed event, and isPBPostProjectReviewUIUpdate is
   * always true.
   */
  fun onRateAndTipSuccess(success: RateTipReviewCompletedEvent){
    eventLogger.event(
      "PB Rate And Tip Success",
      mapOf(
        "projectdetailsbookingid" to success.booking.bookingId,
        "isRecurringBooking" to success.booking.isRepeating,
        "isPBPostProjectReviewUIUpdate" to true,
        "source" to success.source.key
      )
    )
  }

  /**
   * The tip amount is logged exactly as passed, next to the booking's id and repeat flag.
   */
  fun onRateAndTipFailure(booking: HandyBookingDetailsDTO, tipAmount: Int, source: PBEntryPoint) {
    eventLogger.event(
      "PB Rate And Tip Failure",
      mapOf(
        "projectdetailsbookingid" to booking.bookingId,
        "isRecurringBooking" to booking.isRepeating,
        "tipAmount" to tipAmount,
        "isPBPostProjectReviewUIUpdate" to true,
        "source" to source.key
      )
    )
  }

  /**
   * The properties are built only from post's booking and source.
   */
  fun onPostProjectReviewSuccess(post: RateTipReviewCompletedEvent, rate: PostProjectReviewDTO){
    eventLogger.event(
      "PB Review Success",
      mapOf(
        "projectdetailsbookingid" to post.booking.bookingId,
        "isRecurringBooking" to post.booking.isRepeating,
        "isPBPostProjectReviewUIUpdate" to true,
        "source" to post.source.key
      )
    )

  }
  /**
   * Same properties as the review success event, under a failure name.
   */
  fun onPostProjectReviewFailure(post: RateTipReviewCompletedEvent, rate: PostProjectReviewDTO){
    eventLogger.event(
      "PB Review Failure",
      mapOf(
        "projectdetailsbookingid" to post.booking.bookingId,
        "isRecurringBooking" to post.booking.isRepeating,
        "isPBPostProjectReviewUIUpdate" to true,
        "source" to post.source.key
      )
    )

  }

  /**
   * stat.booking is nullable, so any of these three values may be sent as null.
   */
  fun onProjectsV2Success(stat: MyProjectsProject) {
    eventLogger.event(
      "PB ProjectsV2 with externalId Success",
      mapOf(
        "projectdetailsbookingid" to stat.booking?.bookingId,
        "bookingexternalid" to stat.booking?.externalBookingId,
        "isRecurringBooking" to stat.booking?.isRepeating,
      )
    )
  }
  /**
   * Only the external id is sent, read without null checks.
   */
  fun onProjectsV2Failure(stat: HandyPreRateInfoDTO) {
    eventLogger.event(
      "PB ProjectsV2 with externalId Failure",
      mapOf(
        "bookingexternalid" to stat.booking.externalId,
      )
    )
  }

  /**
   * preRateInfo and its booking may be null, and the safe calls then send a null external id.
   */
  fun onPreRateSuccess(preRateInfo: HandyPreRateInfoDTO?) {
    eventLogger.event(
      "PB Pro Rating Success",
      mapOf(
        "bookingexternalid" to preRateInfo?.booking?.externalId,
      )
    )
  }

  /**
   * Sent with no properties at all.
   */
  fun onPreRateFailure() {
    eventLogger.event(
      "PB Pro Rating Failure",
    )
  }

  fun onDedicatedProClicked(isKeepProClicked: Boolean, source: PBEntryPoint) {
    // The booking comes from ProjectManager rather than the rate-and-tip flow. The flag picks
    // "Want Same Pro" or "Want New Pro".
    withHandyBooking {

      eventLogger.itemTappedEvent(
        elementDescription = if(isKeepProClicked) "Want Same Pro" else "Want New Pro",
        clickLocation = "FP Rate And Tip Modal",
        properties = mapOf("projectdetailsbookingid" to it.bookingId, "source" to source.key)
      )
    }
  }

  fun onDedicatedProTooltipTap(isKeepProClicked: Boolean) {
    // Unlike onDedicatedProClicked, this sends no source property.
    withHandyBooking {
      eventLogger.itemTappedEvent(
        elementDescription =  if(isKeepProClicked) "Want Same Pro Tool Tip" else "Want New Pro Tool Tip",
        clickLocation = "FP Rate And Tip Modal",
        properties = mapOf("projectdetailsbookingid" to it.bookingId)
      )
    }
  }

  /**
   * The caller supplies the element description, and only the click location is fixed.
   */
  fun onItemTappedEvent(description: String, source: PBEntryPoint) {
    withHandyBooking {
      eventLogger.itemTappedEvent(
        elementDescription = description,
        clickLocation = "FP Rate And Tip Modal",
        properties = mapOf("projectdetailsbookingid" to it.bookingId, "source" to source.key)
      )
    }
  }

  /**
   * wantsamepro carries isKeepPro, so the done tap records which pro choice was active.
   */
  fun onDoneButtonEvent(description: String, source: PBEntryPoint, isKeepPro: Boolean) {
    withHandyBooking {
      eventLogger.itemTappedEvent(
        elementDescription = description,
        clickLocation = "FP Rate And Tip Modal",
        properties = mapOf(
          "projectdetailsbookingid" to it.bookingId,
          "source" to source.key,
          "wantsamepro" to isKeepPro
        )
      )
    }
  }
}
