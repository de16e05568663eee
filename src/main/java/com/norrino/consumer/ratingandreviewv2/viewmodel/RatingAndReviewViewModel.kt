/*
 * Drives a rating-and-review screen. It reads the service request, a starting overall rating and
 * the provider from saved state, loads the provider's review template to build the secondary
 * rating list, and gets or creates a draft review that is later saved, submitted or updated
 * through the repository. Repository flows of Loading, Success and Fail are turned into one-shot
 * events on a shared flow that drive spinners, completion screens and errors. Later calls rely on
 * earlier state: saveDraft needs the get-or-create response and the provider, category lookup
 * needs the template, and updateAdditionalFields sends whatever updateSecondaryRatings has stored.
 */
package com.norrino.consumer.ratingandreviewv2.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.myprojects.repository.v3.toGradeType
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository
import com.norrino.consumer.ratingandreview.model.Rating
import com.norrino.consumer.ratingandreview.model.WriteReviewTemplate
import com.norrino.consumer.ratingandreviewv2.model.DraftRating
import com.norrino.consumer.ratingandreviewv2.model.DraftReview
import com.norrino.consumer.ratingandreviewv2.model.GetOrCreateResponse
import com.norrino.consumer.ratingandreviewv2.model.Ratings
import com.norrino.consumer.ratingandreviewv2.model.SaveDraftRequest
import com.norrino.consumer.ratingandreviewv2.model.UpdateAdditionalFieldsRequest
import com.norrino.consumer.ratingandreviewv2.repository.RatingAndReviewV2Repository
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.Success
import com.norrino.library.logging.EventLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.threeten.bp.LocalDate
import javax.inject.Inject

