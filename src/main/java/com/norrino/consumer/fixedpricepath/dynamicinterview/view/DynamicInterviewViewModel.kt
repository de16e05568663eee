/*
 * Drives the dynamic interview screen by turning the navigation model's shared list of interview
 * questions into the visible rows in source, tracking whether each required visible question has
 * an answer, and turning user actions into analytics and one-shot fragment events. initialize must
 * run first, because nearly every member reads fixedPriceNavigationViewModel. Each answer change
 * goes through the same pipeline of visibility, required flags and default text, and the result is
 * written both to source and back to the navigation model's dynamicSurveyElements, which is the
 * state the two models share. When discount tags are on, one invoice request per frequency choice
 * prices that choice, and the resulting discounts are stored on the frequency tile. Continue
 * either submits a new service request or moves on to scheduling.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.appproperty.isDynamicInterviewFastFollowsEnabled
import com.norrino.consumer.common.calendarview.replace
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.fixedpricepath.dynamicinterview.isRequiredField
import com.norrino.consumer.fixedpricepath.dynamicinterview.showOrHideQuestions
import com.norrino.consumer.fixedpricepath.dynamicinterview.toDiscountValue
import com.norrino.consumer.fixedpricepath.dynamicinterview.toDynamicInterviewVO
import com.norrino.consumer.fixedpricepath.dynamicinterview.toHandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.fixedpricepath.dynamicinterview.toQuestion
import com.norrino.consumer.fixedpricepath.dynamicinterview.updateDefaultTextValue
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Choices
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Dropdown
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewMapper
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewType
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewViewObject
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DiscountAmountTypes
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DiscountTagLoadingState
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.MultipleChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.SingleChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Stepper
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.TextArea
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Tile
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.toInterviewDTO
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.toInterviewElements
import com.norrino.consumer.fixedpricepath.model.AnswerDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationInterface
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Mixes two async styles: the service request submission is an RxJava subscription kept in
 * compositeDisposable, while every flow collector and event emission runs as a coroutine in
 * viewModelScope.
 */
