/*
 * Drives a multi-step "write a review" flow for a pro and keeps every answer the user gives along
 * the way. `initialize` must run first: it stores the intent data, adds the overall-rating page
 * and starts loading the rating template and the category list. Pages are added one at a time as
 * the user moves forward and are never removed. The view is driven only through two shared flows
 * of events, and each page reports its input back through callbacks that update fields here and
 * recheck the button. The last input page sends a `ReviewSubmission` to the repository, and on
 * success a confirmation page is appended.
 */
package com.norrino.consumer.ratingandreview.viewmodel.adburnpro

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository
import com.norrino.consumer.ratingandreview.model.Rating
import com.norrino.consumer.ratingandreview.model.ReviewCategory
import com.norrino.consumer.ratingandreview.model.ReviewSubmission
import com.norrino.consumer.ratingandreview.model.UserRating
import com.norrino.consumer.ratingandreview.view.adburnpro.categoryofservices.AdBurnReviewCategoryOfServicesPage.AdBurnCategoriesOfServicesPageEvents
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnAnimateInFrom.Left
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnAnimateInFrom.Right
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages.CategoriesOfServices
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages.ConfirmationScreen
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages.DateAndCostOfService
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages.MiscellaneousOptionalCategories
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages.MoneyPaidOrServicesPerformed
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages.OverallRating
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages.WorkAndComments
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewUiEvent
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AlProHireIntent
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

import retrofit2.HttpException

import timber.log.Timber

class AdBurnProWriteReviewViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val adBurnRepository: AdBurnWriteReviewRepository,
    private val eventLogger: EventLogger
) : ViewModel() {

    /**
     * Holds the Rx subscriptions for both repository calls so that `onCleared` can dispose them
     * together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Pages in the order they were shown; `currentPageIndex` always points into this list, so at
     * least one page must exist before any method that reads it runs.
     */
    private val pages: MutableList<AdBurnProReviewPages> = mutableListOf()

    /**
     * Moves by exactly one per step: forward in `proceed` and after a successful submit, backward
     * in `onBackArrowClicked`.
     */
    @VisibleForTesting
    var currentPageIndex = 0
    /**
     * 0f means no rating has been chosen yet, and the overall-rating page keeps its button
     * disabled until this is at least 1.
     */
    private var overallRating = 0f

    private var commentBody = ""
    private var workDescription = ""
    private var dateOfService: LocalDate? = null
    private var costOfService: Double? = null
    /**
     * Null until the user answers, which is how both the button check and `submitReview` tell "not
     * answered" apart from "no".
     */
    private var willHireAgain: Boolean? = null
    private var wasMoneyPaidOrServicesPerformed: Boolean? = null

    /**
     * Filled asynchronously from the category metrics call; `onCategorySearch` also reassigns it
     * to move selected categories to the front.
     */
    private var initialCategoryList = emptyList<ReviewCategory>()
    private var miscellaneousRatingList = emptyList<Rating>()
    /**
     * Keyed by rating type and holding the star value; the overall rating is stored here too, so
     * every value in this map is submitted and sent to analytics.
     */
    private val ratingsMap = mutableMapOf<Rating, Float>()

    private val selectedCategorySet = mutableSetOf<ReviewCategory>()
    /**
     * Set by `initialize`; reading it earlier, for example through `getOverallRatingPage` or
     * `submitReview`, throws `UninitializedPropertyAccessException`.
     */
    private lateinit var data: AlProHireIntent

    /**
     * The observer runs on every assignment, not only on changes, so each recheck sends a fresh
     * `EnableDisableButton` event.
     */
    private var buttonEnabled: Boolean by Delegates.observable(false) { _, _, new ->
        setEvent(AdBurnProReviewUiEvent.EnableDisableButton(new))
    }

    val events: SharedFlow<AdBurnProReviewUiEvent>
        get() = _events

    /**
     * Has no replay, so events emitted before the view starts collecting are not delivered to it.
     */
    private val _events = MutableSharedFlow<AdBurnProReviewUiEvent>()

    val categoriesOfServicesEvents: SharedFlow<AdBurnCategoriesOfServicesPageEvents>
        get() = _categoryOfServicesEvents

    private val _categoryOfServicesEvents =
        MutableSharedFlow<AdBurnCategoriesOfServicesPageEvents>()

    /**
     * The order matters: `data` must be set before building the first page, and the page must be
     * added before `updateButtonsForCurrentPage` and `logCurrentPage` read
     * `pages[currentPageIndex]`.
     */
    fun initialize(data: AlProHireIntent) {
        this.data = data
        setEvent(AdBurnProReviewUiEvent.SetPageAnimation(Right))
        addPages(listOf(getOverallRatingPage()))
        updateButtonsForCurrentPage()
        getReviewTemplateAndCategoryMetrics(data.pro.id)
        logCurrentPage()
    }

    /**
     * Shows a confirmation dialog; only its leave callback ends the flow, while the stay callback
     * just logs the choice.
     */
    fun onCancelClicked() {
        eventLogger.onPageView("AdBurn R&R Cancel Rating")
        setEvent(
            AdBurnProReviewUiEvent.ShowConfirmCancelReview(
                onCancelReview = {
                    eventLogger.event("AdBurn R&R Cancel Rating Leave")
                    setEvent(AdBurnProReviewUiEvent.Finish)
                },
                onStay = {
                    eventLogger.event("AdBurn R&R Cancel Rating Stay")
                }
            )
        )
    }

    /**
     * Going back does not drop the later pages, so a later `proceed` reuses them and the state
     * they hold. For example, from index 2 back to 1 and forward again, `pages.size` is 3, so no
     * new page is added.
     */
    fun onBackArrowClicked() {
        setEvent(AdBurnProReviewUiEvent.HideKeyboard)
        if (currentPageIndex == 0) {
            setEvent(AdBurnProReviewUiEvent.Finish)
        } else {
            setEvent(AdBurnProReviewUiEvent.SetPageAnimation(Left))
            setEvent(AdBurnProReviewUiEvent.ShowPage(--currentPageIndex))
            updateButtonsForCurrentPage()
        }
    }

    /**
     * Ignores taps while the current page's rules are not met, even if the view still lets the
     * button be tapped.
     */
    fun onButtonClicked() {
        if (buttonEnabled) {
            proceed()
        }
    }

    /**
     * `errorType` is the HTTP status only for a Retrofit `HttpException`; for any other error, and
     * for null, it is null.
     */
    fun logErrorEvent(throwable: Throwable?) {
        Timber.e("$throwable")
        val httpErrorCodeType: Int? = if (throwable is HttpException) {
            throwable.code()
        } else null
        eventLogger.onPageView(
            "AdBurn R&R Error", mapOf(
                "errorCopy" to throwable?.message,
                "errorType" to httpErrorCodeType
            )
        )
    }

    /**
     * A blank query restores the full list with selected categories first: `plus` on a linked set
     * keeps the selected entries, then appends the rest that are not already in it. With the list
     * [A, B, C] and {C} selected, the result is [C, A, B], and it is saved back so the order
     * persists.
     */
    fun onCategorySearch(query: String) {
        if (query.isBlank()) {
            initialCategoryList = selectedCategorySet.plus(initialCategoryList).toList()
            setCategoryOfServiceEvent(AdBurnCategoriesOfServicesPageEvents.UpdateCategoryAdapter(initialCategoryList))
        } else {
            // A non-blank query keeps names that contain it, ignoring case, with English-locale
            // lowercasing so that results do not depend on the device locale.
            val availableCategoryList = mutableListOf<ReviewCategory>()
            initialCategoryList.filter { categoryInitialList ->
                categoryInitialList.name.lowercase(Locale.ENGLISH)
                    .contains(query.lowercase(Locale.ENGLISH))
            }.forEach { filterFromSearch ->
                availableCategoryList.add(filterFromSearch)
            }
            setCategoryOfServiceEvent(AdBurnCategoriesOfServicesPageEvents.UpdateCategoryAdapter(availableCategoryList))
        }
    }

    /**
     * The current page decides the action: the confirmation page ends the flow, the
     * optional-ratings page submits, and any other page advances by one.
     */
    private fun proceed() {
        setEvent(AdBurnProReviewUiEvent.HideKeyboard)
        val currentPage = pages[currentPageIndex]
        when (currentPage) {
            is ConfirmationScreen -> {
                eventLogger.onPageView(currentPage.analyticsPageName)
                setEvent(AdBurnProReviewUiEvent.Finish)
            }
            is MiscellaneousOptionalCategories -> submitReview()
            else -> {
                // A new page is built only when none exists beyond the current index; after going
                // back, the already built next page is shown again.
                if (pages.size <= currentPageIndex + 1) {
                    addNextPages()
                }
                // Runs before the index increment, so it logs the answers of the page being left,
                // while `logCurrentPage` afterwards logs the page being entered.
                logPageSpecificEvents()
                setEvent(AdBurnProReviewUiEvent.SetPageAnimation(Right))
                setEvent(AdBurnProReviewUiEvent.ShowPage(++currentPageIndex))
                updateButtonsForCurrentPage()
                logCurrentPage()
            }
        }
    }

    /**
     * The chain is overall rating, work and comments, money paid, categories, date and cost, then
     * optional ratings. The optional-ratings and confirmation pages add nothing here because
     * `proceed` handles them separately.
     */
    private fun addNextPages() {
        val currentPage = pages[currentPageIndex]

        if (currentPage is OverallRating) {
            addPages(listOf(getWorkDescriptionAndCommentsPage()))
        } else if (currentPage is WorkAndComments) {
            addPages(listOf(getWasMoneyPaidOrServicesPerformedPage()))
        } else if (currentPage is MoneyPaidOrServicesPerformed) {
            addPages(listOf(getCategoriesOfServicesPage()))
        } else if (currentPage is CategoriesOfServices) {
            addPages(listOf(getDateAndCostOfServicesPage()))
        } else if (currentPage is DateAndCostOfService) {
            addPages((listOf(getMiscellaneousRatingsPage())))
        }
    }

    /**
     * Each event gets its own coroutine, so a slow collector does not block the caller.
     */
    private fun setEvent(event: AdBurnProReviewUiEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    private fun setCategoryOfServiceEvent(event: AdBurnCategoriesOfServicesPageEvents) {
        viewModelScope.launch {
            _categoryOfServicesEvents.emit(event)
        }
    }

    /**
     * Updates the local list and tells the view to add the same pages, keeping both in step by
     * position.
     */
    private fun addPages(pages: List<AdBurnProReviewPages>) {
        this.pages += pages
        setEvent(AdBurnProReviewUiEvent.AddPages(pages))
    }

    /**
     * Each callback stores the answer and then rechecks the button, because the page enables its
     * button only when both the rating and the hire-again answer are present.
     */
    private fun getOverallRatingPage(): AdBurnProReviewPages {
        return OverallRating(
            updateOverallRating = {
                updateOverallRating(it)
                enableOrDisableButtonForCurrentPage()
            },
            onYesSelected = {
                willHireAgain = true
                enableOrDisableButtonForCurrentPage()
            },
            onNoSelected = {
                willHireAgain = false
                enableOrDisableButtonForCurrentPage()
            },
            defaultRating = this.data.overallRating
        )
    }

    /**
     * The max-char lambdas return the remaining character count computed by the trackers below.
     */
    private fun getWorkDescriptionAndCommentsPage(): AdBurnProReviewPages {
        return WorkAndComments(
            onWorkDescriptionTextChanged = {
                workDescription = it
                enableOrDisableButtonForCurrentPage()
            },
            onCommentsTextChanged = {
                commentBody = it
                enableOrDisableButtonForCurrentPage()
            },
            commentsMaxChar = { commentsCharCountTracker(it) },
            workDescriptionMaxChar = { workDescriptionCharCountTracker(it) }
        )
    }

    private fun getWasMoneyPaidOrServicesPerformedPage(): AdBurnProReviewPages {
        return MoneyPaidOrServicesPerformed(
            onYesSelected = {
                wasMoneyPaidOrServicesPerformed = true
                enableOrDisableButtonForCurrentPage()
            },
            onNoSelected = {
                wasMoneyPaidOrServicesPerformed = false
                enableOrDisableButtonForCurrentPage()
            }
        )
    }

    /**
     * Passes the category list as it stands at the moment this page is built, along with the view
     * model's own selected set. Both toggle callbacks recheck the button because at least one
     * category must be selected.
     */
    private fun getCategoriesOfServicesPage(): AdBurnProReviewPages {
        return CategoriesOfServices(
            initialCategoryListForAPro = initialCategoryList,
            selectedCategorySet = selectedCategorySet,
            updateHorizontalCategoryAdapter = {
                updateHorizontalCategoryAdapter(it)
                enableOrDisableButtonForCurrentPage()
            },
            updateVerticalCategoryAdapter = {
                updateVerticalCategoryAdapter(it)
                enableOrDisableButtonForCurrentPage()
            },
            shouldShowCheckIcon = { shouldShowCheckIcon(it) }
        )
    }

    /**
     * Optional ratings only write into `ratingsMap` and never recheck the button, since this page
     * is always enabled.
     */
    private fun getMiscellaneousRatingsPage(): AdBurnProReviewPages {
        return MiscellaneousOptionalCategories(
            updateRatingsMap = {
                ratingsMap[it.first] = it.second
            },
            ratings = miscellaneousRatingList
        )
    }

    private fun shouldShowCheckIcon(reviewCategory: ReviewCategory): Boolean {
        return selectedCategorySet.contains(reviewCategory)
    }

    /**
     * Toggles membership; when the last category is removed, the view is told that nothing is
     * selected instead of getting an empty list.
     */
    private fun updateHorizontalCategoryAdapter(reviewCategory: ReviewCategory) {
        if (selectedCategorySet.contains(reviewCategory)) {
            selectedCategorySet.remove(reviewCategory)
        } else {
            selectedCategorySet.add(reviewCategory)
        }
        if (selectedCategorySet.isNotEmpty()) {
            setCategoryOfServiceEvent(AdBurnCategoriesOfServicesPageEvents.UpdateCategoryUponSelection(
                selectedCategorySet.toList()
            ))
        } else {
            setCategoryOfServiceEvent(AdBurnCategoriesOfServicesPageEvents.ShowNoCategorySelected)
        }
    }

    /**
     * Same toggle as the horizontal version, but it first refreshes the full list so that its
     * check icons match the new selection.
     */
    private fun updateVerticalCategoryAdapter(reviewCategory: ReviewCategory) {
        if (selectedCategorySet.contains(reviewCategory)) {
            selectedCategorySet.remove(reviewCategory)
        } else {
            selectedCategorySet.add(reviewCategory)
        }
        setCategoryOfServiceEvent(AdBurnCategoriesOfServicesPageEvents.UpdateCategoryAdapter(initialCategoryList))
        if (selectedCategorySet.isNotEmpty()) {
            setCategoryOfServiceEvent(AdBurnCategoriesOfServicesPageEvents.UpdateCategoryUponSelection(selectedCategorySet.toList()))
        } else {
            setCategoryOfServiceEvent(AdBurnCategoriesOfServicesPageEvents.ShowNoCategorySelected)
        }
    }

    /**
     * Returns the characters left. "hello" gives 3950 - 5 = 3945, while a whitespace-only string
     * counts as empty and gives the full 3950.
     */
    private fun commentsCharCountTracker(comments: String): Int {
        return if (!comments.isBlank()) COMMENTS_MAX_CHAR - comments.length else COMMENTS_MAX_CHAR
    }

    /**
     * Same rule with a 50-character limit: a 12-character description leaves 38.
     */
    private fun workDescriptionCharCountTracker(workDescription: String): Int {
        return if (!workDescription.isBlank()) WORK_DESCRIPTION_MAX_CHAR - workDescription.length else WORK_DESCRIPTION_MAX_CHAR
    }

    /**
     * Neither callback rechecks the button, because this page is always enabled and both values
     * are optional.
     */
    private fun getDateAndCostOfServicesPage(): AdBurnProReviewPages {
        return DateAndCostOfService(
            onDateChanged = { dateOfService = it },
            onCostChanged = { costOfService = it }
        )
    }

    /**
     * Stores the overall score under a rating named "Overall" so it is submitted with the other
     * ratings. The template load removes "Overall" from the optional list so it is not offered
     * twice.
     */
    private fun updateOverallRating(rating: Float) {
        ratingsMap[Rating(1L, "Overall", 1L)] = rating
        overallRating = rating
    }

    private fun updateButtonsForCurrentPage() {
        val currentPage = pages[currentPageIndex]

        val shouldShowBackButton =
            currentPageIndex != 0 || currentPageIndex != 5
        setEvent(AdBurnProReviewUiEvent.ShowHideBackArrow(shouldShowBackButton))

        // The label follows the page type: submit on the optional-ratings page, done on
        // confirmation, and continue on every other page.
        val stringRes = when (currentPage) {
            is MiscellaneousOptionalCategories -> R.string.submit
            is ConfirmationScreen -> R.string.done
            else -> R.string.continue_button
        }
        setEvent(AdBurnProReviewUiEvent.SetButtonText(stringRes))

        enableOrDisableButtonForCurrentPage()
    }

    /**
     * Ratings are sent to analytics before the required-answer check, so they are logged even when
     * submission stops early and again on each retry. Names missing from the lookup tables all map
     * to the same key, and `toMap` keeps only the last of those entries.
     */
    private fun submitReview() {
        val ratingsMapForAnalytics = ratingsMap.map {
            fromSecondaryRatingToEventNames(it.key.name) to mapOf(
                fromSecondaryRatingToParamNames(it.key.name) to it.value
            )
        }.toMap()
        ratingsMapForAnalytics.forEach {
            eventLogger.event(it.key, it.value)
        }
        // Both answers are required before a review can be submitted
        val submitReviewButtonResourceMandatory = listOf(
            willHireAgain,
            wasMoneyPaidOrServicesPerformed
        )
        if (submitReviewButtonResourceMandatory.any { it == null }) {
            return
        }
        // `filterNotNull` keeps the list order, so after the null check the two values destructure
        // as hire-again first, then money-paid.
        val (hireAgain, moneyPaidOrServicesPerformed) = submitReviewButtonResourceMandatory.filterNotNull()
        val spId = data.pro.id
        val srId = data.sr.id
        val categoryId = selectedCategorySet.map { it.categoryId }
        // Missing optional answers fall back to today's date and a cost of 0.0; the date is sent
        // as `LocalDate.toString()`, which is ISO yyyy-MM-dd.
        val serviceDate = dateOfService ?: LocalDate.now()
        val costOfService = costOfService ?: 0.0
        // Each star value becomes a letter grade through `toGradeType`.
        val userRatings = ratingsMap.map { (r, t) ->
            UserRating(
                ratingTypeId = r.ratingTypeId,
                value = t.toGradeType()
            )
        }
        val reviewSubmission = ReviewSubmission(
            serviceProviderId = spId,
            serviceRequestId = srId,
            descriptionOfWork = workDescription,
            review = commentBody,
            willHireAgain = hireAgain,
            workCompleted = moneyPaidOrServicesPerformed,
            dateOfService = serviceDate.toString(),
            costOfService = costOfService,
            ratings = userRatings,
            categoryIds = categoryId
        )

        disposables.add(
            adBurnRepository.createAndSubmitDraftReview(reviewSubmission)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { setEvent(AdBurnProReviewUiEvent.ShowLoadingSpinner) }
                .subscribe(
                    {
                        // On success the confirmation page is appended and the index advances past
                        // the optional-ratings page.
                        addPages(listOf(confirmationPage))
                        setEvent(AdBurnProReviewUiEvent.ReviewConfirmation(++currentPageIndex))
                    },
                    {
                        // On failure the spinner is hidden, and the error dialog either retries
                        // the whole submission or ends the flow.
                        logErrorEvent(it)
                        setEvent(AdBurnProReviewUiEvent.HideLoadingSpinner(true))
                        setEvent(AdBurnProReviewUiEvent.ShowNetworkError(
                            SUBMIT_REVIEW_ENDPOINT,
                            {
                                submitReview()
                                eventLogger.event("AdBurn R&R Error Message_Try Again")
                            },
                            {
                                eventLogger.event("AdBurn R&R Error Message_OK")
                                setEvent(AdBurnProReviewUiEvent.Finish)
                            },
                        ))
                    }
                )
        )
    }

    private val confirmationPage: AdBurnProReviewPages
        get() = ConfirmationScreen

    /**
     * Maps whole stars to grades: 5f gives "A" and 1f gives "F". Any other value, such as 3.5f or
     * 0f, gives "N/A".
     */
    private fun Float.toGradeType(): String {
        return when {
            this == 1f -> "F"
            this == 2f -> "D"
            this == 3f -> "C"
            this == 4f -> "B"
            this == 5f -> "A"
            else -> "N/A"
        }
    }

    /**
     * `zip` emits only after both calls succeed; if either fails, the error path runs once, and
     * retrying repeats both calls.
     */
    private fun getReviewTemplateAndCategoryMetrics(spId: Long) {
        disposables.add(
            Single.zip(
                adBurnRepository.getReviewTemplateBySpId(spId ),
                adBurnRepository.getCategoryMetricsBySpId(spId)
            ) { categoryResult, metricsResult -> Pair(categoryResult, metricsResult) }
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val categoryResult = it.first
                    val metricsResult = it.second

                    val reviewRatingTypes = categoryResult.reviewRatingTypes
                    // Removes "Overall" so that the optional-ratings page does not list the rating
                    // already collected on the first page.
                    miscellaneousRatingList =
                        reviewRatingTypes.filter { reviewCategory -> reviewCategory.name != "Overall" }
                    initialCategoryList = metricsResult
                }, {
                    logErrorEvent(it)
                    setEvent(
                        AdBurnProReviewUiEvent.ShowNetworkError(
                            OTHER_ENDPOINTS,
                            { getReviewTemplateAndCategoryMetrics(spId) },
                            { setEvent(AdBurnProReviewUiEvent.Finish) }
                        )
                    )
                })
        )
    }

    /**
     * Computes whether the current page's rules are met. Work and comments both need at least 10
     * characters each, so 10 and 9 characters still leave the button disabled.
     */
    private fun enableOrDisableButtonForCurrentPage() {
        buttonEnabled = when (pages[currentPageIndex]) {
            is OverallRating -> {
                overallRating >= 1f && willHireAgain != null
            }
            is WorkAndComments -> {
                commentBody.length >= 10 && workDescription.length >= 10
            }
            is MoneyPaidOrServicesPerformed -> {
                wasMoneyPaidOrServicesPerformed != null
            }
            is CategoriesOfServices -> {
                selectedCategorySet.isNotEmpty()
            }
            is DateAndCostOfService, is MiscellaneousOptionalCategories, is ConfirmationScreen -> {
                true
            }
        }
    }

    /**
     * Turns a rating name into its analytics event name, and any unknown name into an empty
     * string.
     */
    private fun fromSecondaryRatingToEventNames(name: String): String {
        return when (name) {
            "Availability" -> "AdBurn R&R Secondary Rating Availability Rating"
            "Staff Friendliness" -> "AdBurn R&R Secondary Rating Staff Friendliness Rating"
            "Professionalism" -> "AdBurn R&R Secondary Rating Professionalism Rating"
            "Quality" -> "AdBurn R&R Secondary Rating Quality Rating"
            "Billing And Administration" -> "AdBurn R&R Secondary Rating Billing And Administration Rating"
            "Punctuality" -> "AdBurn R&R Secondary Rating Punctuality Rating"
            "Responsiveness" -> "AdBurn R&R Secondary Rating Responsiveness Rating"
            "Effectiveness of Treatment" -> "AdBurn R&R Secondary Rating Effectiveness of Treatment Rating"
            "Communication" -> "AdBurn R&R Secondary Rating Communication Rating"
            "Price" -> "AdBurn R&R Secondary Rating Price Rating"
            "Office Environment" -> "AdBurn R&R Secondary Rating Office Environment Rating"
            "Bedside Manner" -> "AdBurn R&R Secondary Rating Bedside Manner Rating"
            else -> ""
        }
    }

    /**
     * Gives the parameter key for the same rating names, and uses the same fallback.
     */
    private fun fromSecondaryRatingToParamNames(name: String): String {
        return when (name) {
            "Availability" -> "availabilityRating_AB"
            "Staff Friendliness" -> "staffFriendlinessRating_AB"
            "Professionalism" -> "professionalismRating_AB"
            "Quality" -> "qualityRating_AB"
            "Billing And Administration" -> "billingRating_AB"
            "Punctuality" -> "punctualityRating_AB"
            "Responsiveness" -> "responsivenessRating_AB"
            "Effectiveness of Treatment" -> "effectivenessRating_AB"
            "Communication" -> "communicationRating_AB"
            "Price" -> "priceRating_AB"
            "Office Environment" -> "officeEnvironmentRating_AB"
            "Bedside Manner" -> "bedsideMannerRating_AB"
            else -> ""
        }
    }

    /**
     * Disposes the pending repository calls so that their callbacks do not run after the view
     * model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Exposes the current page for tests only.
     */
    internal fun getCurrentAdBurnWarPageForTesting(): AdBurnProReviewPages {
        return pages[currentPageIndex]
    }

    private fun logCurrentPage() {
        val currentPage = pages[currentPageIndex]
        eventLogger.onPageView(currentPage.analyticsPageName)
    }

    /**
     * Logs the answers of the page being left. The date and cost page records only whether each
     * value was given, not the value itself.
     */
    private fun logPageSpecificEvents() {
        when (pages[currentPageIndex]) {
            is OverallRating -> {
                eventLogger.event(
                    "AdBurn R&R Overall Rating",
                    mapOf(
                        "overallRating_AB" to overallRating
                    )
                )
                eventLogger.event(
                    "AdBurn R&R Overall Hire Again",
                    mapOf("hireAgain_AB" to willHireAgain)
                )
            }
            is WorkAndComments -> {
                eventLogger.event(
                    "AdBurn R&R Work Done / How'd It Go How It Go", "AdBurn R&R Work Done / How'd It Go Work Done"
                )
            }
            is MoneyPaidOrServicesPerformed -> eventLogger.event(
                "AdBurn R&R Money Paid / Service Performed",
                mapOf("moneyPaid_AB" to wasMoneyPaidOrServicesPerformed)
            )
            is CategoriesOfServices -> {
                // Sends category ids, not names, with the categories event.
                val categories = selectedCategorySet.map { it.categoryId }
                eventLogger.event(
                    "AdBurn R&R Categories of Service",
                    mapOf("categories" to categories)
                )
            }
            is DateAndCostOfService -> {
                eventLogger.event(
                    "AdBurn R&R Date & Cost of Service Date of Service",
                    mapOf("dateComplete_AB" to (dateOfService != null))
                )
                eventLogger.event(
                    "AdBurn R&R Date & Cost of Service Cost of Service",
                    mapOf("costComplete_AB" to (costOfService != null))
                )
            }
            is MiscellaneousOptionalCategories -> {
            }
            ConfirmationScreen -> {
            }
        }
    }

    companion object {
        /**
         * Tags passed with `ShowNetworkError` so the view can tell a failed submission apart from
         * a failed load; only the submit tag is visible outside this class.
         */
        const val SUBMIT_REVIEW_ENDPOINT = "submit review endpoint error"
        private const val OTHER_ENDPOINTS = "other endpoint error"
        /**
         * Limits used by the character-count trackers for the work description and the comments.
         */
        private const val WORK_DESCRIPTION_MAX_CHAR = 50
        private const val COMMENTS_MAX_CHAR = 3950
    }
}
