/*
 * Drives a multi-page review wizard. initData picks the first page from the intent data. Each
 * proceed call advances currentPageIndex and appends follow-up pages built from the answers so
 * far, until a Comment or WhyNotHire page triggers submitReview. Every ReviewPage carries
 * callbacks into this view model; they record answers in private fields, recompute buttonEnabled
 * and push WriteReviewUIState commands through currentStateUI. Submission builds a NewReview from
 * those fields, sends it through rrManager and reports the outcome on submitReviewUIState.
 * initData must run before any other public method, because `data` is lateinit and pages starts
 * empty.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview

import android.app.Application
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.MatchStatus
import com.norrino.consumer.R
import com.norrino.consumer.utility.ProUtility
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager
import com.norrino.consumer.ratingandreview.model.NewReview
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WriteReviewViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    internal val eventLogger: EventLogger,
    private val rrManager: RatingAndReviewManager,
    private val app: Application,
    internal val adburnV2FeatureManager: AdburnV2FeatureManager
) : ViewModel() {

    /**
     * Publishes pages to the UI in batches. initData sets it to the first page, and addPages
     * replaces it with only the newly appended pages, so a collector must append each emission
     * rather than treat it as the full list.
     */
    private val _statePages = MutableStateFlow<List<ReviewPage>>(listOf())
    val statePages = _statePages.asStateFlow()
    /**
     * Full ordered list used for navigation; currentPageIndex indexes into it, and resetData
     * truncates it to the pages up to and including the current one.
     */
    private var pages = mutableListOf<ReviewPage>()

    /**
     * Holds only the most recent UI command; it is null until initData emits SetInitialState.
     */
    private val _currentStateUI: MutableStateFlow<WriteReviewUIState?> = MutableStateFlow(null)
    val currentStateUI: StateFlow<WriteReviewUIState?> = _currentStateUI

    private val _submitReviewStateUI: MutableStateFlow<SubmitReviewUIState?> = MutableStateFlow(null)
    val submitReviewUIState: StateFlow<SubmitReviewUIState?> = _submitReviewStateUI
    /**
     * Position in pages of the page on screen; proceed is the only method here that changes it,
     * always by one.
     */
    var currentPageIndex = 0
    private lateinit var data: WriteReviewIntentData
    /**
     * Set by initData for KnownPro data, or by picking a pro on the WhichProDidYouHire page;
     * getLoggingParams and submitReview read it, so it must be set before they run.
     */
    internal lateinit var sp: ServiceProviderResultInterface
    /**
     * Null means the hire question is unanswered; it keeps the DidYouHireThisPro button disabled,
     * and submitReview throws while it is null.
     */
    internal var hired: Boolean? = null
    private var fromPayPro: Boolean = false
    private var recommend: Boolean? = null
    /**
     * A rating of 0 counts as unrated in the button checks; onOverallRating seeds the three
     * breakdown ratings with the overall value.
     */
    private var overallRating: Float = 0f
    private var qualityRating: Float = 0f
    private var customerServiceRating: Float = 0f
    private var valueRating: Float = 0f
    private var comment: String = ""
    /**
     * Makes the "R&R Comments_Type" event fire once per answer path; resetData clears it so a new
     * path logs it again.
     */
    private var loggedComment: Boolean = false
    private val _buttonEnabled = MutableLiveData<Boolean>()
    val buttonEnabled: LiveData<Boolean> = _buttonEnabled
    private val disposables = CompositeDisposable()
    /**
     * Holds the string resource ids of the checked not-hired reasons; submitReview turns each id
     * into one NewReview flag.
     */
    private val notHiredSelectedReasons = mutableSetOf<Int>()

    /**
     * Derives the known pro and the hired state from the intent subtype; DidYouHire and UnknownPro
     * leave hired null until the user answers.
     */
    fun initData(data: WriteReviewIntentData) {
        this.data = data
        if (data is WriteReviewIntentData.KnownPro) {
            this.sp = data.pro
        }
        if (data is WriteReviewIntentData.KnownPro.Hired) {
            hired = true
            fromPayPro = data.fromPayPro
        }
        if (data is WriteReviewIntentData.KnownPro.NotHired) {
            hired = false
        }

        // pages must be non-empty before updateButtonsForCurrentPage, which reads
        // pages[currentPageIndex] at index 0.
        pages.add(getInitialPage())
        _statePages.value = mutableListOf(getInitialPage())
        emitCurrentState(WriteReviewUIState.SetInitialState)
        updateButtonsForCurrentPage()
    }

    /**
     * viewModelScope runs on Dispatchers.Main.immediate, so a call from the main thread sets the
     * value at once; consecutive states overwrite each other, so a slow collector sees only the
     * latest.
     */
    private fun emitCurrentState(state: WriteReviewUIState) {
        viewModelScope.launch {
            _currentStateUI.value = state
        }
    }

    private fun emitSubmitReviewState(state: SubmitReviewUIState) {
        viewModelScope.launch {
            _submitReviewStateUI.value = state
        }
    }

    /**
     * The parameter shadows the field, hence this.pages. For example, leaving
     * WouldYouRecommendThisPro at index 0 grows pages to three entries, while statePages holds
     * just RatingBreakdown and Comment.
     */
    private fun addPages(pages: List<ReviewPage>) {
        this.pages.addAll(pages)
        _statePages.value = pages.toMutableList()
    }

    /**
     * Refreshes everything tied to the page at currentPageIndex: it tells the UI which page the
     * buttons belong to, recomputes buttonEnabled and logs a page view. It runs after every page
     * change.
     */
    fun updateButtonsForCurrentPage() {
        val page = pages[currentPageIndex]
        emitCurrentState(WriteReviewUIState.UpdateButtonForCurrentEvent(page))
        enableOrDisableButtonForCurrentPage()
        logCurrentPage()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Decides from the recorded answers whether the advance button is enabled; page callbacks call
     * it after each change. On WouldYouRecommendThisPro, for example, tapping Yes leaves the
     * button disabled until a rating above 0 arrives. WhichProDidYouHire is always false because
     * picking a pro advances directly.
     */
    private fun enableOrDisableButtonForCurrentPage() {
        val page = pages[currentPageIndex]
        _buttonEnabled.value =
            when (page) {
                is ReviewPage.DidYouHireThisPro -> {
                    hired != null
                }

                is ReviewPage.WouldYouRecommendThisPro -> {
                    recommend != null && overallRating > 0
                }

                is ReviewPage.RatingBreakdown -> {
                    // Reaching this page through onOverallRating leaves all three already
                    // non-zero, so the button starts enabled.
                    qualityRating > 0 && customerServiceRating > 0 && valueRating > 0
                }

                is ReviewPage.Comment -> {
                    comment.isNotBlank()
                }


                is ReviewPage.WhyNotHire -> {
                    // the "other" reason needs a comment
                    if (notHiredSelectedReasons.contains(R.string.not_hired_reason_other)) {
                        comment.isNotBlank()
                    } else {
                        // Without the other reason, any single checked reason is enough; with it
                        // checked, a blank or whitespace-only comment keeps the button disabled.
                        notHiredSelectedReasons.isNotEmpty()
                    }
                }

                is ReviewPage.WhichProDidYouHire -> false
            }
    }

    /**
     * Logs the close tap and a page view; the next two methods log which choice the user then
     * makes.
     */
    fun logCancelClicked() {
        eventLogger.event("R&R Path_X")
        eventLogger.onPageView("R&R Path Cancel Rating")
    }

    fun logCancelClickedOnCancelReview() {
        eventLogger.event("R&R Path Cancel Rating_Leave")
    }

    fun logCancelClickedOnStay() {
        eventLogger.event("R&R Path Cancel Rating_Stay")
    }

    fun logRatingReactionCallClicked() {
        eventLogger.event("R&R Hired Pro Recommendation Overall Rating_Call ObriDex")
    }

    /**
     * Logs the advance event for the page being left; proceed calls it before the index changes.
     * Only the Comment event carries consumer and pro IDs, and pages in the else branch log
     * nothing.
     */
    private fun logAdvanceEvent() {
        val page = pages[currentPageIndex]
        val (name, params) = when (page) {
            is ReviewPage.DidYouHireThisPro ->
                "R&R Hiring Question_Advance" to null

            is ReviewPage.WouldYouRecommendThisPro ->
                "R&R Hired Pro Recommendation Overall Rating_Advance" to null

            is ReviewPage.RatingBreakdown ->
                "R&R Rating Breakdown_Advance" to null

            is ReviewPage.Comment ->
                "R&R Comments_Submit" to getLoggingParams()

            else -> null to null
        }

        // getLoggingParams never returns null, so params is non-null only for the Comment page.
        if (name != null && params != null) {
            eventLogger.event(name, params)
        } else if (name != null) {
            eventLogger.event(name)
        }
        // no tracking on WhichProDidYouHire, WhyNotHire
    }

    /**
     * A page view carries IDs when the page implements LogIdsWithPage and a pro is already known,
     * or when WhichProDidYouHire was opened from a deep link. The isInitialized check avoids
     * reading the lateinit sp before a pro is chosen.
     */
    private fun logCurrentPage() {
        val page = pages[currentPageIndex]
        val params =
            if (page is LogIdsWithPage && ::sp.isInitialized) {
                getLoggingParams()
            } else if ((page is ReviewPage.WhichProDidYouHire) && data.fromDeepLink) {
                getUnknownProCommParams()
            } else {
                null
            }

        if (params != null) {
            eventLogger.onPageView(page.analyticsPageName, params)
        } else {
            eventLogger.onPageView(page.analyticsPageName)
        }
    }

    /**
     * Base analytics map; entries in additionalParams win on key clashes, because map plus keeps
     * the right-hand value.
     */
    private fun getLoggingParams(additionalParams: Map<String, Any> = mapOf()): Map<String, Any?> {
        return mapOf(
            "consumerID" to data.sr.entityId,
            "SPID" to sp.id
        ) + additionalParams
    }

    /**
     * The local `val data = data` lets the when smart-cast the mutable property and pass the
     * UnknownPro instance to its page builder.
     */
    private fun getInitialPage(): ReviewPage = when (val data = data) {
        is WriteReviewIntentData.KnownPro.Hired -> hiredWouldYouRecommendPage()
        is WriteReviewIntentData.KnownPro.NotHired -> whyNotHiredPage()
        is WriteReviewIntentData.KnownPro.DidYouHire -> didYouHireThisProPage()
        is WriteReviewIntentData.UnknownPro -> whichProDidYouHirePage(data)
    }

    /**
     * Each callback records the answer and then re-evaluates the button. defaultRating comes from
     * the intent data only for Hired and DidYouHire; any other case, such as a pro picked from the
     * UnknownPro list, gets null.
     */
    private fun hiredWouldYouRecommendPage() =
        ReviewPage.WouldYouRecommendThisPro(
            onYesRecommend = {
                onRecommend(true)
                enableOrDisableButtonForCurrentPage()
            },
            onNoRecommend = {
                onRecommend(false)
                enableOrDisableButtonForCurrentPage()
            },
            onRate = { rating: Float ->
                onOverallRating(rating)
                enableOrDisableButtonForCurrentPage()
            },
            defaultRating = when (data) {
                is WriteReviewIntentData.KnownPro.Hired -> (data as WriteReviewIntentData.KnownPro.Hired).overallRating
                is WriteReviewIntentData.KnownPro.DidYouHire -> (data as WriteReviewIntentData.KnownPro.DidYouHire).overallRating
                else -> null
            }
        )

    /**
     * Each reason's string resource id serves as its key in notHiredSelectedReasons and, resolved
     * with app.getString, as the logged reason text. Only checking a box logs an event; unchecking
     * just removes the id.
     */
    private fun whyNotHiredPage(): ReviewPage.WhyNotHire {
        fun onCheckedChanged(isChecked: Boolean, @StringRes selectedReason: Int) {
            if (isChecked) {
                eventLogger.event("R&R Non-Hired Reason_Select a Reason",
                    mapOf("nonHiredReason" to app.getString(selectedReason)))
            }
            if (isChecked) {
                notHiredSelectedReasons.add(selectedReason)
            } else {
                notHiredSelectedReasons.remove(selectedReason)
            }
            enableOrDisableButtonForCurrentPage()
        }

        val reasons = mapOf(
            R.string.not_hired_reason_hired_another to { b: Boolean ->
                onCheckedChanged(b, R.string.not_hired_reason_hired_another)
            },
            R.string.not_hired_reason_not_right to { b: Boolean ->
                onCheckedChanged(b, R.string.not_hired_reason_not_right)
            },
            R.string.not_hired_reason_outside_ha to { b: Boolean ->
                onCheckedChanged(b, R.string.not_hired_reason_outside_ha)
            },
            R.string.not_hired_reason_never_contacted to { b: Boolean ->
                onCheckedChanged(b, R.string.not_hired_reason_never_contacted)
            },
            R.string.not_hired_reason_poor_service to { b: Boolean ->
                onCheckedChanged(b, R.string.not_hired_reason_poor_service)
            },
            R.string.not_hired_reason_missed_appt to { b: Boolean ->
                onCheckedChanged(b, R.string.not_hired_reason_missed_appt)
            },
            R.string.not_hired_reason_price to { b: Boolean ->
                onCheckedChanged(b, R.string.not_hired_reason_price)
            },
            R.string.not_hired_reason_other to { b: Boolean ->
                onCheckedChanged(b, R.string.not_hired_reason_other)
                // Only the other reason also toggles the free-text field, after the selection set
                // has been updated.
                emitCurrentState(WriteReviewUIState.NotHiredOtherReasonEnabled(checked = b))
            }
        )

        // The comment field shares `comment` and MAX_CHARS with the Comment page; focusing it asks
        // the UI to scroll to the bottom with a delay of 250.
        return ReviewPage.WhyNotHire(
            reasons = reasons,
            maxChars = MAX_CHARS,
            onTextFieldFocused = { emitCurrentState(WriteReviewUIState.ScrollPageToBottom(delay = 250L)) },
            onTextChanged = { comment: String ->
                onComment(comment)
                enableOrDisableButtonForCurrentPage()
            }
        )
    }

    /**
     * Both answers call resetData first, so switching from Yes to No after visiting later pages
     * discards earlier answers and those pages before the new choice is recorded.
     */
    private fun didYouHireThisProPage() =
        ReviewPage.DidYouHireThisPro(
            onYesHired = {
                resetData()
                onHired(true)
                enableOrDisableButtonForCurrentPage()
            },
            onNoHired = {
                resetData()
                onHired(false)
                enableOrDisableButtonForCurrentPage()
            }
        )

    /**
     * Lists only matched pros that ProUtility.shouldAllowReview allows and whose match status is
     * ACCEPTED. Picking a ProType.AL pro hands off through LaunchAdBurnWriteReviewFlow and stays
     * on this page. Any other pro becomes sp, sets hired to true and advances immediately.
     */
    private fun whichProDidYouHirePage(data: WriteReviewIntentData.UnknownPro): ReviewPage.WhichProDidYouHire {
        val whichPros = data.sr.matchedServiceProviders
            .filter { sp -> ProUtility.shouldAllowReview(data.sr, sp) }
            .filter { sp -> sp.matchStatus == MatchStatus.ACCEPTED.matchStatus }
            .map { provider ->
                ReviewPage.WhichProDidYouHire.WhichPro(
                    name = provider.companyName,
                    rating = provider.compositeRating.toFloat(),
                    reviewCount = provider.ratingCount.toLong(),
                    onClick = {
                        if (provider.proSourceType == ProType.AL) {
                            viewModelScope.launch {
                                emitCurrentState(
                                    WriteReviewUIState.LaunchAdBurnWriteReviewFlow(
                                        fromDeepLink = false,
                                        sr = data.sr,
                                        pro = provider,
                                        isReviewV2Enabled = adburnV2FeatureManager.isReviewV2Enabled()
                                    )
                                )
                            }
                        } else {
                            // Deep-link parameters and the pro id are attached only when
                            // fromDeepLink is true; otherwise the event carries an empty map.
                            eventLogger.event(
                                "R&R Choose Pro_Select a Pro",
                                if (data.fromDeepLink) mapOf(
                                    "SPID" to provider.id
                                ) + getUnknownProCommParams() else mapOf()
                            )
                            // Picking a different pro (compared with equals) after going forward
                            // discards answers and later pages; picking the same pro again keeps
                            // them.
                            if (::sp.isInitialized && this.sp != provider) {
                                resetData()
                            }
                            this.sp = provider
                            this.hired = true
                            // proceed then appends a WouldYouRecommendThisPro page for the chosen
                            // pro.
                            proceed()
                        }
                    }
                )
            }

        // onCallClicked gets this lambda only when showCallObriDex is true, and null otherwise.
        val dismissClicked = { onDontSeeYourProCallClicked() }
        return ReviewPage.WhichProDidYouHire(
            pros = whichPros,
            onCallClicked = if (data.showCallObriDex) dismissClicked else null,
            srWasMarkedClosed = data.srWasMarkedClosed,
            onDidNotHireClick = ::onDidNotHireProsClicked
        )
    }

    /**
     * Built only after the overall rating is known. RatingBreakdown starts from overallRating, and
     * Comment reads sp.companyName, so sp must be set by then.
     */
    private fun ratingBreakdownAndCommentPages() = listOf(
        ReviewPage.RatingBreakdown(
            initialRating = overallRating,
            onQualityRated = ::onQualityRating,
            onCustomerServiceRated = ::onCustomerServiceRating,
            onValueRated = ::onValueRating
        ),
        ReviewPage.Comment(
            spName = sp.companyName,
            maxChars = MAX_CHARS,
            onTextChanged = { comment: String ->
                onComment(comment)
                enableOrDisableButtonForCurrentPage()
            }
        )
    )

    /**
     * Like onDidNotHireProsClicked, it logs with the deep-link parameters and emits a single UI
     * state, here Call; the wizard itself does not advance.
     */
    private fun onDontSeeYourProCallClicked() {
        val params = getUnknownProCommParams()
        eventLogger.event("R&R Choose Pro_Call ObriDex", params)
        emitCurrentState(WriteReviewUIState.Call)
    }

    private fun onDidNotHireProsClicked() {
        val params = getUnknownProCommParams()
        eventLogger.event("R&R Choose Pro_Did Not Hire These Pros Button", params)
        emitCurrentState(WriteReviewUIState.Finish)
    }

    /**
     * Returns an empty map unless data is UnknownPro opened from a deep link. The repeated casts
     * are needed because data is a mutable lateinit property, which Kotlin does not smart-cast.
     */
    private fun getUnknownProCommParams(): Map<String, Any?> = if (data is WriteReviewIntentData.UnknownPro &&
        (data as WriteReviewIntentData.UnknownPro).fromDeepLink) {
        mapOf(
            "commTemplateID" to DeepLinkEpid.deepLinkCommTemplate,
            "epid" to DeepLinkEpid.getDeepLinkEpid(),
            "srOid" to (data as WriteReviewIntentData.UnknownPro).sr.serviceOId
        )
    } else {
        mapOf()
    }


    private fun onRecommend(recommend: Boolean) {
        this.recommend = recommend
        eventLogger.event(
            if (recommend) "R&R Hired Pro Recommendation Overall Rating_Yes" else "R&R Hired Pro Recommendation Overall Rating_No",
            getLoggingParams()
        )
    }

    /**
     * Bands for the reaction text: 2 or below is not good, above 2 and below 4 is just okay, 4 up
     * to but not including 5 is good, and anything else is awesome. For example, 3.5 gives just
     * okay and sets showCallObriDex, because 3.5 is below 4.
     */
    private fun onOverallRating(rating: Float) {
        this.overallRating = rating
        this.qualityRating = rating
        this.customerServiceRating = rating
        this.valueRating = rating

        val reaction = when {
            rating <= 2f -> R.string.rating_not_good
            rating > 2f && rating < 4f -> R.string.rating_just_okay
            rating >= 4f && rating < 5f -> R.string.rating_good
            else -> R.string.rating_awesome
        }

        val showCallObriDex = rating < 4f
        emitCurrentState(WriteReviewUIState.RatingReactionText(reaction, showCallObriDex))

        eventLogger.event(
            "R&R Hired Pro Recommendation Overall Rating_Rate",
            getLoggingParams(mapOf("overallRating" to rating))
        )
    }

    /**
     * Logs under the key overallRating like the other breakdown handlers; only the event name and
     * the stored field differ.
     */
    private fun onQualityRating(rating: Float) {
        eventLogger.event(
            "R&R Rating Breakdown_Rate Quality",
            getLoggingParams(mapOf("overallRating" to rating))
        )
        this.qualityRating = rating
    }

    private fun onCustomerServiceRating(rating: Float) {
        eventLogger.event(
            "R&R Rating Breakdown_Rate Service",
            getLoggingParams(mapOf("overallRating" to rating))
        )
        this.customerServiceRating = rating
    }

    private fun onValueRating(rating: Float) {
        eventLogger.event(
            "R&R Rating Breakdown_Rate Value",
            getLoggingParams(mapOf("overallRating" to rating))
        )
        this.valueRating = rating
    }

    /**
     * Every change stores the full text and emits the remaining count; for example, 50 characters
     * leaves 3900 of MAX_CHARS.
     */
    private fun onComment(comment: String) {
        if (!loggedComment) {
            loggedComment = true
            eventLogger.event("R&R Comments_Type", getLoggingParams())
        }
        this.comment = comment
        emitCurrentState(WriteReviewUIState.CommentCharactersRemaining(MAX_CHARS - comment.length))
    }

    private fun onHired(didHire: Boolean) {
        eventLogger.event(if (didHire) "R&R Hiring Question_Hired" else "R&R Hiring Question_Did Not Hire")
        hired = didHire
    }

    /**
     * Clears every answer except hired and the chosen pro, so addNextPages can rebuild later pages
     * from the new answers. RemovePages tells the UI to drop its pages after currentPageIndex as
     * well.
     */
    internal fun resetData() {
        this.notHiredSelectedReasons.clear()
        this.recommend = null
        this.overallRating = 0f
        this.qualityRating = 0f
        this.customerServiceRating = 0f
        this.valueRating = 0f
        this.comment = ""
        this.loggedComment = false

        pages = pages.subList(0, currentPageIndex + 1)

        emitCurrentState(WriteReviewUIState.RemovePages(currentPageIndex))
    }

    /**
     * Comment and WhyNotHire are the final pages and submit instead of moving. For other pages,
     * new pages are appended only when none follow the current one, so pages kept in the list are
     * reused.
     */
    fun proceed() {
        emitCurrentState(WriteReviewUIState.DismissBoard)
        val page = pages[currentPageIndex]
        val submit = page is ReviewPage.Comment || page is ReviewPage.WhyNotHire

        logAdvanceEvent()

        if (submit) {
            submitReview()
        } else {
            if (pages.size <= currentPageIndex + 1) {
                addNextPages()
            }

            // The pre-increment sends the new index to the UI, so updateButtonsForCurrentPage then
            // works on the page just shown.
            emitCurrentState(WriteReviewUIState.ShowPage(++currentPageIndex))
            updateButtonsForCurrentPage()
        }
    }

    /**
     * Chooses follow-up pages from the current page and the answers. DidYouHireThisPro branches on
     * hired: false appends WhyNotHire, which submits on the next proceed.
     */
    private fun addNextPages() {
        when (pages[currentPageIndex]) {
            is ReviewPage.WhichProDidYouHire -> addPages(listOf(hiredWouldYouRecommendPage()))
            is ReviewPage.WouldYouRecommendThisPro -> addPages(ratingBreakdownAndCommentPages())
            is ReviewPage.RatingBreakdown, is ReviewPage.Comment -> {/* bail! no pages to add */
            }

            is ReviewPage.DidYouHireThisPro -> if (hired == true) {
                addPages(listOf(hiredWouldYouRecommendPage()))
            } else {
                addPages(listOf(whyNotHiredPage()))
            }

            is ReviewPage.WhyNotHire -> {/* bail! no pages to add */
            }
        }
    }

    /**
     * Requires hired to be non-null and, for a hired review, recommend as well; checkNotNull
     * throws IllegalStateException otherwise. A hired review sets the request status to CLOSED and
     * carries the ratings and feedback. A non-hired review carries one flag per reason, plus
     * feedback only when the other reason is checked.
     */
    fun submitReview() {
        val hired = checkNotNull(this.hired)
        val newReview = NewReview().apply {
            setDidYouHire(hired)
            val sr = data.sr
            if (hired) {
                sr.requestStatus = "CLOSED"
            }
            serviceRequest = sr
            (sp as? ServiceProvider)?.isConsumerIndicatedWonJob = hired
            pro = sp
            ratingType = if (hired) "SR_REVIEW" else "SR_REVIEW_NON"

            if (hired) {
                isWorkCompleted = true
                setWouldRecommend(checkNotNull(recommend))
                overallRating = this@WriteReviewViewModel.overallRating
                qualityRating = this@WriteReviewViewModel.qualityRating
                customerServiceRating = this@WriteReviewViewModel.customerServiceRating
                valueForMoneyRating = this@WriteReviewViewModel.valueRating
                feedback = comment
            } else {
                isDidntHireHiredAnotherPro = notHiredSelectedReasons.contains(R.string.not_hired_reason_hired_another)
                isDidntHireNotRightForMe = notHiredSelectedReasons.contains(R.string.not_hired_reason_not_right)
                isDidntHireProOutsideObriDex = notHiredSelectedReasons.contains(R.string.not_hired_reason_outside_ha)
                isDidntHireNeverContactedMe = notHiredSelectedReasons.contains(R.string.not_hired_reason_never_contacted)
                isDidntHirePoorCustomerService = notHiredSelectedReasons.contains(R.string.not_hired_reason_poor_service)
                isDidntHireMissedAppointment = notHiredSelectedReasons.contains(R.string.not_hired_reason_missed_appt)
                isDidntHirePriceTooHigh = notHiredSelectedReasons.contains(R.string.not_hired_reason_price)
                isDidntHireOtherReason = notHiredSelectedReasons.contains(R.string.not_hired_reason_other)
                if (isDidntHireOtherReason) {
                    feedback = comment
                }
            }
        }
        // A rating of 4 or more requests the app-rating prompt; for example, 4.5 does and 3.5 does
        // not.
        val fiveStars = newReview.overallRating != null && newReview.overallRating!! >= 4f

        // Adding to disposables lets onCleared dispose of an in-flight request. The call runs on
        // the io scheduler and its result is handled on the ui scheduler.
        disposables.add(
            rrManager.submitReview(newReview)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    emitSubmitReviewState(
                        SubmitReviewUIState.NavigateToReviewConfirmation(
                            sp = sp,
                            sr = data.let {
                                when (it) {
                                    is WriteReviewIntentData.KnownPro -> it.sr
                                    is WriteReviewIntentData.UnknownPro -> it.sr
                                }
                            },
                            fromPayPro = fromPayPro,
                            shouldPromptAppRating = fiveStars
                        )
                    )
                }, {
                    // Any error becomes SubmitError; the recorded answers are kept, so calling
                    // submitReview again resends the same review.
                    emitSubmitReviewState(SubmitReviewUIState.SubmitError)
                })
        )
    }

    @VisibleForTesting
    internal fun getCurrentPageForTesting(): ReviewPage = pages[currentPageIndex]

    companion object {
        /**
         * Character limit shared by the WhyNotHire and Comment pages and by the
         * remaining-characters count.
         */
        internal const val MAX_CHARS = 3950L
    }

}