class DynamicInterviewViewModel @Inject constructor(
    private val dynamicInterviewMapper: DynamicInterviewMapper,
    private val eventLogger: EventLogger,
    private val srInterviewCardLogger: SRInterviewCardLogger,
    private val appPropertyManager: AppPropertyManager,
    private val newProjectManager: NewProjectManager,
    private val schedulerProvider: SchedulerProvider,
    private val handyBookingsRepository: HandyBookingsRepository
): ViewModel(), DynamicInterviewViewModelInterface {
    /**
     * Set by initialize; reading it before then throws UninitializedPropertyAccessException, as
     * with any lateinit property.
     */
    lateinit var fixedPriceNavigationViewModel: FixedPriceNavigationInterface
    /**
     * Collector of dynamicSurveyElementsLoaded that starts discount rounds. A successful round
     * cancels it and a failed round sets it to null, and initialize tells these two states apart.
     */
    private var job: Job? = null
    /**
     * Collector of dynamicSurveyElements; initialize cancels the previous one first, so only one
     * collector at a time rebuilds source from the shared list.
     */
    private var elementsJob: Job? = null
    /**
     * Has no replay and no buffer, so an event emitted while nothing collects events is dropped.
     */
    private val _events = MutableSharedFlow<DynamicInterviewFragmentEvent>()
    /**
     * Starts false, so the screen counts as incomplete until updateRequiredObserver has run at
     * least once.
     */
    private var _isRequiredState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Holds the submitRequest subscription; clearing it in onCleared disposes a submission still
     * running when the model goes away.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Holds visible rows only in most paths; onDropdownItemSelected briefly writes an unfiltered
     * list before its onChange call replaces it.
     */
    private val _source: MutableStateFlow<List<DynamicInterviewViewObject>> = MutableStateFlow(emptyList())



    override val source: StateFlow<List<DynamicInterviewViewObject>>
        get() = _source

    override val events: SharedFlow<DynamicInterviewFragmentEvent>
        get() = _events

    override val isRequiredState: StateFlow<Boolean>
        get() = _isRequiredState

    /**
     * Only the Rx subscriptions need clearing here, since coroutines launched in viewModelScope
     * are cancelled together with the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Binds to the navigation model and starts two collectors: one rebuilds source for every new
     * element list, and the other starts discount requests once the elements are reported loaded.
     */
    override fun initialize(model: FixedPriceNavigationInterface) {
        fixedPriceNavigationViewModel = model

    elementsJob?.cancel()
    // Every emitted list passes through showOrHideQuestions, isRequiredField and
    // updateDefaultTextValue before it is mapped to view objects, and hidden questions are then
    // dropped, so source only holds rows to draw.
    elementsJob = fixedPriceNavigationViewModel.dynamicSurveyElements.onEach { dynamicSurveyElements ->
        _source.update {
            toDynamicInterviewVO(
                dynamicSurveyElements
                    .showOrHideQuestions()
                    .isRequiredField()
                    .updateDefaultTextValue(appPropertyManager.isDynamicInterviewFastFollowsEnabled),
                fixedPriceNavigationViewModel.useDiscountTags,
                fixedPriceNavigationViewModel.isInRecurringTask
            ).filter { it.question.isVisible }
        }
        // Must come after the source update, because updateRequiredObserver reads source.value
        // rather than the list that just arrived.
        updateRequiredObserver()
    }.launchIn(viewModelScope)

    // Once the discount observer has been cancelled after a successful round, a repeat initialize
    // returns early and does not request discounts again. The elements collector above is
    // restarted on every call, the previous one cancelled first.
    job?.let {
        // After a failed round the catch in discountTagsJob sets job to null instead of cancelling
        // it, so this check passes and the loaded observer is started again.
        if (it.isCancelled) return
    }
    job?.cancel()
    // Each true emission while useDiscountTags is set starts a new discount round; a false
    // emission does nothing.
    job = fixedPriceNavigationViewModel.dynamicSurveyElementsLoaded.onEach { isLoaded ->
        if (isLoaded && fixedPriceNavigationViewModel.useDiscountTags) discountTagsJob()
    }.launchIn(viewModelScope)
}

    /**
     * Prices each frequency choice and stores a discount on each tile choice. Without a FREQUENCY
     * question nothing happens. Otherwise, both the success path and the catch rebuild source and
     * write the result back to the shared list.
     */
    internal fun discountTagsJob() {
        fixedPriceNavigationViewModel.dynamicSurveyElements.value.find { it.type == DynamicInterviewType.FREQUENCY }
            ?.also { question ->
        // Requests an invoice for every frequency choice to work out the discount of each one
        flow<Unit> {
            // The requests run as async calls in viewModelScope, so all choices are priced at the
            // same time. awaitAll returns results in choice order, and an exception thrown while a
            // request is being built resurfaces there and lands in the catch below.
            val deferreds = mutableListOf<Deferred<Result<HandyInvoiceResponseDto?>>>()
            (question.answer as? Tile)?.choices?.map { choice ->
                deferreds += viewModelScope.async {
                    getApiCall(choice.text, choice.value)
                }
                choice
            }
            // A failed request becomes null here and later counts as a price of 0. If every
            // request fails, the nulls all compare equal, so the tile is marked ERROR below just
            // like identical prices.
            val r = deferreds.awaitAll().map { it.getOrNull() }
            // Results are read by position, so the tile's choices must come in the order one-time,
            // weekly, biweekly, monthly. With fewer than four choices this read throws, and the
            // catch below marks the tile as failed.
            val discountAmountTypes = DiscountAmountTypes(
                amountOnce = r[0]?.invoiceDto?.baseAmountDue ?: 0f,
                amountWeekly = r[1]?.invoiceDto?.baseAmountDue ?: 0f,
                amountBiWeekly = r[2]?.invoiceDto?.baseAmountDue ?: 0f,
                amountMonthly = r[3]?.invoiceDto?.baseAmountDue ?: 0f
            )
            // The highest of the four prices is the base that each discount is measured against.
            // For prices 100, 85, 90 and 95 the base is 100, and the weekly choice gets
            // toDiscountValue(85, 100). Choices are then matched to prices by their text, and any
            // text other than the three named ones gets the one-time price.
            val baseAmount = listOf(
                discountAmountTypes.amountOnce,
                discountAmountTypes.amountWeekly,
                discountAmountTypes.amountBiWeekly,
                discountAmountTypes.amountMonthly
            ).maxOrNull() ?: 0f
            (question.answer as? Tile)?.choices?.map { choice ->
                when (choice.text) {
                    "Weekly" -> choice.copy(
                        discountValue = toDiscountValue(
                            discountAmountTypes.amountWeekly,
                            baseAmount
                        )
                    )

                    "Biweekly" -> choice.copy(
                        discountValue = toDiscountValue(
                            discountAmountTypes.amountBiWeekly,
                            baseAmount
                        )
                    )

                    "Monthly" -> choice.copy(
                        discountValue = toDiscountValue(
                            discountAmountTypes.amountMonthly,
                            baseAmount
                        )
                    )

                    else -> choice.copy(
                        discountValue = toDiscountValue(
                            discountAmountTypes.amountOnce,
                            baseAmount
                        )
                    )
                }
            }?.also { choices ->
                fixedPriceNavigationViewModel.dynamicSurveyElements.value.replace(
                    question,
                    question.copy(
                        answer = (question.answer as Tile).copy(
                            choices = choices
                        ).copy(
                            // Identical prices for all choices leave no discount to show
                            discountLoadingState = if (r.all { it?.invoiceDto?.baseAmountDue == r[0]?.invoiceDto?.baseAmountDue })
                                DiscountTagLoadingState.ERROR else DiscountTagLoadingState.SUCCESS
                        )
                    )
                ).showOrHideQuestions().isRequiredField().updateDefaultTextValue(
                    appPropertyManager.isDynamicInterviewFastFollowsEnabled
                ).also { updated ->
                    _source.update {
                        // Only visible rows go to source, while the full list, including hidden
                        // questions, is written back to the shared elements below.
                        toDynamicInterviewVO(
                            updated,
                            fixedPriceNavigationViewModel.useDiscountTags,
                            fixedPriceNavigationViewModel.isInRecurringTask
                        ).filter { it.question.isVisible }
                    }

                    // Writing the shared StateFlow lets the collector from initialize rebuild
                    // source again whenever this list differs from the previous value.
                    fixedPriceNavigationViewModel.dynamicSurveyElements.update { updated }

                    // Cancelling the loaded observer ends discount fetching for this model; later
                    // initialize calls see it cancelled and return early.
                    job?.cancel()
                }
            }
        }
            .catch { throwable ->
                (question.answer as? Tile)?.also {
                    // Only the loading state changes; the choices keep whatever discountValue they
                    // already had.
                    val updatedQuestion = question.copy(
                        answer = it.copy(discountLoadingState = DiscountTagLoadingState.ERROR)
                    )
                    // Uses the same pipeline as the success path, so visibility, required flags
                    // and default text stay consistent after an error.
                    val updatedQuestions =
                        fixedPriceNavigationViewModel.dynamicSurveyElements.value.replace(
                            question,
                            updatedQuestion
                        )
                            .showOrHideQuestions()
                            .isRequiredField()
                            .updateDefaultTextValue(appPropertyManager.isDynamicInterviewFastFollowsEnabled)
                    _source.update {
                        toDynamicInterviewVO(
                            updatedQuestions,
                            fixedPriceNavigationViewModel.useDiscountTags,
                            fixedPriceNavigationViewModel.isInRecurringTask
                        ).filter { question -> question.question.isVisible }
                    }
                    // Keeps the shared list in step with what source now shows.
                    fixedPriceNavigationViewModel.dynamicSurveyElements.update { updatedQuestions }
                }
                // Setting job to null rather than cancelling it lets the early-return check in
                // initialize pass on the next call.
                job = null
                Timber.e(throwable)
            }
            .launchIn(viewModelScope)
    }
    }

    /**
     * Prices one frequency choice. It builds a request whose tile answer is choiceText and whose
     * survey list has the tile set to this choice, then returns the repository's Result, which
     * discountTagsJob turns into null on failure.
     */
    private suspend fun getApiCall(
        choiceText: String,
        choiceValue: String
    ): Result<HandyInvoiceResponseDto?> {
        // The interview carries every answer as the user set it, except the tile, which takes
        // choiceText.
        val interview = handyTaskInterview(choiceText)
        val serviceRequest = fixedPriceNavigationViewModel.serviceRequest
        val selectedBookingDate = fixedPriceNavigationViewModel.userSelectedBookingTime.value
        // Null when the navigation model has no dynamicTaskInterview value; it is passed on
        // unchanged.
        val dynamicTaskInterviewElements =
            fixedPriceNavigationViewModel.dynamicTaskInterview.value?.interviewData?.toInterviewElements()
        // Flags are recomputed for the list with this choice selected, so the request carries the
        // same flags the screen would show after that choice.
        val frequencyElement =
            getList(choiceText, choiceValue).showOrHideQuestions().isRequiredField()
        val dynamicTaskInterview =
            fixedPriceNavigationViewModel.dynamicTaskInterview.value
        return handyBookingsRepository.submitInvoiceRequestResult(
            interview,
            serviceRequest,
            userSelectedDate = selectedBookingDate,
            dynamicQuestionAnswers = dynamicTaskInterviewElements,
            dynamicSurveyElements = frequencyElement,
            dynamicInterviewPayload = dynamicTaskInterview,
        )
    }

    /**
     * Returns the shared elements with the frequency tile's selection set to the given choice.
     * Returns an empty list when there is no FREQUENCY question or its answer is not a Tile. Only
     * a copy of the tile gets the new selection, and the shared flow is not assigned.
     */
    private fun getList(text: String, value: String): List<Question> {
        val questions = fixedPriceNavigationViewModel.dynamicSurveyElements.value
        val question = questions.find { it.type == DynamicInterviewType.FREQUENCY } ?: return listOf()

        val choices = (question.answer as? Tile)?.let {
            val choice = Choices(text, value)
            it.copy(
                selectedValue = choice
            )
        } ?: return listOf()

        val updatedQuestion = question.copy(answer = choices)
        return questions.replace(question, updatedQuestion)
    }


    /**
     * Converts each question into its request form by answer type. Dropdown and SingleChoice send
     * the selected text (SingleChoice sends an empty string when nothing is chosen), TextArea and
     * Stepper send one answer built from the value, and MultipleChoice sends
     * selectedValues.toString(). Questions with any other answer type are dropped by the null
     * branch and filterNotNull.
     */
    private fun handyTaskInterview(recurringValue: String): HandyTaskInterview {
        val dynamicInterviewList = fixedPriceNavigationViewModel.dynamicSurveyElements.value.map { question ->
            when (val answer = question.answer) {
                is Dropdown -> question.toHandyTaskInterviewQuestionAndAnswers(answer.choices.map { choice -> AnswerDto(displayText = choice.text, isDefaultAnswer = false, warningText = "", value = choice.value) }, answer.selectedValue.text)
                is TextArea -> question.toHandyTaskInterviewQuestionAndAnswers(listOf(AnswerDto(displayText = answer.value, isDefaultAnswer = false, warningText = "", value = answer.value)), answer.value)
                is SingleChoice -> question.toHandyTaskInterviewQuestionAndAnswers(answer.choices.map { choice -> AnswerDto(displayText = choice.text, isDefaultAnswer = false, warningText = "", value = choice.value) }, answer.selectedValue?.text ?: "")
                is Tile -> {
                    // The tile's current selection is ignored, so each invoice request prices the
                    // frequency passed in rather than the one the user picked.
                    question.toHandyTaskInterviewQuestionAndAnswers(
                        possibleAnswers = answer.choices.map { AnswerDto(displayText = it.text, isDefaultAnswer = false, warningText = "", value = it.value) },
                        currentAnswer = recurringValue
                    )
                }
                is Stepper -> question.toHandyTaskInterviewQuestionAndAnswers(listOf(AnswerDto(displayText = question.text, isDefaultAnswer = false, warningText = "", value = answer.selectedValue.toString())), answer.selectedValue.toString())
                is MultipleChoice -> question.toHandyTaskInterviewQuestionAndAnswers(answer.choices.map { choice -> AnswerDto(displayText = choice.text, isDefaultAnswer = false, warningText = "", value = choice.value) }, answer.selectedValues.toString())
                else -> null
            }
        }.filterNotNull()
        // The interview is tied to the service request's taskOId.
        return HandyTaskInterview(fixedPriceNavigationViewModel.serviceRequest.taskOId, dynamicInterviewList)
    }


    /**
     * Maps screen events to analytics and, for two of them, to fragment events; any event not
     * listed does nothing.
     */
    override fun onEvent(event: DynamicInterviewEvent) {
        when (event) {
            DynamicInterviewEvent.OnPageLoad -> {
                // The edit flow logs its own page name with checkout parameters, while the
                // first-time flow logs with the service id only.
                if (fixedPriceNavigationViewModel.updateDetails.value) {
                    eventLogger.onPageView(
                        "FP Dynamic Interview_Edit",
                        srInterviewCardLogger.checkoutAdditionalParams(
                            fixedPriceNavigationViewModel.serviceRequest.entityId,
                            fixedPriceNavigationViewModel.taskOid
                        )
                    )
                } else {
                    eventLogger.onPageView(
                        "FP Dynamic Interview",
                        srInterviewCardLogger.additionalParams(fixedPriceNavigationViewModel.serviceRequest.serviceOId)
                    )
                }
            }

            DynamicInterviewEvent.OnCloseClick -> {
                eventLogger.itemTappedEvent(
                    elementDescription = "Close",
                    clickLocation = "FP Dynamic Interview"
                )
            }

            // Acts only when the service price invoice is a Success; otherwise the tap is neither
            // logged nor answered.
            DynamicInterviewEvent.OnViewPrice -> (fixedPriceNavigationViewModel.servicePriceInvoice as? HandyInvoiceStatus.Success)?.let { servicePriceInvoice ->
                eventLogger.itemTappedEvent(
                    elementDescription = "View Price",
                    clickLocation = "FP Dynamic Interview"
                )
                // The date shown falls back from the user's chosen booking time to the invoice's
                // soonest date, and then to the current time.
                sendEvent(
                    DynamicInterviewFragmentEvent.ShowNewPricingScreen(
                        servicePriceInvoice.invoice,
                        fixedPriceNavigationViewModel.userSelectedBookingTime.value
                            ?: servicePriceInvoice.invoice.invoiceDto.soonestDate
                            ?: Date()
                    )
                )
            }

            DynamicInterviewEvent.OnHappinessGuarantee -> {
                eventLogger.event("FP Dynamic Interview_Happiness Guarantee More Info")
                sendEvent(DynamicInterviewFragmentEvent.ShowHappinessGuarantee)
            }

            DynamicInterviewEvent.CloseHappinessOverlay -> {
                eventLogger.event("Happiness Guarantee Overlay_Close")
            }

            DynamicInterviewEvent.HappinessLearnMoreClicked -> {
                eventLogger.event("Happiness Guarantee Overlay_Learn More")
            }

            DynamicInterviewEvent.HappinessOverlayShown -> {
                eventLogger.onPageView("Happiness Guarantee Overlay")
            }

            // Always logged under the edit location, whatever updateDetails holds.
            DynamicInterviewEvent.OnBackButtonClick -> {
                eventLogger.itemTappedEvent(
                    elementDescription = "Back button tapped",
                    clickLocation = "FP Dynamic Interview_Edit",
                    srInterviewCardLogger.checkoutAdditionalParams(
                        entityId = fixedPriceNavigationViewModel.serviceRequest.entityId,
                        taskId = fixedPriceNavigationViewModel.serviceRequest.taskOId
                    )
                )
            }

            DynamicInterviewEvent.UpdateDetailsAlertDialogNegativeClick -> {
                eventLogger.itemTappedEvent(
                    elementDescription = "FP Dynamic Interview_Edit_Continue",
                    clickLocation = "FP Dynamic Interview_Edit",
                    srInterviewCardLogger.checkoutAdditionalParams(
                        entityId = fixedPriceNavigationViewModel.serviceRequest.entityId,
                        taskId = fixedPriceNavigationViewModel.serviceRequest.taskOId
                    )
                )
            }

            DynamicInterviewEvent.UpdateDetailsAlertDialogPositiveClick -> {
                eventLogger.itemTappedEvent(
                    elementDescription = "FP Dynamic Interview_Edit_Go Back",
                    clickLocation = "FP Dynamic Interview_Edit",
                    srInterviewCardLogger.checkoutAdditionalParams(
                        entityId = fixedPriceNavigationViewModel.serviceRequest.entityId,
                        taskId = fixedPriceNavigationViewModel.serviceRequest.taskOId
                    )
                )
            }

            DynamicInterviewEvent.UpdateDetailsAlertDialogShow -> {
                eventLogger.itemTappedEvent(
                    elementDescription = "FP Dynamic Interview_Edit_Go Back Overlay",
                    clickLocation = "FP Dynamic Interview_Edit",
                    srInterviewCardLogger.checkoutAdditionalParams(
                        entityId = fixedPriceNavigationViewModel.serviceRequest.entityId,
                        taskId = fixedPriceNavigationViewModel.serviceRequest.taskOId
                    )
                )
            }

            is DynamicInterviewEvent.OnFAQItemClick -> {
                eventLogger.itemTappedEvent(
                    elementDescription = event.faqItemEventName,
                    clickLocation = "FP Dynamic Interview_Edit",
                    srInterviewCardLogger.checkoutAdditionalParams(
                        entityId = fixedPriceNavigationViewModel.serviceRequest.entityId,
                        taskId = fixedPriceNavigationViewModel.serviceRequest.taskOId
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Emits from a new coroutine so callers need not suspend; since events has no replay, an event
     * sent while nothing collects is lost.
     */
    private fun sendEvent(event: DynamicInterviewFragmentEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * In the edit flow, first logs how the price changed, then either submits a new service
     * request or asks the fragment to open scheduling.
     */
    override fun onContinueClicked(viewModel: FixedPriceNavigationInterface) {
        // The invoice amount is in cents, so 12345 becomes 123.45; a missing or non-Success
        // invoice counts as 0.0.
        val amount = (fixedPriceNavigationViewModel.invoiceStatus.value as? HandyInvoiceStatus.Success)?.invoice?.invoiceDto?.amountDueInCents?.toDouble()?.run {
            this/100
        } ?: 0.00
        if (fixedPriceNavigationViewModel.updateDetails.value) {
            // Compares the earlier price with the new amount. A recent price of 120.0 against
            // 123.45 logs "Save and Continue_Price Up", and equal prices log "Save and Continue_No
            // Price Change".
            val event = when {
                fixedPriceNavigationViewModel.recentServicePrice() < amount -> "Price Up"
                fixedPriceNavigationViewModel.recentServicePrice() > amount -> "Price Down"
                else -> "No Price Change"
            }

            eventLogger.itemTappedEvent(
                elementDescription = "Save and Continue_$event",
                clickLocation = "FP Dynamic Interview_Edit",
                srInterviewCardLogger.checkoutAdditionalParams(
                    entityId = fixedPriceNavigationViewModel.serviceRequest.entityId,
                    taskId = fixedPriceNavigationViewModel.serviceRequest.taskOId
                )
            )
        }
        // A request is submitted only on the book-now path while the project's service request has
        // no id yet (0). The passed viewModel, not fixedPriceNavigationViewModel, decides the path
        // and does the submitting.
        if (viewModel.isBookNowPath && newProjectManager.project.serviceRequest.serviceOId == 0L) {
            submitRequest(viewModel)
        } else {
            sendEvent(DynamicInterviewFragmentEvent.NavigateToScheduling)
        }
    }

    /**
     * Runs the submission on the io scheduler and delivers the result on ui. The spinner starts on
     * subscribe, and doFinally stops it after success, error or disposal.
     */
    private fun submitRequest(viewModel: FixedPriceNavigationInterface) {
        val disposable: Single<ServiceRequest> =
            viewModel.submitRequest()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    sendEvent(DynamicInterviewFragmentEvent.StartLoadingSpinner)
                }.doFinally {
                    sendEvent(
                        DynamicInterviewFragmentEvent.StopLoadingSpinner(
                            false
                        )
                    )
                }

        // Scheduling opens only when the returned request has a positive serviceOId. Errors are
        // only logged, so the user stays on this screen once the spinner stops.
        compositeDisposable.add (disposable.subscribe({ sr ->
            if (sr.serviceOId > 0) sendEvent(DynamicInterviewFragmentEvent.NavigateToScheduling)
        }) {
            Timber.e(it)
        })
    }

    /**
     * Changes the selection without mutating the list the shared flow held before: the list is
     * rebuilt and the matching Dropdown answer is copied before selectedValue is set on the copy.
     */
    fun onDropdownItemSelected(id: String, value: Choices) {
        viewModelScope.launch {
            val updatedList = fixedPriceNavigationViewModel.dynamicSurveyElements.value
                .map { question -> if(question.id == id && question.answer is Dropdown) question.copy(answer = question.answer.copy()) else question.copy() }
                .toMutableList()
            // Found by id only; the selection changes only if that question's answer is a
            // Dropdown.
            val question = updatedList.find { it.id == id }
            (question?.answer as? Dropdown)?.apply { selectedValue = value }
            // The shared list is replaced with the rebuilt one rather than changed in place.
            fixedPriceNavigationViewModel.dynamicSurveyElements.value = updatedList
            // This update skips the visibility pipeline and filter; onChange right after it
            // rebuilds source with both.
            _source.update {
                toDynamicInterviewVO(
                    updatedList,
                    fixedPriceNavigationViewModel.useDiscountTags,
                    fixedPriceNavigationViewModel.isInRecurringTask
                )
            }
            onChange()
        }
    }

    /**
     * Unlike the dropdown handler, this and the radio, tile and stepper handlers change the answer
     * object inside the current shared list in place, then rely on onChange to publish the result.
     */
    override fun onCheckboxItemSelected(questionId: String, selectedAnswers: List<Choices>) {
        (fixedPriceNavigationViewModel.dynamicSurveyElements.value.find { it.id == questionId }?.answer as MultipleChoice?)?.also {
            it.selectedValues = selectedAnswers
        }
        onChange()
    }

    /**
     * Text edits only recheck the required state and resubmit the answers without reloading the
     * invoice. Visibility is not recomputed and compareDetails is not called.
     */
    override fun onTextQuestionResponseChanged(questionId: String, text: String) {
        (fixedPriceNavigationViewModel.dynamicSurveyElements.value.find { it.id == questionId }?.answer as TextArea?)?.also {
            it.value = text
        }
        // Only the required state is rechecked here.
        updateRequiredObserver()
        sendEvent(DynamicInterviewFragmentEvent.RefreshInvoice(triggerInvoiceUpdate = false))
    }

    /**
     * When no question has this id or its answer has another type, nothing is changed, but
     * onChange still runs.
     */
    override fun onRadioGroupResponseChanged(questionId: String, choice: Choices) {
        (fixedPriceNavigationViewModel.dynamicSurveyElements.value.find { it.id == questionId }?.answer as? SingleChoice)?.also {
            it.selectedValue = choice
        }
        onChange()
    }

    /**
     * The tile is found by an id equal to FREQUENCY's value, whereas discountTagsJob and getList
     * find it by type.
     */
    override fun onTileResponseChanged(choice: Choices) {
        (fixedPriceNavigationViewModel.dynamicSurveyElements.value.find { it.id == DynamicInterviewType.FREQUENCY.value }?.answer as? Tile)?.also {
            it.selectedValue = choice
        }
        onChange()
    }

    override fun onStepperChanged(questionId: String, value: Int) {
        (fixedPriceNavigationViewModel.dynamicSurveyElements.value.find { it.id == questionId }?.answer as? Stepper)?.also {
            it.selectedValue = value
        }
        onChange()
    }

    /**
     * Publishes an answer change in a fixed order: recompute the flags, update source, write the
     * shared list, recheck the required state, then tell the navigation model the questions
     * changed and let it compare details. The required check must follow the source update because
     * it reads source.
     */
    private fun onChange() {
        val r = fixedPriceNavigationViewModel.dynamicSurveyElements.value.showOrHideQuestions().isRequiredField().updateDefaultTextValue(appPropertyManager.isDynamicInterviewFastFollowsEnabled)

        _source.update {
            toDynamicInterviewVO(
                r,
                fixedPriceNavigationViewModel.useDiscountTags,
                fixedPriceNavigationViewModel.isInRecurringTask
            ).filter {
                it.question.isVisible
            }
        }

        fixedPriceNavigationViewModel.dynamicSurveyElements.update {
            r
        }
        updateRequiredObserver()
        fixedPriceNavigationViewModel.dynamicQuestionChanged(r, true)
        fixedPriceNavigationViewModel.compareDetails()
    }

    /**
     * Collects one flag for each visible question that shows required text and sets
     * isRequiredState to whether all of them are true. A Stepper always counts as answered, other
     * answer types add no flag, and an empty flag list gives true. For a required TextArea left
     * empty and a Tile set to a choice with a non-empty value, the flags are false and true, so
     * the state is false.
     */
    private fun updateRequiredObserver() {
        val bool = mutableListOf<Boolean>()
        // Reads source, so the result reflects the last source update rather than the shared list
        // directly.
        _source.value.toQuestion.filter { question -> question.showIsRequiredText && question.isVisible }.forEach { question ->
            when (val response = question.answer) {
                is Dropdown -> {
                    bool.add(response.selectedValue.value.isNotEmpty())
                }

                is MultipleChoice -> bool.add(response.selectedValues.isNotEmpty())
                is SingleChoice -> bool.add(response.selectedValue?.value?.isNotEmpty() == true)
                is Stepper -> bool.add(true)
                is TextArea -> bool.add(response.value.isNotEmpty())
                is Tile -> bool.add(response.selectedValue?.value?.isNotEmpty() == true)
            }
        }

        _isRequiredState.update { bool.all { it } }
    }

    /**
     * Builds questions from a payload through the mapper, tells the fragment to show them, stores
     * them as the shared element list, then asks the fragment to set up visibility. The stored
     * list has not passed through the visibility pipeline here; if initialize has run, its
     * collector applies the pipeline when the new value arrives.
     */
    fun processDynamicInterviews(dynamicInterviewPayload: DynamicInterviewPayload) {
        dynamicInterviewMapper.createQuestions(
            dynamicInterviewPayload.toInterviewDTO()
        ).run {
            sendEvent(DynamicInterviewFragmentEvent.ShowDynamicInterview(this))
            fixedPriceNavigationViewModel.dynamicSurveyElements.value = this
            sendEvent(DynamicInterviewFragmentEvent.InitShowOrHideQuestions)
        }
    }
}
