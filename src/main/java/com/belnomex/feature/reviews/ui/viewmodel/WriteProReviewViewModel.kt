/*
 * Backs a form for reviewing a service provider. Each user input is written into SavedStateHandle
 * under a key from the companion object and read back as a StateFlow, so the values survive
 * process recreation. The pro under review comes from the navigation arguments. It sets the
 * initial hired answer, the display fields, and whether a task must be picked from categories
 * loaded through the repository. A combined flow derives visibility and validity flags for the UI,
 * and submitReview rechecks the same rules on current values before it builds a Review, sends it
 * and emits ReviewSubmitted.
 */
package com.belnomex.feature.reviews.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.feature.reviews.data.ReviewsRepository
import com.belnomex.feature.reviews.data.model.ProjectCategory
import com.belnomex.feature.reviews.data.model.Review
import com.belnomex.feature.reviews.data.model.UnreviewedPro
import com.belnomex.feature.reviews.ui.WriteProReviewFragmentArgs
import com.belnomex.feature.reviews.ui.state.DidNotHireReasonUiState
import com.belnomex.feature.reviews.ui.state.WriteProReviewEvent
import com.belnomex.feature.reviews.ui.state.WriteProReviewFormUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies the repository and a SavedStateHandle that already holds the navigation arguments
 * read in init.
 */