class RatingAndReviewViewModel @Inject constructor(
    private val adburnRepository: AdBurnWriteReviewRepository,
    savedStateHandle: SavedStateHandle,
    internal val ratingAndReviewV2Repository: RatingAndReviewV2Repository,
    private val eventLogger: EventLogger
) : ViewModel() {
    var sr: ServiceRequest? = savedStateHandle.get("SR")
    /**
     * Falls back to 0f when the saved-state key is absent; saveDraft takes a parameter of the same
     * name that shadows this property inside that method.
     */
    var overallRating = savedStateHandle.get<Float?>("OVERALL_RATING") ?: 0f
    /**
     * Starts as null and is collected eagerly, so methods that read pro.value before the
     * saved-state entry arrives see null and return without doing any work.
     */
    val pro: StateFlow<ServiceProviderResultInterface?> = savedStateHandle.getLiveData<ServiceProviderResultInterface?>("PRO").asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Keyed by rating type, so tapping the same type twice keeps only the latest value; it is
     * emptied only by resetSecondaryRatings.
     */
    private val ratingsMap = mutableMapOf<Rating, Float>()

    private val _secondaryRatingUIState =
        MutableStateFlow(SecondaryRatingUIState(emptyList()))
    val secondaryRatingUIState: StateFlow<SecondaryRatingUIState> = _secondaryRatingUIState

    private val _reviewTemplateList = MutableStateFlow<WriteReviewTemplate?>(null)
    val reviewTemplateList = _reviewTemplateList.asStateFlow()

    /**
     * No replay is configured, so a collector sees only events emitted after it subscribes.
     */
    private val _event = MutableSharedFlow<RatingAndReviewEvent>()
    val event: SharedFlow<RatingAndReviewEvent> = _event.asSharedFlow()

    /**
     * Internal and mutable, so other code in the module can set the draft directly; saveDraft,
     * updateAdditionalFields and the logging params all read its current value.
     */
    internal val _getOrCreateResponse = MutableStateFlow<GetOrCreateResponse?>(null)
    val getOrCreateResponse = _getOrCreateResponse.asStateFlow()

    /**
     * Returns without loading anything while pro is null; any exception from the template call or
     * the await produces an ErrorState event instead of a crash.
     */
    fun getReviewTemplateAndCategoryMetrics() {
        viewModelScope.launch {
            val spId = pro.value?.id ?: return@launch

            try {
                val reviewTemplate = adburnRepository.getReviewTemplateBySpId(spId).await()
                _reviewTemplateList.emit(reviewTemplate)
                _secondaryRatingUIState.update {
                    it.copy(
                        secondaryRatingsList = reviewTemplate.reviewRatingTypes.filterNot { item -> item.name == "Overall" }
                    )
                }
            } catch (e: Exception) {
                sendEvent(RatingAndReviewEvent.ErrorState)
            }
        }
    }

    /**
     * Example: (Quality, 4f) stores 4f under Quality and logs clickdescription "Quality Star
     * Rating" with qualityRating = 4.0; a name outside the five known types logs an empty
     * description and an empty-string key.
     */
    fun updateSecondaryRatings(ratingValue: Pair<Rating, Float>) {
        ratingsMap[ratingValue.first] = ratingValue.second
        this.logEvent(
            eventName = "Item Tapped",
            params = this.getTapEventParams(
                "R&R Rating Breakdown",
                clickDescription = ratingValue.first.name.fromSecondaryRatingToClickDescription(),
                mapOf(ratingValue.first.name.fromSecondaryRatingToParamNames() to ratingValue.second),
            )
        )
    }

    fun resetSecondaryRatings() {
        ratingsMap.clear()
    }

    /**
     * Launches a separate coroutine for each event, so callers that are not suspending can still
     * emit.
     */
    fun sendEvent(event: RatingAndReviewEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Loading results are ignored here; a Success stops the spinner and stores the response that
     * later save and update calls depend on. Nothing happens when pro is null.
     */
    fun getOrCreateReview() {
        viewModelScope.launch {
            pro.value?.let { provider ->
                ratingAndReviewV2Repository.getOrCreateReview(provider.id).collect {
                    if (it is Success) {
                        sendEvent(RatingAndReviewEvent.StopLoadingSpinner)
                        _getOrCreateResponse.emit(it())
                    } else if (it is Fail) {
                        sendEvent(RatingAndReviewEvent.ErrorState)
                    }
                }
            }
        }
    }

    /**
     * Only template names are lowercased, so the category argument must already be lowercase:
     * "plumbing" matches a template name "Plumbing", but "Plumbing" does not. Returns null when
     * the template is not loaded or nothing matches.
     */
    private fun getCategoryId(category: String?): Long? {
        return reviewTemplateList.value?.serviceProviderCategories?.let { list ->
            list.find { it.name.lowercase() == category }?.categoryId
        }
    }

    fun saveDraft(
        toSubmitReview: Boolean,
        overallRating: Float?,
        howDidItGo: String?,
        wouldYouHireAgain: Boolean?,
        wasMoneyPaid: Boolean?,
        category: String?,
        workDoneInput: String?,
        cost: Double?,
    ) {
        // Runs only when both the draft response and the provider are non-null; otherwise the call
        // is silently dropped and no event is sent.
        SafeLet.safeLet(getOrCreateResponse.value, pro.value) { currentDraft, pro ->
            val categoryId = getCategoryId(category)?.let { listOf(it) } ?: listOf()

            val saveDraftRequest = SaveDraftRequest(
                draftReview = DraftReview(
                    userId = currentDraft.memberId,
                    serviceProviderId = pro.id,
                    descriptionOfWork = workDoneInput,
                    text = howDidItGo,
                    willHireAgain = wouldYouHireAgain,
                    workCompleted = wasMoneyPaid,
                    dateOfService = LocalDate.now().toString(),
                    addressId = currentDraft.address?.addressId,
                    costOfService = cost
                ),
                draftRatings = listOf(
                    DraftRating(
                        value = overallRating?.toGradeType()
                    )
                ),
                categories = categoryId
            )
            viewModelScope.launch {
                ratingAndReviewV2Repository.saveDraftReview(currentDraft.draftReviewId, saveDraftRequest).collect {
                    // The spinner type depends on whether this save precedes a submit. On success
                    // with submission requested, submission runs inside this same collection, so
                    // the spinner stays up until the submit result arrives.
                    when (it) {
                        is Loading -> {
                            sendEvent(
                                RatingAndReviewEvent.StartLoadingSpinner(
                                    if (toSubmitReview) SpinnerType.BUTTON_SPINNER else SpinnerType.SAVING_DRAFT
                                )
                            )
                        }
                        is Success -> {
                            if (toSubmitReview) {
                                submitDraftReview(currentDraft.draftReviewId)
                            } else {
                                sendEvent(RatingAndReviewEvent.StopLoadingSpinner)
                                sendEvent(RatingAndReviewEvent.SaveDraftCompleted(true))
                            }
                        }
                        is Fail -> {
                            sendEvent(RatingAndReviewEvent.ErrorState)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Suspends in the caller's coroutine. Loading is ignored, so a spinner already started by
     * saveDraft keeps running until Success or Fail.
     */
    internal suspend fun submitDraftReview(id: Long) {
        ratingAndReviewV2Repository.submitReview(id).collect {
            when (it) {
                is Success -> {
                    sendEvent(RatingAndReviewEvent.StopLoadingSpinner)
                    sendEvent(RatingAndReviewEvent.SubmitReviewCompleted)
                }
                is Fail -> {
                    sendEvent(RatingAndReviewEvent.ErrorState)
                }
                else -> Unit
            }
        }
    }

    /**
     * Needs a draft id from getOrCreateReview; without one it sends ErrorState and makes no
     * request. The ratings sent are those stored in ratingsMap at the moment of the call, each
     * converted to a grade type.
     */
    fun updateAdditionalFields(costOfService: Float?) {
        viewModelScope.launch {
            if (getOrCreateResponse.value?.draftReviewId != null) {
                sendEvent(RatingAndReviewEvent.StartLoadingSpinner(SpinnerType.UPDATE_REVIEW))
                val response =
                    ratingAndReviewV2Repository.updateAdditionFields(
                        updateAdditionalFieldsRequest = UpdateAdditionalFieldsRequest(
                            dateOfService = getOrCreateResponse.value?.dateOfService,
                            ratings = ratingsMap.map {
                                Ratings(
                                    ratingTypeId = it.key.ratingTypeId,
                                    ratingType = null,
                                    value = it.value.toGradeType()
                                )
                            },
                            costOfService = costOfService,
                            postalCode = getOrCreateResponse.value?.address?.postalCode,
                        ),
                        draftReviewId = getOrCreateResponse.value?.draftReviewId.toString()
                    )
                response.collect {
                    when (it) {
                        is Success -> {
                            sendEvent(RatingAndReviewEvent.StopLoadingSpinner)
                            sendEvent(RatingAndReviewEvent.UpdateReviewCompleted)
                        }
                        is Fail -> {
                            sendEvent(RatingAndReviewEvent.ErrorState)
                        }
                        else -> Unit
                    }
                }
            } else {
                sendEvent(RatingAndReviewEvent.ErrorState)
            }
        }
    }

    /**
     * Any name other than these five maps to an empty string.
     */
    private fun String.fromSecondaryRatingToClickDescription() = when (this) {
        "Professionalism" -> "Professionalism Star Rating"
        "Quality" -> "Quality Star Rating"
        "Punctuality" -> "Punctuality Star Rating"
        "Responsiveness" -> "Responsiveness Star Rating"
        "Price" -> "Price Star Rating"
        else -> ""
    }

    private fun String.fromSecondaryRatingToParamNames() = when (this) {
        "Professionalism" -> "professionalismRating"
        "Quality" -> "qualityRating"
        "Punctuality" -> "punctualityRating"
        "Responsiveness" -> "responsivenessRating"
        "Price" -> "priceRating"
        else -> ""
    }

    /**
     * Later maps win on duplicate keys, so the common params override additionalParams, which in
     * turn override the click keys.
     */
    fun getTapEventParams(
        clickLocation: String,
        clickDescription: String,
        additionalParams: Map<String, Any?> = emptyMap()
    ) = mapOf(
        "clicklocation" to clickLocation,
        "clickdescription" to clickDescription
    ) + additionalParams + getCommonLoggingParams()

    private fun getReviewSubmittedEventAndPageViewParams() = mapOf(
        "reviewSource" to "member-app"
    ) + getCommonLoggingParams()

    /**
     * isAdBurn is true only when a provider is present and its match type id equals the AD_BURN id
     * converted to Long; with no provider it is false.
     */
    private fun getCommonLoggingParams() = mapOf(
        "spid" to pro.value?.id,
        "draftReviewId" to getOrCreateResponse.value?.draftReviewId,
        "isAdBurn" to (pro.value?.let { it.matchExperienceTypeId == MatchingExperienceType.AD_BURN.id.toLong() } == true),
    )

    /**
     * Default params are built at call time, so they carry the provider and draft id current at
     * that moment.
     */
    fun logPageView(pageName: String, params: Map<String, Any?> = getReviewSubmittedEventAndPageViewParams()) {
        eventLogger.onPageView(pageName, params)
    }

    fun logEvent(eventName: String, params: Map<String, Any?> = getReviewSubmittedEventAndPageViewParams()) {
        eventLogger.event(eventName, params)
    }
}
