/*
 * Runs a review screen where the user rates a pro per area, adds written feedback and submits.
 * Each user action reads one snapshot of the current rate-and-tip state from RateAndTipManager's
 * rateAndTip flow with take(1), inside viewModelScope. Star ratings and text are kept in this view
 * model until submit or dismiss reads them. Screen content, loading, errors and dismiss commands
 * all go out as ShareMoreEvents on one replaying shared flow, and the matching analytics call goes
 * to RateAndTipTracker.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.projectsredesign.model.PostProjectReviewDTO
import com.norrino.consumer.projectsredesign.model.Rating
import com.norrino.consumer.projectsredesign.model.ReviewDTO
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.projectsredesign.view.RateAndTipTracker
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType
import com.norrino.consumer.utility.ResourceProvider

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

class ShareMoreReviewViewModel @Inject constructor(
    private val rateAndTipManager: RateAndTipManager,
    private val rateAndTipTracker: RateAndTipTracker,
    private val projectManager: ProjectManager,
    private val resources: ResourceProvider,
    private val repo: HandyBookingsRepository,
    private val consumerAppPropertyManager: ConsumerAppPropertyManager
) : ViewModel() {

    /**
     * Holds the running submit collection. submit cancels it before starting a new one, so only
     * the latest request is tracked.
     */
    private var job: Job? = null

    /**
     * With replay = 1, a new subscriber first receives the last emitted event, such as the
     * presentation or the last loading state, after the view is recreated.
     */
    val _events = MutableSharedFlow<ShareMoreEvents>(replay = 1)
    val events: SharedFlow<ShareMoreEvents> = _events.asSharedFlow()

    /**
     * Keeps one rating per star type. Clicking the same type again overwrites the earlier value,
     * so the review has at most one Rating per type and leaves out types never clicked.
     */
    private val ratings = mutableMapOf<ShareMoreStarType, Int>()

    /**
     * Stays empty until onShareEditText is called. submitReview refuses to send while this is
     * blank.
     */
    private var shareText = ""

    /**
     * Builds the screen from the first rateAndTip value and tracks the page load for its booking.
     * The title has two spans: the pro's name, or an empty string when there is no provider,
     * followed by a red asterisk. Every ShareMoreStarType is offered in declaration order.
     */
    fun onViewCreated() {
        rateAndTipManager.rateAndTip.take(1).onEach {
            val types = ShareMoreStarType.values().asList()
            rateAndTipTracker.onPostProjectReviewPageLoad(it.booking)
            _events.emit(
                ShareMorePresentation(
                    title = resources.getString(R.string.rate_and_tip_share_title),
                    shareMore = ShareMore(
                        title = listOf(
                            SubSpan(
                                text = resources.getString(R.string.rate_and_tip_share_more_title,
                                    it.booking.serviceProvider?.name ?: ""),
                                type = SubSpanType.NONE),
                            SubSpan(
                                text = "*",
                                type = SubSpanType.COLOR,
                                color = resources.getColor(R.color.red_400))
                        )),
                    HowWasYourProInTheseAreas(
                        subtitle = resources.getString(R.string.rate_and_tip_share_more_how_was_your_pro_title),
                        starRatingTypes = types
                    )
                ))
        }
            .launchIn(viewModelScope)
    }

    fun submitReview() {
        onPostProjectReviewSubmitClicked()

        // Text is trimmed only for the emptiness check, and the untrimmed text is what gets sent.
        // If the booking has no external id, or its provider has no external id, nothing is sent
        // and no event is emitted.
        rateAndTipManager.rateAndTip.take(1)
            .onEach { event ->
                if (shareText.trim().isNotEmpty()) {
                    event.booking.externalBookingId?.let { bookingId ->
                        event.booking.serviceProvider?.externalId?.let { providerId ->
                            submit(
                                PostProjectReviewDTO(
                                    externalBookingId = bookingId,
                                    externalProviderId = providerId,
                                    review = ReviewDTO(
                                        rating = ratings.map {
                                            // Each map entry becomes Rating(type id, localized
                                            // type name, stars). For example, one entry rated 4
                                            // produces a single Rating with value 4.
                                            Rating(
                                                it.key.id,
                                                resources.getString(it.key.nameRes),
                                                it.value
                                            )
                                        },
                                        reviewExperience = shareText,
                                    )
                                )
                            )
                        }
                    }
                } else {
                    _events.emit(ShareMoreEmptyError)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun submit(rate: PostProjectReviewDTO) {
        job?.cancel()
        // This reads rateAndTip once with take(1), so later rateAndTip values do not submit the
        // same DTO again. Loading wraps the request, as take(1) completes before it returns.
        // Cancelling the previous job first keeps only one such collector alive across repeated submits.
        job = rateAndTipManager.rateAndTip.take(1)
            .transformLatest {
                // Pairs each submission result with the rateAndTip snapshot and the DTO, so the
                // steps below have all three at hand.
                emitAll(
                    repo.submitPostProjectReviewAsFlow(rate)
                        .map { isSubmitted -> Triple(it, rate, isSubmitted) }
                )
            }
            .onStart { _events.emit(ShareMoreLoading(true)) }
            .onCompletion { _events.emit(ShareMoreLoading(false)) }
            .onEach { (rateAndTipEvent, rateDto, isSubmitted) ->
                _events.emit(ShareMoreLoading(false))
                // A false result emits ShareMoreGenericError and tracks a failure instead of
                // success.
                if (isSubmitted) {
                    // The completed event carries the booking, the rateAndTip amount as pre and
                    // the posted DTO as post. It is followed by a dismiss event with false.
                    val event = ShareMoreCompleted(
                        booking = rateAndTipEvent.booking,
                        pre = rateAndTipEvent.amount,
                        post = rateDto
                    )
                    _events.emit(event)
                    _events.emit(ShareMoreDismiss(false))
                    // This branch needs the dedicated-pro feature enabled and a non-empty pro
                    // name. It is taken when the user chose keepPro, or chose requestNewPro and
                    // the preference was not saved. It reports a snackbar with true.
                    if (rateAndTipEvent.dedicatedProEvent.isEnabled &&
                        !rateAndTipEvent.booking.serviceProvider?.name.isNullOrEmpty() &&
                        (rateAndTipEvent.dedicatedProEvent.keepPro
                            || (rateAndTipEvent.dedicatedProEvent.requestNewPro
                            && !rateAndTipEvent.dedicatedProEvent.isPreferenceProSuccess))
                    ) {
                        rateAndTipTracker.onDedicatedProSnackBarEvent(true, rateAndTipEvent.source)
                        rateAndTipManager.onPostProjectReviewWithDedicatedPro(
                            PostReviewDedicatedPro(
                                true,
                                rateAndTipEvent.booking.serviceProvider?.name ?: ""
                            )
                        )
                        rateAndTipTracker.onPostProjectReviewSuccess(rateAndTipEvent, rateDto)
                    } else if (rateAndTipEvent.dedicatedProEvent.isEnabled
                        && rateAndTipEvent.dedicatedProEvent.requestNewPro
                        && !rateAndTipEvent.booking.serviceProvider?.name.isNullOrEmpty()
                        && rateAndTipEvent.dedicatedProEvent.isPreferenceProSuccess
                    ) {
                        // This branch needs the feature enabled, requestNewPro set, a pro name,
                        // and a saved preference. For example, isEnabled, requestNewPro and
                        // isPreferenceProSuccess all true lead here, and it reports a snackbar
                        // with false.
                        rateAndTipTracker.onDedicatedProSnackBarEvent(false, rateAndTipEvent.source)
                        rateAndTipManager.onPostProjectReviewWithDedicatedPro(
                            PostReviewDedicatedPro(
                                false,
                                rateAndTipEvent.booking.serviceProvider?.name ?: ""
                            )
                        )
                        rateAndTipTracker.onPostProjectReviewSuccess(rateAndTipEvent, rateDto)
                    } else {
                        // onPostProjectReview runs only when the dedicated-pro feature is off.
                        // When the feature is on but neither branch above matched, only success is
                        // tracked. Success tracking happens in all three branches.
                        if (!rateAndTipEvent.dedicatedProEvent.isEnabled) {
                            rateAndTipManager.onPostProjectReview(event)
                        }
                        rateAndTipTracker.onPostProjectReviewSuccess(rateAndTipEvent, rateDto)
                    }
                } else {
                    _events.emit(ShareMoreGenericError)
                    rateAndTipTracker.onPostProjectReviewFailure(rateAndTipEvent, rateDto)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Tracking receives the localized name of the star type rather than its id.
     */
    fun onStarRatingClicked(rating: Int, type: ShareMoreStarType) {
        onPostProjectReviewStarRatingClicked(resources.getString(type.nameRes))
        ratings[type] = rating
    }

    fun onStartRatingDefinitionClicked(type: ShareMoreStarType) {
        rateAndTipTracker.onPostProjectReviewStarRatingDefinitionClicked(resources.getString(type.nameRes))
    }

    fun onDismiss() {
        onDialogDismiss()
        // The flag is true when any rating exists or the text is non-blank. For example, no stars
        // and the text "  " give false.
        rateAndTipManager.rateAndTip.take(1)
            .onEach { _events.emit(ShareMoreDismiss(ratings.isNotEmpty() || shareText.isNotBlank())) }
            .launchIn(viewModelScope)
    }

    fun onDialogDismiss() {
        rateAndTipTracker.onPostProjectReviewDismissed()
    }

    /**
     * Does nothing unless the repeat-booking property is enabled. A task id of 0 is used when
     * serviceInfo is missing; if the id counts as a repeat booking, the repeat booking screen is
     * shown, otherwise the recommendations for that booking.
     */
    private fun onFinished(booking: HandyBookingDetailsDTO) {
        if (consumerAppPropertyManager.isPBRepeatBookingEnabled()) {
            if (rateAndTipManager.isRepeatBookingId(booking.serviceInfo?.taskOid ?: 0L)) {
                rateAndTipManager.onShowRepeatBooking()
            }else {
                rateAndTipManager.onShowRecommendedForYou(booking)
            }
        }
    }

    fun onPostProjectReviewTextBoxClicked() {
        rateAndTipTracker.onPostProjectReviewTextBoxClicked()
    }

    private fun onPostProjectReviewSubmitClicked() {
        rateAndTipTracker.onPostProjectReviewSubmitClicked()
    }

    private fun onPostProjectReviewStarRatingClicked(typeName: String) {
        rateAndTipTracker.onPostProjectReviewStarRatingClicked(typeName)
    }

    /**
     * Reads the booking from ProjectManager rather than rateAndTip. It runs onFinished before
     * emitting the dismiss event with false.
     */
    fun onDiscardChanges() {
        projectManager.booking.take(1).onEach {
            onFinished(it)
            _events.emit(ShareMoreDismiss(false))
        }
            .launchIn(viewModelScope)
    }

    fun showDedicatedProErrorIfNeeded() {
        // map is used only for its side effects, and launchIn collects it. The error path fires
        // when the dedicated-pro feature is enabled but saving the preference did not succeed.
        rateAndTipManager.rateAndTip.take(1).map {
            if (it.dedicatedProEvent.isEnabled && !it.dedicatedProEvent.isPreferenceProSuccess) {
                rateAndTipTracker.onDedicatedProErrorEvent(it.source)
                rateAndTipManager.onPostProjectReviewWithDedicatedProCallCustomerService()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Stores the raw text; any blank check is left to submitReview and onDismiss.
     */
    fun onShareEditText(shareText: String) {
        this.shareText = shareText
    }

}
