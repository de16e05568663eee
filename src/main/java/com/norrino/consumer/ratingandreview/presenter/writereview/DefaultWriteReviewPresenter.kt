/*
 * Drives a multi-page review wizard: it picks a first page from the intent data, builds later
 * pages only as the user advances, keeps the answers in mutable fields, and finally submits a
 * NewReview through the manager. Each page carries callbacks into this presenter, so input flows
 * from a page callback into a state setter and then into enableOrDisableButtonForCurrentPage,
 * which pushes button state to the view. onViewCreated must run first, because it seeds pages and,
 * for a known pro, sp. Forward moves go through proceed and backward moves through goBack, and
 * both re-sync the buttons and log a page view.
 */
package com.norrino.consumer.ratingandreview.presenter.writereview

import com.norrino.consumer.R
import com.norrino.consumer.NorriNoApplication
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager
import com.norrino.consumer.ratingandreview.model.NewReview
import com.norrino.consumer.ratingandreview.presenter.writereview.WriteReviewContract.AnimateInFrom
import com.norrino.consumer.ratingandreview.presenter.writereview.WriteReviewContract.IntentData
import com.norrino.consumer.ratingandreview.presenter.writereview.WriteReviewContract.LogIdsWithPage
import com.norrino.consumer.ratingandreview.presenter.writereview.WriteReviewContract.ReviewPage
import com.norrino.consumer.utility.ProUtility
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import kotlin.properties.Delegates

/**
 * Every page is built here and handed to the view, so the pages list and the view's pages share
 * one index space.
 */
