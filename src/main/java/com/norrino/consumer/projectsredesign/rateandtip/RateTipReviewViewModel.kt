/*
 * Drives a rate-and-tip modal by publishing every UI state on one replaying event stream.
 * onCreated reads the booking once, pairs it with the FavoritePro split decision and emits the
 * screen's presentation. The tip handlers check amounts in cents against a 1..99 floor band and a
 * ceiling, and emit an error or null. submit repeats those checks and then hands the work to
 * SubmitFlatMapLatest for each split decision. init should run first so tracking carries the right
 * source and tip event name.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.FavoritePro
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.HandyRateRequestDTO
import com.norrino.consumer.handy.model.Preference
import com.norrino.consumer.handy.model.SourceId
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.view.ProManager
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.projectsredesign.view.RateAndTipTracker
import com.norrino.consumer.projectsredesign.view.TaskNameModifier
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.logging.EventLogger

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Compared directly against cent amounts, so 10000 passes and 10001 is rejected.
 */
private const val MAX_TIP_ALLOWED_IN_USD = 10000

class RateTipReviewViewModel @Inject constructor(
    val consumerAppPropertyManager: ConsumerAppPropertyManager,
    val abTestManager: ABTestManager,
    val projectManager: ProjectManager,
    val rateAndTipManager: RateAndTipManager,
    val handyBookingsRepository: HandyBookingsRepository,
    val resourceProvider: ResourceProvider,
    val eventLogger: EventLogger,
    val rateThisUtility: RateThisUtility,
    val rateAndTipTracker: RateAndTipTracker,
    private val proManager: ProManager,
    val abTestManagerV2: ABTestManagerV2
) : ViewModel() {

    private var tipAmount: Int? = null
    /**
     * With replay = 1, a collector that subscribes late still gets the most recent event. Only
     * that one is kept, so a presentation event is no longer replayed once any later event has
     * been emitted.
     */
    internal val _events = MutableSharedFlow<RateTipEvents>(replay = 1)
    val events: SharedFlow<RateTipEvents> = _events.asSharedFlow()
    /**
     * These fields are set only by init, and tipValueEvent is the only one read in this class, by
     * onTipValueSelected.
     */
    private var pageName: String = ""
    private var doneClickedEvent: String = ""
    private var starRatingEvent: String = ""
    private var tipValueEvent: String = ""
    /**
     * Sent with every tracker call, and stays UNKNOWN until init supplies a value.
     */
    internal var source: PBEntryPoint = PBEntryPoint.UNKNOWN

    fun onCreated() {
        // take(1) limits the screen to the first booking. Each new split decision rebuilds and
        // re-emits the presentation for that same booking and logs the modal view again. Calling
        // onCreated twice starts a second collector.
        projectManager.booking.take(1).flatMapLatest { booking ->
            abTestManagerV2.getSplitDecision(splitABTest = FavoritePro).map { booking to it }
        }.onEach { (booking, isDedicatedProVisible) ->
            val serviceProvider = booking.serviceProvider ?: return@onEach
            // Bookings without a service provider were skipped on the line above. A missing
            // serviceInfo falls back to task oid 0 and an empty description.
            val taskName = TaskNameModifier.getModifiedTaskName(
                booking.serviceInfo?.taskOid ?: 0L,
                booking.serviceInfo?.taskDescription ?: ""
            )
            // The heading is always shown. The `to` pair is destructured so the title and its
            // visibility flag are set together.
            val (rateTitle, isRateTitleVisible) = resourceProvider.getString(
                R.string.rate_and_tip_heading_v2, serviceProvider.name ?: "your pro"
            ) to true
            val title = resourceProvider.getString(R.string.rate_and_tip_title)
            val tipTitle = resourceProvider.getString(R.string.handy_tip_header, serviceProvider.name ?: "your pro")
            val subHeader = resourceProvider.getString(R.string.rate_and_tip_sub_header_text, taskName)

            val presentation = RateAndTipPresentation(
                title = title,
                rateTipHeading = rateTitle,
                tipHeading = tipTitle,
                isStarRatingVisible = true,
                isTipVisible = true,
                isFeedbackVisible = true,
                isPlaceholderVisible = false,
                isRateTitleVisible = isRateTitleVisible,
                rateAndTipDescription = subHeader,
                tipEditTextPlaceholderText = resourceProvider.getString(R.string.add_tip_for_pro),
                isDedicatedProVisible = isDedicatedProVisible
            )
            // The tracker is called only after the presentation has been emitted.
            _events.emit(RateTipReviewEvent(booking, presentation))
            rateAndTipTracker.onRateTipModalViewed(booking, source)
        }.launchIn(viewModelScope)
    }

    fun onStarRatingSelected() {
        rateAndTipTracker.onItemTappedEvent("Star Rating", source)
    }

    fun onTipValueSelected(position: Int, amountInCents: Int) {
        viewModelScope.launch {
            eventLogger.event(tipValueEvent)
            tipAmount = amountInCents
            // An amount of 0 means no tip and passes, as do 100 and 10000. An amount of 50 or
            // 10001 yields an error. Both failing bands use the same error_tip_too_much text here,
            // unlike onTipValueEntered.
            val errorTipTooMuchToShow = if (amountInCents > MAX_TIP_ALLOWED_IN_USD || amountInCents in 1..99) {
                resourceProvider.getString(R.string.error_tip_too_much)
            } else {
                null
            }
            _events.emit(RateTipTooMuch(errorTipTooMuchToShow))
        }
    }

    fun onTipValueEntered(amountInCents: Int) {
        viewModelScope.launch {
            tipAmount = amountInCents
            // The ceiling is checked first, then the 1..99 band, so 50 gives min_tip_amount, 20000
            // gives error_tip_too_much and 0 gives null.
            val errorTipTooMuchToShow: String? = when {
                amountInCents > MAX_TIP_ALLOWED_IN_USD -> {
                    resourceProvider.getString(R.string.error_tip_too_much)
                }
                amountInCents in 1..99 -> {
                    resourceProvider.getString(R.string.min_tip_amount)
                }
                else -> null
            }
            _events.emit(RateTipTooMuch(errorTipTooMuchToShow))
        }
        // This runs right away on the caller's thread, so it can fire before the launched emit
        // finishes.
        rateAndTipTracker.onItemTappedEvent("Enter Tip Amount", source)
    }

    fun onDedicatedProDecisionClick(isKeepProClicked: Boolean) {
        // The two flags are always opposite, so exactly one choice is marked.
        val dedicatedProState = if (isKeepProClicked) {
            DedicatedProState(true, false)
        } else {
            DedicatedProState(false, true)
        }
        viewModelScope.launch {
            _events.emit(dedicatedProState)
        }
        rateAndTipTracker.onDedicatedProClicked(isKeepProClicked, source)
    }

    fun onDedicatedProTooltipTapEvent(isKeepProClicked: Boolean) {
        rateAndTipTracker.onDedicatedProTooltipTap(isKeepProClicked)
    }

    fun submit(
        rateTipReviewEvent: RateTipReviewEvent,
        amount: RatingAndTipAmount,
        dedicatedProSelection: DedicatedProSelection
    ) {

        // Zero stars emits StarRatingRequired and returns before the tip check or any submission.
        if (amount.stars == 0) {
            flowOf(StarRatingRequired).onEach {
                _events.emit(it)
            }.launchIn(viewModelScope)
            return
        }
        // Out-of-range tips return with no event. The UI therefore shows only the error emitted
        // earlier by the tip handlers.
        if (amount.tipInCents > MAX_TIP_ALLOWED_IN_USD || amount.tipInCents in 1..99) return
        // flatMapLatest restarts the submission for each new split decision and cancels one still
        // running.
        abTestManagerV2.getSplitDecision(splitABTest = FavoritePro).flatMapLatest { favoriteProDecision ->
            // Submits the rating, applies the pro preference and emits the outcome events.
            flow<Any?> {
                SubmitFlatMapLatest(this@RateTipReviewViewModel, amount, dedicatedProSelection, rateTipReviewEvent)
                    .collectInto(this, favoriteProDecision)
            }
        }.launchIn(viewModelScope)
    }

    internal fun handleProPreference(
        handyRateRequest: HandyRateRequestDTO,
        favoriteProDecision: Boolean,
        dedicatedProSelection: DedicatedProSelection
    ): Flow<Triple<HandyRateRequestDTO, Boolean, Boolean>> {
        // requestNewPro is checked first, so it wins even when keepPro is also set. A null leadId
        // is sent as 0. The Triple holds the request, the result of setProPreference and whether
        // the pro was kept.
        val flow = if (dedicatedProSelection.requestNewPro) {
            proManager.setProPreference(
                handyRateRequest.externalProId, handyRateRequest.leadId ?: 0L,
                Preference.NEVER, SourceId.NEVER
            ).map {
                Triple(handyRateRequest, it, false)
            }
        } else if (dedicatedProSelection.keepPro && favoriteProDecision) {
            proManager.setProPreference(
                handyRateRequest.externalProId, handyRateRequest.leadId ?: 0L,
                Preference.FAVORITE, SourceId.FAVORITE_UNFAVORITE
            ).map {
                Triple(handyRateRequest, it, true)
            }
        } else {
            // No preference call is made here.
            flowOf(
                Triple(handyRateRequest, true,
                    true)
            )
        }
        return flow
    }

    fun onClosePressed() {
        // Wrapping the object in flowOf just gets the suspend emit run inside viewModelScope.
        flowOf(DismissRateTip).onEach {
            _events.emit(it)
        }.launchIn(viewModelScope)
    }

    fun onDialogDismissEvent() {
        rateAndTipTracker.onItemTappedEvent("Dismiss Modal", source)
    }

    fun onDoneButtonClickEvent(isKeepPro: Boolean) {
        rateAndTipTracker.onDoneButtonEvent(
            "Done",
            source,
            isKeepPro
        )
    }

    /**
     * Stores the caller's page and event names plus the entry point, which later handlers and
     * tracker calls read.
     */
    fun init(
        pageName: String,
        doneClickedEvent: String,
        starRatingEvent: String,
        tipValueEvent: String,
        source: PBEntryPoint
    ) {
        this.pageName = pageName
        this.doneClickedEvent = doneClickedEvent
        this.starRatingEvent = starRatingEvent
        this.tipValueEvent = tipValueEvent
        this.source = source
    }
}