@HiltViewModel
class WriteProReviewViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val reviewsRepository: ReviewsRepository
) : ViewModel() {

    /**
     * Kept so that a new submit cancels any submission still running before it starts its own.
     */
    private var submitReviewJob: Job? = null

    /**
     * Fixed for the view model's life; its wasHired and taskOid decide which answers the user
     * still has to give.
     */
    private val unreviewedPro: UnreviewedPro

    /**
     * Each rating is null until its setter runs, and submitReview sends 0f for any rating still
     * null.
     */
    val overallRatingFlow: StateFlow<Float?>
    val qualityRatingFlow: StateFlow<Float?>
    val professionalismRatingFlow: StateFlow<Float?>
    val valueRatingFlow: StateFlow<Float?>
    val responsivenessRatingFlow: StateFlow<Float?>
    val punctualityRatingFlow: StateFlow<Float?>

    /**
     * Defaults to the pro's own wasHired, so when that is known the answer already counts as given
     * and the hired question stays hidden.
     */
    private val wasHiredFlow: StateFlow<Boolean?>

    /**
     * Not part of uiState; it is sent as-is, and is null if never answered.
     */
    private val wouldRecommendFlow: StateFlow<Boolean?>

    /**
     * Lives outside SavedStateHandle, so after recreation it starts false again.
     */
    private val isLoadingFlow = MutableStateFlow(false)

    val freeFormReviewTitleTextFlow: StateFlow<String?>
    val freeFormReviewTextFlow: StateFlow<String?>


    /**
     * Held as a set, so selecting the same reason twice stores it once.
     */
    private val selectedDidNotHireReasons: StateFlow<Set<String>>
    val didNotHireReasonOtherFlow: StateFlow<String?>

    /**
     * Only used when unreviewedPro.taskOid is null; otherwise the pro's task wins in both
     * validation and submit.
     */
    val selectedTaskOidFlow: StateFlow<String?>

    /**
     * Stays an empty list until the repository returns, and for good when the pro already has a
     * task.
     */
    val projectCategoriesUiState: StateFlow<List<ProjectCategory>>

    val uiState: StateFlow<WriteProReviewFormUiState>

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped; with a
     * collector, emit waits until it is taken.
     */
    private val _events = MutableSharedFlow<WriteProReviewEvent>()
    val events = _events.asSharedFlow()

    init {
        // Retrieve route argument from SavedStateHandle
        val unreviewedProStateJson = WriteProReviewFragmentArgs.fromSavedStateHandle(savedStateHandle).unreviewedPro

        unreviewedPro = unreviewedProStateJson

        overallRatingFlow = savedStateHandle.getStateFlow(OVERALL_RATING_KEY, null)
        qualityRatingFlow = savedStateHandle.getStateFlow(QUALITY_RATING_KEY, null)
        professionalismRatingFlow = savedStateHandle.getStateFlow(PROFESSIONALISM_RATING_KEY, null)
        valueRatingFlow = savedStateHandle.getStateFlow(VALUE_RATING_KEY, null)
        responsivenessRatingFlow = savedStateHandle.getStateFlow(RESPONSIVENESS_RATING_KEY, null)
        punctualityRatingFlow = savedStateHandle.getStateFlow(PUNCTUALITY_RATING_KEY, null)

        wasHiredFlow = savedStateHandle.getStateFlow(WAS_HIRED_KEY, unreviewedPro.wasHired)

        wouldRecommendFlow = savedStateHandle.getStateFlow(WOULD_RECOMMEND_KEY, null)

        freeFormReviewTitleTextFlow =
            savedStateHandle.getStateFlow<String?>(FREE_FORM_REVIEW_TITLE_KEY, null)
        freeFormReviewTextFlow =
            savedStateHandle.getStateFlow<String?>(FREE_FORM_REVIEW_BODY_KEY, null)

        // Did not hire reasons
        selectedDidNotHireReasons = savedStateHandle.getStateFlow(DID_NOT_HIRE_REASONS_KEY, setOf())
        didNotHireReasonOtherFlow =
            savedStateHandle.getStateFlow<String?>(DID_NOT_HIRE_REASON_OTHER_KEY, null)

        selectedTaskOidFlow = savedStateHandle.getStateFlow<String?>(SELECTED_TASK_OID_KEY, null)

        // Categories
        val categoriesFlow =
            flow {
                // Categories are fetched only when the user must choose a task; otherwise the flow
                // completes without emitting.
                if (unreviewedPro.taskOid == null) {
                    emit(
                        reviewsRepository.getProjectCategoriesForPro(unreviewedPro.spId)
                    )
                }
            }
        // Eagerly starts the fetch when the view model is created, so selectCategory can match
        // names without a UI collector.
        projectCategoriesUiState =
            categoriesFlow.stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = emptyList()
            )

        // Emits nothing until an overall rating is set, because of filterNotNull; until then
        // uiState keeps the initial value given below. The did-not-hire reasons and the
        // other-reason text are combined with the selected task, so a change to any of them
        // recomputes the state.
        val inputUiState =
            combine(
                overallRatingFlow.filterNotNull(),
                wasHiredFlow,
                isLoadingFlow,
                freeFormReviewTextFlow.map { it ?: "" },
                combine(selectedTaskOidFlow, selectedDidNotHireReasons, didNotHireReasonOtherFlow) { taskOid, reasons, other ->
                    Triple(taskOid, reasons, other)
                },
            ) { overallRating,
                wasHired,
                isLoading,
                reviewText,
                (selectedTaskOid, didNotHireReasons, didNotHireReasonOther) ->
                val isContentValid = reviewText.length >= MIN_FEEDBACK_LENGTH
                // Example: the pro's wasHired is null, the rating is 4f, the user answers not
                // hired, the text has 12 characters, a task is selected and one reason is chosen,
                // so all required fields are met. Clearing that reason while the other-reason text
                // is empty makes allRequiredFieldsMet false.
                WriteProReviewFormUiState(
                    isLoading = isLoading,
                    askIfHiredIsVisible = (unreviewedPro.wasHired == null) && overallRating > 0f,
                    wasHired = wasHired,
                    questionsAreVisible = (wasHired != null) && overallRating > 0f,
                    proName = unreviewedPro.proName,
                    proAddress = unreviewedPro.address,
                    proAvatarUrl = unreviewedPro.avatarUrl,
                    feedbackLengthMet = isContentValid,
                    allRequiredFieldsMet =
                        isContentValid &&
                            ((unreviewedPro.taskOid ?: selectedTaskOid) != null) &&
                            (wasHired != null) &&
                            (
                                wasHired ||
                                    (
                                        !wasHired &&
                                            (
                                                didNotHireReasons.isNotEmpty() ||
                                                    !didNotHireReasonOther.isNullOrEmpty()
                                            )
                                        )
                                )
                )
            }
        // WhileSubscribed(5000) keeps the combine running for five seconds after the last
        // collector leaves, so a quick configuration change does not restart it.
        uiState =
            inputUiState.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = WriteProReviewFormUiState(
                    isLoading = false,
                    askIfHiredIsVisible = false,
                    wasHired = unreviewedPro.wasHired,
                    questionsAreVisible = false,
                    proName = unreviewedPro.proName,
                    proAddress = unreviewedPro.address,
                    proAvatarUrl = unreviewedPro.avatarUrl,
                    feedbackLengthMet = false
                )
            )

        Timber.d(unreviewedPro.toString())
    }

    /**
     * The first call, with any value, lets inputUiState start emitting in place of the initial
     * state.
     */
    fun setOverallRating(rating: Float) {
        savedStateHandle[OVERALL_RATING_KEY] = rating
    }

    fun setQualityRating(rating: Float) {
        savedStateHandle[QUALITY_RATING_KEY] = rating
    }

    fun setProfessionalismRating(rating: Float) {
        savedStateHandle[PROFESSIONALISM_RATING_KEY] = rating
    }

    fun setValueRating(rating: Float) {
        savedStateHandle[VALUE_RATING_KEY] = rating
    }

    fun setResponsivenessRating(rating: Float) {
        savedStateHandle[RESPONSIVENESS_RATING_KEY] = rating
    }

    fun setPunctualityRating(rating: Float) {
        savedStateHandle[PUNCTUALITY_RATING_KEY] = rating
    }

    /**
     * Once stored, this answer replaces the pro's wasHired as the flow's value, including after
     * recreation.
     */
    fun setWasHired(wasHired: Boolean) {
        savedStateHandle[WAS_HIRED_KEY] = wasHired
    }

    fun setWouldRecommend(wouldRecommend: Boolean) {
        savedStateHandle[WOULD_RECOMMEND_KEY] = wouldRecommend
    }

    fun setFreeFormReviewTitle(title: String?) {
        savedStateHandle[FREE_FORM_REVIEW_TITLE_KEY] = title
    }

    fun setFreeFormReviewBody(body: String?) {
        savedStateHandle[FREE_FORM_REVIEW_BODY_KEY] = body
    }

    /**
     * A name that does not match, or one chosen before categories load, is ignored. If two
     * categories share a name, the first one's id is stored.
     */
    fun selectCategory(categoryName: String) {
        viewModelScope.launch {
            // Find the first category whose name matches categoryName
            val selectedCategory = projectCategoriesUiState.value.firstOrNull { it.name == categoryName }
            selectedCategory?.let {
                // Update the selected project category ID in savedStateHandle
                savedStateHandle[SELECTED_TASK_OID_KEY] = it.id
            }
        }
    }

    /**
     * Pairs freshly fetched reasons with a snapshot of the current selection, and later selection
     * changes do not update the returned object.
     */
    suspend fun getDidNotHireReasonsUiState(): DidNotHireReasonUiState {
        val didNotHireReasons = reviewsRepository.getDidNotHireReasons()
        val selectedDidNotHireReasons = selectedDidNotHireReasons.value
        return DidNotHireReasonUiState(
            reasons = didNotHireReasons,
            selectedReasons = selectedDidNotHireReasons
        )
    }

    fun selectDidNotHireReason(reason: String) {
        // A new set is written back rather than the old one changed, so the handle's StateFlow
        // emits it.
        savedStateHandle[DID_NOT_HIRE_REASONS_KEY] = (selectedDidNotHireReasons.value + reason).toSet()
    }

    /**
     * Removing a reason that was never selected writes back the same contents.
     */
    fun removeDidNotHireReason(reason: String) {
        savedStateHandle[DID_NOT_HIRE_REASONS_KEY] =
            (selectedDidNotHireReasons.value - reason).toSet()
    }

    fun setDidNotHireReasonOther(reason: String?) {
        savedStateHandle[DID_NOT_HIRE_REASON_OTHER_KEY] = reason
    }

    /**
     * Checks run in the order hired, reasons, task, then text. A failed check logs and returns
     * without touching the loading flag or emitting an event.
     */
    fun submitReview() {
        val wasHired: Boolean = wasHiredFlow.value ?: run {
            Timber.d("validation failed: wasHired value not set")
            return
        }
        // The other-reason text is appended after the selected reasons, and null or empty entries
        // are dropped. For example, {"A"} with other "" gives ["A"], while an empty set with a
        // null other text fails.
        val didNotHireReasons: List<String>? = if (!wasHired) {
            (selectedDidNotHireReasons.value.toList() + didNotHireReasonOtherFlow.value).filterNotNull().filter { it.isNotEmpty() }.also {
                if (it.isEmpty()) {
                    Timber.d("validation failed: no did not hire reasons provided")
                    return
                }
            }
        } else {
            null
        }
        // The pro's own taskOid is preferred over the user's chosen category.
        val selectedTaskOid: String? = unreviewedPro.taskOid ?: selectedTaskOidFlow.value ?: run {
            Timber.d("validation failed: no task selected")
            return
        }
        // MIN_FEEDBACK_LENGTH is 10, so 9 characters fail and 10 pass; whitespace counts because
        // the text is not trimmed.
        val reviewText: String = (freeFormReviewTextFlow.value ?: "").also {
            if (it.length < MIN_FEEDBACK_LENGTH) {
                Timber.d("validation failed: no feedback provided")
                return
            }
        }

        // Update isLoading to indicate that the submitReview call is in progress
        submitReviewJob?.cancel()
        // The validated values are captured before launch, while the ratings, the title and
        // wouldRecommend are read when the coroutine runs.
        submitReviewJob = viewModelScope.launch {
            isLoadingFlow.value = true
            val review = Review(
                id = "123",
                serviceProviderId = unreviewedPro.spId,
                servicesOderId = unreviewedPro.srOid,
                taskOid = selectedTaskOid,
                wasHired = wasHired,
                didNotHireReasons = didNotHireReasons,
                wouldRecommend = wouldRecommendFlow.value,
                categoryRatings =
                    Review.CategoryRatings(
                        overallRating = overallRatingFlow.value ?: 0f,
                        quality = qualityRatingFlow.value ?: 0f,
                        professionalism = professionalismRatingFlow.value ?: 0f,
                        value = valueRatingFlow.value ?: 0f,
                        responsiveness = responsivenessRatingFlow.value ?: 0f,
                        punctuality = punctualityRatingFlow.value ?: 0f
                    ),
                feedback =
                    Review.Feedback(
                        title = freeFormReviewTitleTextFlow.value ?: "",
                        text = reviewText
                    )
            )
            // The suspend call finishes before loading is cleared, so ReviewSubmitted is only
            // emitted after the repository call returns.
            reviewsRepository.submitReview(review)
            isLoadingFlow.value = false
            _events.emit(WriteProReviewEvent.ReviewSubmitted)
        }
    }

    /**
     * These keys name the SavedStateHandle entries, so renaming one means a restored screen no
     * longer finds the saved value for that field.
     */
    companion object {
        const val OVERALL_RATING_KEY = "overall_rating"
        const val QUALITY_RATING_KEY = "quality_rating"
        const val PROFESSIONALISM_RATING_KEY = "professionalism_rating"
        const val VALUE_RATING_KEY = "value_rating"
        const val RESPONSIVENESS_RATING_KEY = "responsiveness_rating"
        const val PUNCTUALITY_RATING_KEY = "punctuality_rating"
        const val WAS_HIRED_KEY = "was_hired"
        const val WOULD_RECOMMEND_KEY = "would_recommend"
        const val DID_NOT_HIRE_REASONS_KEY = "did_not_hire_reasons"
        const val DID_NOT_HIRE_REASON_OTHER_KEY = "did_not_hire_reason_other"
        const val SELECTED_TASK_OID_KEY = "selected_task_oid"
        const val FREE_FORM_REVIEW_TITLE_KEY = "free_form_review_title"
        const val FREE_FORM_REVIEW_BODY_KEY = "free_form_review_body"
        /**
         * The minimum body length in characters, used by both uiState and submitReview.
         */
        const val MIN_FEEDBACK_LENGTH = 10
    }
}