class DefaultWriteReviewPresenter(
        private val view: WriteReviewContract.View,
        private val data: IntentData,
        private val schedulerProvider: SchedulerProvider,
        private val eventLogger: EventLogger,
        private val rrManager: RatingAndReviewManager,
        private val app: NorriNoApplication) : RxLifecycleAwarePresenter(), WriteReviewContract.Presenter {

    /**
     * Set in onViewCreated for a known pro, or when a pro is tapped on the pro-choice page.
     * getLoggingParams and ratingBreakdownAndCommentPages read it without a check, so they can
     * only run once it is set.
     */
    private lateinit var sp: ServiceProvider
    /**
     * Pages built so far. Going back keeps the later pages, so advancing again reuses them;
     * resetData is the only place that drops them.
     */
    private var pages: MutableList<ReviewPage> = mutableListOf()
    private var currentPageIndex = 0

    /**
     * A value of 0 means "not rated yet". The button rules treat only ratings above 0 as answered.
     */
    private var overallRating = 0f
    private var qualityRating = 0f
    private var customerServiceRating = 0f
    private var valueRating = 0f
    private var comment = ""
    /**
     * Makes the "Comments_Type" event fire once per typing session; resetData clears it so the
     * event can fire again.
     */
    private var loggedComment: Boolean = false
    /**
     * Stays null until the user answers, which keeps the button disabled on the recommend page.
     */
    private var recommend: Boolean? = null
    /**
     * Holds the string resource ids of the checked reasons. submitReview matches these same ids to
     * set the review's reason flags.
     */
    private val notHiredSelectedReasons = mutableSetOf<Int>()

    /**
     * Delegates.observable calls the view on every assignment, even one that repeats the current
     * value. The initial false is not sent to the view.
     */
    private var buttonEnabled: Boolean by Delegates.observable(false) { _, _, new -> view.setButtonEnabled(new) }

    /**
     * Null until hiring is known. submitReview dereferences it with !!, so every path that reaches
     * a final page must set it.
     */
    private var hired: Boolean? = null

    override fun onViewCreated() {
        super.onViewCreated()

        when (data) {
            is IntentData.KnownPro -> sp = data.pro
            else -> Unit
        }

        // DidYouHire leaves hired null until the user answers on that page.
        when (data) {
            is IntentData.KnownPro.Hired -> hired = true
            is IntentData.KnownPro.NotHired -> hired = false
            else -> Unit
        }

        view.setPageAnimation(AnimateInFrom.Right)
        // pages must hold the first page before updateButtonsForCurrentPage and logCurrentPage
        // read pages[0].
        pages.add(getInitialPage())
        view.setInitialPages(pages)
        updateButtonsForCurrentPage()
        logCurrentPage()
    }

    override fun onBackArrowClicked() {
        goBack(true)
    }

    override fun onCancelClicked() {
        eventLogger.event("R&R Path_X")
        eventLogger.onPageView("R&R Path Cancel Rating")
        view.confirmCancelReview(
            {
                eventLogger.event("R&R Path Cancel Rating_Leave")
                // A deep-link entry navigates up to the request instead of just closing the
                // screen.
                if (data.fromDeepLink) {
                    view.navigateUp(data.sr)
                } else {
                    view.finish()
                }
            },
            {
                eventLogger.event("R&R Path Cancel Rating_Stay")
            }
        )
    }

    override fun onBackPressed() {
        goBack(false)
    }

    override fun onButtonClicked() {
        // Clicks are ignored while the button is disabled, so proceed only runs once the current
        // page's answers are complete.
        if (buttonEnabled)
            proceed()
    }

    override fun onRatingReactionCallClicked() {
        eventLogger.event("R&R Hired Pro Recommendation Overall Rating_Call ObriDex")
        view.call(R.string.obridex_phone_number)
    }

    private fun addPages(pages: List<ReviewPage>) {
        this.pages.addAll(pages)
        view.addPages(pages)
    }

    private fun logAdvanceEvent() {
        val page = pages[currentPageIndex]

        // Only these four page types log an advance event. The Comment submit also attaches the
        // consumer and pro ids.
        val event = when (page) {
            is ReviewPage.DidYouHireThisPro -> "R&R Hiring Question_Advance" to null
            is ReviewPage.WouldYouRecommendThisPro -> "R&R Hired Pro Recommendation Overall Rating_Advance" to null
            is ReviewPage.RatingBreakdown -> "R&R Rating Breakdown_Advance" to null
            is ReviewPage.Comment -> "R&R Comments_Submit" to getLoggingParams()
            else -> null
        }

        if (event != null) {
            with(event) {
                // A null second element means the event is logged without parameters.
                if (second == null) {
                    eventLogger.event(first)
                } else {
                    eventLogger.event(first, second!!)
                }
            }
        }
    }

    private fun logCurrentPage() {
        val page = pages[currentPageIndex]
        // Ids are attached only on pages that implement LogIdsWithPage and only once sp is set,
        // because getLoggingParams reads sp.
        val params = if (page is LogIdsWithPage && ::sp.isInitialized) getLoggingParams() else null
        if (params != null) {
            eventLogger.onPageView(page.analyticsPageName, params)
        } else {
            eventLogger.onPageView(page.analyticsPageName)
        }
    }

    private fun getLoggingParams(additionalParams: Map<String, Any> = emptyMap()): Map<String, Any> {
        // The map plus operator returns a new map, so a key in additionalParams replaces the base
        // value.
        return mutableMapOf(
                "consumerID" to data.sr.entityId,
                "SPID" to sp.id
        ) + additionalParams
    }

    private fun getInitialPage(): ReviewPage {
        // The when has no else branch, so it compiles only as an exhaustive match over these
        // IntentData cases.
        return when (data) {
            is IntentData.KnownPro.Hired -> hiredWouldYouRecommendPage()
            is IntentData.KnownPro.NotHired -> whyNotHiredPage()
            is IntentData.KnownPro.DidYouHire -> didYouHireThisProPage()
            is IntentData.UnknownPro -> whichProDidYouHirePage(data)
        }
    }

    private fun hiredWouldYouRecommendPage(): ReviewPage {
        return ReviewPage.WouldYouRecommendThisPro(
                onYesRecommend = { onRecommend(true); enableOrDisableButtonForCurrentPage() },
                onNoRecommend = { onRecommend(false); enableOrDisableButtonForCurrentPage() },
                onRate = { newValue -> onOverallRating(newValue); enableOrDisableButtonForCurrentPage() }
        )
    }

    private fun whyNotHiredPage(): ReviewPage {
        // Logs only when a reason is checked, not when it is unchecked. The set ignores a repeated
        // add of the same id.
        val onCheckedChanged = { isChecked: Boolean, reason: Int ->
            if (isChecked) eventLogger.event(
                    "R&R Non-Hired Reason_Select a Reason",
                    mapOf("nonHiredReason" to app.getString(reason))
            )

            if (isChecked) notHiredSelectedReasons.add(reason) else notHiredSelectedReasons.remove(reason)
            enableOrDisableButtonForCurrentPage()
        }
        return ReviewPage.WhyNotHire(
                reasons = mapOf(
                R.string.not_hired_reason_hired_another
                        to { isChecked -> onCheckedChanged(isChecked, R.string.not_hired_reason_hired_another) },
                R.string.not_hired_reason_not_right
                        to { isChecked -> onCheckedChanged(isChecked, R.string.not_hired_reason_not_right) },
                R.string.not_hired_reason_outside_ha
                        to { isChecked -> onCheckedChanged(isChecked, R.string.not_hired_reason_outside_ha) },
                R.string.not_hired_reason_never_contacted
                        to { isChecked -> onCheckedChanged(isChecked, R.string.not_hired_reason_never_contacted) },
                R.string.not_hired_reason_poor_service
                        to { isChecked -> onCheckedChanged(isChecked, R.string.not_hired_reason_poor_service) },
                R.string.not_hired_reason_missed_appt
                        to { isChecked -> onCheckedChanged(isChecked, R.string.not_hired_reason_missed_appt) },
                R.string.not_hired_reason_price
                        to { isChecked -> onCheckedChanged(isChecked, R.string.not_hired_reason_price) },
                R.string.not_hired_reason_other
                        to { isChecked ->
                    onCheckedChanged(isChecked, R.string.not_hired_reason_other)
                    // Only the "other" reason turns the free-text field on or off.
                    view.setNotHiredOtherReasonEnabled(isChecked)
                }
        ),
                maxChars = MAX_CHARS,
                onTextFieldFocused = { view.scrollPageToBottom(250L) },
                onTextChanged = { newValue -> onComment(newValue); enableOrDisableButtonForCurrentPage() }
        )
    }

    private fun didYouHireThisProPage(): ReviewPage {
        return ReviewPage.DidYouHireThisPro(
                onYesHired = { resetData(); onHired(true); enableOrDisableButtonForCurrentPage() },
                onNoHired = { resetData(); onHired(false); enableOrDisableButtonForCurrentPage() }
        )
    }

    private fun whichProDidYouHirePage(data: IntentData.UnknownPro): ReviewPage {
        // Only pros accepted by ProUtility.shouldAllowReview appear in the list.
        val availablePros = data.sr.matchedServiceProviders.filter {
            ProUtility.shouldAllowReview(data.sr, it)
        }
        val pros = availablePros.map { pro ->
            ReviewPage.WhichProDidYouHire.WhichPro(
                name = pro.companyName,
                rating = pro.compositeRating.toFloat(),
                reviewCount = pro.ratingCount.toLong(),
                onClick = {
                    eventLogger.event("R&R Choose Pro_Select a Pro")
                    if (::sp.isInitialized && sp != pro) {
                        resetData()
                    }
                    sp = pro
                    hired = true
                    proceed()
                }
            )
        }
        return ReviewPage.WhichProDidYouHire(
            pros = pros,
            onCallClicked = if (data.showCallObriDex) ::onDontSeeYourProCallClicked else null,
            srWasMarkedClosed = data.srWasMarkedClosed,
            onDidNotHireClick = ::onDidNotHireProsClicked)
    }

    private fun ratingBreakdownAndCommentPages(): List<ReviewPage> {
        // Both pages are added together, so advancing from RatingBreakdown builds nothing new. The
        // breakdown starts from the overall rating.
        return listOf(
                ReviewPage.RatingBreakdown(
                        initialRating = overallRating,
                        onQualityRated = ::onQualityRating,
                        onCustomerServiceRated = ::onCustomerServiceRating,
                        onValueRated = ::onValueRating
                ),
                ReviewPage.Comment(
                        spName = sp.companyName,
                        maxChars = MAX_CHARS,
                        onTextChanged = { newValue -> onComment(newValue); enableOrDisableButtonForCurrentPage() }
                )
        )
    }

    private fun onDontSeeYourProCallClicked() {
        eventLogger.event("R&R Choose Pro_Call ObriDex")
        view.call(R.string.obridex_phone_number)
    }

    private fun onDidNotHireProsClicked() {
        eventLogger.event("R&R Choose Pro_Did Not Hire These Pros Button")
        view.finish()
    }

    private fun onRecommend(recommend: Boolean) {
        this.recommend = recommend
        eventLogger.event(
                if (recommend)
                    "R&R Hired Pro Recommendation Overall Rating_Yes"
                else
                    "R&R Hired Pro Recommendation Overall Rating_No",
                getLoggingParams()
        )
    }

    private fun onOverallRating(rating: Float) {
        // The three sub-ratings are seeded with the overall rating, so the breakdown page is
        // enabled right away. Example: 3.5 sets all four values to 3.5.
        overallRating = rating
        qualityRating = rating
        customerServiceRating = rating
        valueRating = rating
        // Examples: 2.0 gives not good, 2.5 and 3.5 give just okay, 4.0 and 4.5 give good, and 5.0
        // gives awesome.
        val stringId = when {
            rating <= 2 -> R.string.rating_not_good
            rating > 2 && rating < 4 -> R.string.rating_just_okay
            rating >= 4 && rating < 5 -> R.string.rating_good
            else -> R.string.rating_awesome
        }
        // The call button appears for any rating under 4, so 3.5 shows it and 4.0 hides it.
        val showCallButton = rating < 4
        view.setRatingReactionText(stringId, showCallButton)
        eventLogger.event("R&R Hired Pro Recommendation Overall Rating_Rate",
                getLoggingParams(mapOf("overallRating" to rating))
        )
    }

    private fun onQualityRating(rating: Float) {
        eventLogger.event("R&R Rating Breakdown_Rate Quality",
                getLoggingParams(mapOf("overallRating" to rating))
        )
        qualityRating = rating
    }

    private fun onCustomerServiceRating(rating: Float) {
        eventLogger.event("R&R Rating Breakdown_Rate Service",
                getLoggingParams(mapOf("overallRating" to rating))
        )
        customerServiceRating = rating
    }

    private fun onValueRating(rating: Float) {
        eventLogger.event("R&R Rating Breakdown_Rate Value",
                getLoggingParams(mapOf("overallRating" to rating))
        )
        valueRating = rating
    }

    private fun onComment(comment: String) {
        if (!loggedComment) {
            loggedComment = true
            eventLogger.event("R&R Comments_Type", getLoggingParams())
        }
        this.comment = comment
        // A 50-character comment leaves 3950 - 50 = 3900 characters.
        view.setCommentCharactersRemaining(MAX_CHARS - comment.length)
    }

    private fun onHired(didHire: Boolean) {
        eventLogger.event(if (didHire)
            "R&R Hiring Question_Hired"
        else
            "R&R Hiring Question_Did Not Hire"
        )
        this.hired = didHire
    }

    private fun resetData() {
        notHiredSelectedReasons.clear()
        recommend = null
        overallRating = 0f
        qualityRating = 0f
        customerServiceRating = 0f
        valueRating = 0f
        comment = ""
        loggedComment = false
        // Keeps pages 0 through currentPageIndex. Example: at index 0 with three pages built, only
        // page 0 remains, and the view drops the same pages.
        pages = pages.subList(0, currentPageIndex + 1)
        view.removePagesAfter(currentPageIndex)
    }

    private fun enableOrDisableButtonForCurrentPage() {
        val page = pages[currentPageIndex]
        // On WhyNotHire, checking "other" means the text must be non-blank. Otherwise at least one
        // reason must be checked. WhichProDidYouHire always reports false because its button is
        // hidden and advancing happens on a pro tap.
        buttonEnabled = when (page) {
            is ReviewPage.WouldYouRecommendThisPro -> recommend != null && overallRating > 0
            is ReviewPage.RatingBreakdown -> qualityRating > 0 && customerServiceRating > 0 && valueRating > 0
            is ReviewPage.Comment -> comment.isNotBlank()
            is ReviewPage.DidYouHireThisPro -> hired != null
            is ReviewPage.WhyNotHire -> notHiredSelectedReasons.contains(R.string.not_hired_reason_other)
                    .let { containsOther -> if (containsOther) comment.isNotBlank() else notHiredSelectedReasons.isNotEmpty() }
            is ReviewPage.WhichProDidYouHire -> false
        }
    }

    private fun proceed() {
        view.dismissKeyboard()
        val page = pages[currentPageIndex]
        // These two pages end the wizard, so proceeding from them submits instead of moving on.
        val isFinalPage = page is ReviewPage.Comment || page is ReviewPage.WhyNotHire
        // The advance event is logged before the index changes, so it names the page being left.
        logAdvanceEvent()
        if (isFinalPage) {
            submitReview()
        } else {
            // New pages are built only when nothing follows the current one, so pages kept after
            // going back are reused.
            if (pages.size <= currentPageIndex + 1) {
                addNextPages()
            }
            view.setPageAnimation(AnimateInFrom.Right)
            // The index is incremented before showPage, so the view shows the next page.
            view.showPage(++currentPageIndex)
            updateButtonsForCurrentPage()
            logCurrentPage()
        }
    }

    private fun addNextPages() {
        val currentPage = pages[currentPageIndex]
        when (currentPage) {
            is ReviewPage.WhichProDidYouHire -> addPages(listOf(hiredWouldYouRecommendPage()))
            is ReviewPage.WouldYouRecommendThisPro -> addPages(ratingBreakdownAndCommentPages())
            is ReviewPage.RatingBreakdown -> {
                /* no-op; we already added the comment page */
            }
            is ReviewPage.Comment -> {
                /* no-op; can't proceed from this page */
            }
            is ReviewPage.DidYouHireThisPro -> {
                // hired is never null here, because the button on DidYouHireThisPro stays disabled
                // until hired is set.
                val nextPage = if (hired == true) hiredWouldYouRecommendPage() else whyNotHiredPage()
                addPages(listOf(nextPage))
            }
            is ReviewPage.WhyNotHire -> {
                /* no-op; there are no more pages */
            }
        }
    }

    private fun goBack(fromToolbar: Boolean) {
        view.dismissKeyboard()
        // The toolbar up arrow from a deep link navigates up even on a later page. On page 0 the
        // screen closes.
        when {
            // if coming from a deep link and tapped the up arrow, navigate up
            data.fromDeepLink && fromToolbar -> view.navigateUp(data.sr)
            // otherwise follow normal back behavior
            currentPageIndex == 0 -> view.finish()
            else -> {
                view.setPageAnimation(AnimateInFrom.Left)
                // The index is decremented first. The later pages stay in pages and in the view.
                view.showPage(--currentPageIndex)
                updateButtonsForCurrentPage()
                logCurrentPage()
            }
        }
    }

    private fun updateButtonsForCurrentPage() {
        val page = pages[currentPageIndex]
        view.setBackArrowVisible(currentPageIndex != 0)
        // The button is hidden on the pro-choice page, and its text reads "submit" on the two
        // final pages.
        view.setButtonVisible(page !is ReviewPage.WhichProDidYouHire)
        view.setButtonText(
            if (page is ReviewPage.WhyNotHire || page is ReviewPage.Comment)
                R.string.submit_my_review
            else
                R.string.continue_button
        )
        enableOrDisableButtonForCurrentPage()
    }

    private fun submitReview() {
        // Every path to a final page sets hired: by intent data, by the hiring question, or by a
        // pro tap.
        val didHire = hired!!
        val review = NewReview()
        review.setDidYouHire(didHire)

        val data = data
        val sr = data.sr

        if (didHire) {
            // Changes the shared request object itself before it is attached to the review.
            sr.requestStatus = "CLOSED"
        }

        review.serviceRequest = sr

        // Also changes the pro object itself, which is later passed to the confirmation screen.
        sp.isConsumerIndicatedWonJob = didHire
        review.pro = sp
        review.ratingType = if (didHire) "SR_REVIEW" else "SR_REVIEW_NON"

        if (didHire) {
            review.isWorkCompleted = true
            // The hired path always passes the recommend page, whose button needs recommend to be
            // non-null.
            review.setWouldRecommend(recommend!!)

            review.overallRating = overallRating
            review.qualityRating = qualityRating
            review.customerServiceRating = customerServiceRating
            review.valueForMoneyRating = valueRating

            review.feedback = comment
        } else {
            review.isDidntHireHiredAnotherPro =
                    notHiredSelectedReasons.contains(R.string.not_hired_reason_hired_another)
            review.isDidntHireNotRightForMe =
                    notHiredSelectedReasons.contains(R.string.not_hired_reason_not_right)
            review.isDidntHireProOutsideObriDex =
                    notHiredSelectedReasons.contains(R.string.not_hired_reason_outside_ha)
            review.isDidntHireNeverContactedMe =
                    notHiredSelectedReasons.contains(R.string.not_hired_reason_never_contacted)
            review.isDidntHirePoorCustomerService =
                    notHiredSelectedReasons.contains(R.string.not_hired_reason_poor_service)
            review.isDidntHireMissedAppointment =
                    notHiredSelectedReasons.contains(R.string.not_hired_reason_missed_appt)
            review.isDidntHirePriceTooHigh =
                    notHiredSelectedReasons.contains(R.string.not_hired_reason_price)
            review.isDidntHireOtherReason =
                    notHiredSelectedReasons.contains(R.string.not_hired_reason_other)

            // Free text is sent on the not-hired path only when "other" is checked. Otherwise any
            // typed text is dropped.
            if (review.isDidntHireOtherReason) {
                review.feedback = comment
            }
        }

        // The work runs on the io scheduler and its result arrives on the ui scheduler. The
        // disposable is managed by the lifecycle presenter. The retry option calls submitReview
        // again, which rebuilds the review from the current fields.
        rrManager.submitReview(review)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view.showLoading() }
                .doOnTerminate { view.hideLoading() }
                .subscribe(
                        { view.navigateToReviewConfirmation(sp, data.sr) },
                        { view.showSubmitError({ submitReview() }, { }) }
                )
                .also { addManagedDisposable(it) }
    }

    companion object {
        /**
         * Used both as the page text limit and as the base for the remaining-character count.
         */
        private const val MAX_CHARS = 3950L
    }

    /**
     * Reads pages[currentPageIndex] directly, so it needs onViewCreated to have run.
     */
    internal val currentPageForTesting: ReviewPage get() = pages[currentPageIndex]
}
