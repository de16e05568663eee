/*
 * Holds the state that the fixed-price path's screens share, and runs the loop from interview
 * answers to invoice. loadTaskInterviewAndInvoiceIfNeeded fetches task coverage and a dynamic
 * interview, adds a frequency question and question indexes, and turns the result into survey
 * Questions and a HandyTaskInterview. Any interview change made with loadInvoice clears the chosen
 * booking time and asks for a new invoice. The results pass through onInvoiceChanged into the
 * invoice LiveData, the service-price StateFlow and the view state's loading flag, and
 * getProAvailability is derived from the same status. An update-details mode snapshots answers,
 * invoice, time slot and time window, so compareDetails can detect edits and
 * restoreSavedDynamicSurveyElements can roll them back.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.AccordionDataObject
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.abtesting.SrOidTrackParam
import com.norrino.consumer.abtesting.SrOidTrackValue
import com.norrino.consumer.appproperty.getFppFrequencyTaskBiweeklyList
import com.norrino.consumer.appproperty.getFppFrequencyTaskMonthlyList
import com.norrino.consumer.appproperty.getFppFrequencyTaskOneTimeList
import com.norrino.consumer.appproperty.getFppFrequencyTaskWeeklyList
import com.norrino.consumer.appproperty.isServicesDirectRecurringEnabled
import com.norrino.consumer.common.calendarview.getToDate
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.orDefault
import com.norrino.consumer.fixedpricepath.dynamicinterview.isInRecurringTask
import com.norrino.consumer.fixedpricepath.dynamicinterview.isRequiredField
import com.norrino.consumer.fixedpricepath.dynamicinterview.showOrHideQuestions
import com.norrino.consumer.fixedpricepath.dynamicinterview.toHandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Dropdown
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewMapper
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.ElementChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.MultipleChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.RecentSubmittedPossibleAnswers
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.SingleChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Stepper
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.TextArea
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Tile
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.UpdateDetailsState
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.toHandyTaskInterview
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.toInterviewDTO
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.toInterviewElements
import com.norrino.consumer.fixedpricepath.dynamicinterview.repository.InterviewRepository
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.model.AnswerDto
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.ExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.FixedPriceNavigationViewState
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityBuilder
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityStatus
import com.norrino.consumer.fixedpricepath.model.ProviderTransStatus
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate
import com.norrino.consumer.fixedpricepath.model.TimeWindowDto
import com.norrino.consumer.fixedpricepath.payment.SimpleScreenData
import com.norrino.consumer.fixedpricepath.payment.toAccordionContentList
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.membership.PlanTemplateDTO
import com.norrino.consumer.membership.SubscriptionDTO
import com.norrino.consumer.myprojects.repository.flowZip
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.Success
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.consumer.webservice.task.Task
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements FixedPriceNavigationInterface, and most injected collaborators are public vals that
 * holders of the view model can reach. Rx subscriptions go into compositeDisposable, which
 * onCleared clears. Flow collections are launched in viewModelScope and end when that scope does.
 */
class FixedPriceNavigationViewModel @Inject constructor(
    val taskManager: TaskManager,
    val schedulerProvider: SchedulerProvider,
    val handyRatingReviewRepository: HandyRatingReviewRepository,
    val interviewManager: InterviewManager,
    val newProjectManager: NewProjectManager,
    val handyBookingsRepository: HandyBookingsRepository,
    val membershipRepository: MembershipRepository,
    val srInterviewRepository: ServiceRequestInterviewRepository,
    val directToBookNowManager: DirectToBookNowManager,
    val serviceRequestSubmitManager: ServiceRequestSubmitManager,
    val savedProjectRepository: SavedProjectRepository,
    val appPropertyManager: AppPropertyManager,
    val consumerManager: ConsumerManager,
    val abTestManager: ABTestManager,
    val dynamicInterviewMapper: DynamicInterviewMapper,
    private val interviewRepository: InterviewRepository,
    private val payAProRepository: PayProRepository,
    private val resourceProvider: ResourceProvider,
    private val fppServiceRequestRepository: FPPServiceRequestRepository
) : ViewModel(), FixedPriceNavigationInterface {

    /**
     * setQuestionsAnswers and submitRequest both check this: the question-and-answer text is
     * built, and the saved project removed, only while it returns true.
     */
    override fun isBookNowPath(): Boolean = directToBookNowManager.isValidForBookNowPath()
    override fun getNewProject() = newProjectManager.getProject()

    override fun setBookNowAlreadyFlag(bookNowAlreadyFlag: Boolean) {
        directToBookNowManager.setBookNowAlready(bookNowAlreadyFlag)
    }

    /**
     * Reflects whatever setMembershipSubscriptionResponse last stored. membershipSubscription
     * stores each Success there, so this stays false until a non-null subscription arrives.
     */
    override fun isMember() = getMembershipSubscriptionResponse() != null

    /**
     * Holds the subscriptions from loadServiceRequestTask, loadHandyRatings and updateTransaction.
     * onCleared clears it so that their callbacks stop once the view model is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    private val proAvailabilityBuilder = ProAvailabilityBuilder()

    private var last4CC: String? = null
    private var savedPaymentType: PaymentMethod? = null
    /**
     * Filled through setAmountDue. getBaseAmountDue falls back to it when the requested invoice
     * status is not a Success.
     */
    private var amountDue: MutableLiveData<BigDecimal> = MutableLiveData()
    /**
     * Set through setExternalTransactionDto. submitRequest stamps the new service OID on it, and
     * updateTransaction sends it back and replaces it with the server's copy.
     */
    private var externalTransactionDto: ExternalTransactionDto? = null
    private val primaryStreetAddress: String

    /**
     * Reads the cached consumer once, at construction, so getPrimaryStreetAddress keeps this value
     * even if the cached consumer changes later. orDefault supplies the fallback when the consumer
     * or its address is null.
     */
    init {
        val consumer = consumerManager.getCachedConsumer()
        primaryStreetAddress = consumer?.primaryStreetAddress.orDefault("")
    }

    /**
     * Clearing the disposables here stops the Rx callbacks. The Flow collectors end on their own
     * with viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Collects for as long as viewModelScope lives. Each Success overwrites userExists, and
     * Loading is ignored. A Fail is only logged, so userExists keeps its last value, which is
     * false if nothing has arrived yet.
     */
    override fun verifyIfConsumerExists() {
        payAProRepository.consumerExistsFlow().onEach {
            when (it) {
                is Fail -> {
                    Timber.e(it.error.message)
                }

                is Loading -> {}

                is Success -> {
                    setUserExists(it().consumerExists)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same pattern as verifyIfConsumerExists: each Success replaces the stored subscription that
     * isMember reads. A Fail is only logged and leaves the previous value.
     */
    override fun membershipSubscription() {
        membershipRepository.subscriptionFlow.onEach {
            when (it) {
                is Fail -> {
                    Timber.e(it.error.message)
                }

                is Loading -> {}

                is Success -> {
                    setMembershipSubscriptionResponse(it())
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Runs onComplete at once, on the calling thread, without consulting any test or property.
     */
    override fun setUsePaymentRedesign(
        onComplete: () -> Unit,
    ) {
        onComplete()
    }

    /**
     * mapLatest runs one callback for each decision that the A/B flow emits, so a flow that emits
     * twice triggers the matching callback twice. catch sits below mapLatest, so an exception from
     * the decision flow, or one thrown by isTest itself, ends in isControl.
     */
    override fun useCombinedMatchResultsFragment(
        isControl: () -> Unit,
        isTest: () -> Unit
    ) {
        abTestManager.abTestDecision(
            abTest = ABTests.useCombinedMatchResultsFragment,
            activationEvents = arrayOf()
        ).mapLatest {
            if (it) {
                isTest()
            } else {
                isControl()
            }
        }.catch {
            isControl()
        }.launchIn(viewModelScope)
    }

    /**
     * Starts with no value. currentFixedPriceNavigationViewState falls back to a default state, so
     * the first copy-based update builds on defaults.
     */
    private val viewState by lazy { MutableLiveData<FixedPriceNavigationViewState>() }
    override fun getFixedPriceNavigationViewState(): LiveData<FixedPriceNavigationViewState> {
        return viewState
    }

    /**
     * Every view-state writer copies this snapshot and changes one field, which keeps the other
     * flags from earlier writes.
     */
    private fun currentFixedPriceNavigationViewState(): FixedPriceNavigationViewState {
        return viewState.value ?: FixedPriceNavigationViewState()
    }

    private val _task by lazy { MutableLiveData<Task>() }
    override fun getTask(): LiveData<Task> = _task
    /**
     * A state restored through setTask takes the same path as a network load. Once a task is set,
     * loadServiceRequestTask skips its fetch.
     */
    override fun setTask(task: Task) = onTaskLoaded(task)

    private fun onTaskLoaded(task: Task) {
        _task.value = task
    }

    // No plan (the regular price) until a member price is chosen: the payment page's price waits for this value.
    private val _selectedPurchasePlan by lazy { MutableLiveData<PurchasePlanTemplate>(null) }
    override fun getSelectedPurchasePlan(): LiveData<PurchasePlanTemplate> {
        return _selectedPurchasePlan
    }

    /**
     * Setting null opts the user out. The next invoice request then sends no template id.
     */
    override fun setSelectedPurchasePlan(purchasePlanTemplate: PurchasePlanTemplate?) {
        _selectedPurchasePlan.value = purchasePlanTemplate
    }

    /**
     * Opt-in is inferred only from a plan being selected. submitInvoiceRequest uses this to decide
     * whether to send planTemplateId.
     */
    override fun getUserOptedIntoMemberships(): Boolean {
        return getSelectedPurchasePlan().value != null
    }

    private val _applyMainDateToAll: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Has no value until setApplyMainDateToAll is first called, so observers receive nothing
     * before that.
     */
    override fun getApplyMainDateToAll(): LiveData<Boolean> = _applyMainDateToAll
    override fun setApplyMainDateToAll(applyMainDateToAll: Boolean) {
        _applyMainDateToAll.value = applyMainDateToAll
    }


    /**
     * Read through getTimeWindows. observeUpdateDetailsState snapshots it, so
     * restoreSavedDynamicSurveyElements can put the snapshot value back.
     */
    private val _timeWindows = MutableStateFlow<TimeWindowDto?>(null)
    override fun getTimeWindows() = _timeWindows.value
    override fun updateTimeWindowDto(timeWindow: TimeWindowDto?) {
        _timeWindows.value = timeWindow
    }

    /**
     * Null means both "not loaded" and "load failed". A failed load writes null, so a later
     * loadHandyRatings call tries again.
     */
    private val _rating = MutableStateFlow<HandyRatingReviewDto?>(null)
    override fun getRating() = _rating
    private fun onTaskRatingLoaded(ratingReviewDto: HandyRatingReviewDto?) {
        _rating.value = ratingReviewDto
    }

    private val _taskInterview by lazy { MutableLiveData<HandyTaskInterview>() }
    override fun getTaskInterview(): LiveData<HandyTaskInterview> = _taskInterview
    /**
     * Always asks for a new invoice and clears the chosen booking time, because
     * onTaskInterviewChanged runs with loadInvoice = true.
     */
    override fun setTaskInterview(taskInterview: HandyTaskInterview) =
        onTaskInterviewChanged(taskInterview, loadInvoice = true)

    override fun currentTaskInterview(): HandyTaskInterview? {
        return _taskInterview.value
    }

    /**
     * addFrequencyToDynamicInterview and addQuestionIndexToDynamicInterview mutate the payload
     * before it is stored here. submitInvoiceRequest reads it for the dynamic answers and also
     * sends it whole.
     */
    internal val _dynamicInterviewPayload by lazy { MutableLiveData<DynamicInterviewPayload>() }
    override fun getDynamicTaskInterview(): LiveData<DynamicInterviewPayload> {
        return _dynamicInterviewPayload
    }

    override fun setDynamicTaskInterview(dynamicInterviewPayload: DynamicInterviewPayload) {
        _dynamicInterviewPayload.value = dynamicInterviewPayload
    }

    /**
     * The editable survey. compareDetails and restoreSavedDynamicSurveyElements find questions in
     * it by id. The restore writes answers into the existing elements without assigning a new
     * list, so that write does not make the flow emit.
     */
    internal val _dynamicSurveyElements: MutableStateFlow<List<Question>> =
        MutableStateFlow(ArrayList())
    override fun getDynamicSurveyElements(): MutableStateFlow<List<Question>> = _dynamicSurveyElements
    /**
     * A read-only view of the same state. submitInvoiceRequest reads its current value to filter
     * the questions it sends.
     */
    val dynamicSurveyElementsFlow: StateFlow<List<Question>> = _dynamicSurveyElements.asStateFlow()

    override fun setDynamicSurveyElements(elements: List<Question>) {
        _dynamicSurveyElements.value = elements
    }

    /**
     * Set to true after the first coverage/interview pair is processed in
     * dynamicInterviewTaskCoverage. Nothing in this class sets it back to false.
     */
    internal val _dynamicSurveyElementsLoaded: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    override fun getDynamicSurveyElementsLoaded(): MutableStateFlow<Boolean> = _dynamicSurveyElementsLoaded

    /**
     * Both read serviceRequest, which stays a default ServiceRequest() until setServiceRequest or
     * submitRequest replaces it.
     */
    override fun getTaskOid() = getServiceRequest().taskOId
    override fun getZipcode(): String = getServiceRequest().conZip

    /**
     * Shows "0" until observeServicePrice has been started and the invoice flow has emitted.
     */
    private val _servicePrice = MutableStateFlow("0")
    override fun getServicePrice(): MutableStateFlow<String> = _servicePrice
    /**
     * Has to be called for the price text to follow invoices. Each status from
     * _servicePriceInvoice is formatted as US currency. For example, amountDueInCents 12345
     * becomes 123.45 and is shown as $123.45. NotLoaded, Loading, Error or a missing amount shows
     * $0.00.
     */
    override fun observeServicePrice() {
        _servicePriceInvoice.onEach { invoice ->
            val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
            // The cents value is converted to a Double before dividing, so the fraction survives:
            // 199 cents gives 1.99, not 1.
            val amount = (invoice as? HandyInvoiceStatus.Success)
                ?.invoice
                ?.invoiceDto
                ?.amountDueInCents?.toDouble()
                ?.let { it / 100 } ?: 0.0
            _servicePrice.update { currencyFormat.format(amount) }
        }.launchIn(viewModelScope)
    }

    /**
     * Turned on and off from outside. compareDetails and isDetailsChanged act only while it is
     * true.
     */
    private val _updateDetails = MutableStateFlow(false)
    override fun getUpdateDetails(): MutableStateFlow<Boolean> = _updateDetails

    /**
     * The snapshot taken when update-details mode starts. It is emptied again when the mode ends.
     */
    private var updateDetailsState = UpdateDetailsState(emptyList(), null, null, null, false)

    /**
     * Snapshots the live answers (each through copySelf), the current successful invoice, the
     * cached time slot and the time window each time the flag becomes true. StateFlow skips equal
     * values, so setting true while already true does not refresh the snapshot.
     */
    override fun observeUpdateDetailsState() {
        _updateDetails.onEach {
            updateDetailsState = if (it) {
                UpdateDetailsState(
                    lastSubmittedSurveyElements = _dynamicSurveyElements.value.map { element ->
                        RecentSubmittedPossibleAnswers(
                            questionId = element.id,
                            answer = element.answer.copySelf()
                        )
                    },
                    invoice = (_invoiceStatus.value as? HandyInvoiceStatus.Success)?.invoice,
                    schedulingCachedItem = getSchedulingCachedItem(),
                    timeWindowDto = _timeWindows.value
                )
            } else {
                UpdateDetailsState(emptyList(), null, null, null, false)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Stores the interview first, so observers and submitInvoiceRequest see it. With loadInvoice
     * set, the booking time is cleared before the request, because submitInvoiceRequest sends
     * _userSelectedBookingTime and the new price is asked for without a date.
     */
    internal fun onTaskInterviewChanged(
        taskInterview: HandyTaskInterview,
        loadInvoice: Boolean = true
    ) {
        _taskInterview.value = taskInterview
        if (loadInvoice) {
            setUserSelectedBookingTime(null)
            submitInvoiceRequest(taskInterview)
        }
    }

    /**
     * Mirrors the invoice status for the price display. onInvoiceChanged, restoreInvoice and
     * setServicePriceInvoice write it, and observeServicePrice formats it.
     */
    private val _servicePriceInvoice = MutableStateFlow<HandyInvoiceStatus>(HandyInvoiceStatus.NotLoaded)
    override fun getServicePriceInvoice(): HandyInvoiceStatus = _servicePriceInvoice.value

    /**
     * Starts as NotLoaded, and currentInvoiceStatus also returns NotLoaded if the value is ever
     * null.
     */
    private val _invoiceStatus = MutableLiveData<HandyInvoiceStatus>(HandyInvoiceStatus.NotLoaded)
    override fun getInvoiceStatus(): LiveData<HandyInvoiceStatus> = _invoiceStatus
    override fun currentInvoiceStatus(): HandyInvoiceStatus {
        return _invoiceStatus.value ?: HandyInvoiceStatus.NotLoaded
    }

    override fun currentTask(): Task? {
        return _task.value
    }

    override fun setInvoiceStatus(invoiceStatus: HandyInvoiceStatus) {
        onInvoiceChanged(invoiceStatus)
    }

    /**
     * Only setMemberInvoiceStatus writes it. getBaseAmountDue reads it when asked for the member
     * amount.
     */
    private val _memberInvoiceStatus = MutableLiveData<HandyInvoiceStatus>(HandyInvoiceStatus.NotLoaded)
    override fun getMemberInvoiceStatus(): LiveData<HandyInvoiceStatus> = _memberInvoiceStatus

    override fun setMemberInvoiceStatus(invoiceStatus: HandyInvoiceStatus) {
        _memberInvoiceStatus.value = invoiceStatus
    }

    /**
     * Skips a status equal to the current one: nothing is logged, and the price flow and loading
     * flag are left alone. Otherwise it updates, in order, the invoice LiveData, the price flow
     * and the loading flag, which is true only for Loading. _invoiceStatus.value is assigned
     * directly, and LiveData allows that only on the main thread.
     */
    @Synchronized
    fun onInvoiceChanged(newInvoiceStatus: HandyInvoiceStatus) {
        if (newInvoiceStatus != _invoiceStatus.value) {
            Timber.i("invoice status change at ${System.currentTimeMillis()} from ${_invoiceStatus.value} to $newInvoiceStatus")
            _invoiceStatus.value = newInvoiceStatus
            setServicePriceInvoice(newInvoiceStatus)
            showInvoiceLoading(newInvoiceStatus == HandyInvoiceStatus.Loading)
        }
    }

    /**
     * Writes a new view state on every call, even if the flag is already at that value.
     */
    @Synchronized
    override fun showLoadingDialog(isLoading: Boolean) {
        currentFixedPriceNavigationViewState().apply {
            viewState.value = this.copy(loadingDialogShowing = isLoading)
        }
    }

    /**
     * Writes only when the flag actually changes, so repeated calls with the same value do not
     * make observers emit again.
     */
    @Synchronized
    override fun showInvoiceLoading(isInvoiceLoading: Boolean) {
        if (isInvoiceLoading != currentFixedPriceNavigationViewState().invoiceLoading) {
            currentFixedPriceNavigationViewState().apply {
                viewState.value = this.copy(invoiceLoading = isInvoiceLoading)
            }
        }
    }

    /**
     * Replaces currentAnswer with the chosen AnswerDto's value, not its display text, and always
     * asks for a new invoice.
     */
    @Synchronized
    override fun questionAnswered(
        question: HandyTaskInterviewQuestionAndAnswers,
        positionAnswer: AnswerDto
    ) {
        questionChanged(
            question.copy(
                currentAnswer = positionAnswer.value
            ), loadInvoice = true
        )
    }

    /**
     * Matches on questionMachineName and replaces only the first match. For example, if "rooms"
     * changes from 2 to 3, the list keeps its order with the new entry at the same index. With no
     * interview stored, or no matching name, nothing happens: no answers text and no invoice
     * request.
     */
    @Synchronized
    override fun questionChanged(
        updatedQuestion: HandyTaskInterviewQuestionAndAnswers,
        loadInvoice: Boolean
    ) {
        _taskInterview.value?.let { interview ->
            //update one question
            val questionIdx = interview.questionsAndAnswers.indexOfFirst { q ->
                q.questionMachineName == updatedQuestion.questionMachineName
            }

            if (questionIdx >= 0) {
                val updatedQuestions = interview.questionsAndAnswers.toMutableList()
                updatedQuestions[questionIdx] = updatedQuestion

                // Set questionAnswers to the currently set questions and answers
                setQuestionsAnswers(ArrayList(updatedQuestions))

                // Copies the stored interview with the new list. Without loadInvoice, the booking
                // time and invoice are left as they were.
                onTaskInterviewChanged(
                    taskInterview = interview.copy(questionsAndAnswers = updatedQuestions),
                    loadInvoice = loadInvoice
                )
            }
        }
    }

    /**
     * Rebuilds the whole interview from the dynamic questions, in list order, adding one entry for
     * each question whose answer is one of the six handled types. Every AnswerDto gets
     * isDefaultAnswer false and an empty warning text. The taskOid comes from the service request,
     * and the result replaces any stored interview.
     */
    @Synchronized
    override fun dynamicQuestionChanged(
        updatedQuestion: List<Question>,
        loadInvoice: Boolean
    ) {
        val questionsAndAnswers = mutableListOf<HandyTaskInterviewQuestionAndAnswers>()
        // Shared across iterations, but every branch that reads it assigns it first, so no answer
        // carries over from the previous question.
        var selectedValueString = ""
        updatedQuestion.forEach {
            val answersList = mutableListOf<AnswerDto>()
            when (it.answer) {
                is Dropdown -> {
                    // Each dropdown option becomes a possible answer. The current answer is the
                    // selected option's text, and selectedValue is read here without a null check.
                    it.answer.choices.forEach { choices ->
                        val answerObject = AnswerDto(
                            choices.text,
                            false,
                            "",
                            choices.value
                        )
                        answersList.add(answerObject)
                    }
                    selectedValueString = it.answer.selectedValue.text
                    questionsAndAnswers.add(
                        it.toHandyTaskInterviewQuestionAndAnswers(
                            possibleAnswers = answersList,
                            currentAnswer = selectedValueString
                        )
                    )
                }

                is TextArea -> {
                    // The typed text serves as both the only possible answer and the current
                    // answer.
                    selectedValueString = it.answer.value
                    val answerObject = AnswerDto(
                        it.answer.value,
                        false,
                        "",
                        it.answer.value
                    )
                    answersList.add(answerObject)
                    questionsAndAnswers.add(
                        it.toHandyTaskInterviewQuestionAndAnswers(
                            possibleAnswers = answersList,
                            currentAnswer = selectedValueString
                        )
                    )
                }

                is SingleChoice -> {
                    it.answer.choices.forEach { choices ->
                        val answerObject = AnswerDto(
                            choices.text,
                            false,
                            "",
                            choices.value
                        )
                        answersList.add(answerObject)
                    }
                    // No selection gives an empty current answer.
                    selectedValueString =
                        it.answer.selectedValue?.text ?: ""
                    questionsAndAnswers.add(
                        it.toHandyTaskInterviewQuestionAndAnswers(
                            possibleAnswers = answersList,
                            currentAnswer = selectedValueString
                        )
                    )
                }

                is Tile -> {
                    it.answer.choices.forEach { choices ->
                        val answerObject = AnswerDto(
                            choices.text,
                            false,
                            "",
                            choices.value
                        )
                        answersList.add(answerObject)
                    }
                    selectedValueString =
                        it.answer.selectedValue?.text ?: ""
                    questionsAndAnswers.add(
                        it.toHandyTaskInterviewQuestionAndAnswers(
                            possibleAnswers = answersList,
                            currentAnswer = selectedValueString
                        )
                    )
                }

                is Stepper -> {
                    // A single AnswerDto whose display text is the question's own text and whose
                    // value is the count as a string. For example, a selectedValue of 3 becomes
                    // "3".
                    val answerObject = AnswerDto(
                        it.text,
                        false,
                        "",
                        it.answer.selectedValue.toString()
                    )
                    answersList.add(answerObject)
                    questionsAndAnswers.add(
                        it.toHandyTaskInterviewQuestionAndAnswers(
                            possibleAnswers = answersList,
                            currentAnswer = it.answer.selectedValue.toString()
                        )
                    )
                }

                is MultipleChoice -> {
                    it.answer.choices.forEach { choices ->
                        val answerObject = AnswerDto(
                            choices.text,
                            false,
                            "",
                            choices.value
                        )
                        answersList.add(answerObject)
                    }
                    // Joins the selected texts with ", ", with no trailing separator. For example,
                    // Walls and Ceiling give "Walls, Ceiling", and no selection gives "".
                    val selectedAnswerBuilder = StringBuilder()
                    it.answer.selectedValues.forEachIndexed { index, value ->
                        selectedAnswerBuilder.append(value.text)
                        if (index < it.answer.selectedValues.size.minus(1)) {
                            selectedAnswerBuilder.append(", ")
                        }
                    }
                    selectedValueString = selectedAnswerBuilder.toString()
                    questionsAndAnswers.add(
                        it.toHandyTaskInterviewQuestionAndAnswers(
                            possibleAnswers = answersList,
                            currentAnswer = selectedValueString
                        )
                    )
                }
            }
        }

        val interview = HandyTaskInterview(
            taskOid = getServiceRequest().taskOId,
            questionsAndAnswers = questionsAndAnswers
        )
        // Refreshes the book-now answers text from the same list that becomes the interview.
        setQuestionsAnswers(questionsAndAnswers)
        onTaskInterviewChanged(
            taskInterview = interview,
            loadInvoice = loadInvoice
        )
    }

    /**
     * Load task details for this service request (if not loaded already)
     */
    override fun loadServiceRequestTask() {
        // Skips the fetch when a task is already set, whether it came from here or from setTask.
        // The loading dialog shows from subscription until success, error or disposal, through
        // doFinally. An error is only logged and leaves _task null, so a later call tries again.
        if (_task.value == null) {
            compositeDisposable.add(
                taskManager.getTask(getServiceRequest().taskOId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        showLoadingDialog(true)
                    }
                    .doFinally {
                        showLoadingDialog(false)
                    }
                    .subscribe(this::onTaskLoaded, { Timber.e(it) })
            )
        }
    }

    /**
     * Load ratings for this service request (if not loaded already)
     */
    override fun loadHandyRatings() {
        // Fetches on io and delivers on ui. Any error stores null and stays silent, which lets the
        // flow continue without a rating.
        if (_rating.value == null) {
            compositeDisposable.add(
                handyRatingReviewRepository.getRatingForTask(getServiceRequest().taskOId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(this::onTaskRatingLoaded, {
                        // ignore error and continue
                        onTaskRatingLoaded(null)
                    })
            )
        }
    }

    /**
     * Holds the one invoice request in flight. submitInvoiceRequest cancels it before starting
     * another, so a stale response cannot overwrite a newer one.
     */
    private var submitInvoiceRequestJob: Job? = null

    /**
     * Three cases. If the interview and a successful invoice are both present, it does nothing. If
     * only the interview is present, it asks for the invoice again. If there is no interview, it
     * loads coverage and the dynamic interview from scratch.
     */
    override fun loadTaskInterviewAndInvoiceIfNeeded() {
        if (_taskInterview.value != null && _invoiceStatus.value is HandyInvoiceStatus.Success) {
            Timber.i("task and interview already loaded")
        } else if (_taskInterview.value != null) {
            Timber.i("Loading invoice")
            refreshInvoiceFromServer(true)
        } else {
            // servicesDirectDiscountTagsDecision starts its own collection and returns at once.
            // dynamicInterviewTaskCoverage then suspends inside this coroutine until its flow
            // completes.
            viewModelScope.launch {
                servicesDirectDiscountTagsDecision()
                dynamicInterviewTaskCoverage()
            }
        }
    }

    /**
     * The tracking map drops the service-OID entry when its value is null. Each decision
     * overwrites _useDiscountTags, and an error is only logged, so the flag keeps its last value,
     * which starts as false.
     */
    override fun servicesDirectDiscountTagsDecision() {
        abTestManager.abTestDecision(
            abTest = ABTests.servicesDirectRecurringTest,
            activationEvents = arrayOf({
                appPropertyManager.isServicesDirectRecurringEnabled
            }),
            tracking = mapOf(
                SrOidTrackParam to SrOidTrackValue(getServiceRequest().serviceOId)
            ).filterValues { it.value != null }
        ).onEach {
            _useDiscountTags = it
        }.catch {
            Timber.e(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Marks the invoice as Loading first. The processing order matters. The frequency question is
     * added before indexes are assigned, so it gets index 0. The payload and survey questions are
     * stored before onTaskInterviewChanged, because the invoice request that call starts reads
     * both. An error becomes an Error status, which also turns invoice loading off. Completion
     * hides the loading dialog either way.
     */
    private suspend fun dynamicInterviewTaskCoverage() {
        onInvoiceChanged(HandyInvoiceStatus.Loading)
        flowZip(
            interviewRepository.handyTask(project = newProjectManager.getProject())
                .filterNotNull(),
            interviewRepository.dynamicInterview(project = newProjectManager.getProject())
                .filterNotNull()
        ) { taskCoverage, payload ->
            Pair(taskCoverage, payload)
        }.map { (taskCoverage, payload) ->
            setHandyTaskCoverage(taskCoverage)
            // Mutates the payload in place, inserting the frequency element at the front of the
            // first page.
            addFrequencyToDynamicInterview(payload, taskCoverage)
            addQuestionIndexToDynamicInterview(payload)
            setDynamicTaskInterview(payload)
            // Questions are rebuilt from the payload as it is now, with the frequency question and
            // the indexes.
            _dynamicSurveyElements.value = dynamicInterviewMapper.createQuestions(payload.toInterviewDTO())
            // The converted interview gets its own frequency question and normalized display types
            // before it is stored and priced.
            onTaskInterviewChanged(payload.toHandyTaskInterview(serviceRequest.taskOId)
                .also { addFrequencyToTaskInterview(it, taskCoverage) }, loadInvoice = true)
            _dynamicSurveyElementsLoaded.value = true
        }
            .catch {
                onInvoiceChanged(HandyInvoiceStatus.Error(it))
            }.onCompletion {
                showLoadingDialog(false)
            }.collect()
    }

    /**
     * Mutates ti in place. For a recurring offering, it puts a required frequency question first,
     * with one answer per recognized recurrence option in offering order. Then it copies the other
     * questions, dropping any existing "frequency" entry in any letter case so it cannot appear
     * twice. For example, options ["Weekly", "Once"] with default one_time give two answers, and
     * only Once is marked default.
     */
    internal fun addFrequencyToTaskInterview(
        ti: HandyTaskInterview,
        taskCoverage: HandyTaskCoverage?
    ) {
        val updatedQuestionList = mutableListOf<HandyTaskInterviewQuestionAndAnswers>()
        val offering = taskCoverage?.userOfferings?.newUserOffering

        // String?.equals returns false for a null type, so a missing coverage or offering adds no
        // frequency question.
        if (offering?.type.equals(HANDY_RECURRING, ignoreCase = true) ||
            offering?.type.equals(HANDY_ONE_TIME_AND_RECURRING, ignoreCase = true)
        ) {
            val possibleAnswers = mutableListOf<AnswerDto>()
            val defaultAnswer = defaultFrequencyValue()

            offering?.recurrenceOptions?.forEach { recurrenceOption ->
                when (recurrenceOption) {
                    HANDY_READABLE_WEEKLY -> {
                        possibleAnswers.add(
                            AnswerDto(
                                displayText = HANDY_READABLE_WEEKLY,
                                isDefaultAnswer = defaultAnswer == HANDY_WEEKLY,
                                warningText = "",
                                value = HANDY_WEEKLY
                            )
                        )
                    }
                    HANDY_READABLE_MONTHLY -> {
                        possibleAnswers.add(
                            AnswerDto(
                                displayText = HANDY_READABLE_MONTHLY,
                                isDefaultAnswer = defaultAnswer == HANDY_MONTHLY,
                                warningText = "",
                                value = HANDY_MONTHLY
                            )
                        )
                    }
                    HANDY_READABLE_ONCE -> {
                        possibleAnswers.add(
                            AnswerDto(
                                displayText = HANDY_READABLE_ONCE,
                                isDefaultAnswer = defaultAnswer == HANDY_ONCE,
                                warningText = "",
                                value = HANDY_ONCE
                            )
                        )
                    }
                    HANDY_READABLE_BIWEEKLY -> {
                        possibleAnswers.add(
                            AnswerDto(
                                displayText = HANDY_READABLE_BIWEEKLY,
                                isDefaultAnswer = defaultAnswer == HANDY_BIWEEKLY,
                                warningText = "",
                                value = HANDY_BIWEEKLY
                            )
                        )
                    }
                }
            }
            val frequencyQuestion = HandyTaskInterviewQuestionAndAnswers(
                questionMachineName = HANDY_QUESTION_MACHINE_NAME,
                questionDisplayName = HANDY_QUESTION_DISPLAY_NAME,
                answerDtos = possibleAnswers,
                displayType = HANDY_QUESTION_DISPLAY_TYPE,
                hidden = false,
                required = true
            )
            // If none of the options matched a known label, the question is left out instead of
            // being shown with no choices.
            if (frequencyQuestion.answerDtos?.isNotEmpty() == true) {
                updatedQuestionList.add(frequencyQuestion)
            }
        }
        // Every kept question has its displayType replaced by its subtype, or by "" when there is
        // none.
        ti.questionsAndAnswers.forEach { q ->
            q.displayType = q.subtype ?: ""
            if (!q.questionMachineName.equals(HANDY_QUESTION_MACHINE_NAME, ignoreCase = true))
                updatedQuestionList.add(q)
        }
        ti.questionsAndAnswers = updatedQuestionList
    }

    /**
     * Counts every entry equal to the task OID across the four app-property lists. More than one
     * hit, including a duplicate within a single list, gives one_time. Otherwise the first list
     * containing it wins, checked in the order biweekly, monthly, one-time, weekly, and no hit
     * gives one_time. For example, a task only in the biweekly list gives biweekly, and a task in
     * both biweekly and weekly gives one_time.
     */
    private fun defaultFrequencyValue(): String {
        val fppFrequencyTaskBiweeklyList = appPropertyManager.getFppFrequencyTaskBiweeklyList
        val fppFrequencyTaskMonthlyList = appPropertyManager.getFppFrequencyTaskMonthlyList
        val fppFrequencyTaskOneTimeList = appPropertyManager.getFppFrequencyTaskOneTimeList
        val fppFrequencyTaskWeeklyList = appPropertyManager.getFppFrequencyTaskWeeklyList
        val taskOId = getServiceRequest().taskOId.toString()
        val countBacklogs = (
            fppFrequencyTaskBiweeklyList.filter { it == taskOId } +
                fppFrequencyTaskMonthlyList.filter { it == taskOId } +
                fppFrequencyTaskOneTimeList.filter { it == taskOId } +
                fppFrequencyTaskWeeklyList.filter { it == taskOId }
            ).size
        val defaultAnswer = if (countBacklogs > 1) {
            HANDY_ONCE
        } else if (fppFrequencyTaskBiweeklyList.contains(taskOId)) {
            HANDY_BIWEEKLY
        } else if (fppFrequencyTaskMonthlyList.contains(taskOId)) {
            HANDY_MONTHLY
        } else if (fppFrequencyTaskOneTimeList.contains(taskOId)) {
            HANDY_ONCE
        } else if (fppFrequencyTaskWeeklyList.contains(taskOId)) {
            HANDY_WEEKLY
        } else {
            HANDY_ONCE
        }
        return defaultAnswer
    }

    /**
     * Numbers only the first page's elements, from 0 in list order. With no pages or no elements,
     * nothing changes.
     */
    internal fun addQuestionIndexToDynamicInterview(
        dynamicInterviewPayload: DynamicInterviewPayload
    ) {
        val question = dynamicInterviewPayload.interviewData.pages?.firstOrNull()
        val questionList = question?.elements
        if (questionList != null) {
            questionList.forEachIndexed { index, element ->
                element.questionIndex = index
            }
            dynamicInterviewPayload.interviewData.pages?.firstOrNull()
                ?.elements = questionList
        }
    }

    /**
     * The dynamic counterpart of addFrequencyToTaskInterview. It builds choices from the same
     * recurrence labels, marks this element not required, and passes the default through
     * defaultValuesForMobile. The element goes in at position 0 of the first page, and only if
     * that page's element list exists and at least one choice was built.
     */
    internal fun addFrequencyToDynamicInterview(
        dynamicInterviewPayload: DynamicInterviewPayload,
        taskCoverage: HandyTaskCoverage?
    ) {
        val offering = taskCoverage?.userOfferings?.newUserOffering

        if (offering?.type.equals(HANDY_RECURRING, ignoreCase = true) ||
            offering?.type.equals(HANDY_ONE_TIME_AND_RECURRING, ignoreCase = true)
        ) {
            val possibleAnswers = mutableListOf<ElementChoice>()
            val defaultAnswer = defaultFrequencyValue()

            offering?.recurrenceOptions?.forEach { recurrenceOption ->
                when (recurrenceOption) {
                    HANDY_READABLE_WEEKLY -> {
                        possibleAnswers.add(
                            ElementChoice(
                                text = HANDY_READABLE_WEEKLY,
                                value = HANDY_WEEKLY
                            )
                        )
                    }
                    HANDY_READABLE_MONTHLY -> {
                        possibleAnswers.add(
                            ElementChoice(
                                text = HANDY_READABLE_MONTHLY,
                                value = HANDY_MONTHLY
                            )
                        )
                    }
                    HANDY_READABLE_ONCE -> {
                        possibleAnswers.add(
                            ElementChoice(
                                text = HANDY_READABLE_ONCE,
                                value = HANDY_ONCE
                            )
                        )
                    }
                    HANDY_READABLE_BIWEEKLY -> {
                        possibleAnswers.add(
                            ElementChoice(
                                text = HANDY_READABLE_BIWEEKLY,
                                value = HANDY_BIWEEKLY
                            )
                        )
                    }
                }
            }
            val frequencyQuestion = Element(
                type = "frequency",
                name = HANDY_QUESTION_MACHINE_NAME,
                title = HANDY_QUESTION_DISPLAY_NAME,
                choices = possibleAnswers,
                isRequired = false,
                defaultValuesForMobile = listOf(defaultAnswer)
            )
            if (frequencyQuestion.choices?.isNotEmpty() == true) {
                dynamicInterviewPayload.interviewData.pages?.firstOrNull()
                    ?.elements?.add(0, frequencyQuestion)
            }
        }
    }

    /**
     * A plan template id is sent only while a purchase plan is selected.
     * The survey elements sent are the questions left after showOrHideQuestions.
     */
    private fun submitInvoiceRequest(taskInterview: HandyTaskInterview) {
        // Null when no dynamic payload has been stored, so a flow that has only a task interview
        // sends no dynamic answers.
        val dynamicSurveyElements = _dynamicInterviewPayload.value?.interviewData?.toInterviewElements()

        // The template id rides along only while a plan is selected. For example, a plan chosen
        // and then set to null makes the next request go without it.
        val selectedPlanTemplateId = if (getUserOptedIntoMemberships()) {
            _selectedPurchasePlan.value?.planTemplateId
        } else {
            null
        }
        // Cancelling first means only the newest request can still update the invoice status.
        submitInvoiceRequestJob?.cancel()
        // Sends the current booking time, coupon, plan id, the dynamic answers and the questions
        // that showOrHideQuestions keeps. Each emitted result goes through onInvoiceChanged:
        // Loading, Success with its data, or Fail as an Error status.
        submitInvoiceRequestJob = handyBookingsRepository.submitInvoiceRequestFlow(
            taskInterview = taskInterview,
            serviceRequest = getServiceRequest(),
            userSelectedDate = _userSelectedBookingTime.value,
            couponCode = coupon,
            templateId = selectedPlanTemplateId,
            dynamicQuestionAnswers = dynamicSurveyElements,
            dynamicSurveyElements = dynamicSurveyElementsFlow.value.showOrHideQuestions().isRequiredField(),
            dynamicInterviewPayload = _dynamicInterviewPayload.value
        ).onEach {
            when (it) {
                is Fail -> {
                    onInvoiceChanged(HandyInvoiceStatus.Error(it.error))
                }

                is Loading -> {
                    onInvoiceChanged(HandyInvoiceStatus.Loading)
                }

                is Success -> {
                    onInvoiceChanged(HandyInvoiceStatus.Success(it()))
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Re-requests pricing for the stored interview without clearing the booking time, unlike
     * onTaskInterviewChanged. With no interview, it does nothing.
     */
    override fun refreshInvoiceFromServer(showLoadingDialog: Boolean) {
        _taskInterview.value?.let {
            submitInvoiceRequest(it)
        }
    }

    /**
     * Cleared by every interview change made with loadInvoice. setFPPData and
     * restoreSavedDynamicSurveyElements put it back.
     */
    private val _userSelectedBookingTime = MutableLiveData<Date>()
    override fun currentUserSelectedBookingTime(): Date? {
        return _userSelectedBookingTime.value
    }

    override fun getUserSelectedBookingTime(): LiveData<Date> = _userSelectedBookingTime
    override fun setUserSelectedBookingTime(userSelectedBookingTime: Date?) {
        _userSelectedBookingTime.value = userSelectedBookingTime
    }

    /**
     * Built only on the book-now path. getQuestionsAnswers reads it, and submitRequest sends it as
     * the question text.
     */
    private var questionsAnswersBuilder = StringBuilder()
    /**
     * Off the book-now path, the builder is not even cleared, so it keeps whatever it last held.
     * Each entry reads "question: answer; ", preferring displayTextForAnswer over currentAnswer.
     * For example, Rooms=3 and Color=White build "Rooms: 3; Color: White; ".
     */
    override fun setQuestionsAnswers(questionsAnswers: List<HandyTaskInterviewQuestionAndAnswers>) {
        if (isBookNowPath()) {
            questionsAnswersBuilder.clear()
            if (questionsAnswers.isNotEmpty()) {
                questionsAnswers.forEach {
                    val question = it.questionDisplayName
                    val answer = if (it.displayTextForAnswer.isNotEmpty()) {
                        it.displayTextForAnswer
                    } else {
                        it.currentAnswer ?: ""
                    }

                    questionsAnswersBuilder.append("$question: $answer; ")
                }
            }
        }
    }

    /**
     * Nothing in this class sets this flag back to false, so the view state keeps carrying the
     * request until another writer replaces it.
     */
    override fun exitToDetailsPage() {
        currentFixedPriceNavigationViewState().apply {
            viewState.value = this.copy(navigateBackToDetails = true)
        }
    }

    /**
     * Same one-way pattern as exitToDetailsPage: the flag is only ever set to true here.
     */
    override fun exitFixedPricePath() {
        currentFixedPriceNavigationViewState().apply {
            viewState.value = this.copy(exitFixedPricePath = true)
        }
    }

    /**
     * Picks the recurring FAQ asset for recurring tasks and the payment FAQ otherwise. use closes
     * the reader even if parsing throws, and a parse error propagates to the caller.
     */
    override fun faqContent(): AccordionDataObject {
        val fileName = (if (isInRecurringTask()) "recurring_faq" else "payment_faq")

        val content = resourceProvider.getAssetReader(fileName).use {
            GsonInstrumentation.fromJson(Gson(), it, SimpleScreenData::class.java)
        }

        return AccordionDataObject(
            accordionTitle = content.title,
            content = content.body.toAccordionContentList
        )
    }

    /**
     * Acts only in update-details mode. Each snapshotted answer is compared with the live question
     * of the same id. A missing question, or an answer of another type, counts as changed because
     * the comparison is against null. TextArea edits never count. Tiles compare the selected
     * choice's value. A survey change sets isChanged and stops there. Otherwise the time slot
     * decides.
     */
    override fun compareDetails() {
        if (_updateDetails.value) {
            val changedList = mutableListOf<Boolean>()
            updateDetailsState.lastSubmittedSurveyElements.forEach {
                val answer = it.answer
                when (answer) {
                    is Dropdown -> {
                        val selectedValue = answer.selectedValue
                        changedList.add(
                            selectedValue != (_dynamicSurveyElements.value.find { question ->
                                question.id == it.questionId
                            }?.answer as? Dropdown)?.selectedValue
                        )
                    }
                    is MultipleChoice -> {
                        val selectedValue = answer.selectedValues
                        changedList.add(
                            selectedValue != (_dynamicSurveyElements.value.find { question ->
                                question.id == it.questionId
                            }?.answer as? MultipleChoice)?.selectedValues
                        )
                    }
                    is SingleChoice -> {
                        val selectedValue = answer.selectedValue
                        changedList.add(
                            selectedValue != (_dynamicSurveyElements.value.find { question ->
                                question.id == it.questionId
                            }?.answer as? SingleChoice)?.selectedValue
                        )
                    }
                    is Stepper -> {
                        val stepper = _dynamicSurveyElements.value.find { question ->
                            question.id == it.questionId
                        }?.answer as? Stepper
                        // A stepper counts as unchanged only when the live question exists and
                        // holds the same number.
                        changedList.add(
                            !(stepper != null && answer.selectedValue == stepper.selectedValue)
                        )
                    }
                    is TextArea -> {}
                    is Tile -> {
                        val selectedValue = answer.selectedValue
                        changedList.add(
                            selectedValue?.value != (_dynamicSurveyElements.value.find { question ->
                                question.id == it.questionId
                            }?.answer as? Tile)?.selectedValue?.value
                        )
                    }
                }
            }

            // Not a flag but the current snapshot. The result is stored by copying isChanged into
            // it.
            val hasChanges = updateDetailsState

            // No snapshotted answers means no survey change, which is the same result any gives on
            // an empty list.
            val hasSurveyQuestionUpdated = if (changedList.isNotEmpty()) {
                changedList.any { it }
            } else {
                false
            }

            if (hasSurveyQuestionUpdated) {
                updateDetailsState = hasChanges.copy(isChanged = true)
                return
            }

            // Compares the snapshot slot's start time with the current booking time in
            // milliseconds. For example, 5000 against 5000, or null against null, is unchanged. A
            // slot of 5000 against a cleared booking time (null) is changed.
            val hasTimeSlotIDChanged = updateDetailsState.schedulingCachedItem.let {
                val startTimeFromState = it?.startTimeInMillis
                val startTimeFromServer = _userSelectedBookingTime.value?.time
                startTimeFromState == startTimeFromServer
            }.not()

            updateDetailsState = hasChanges.copy(isChanged = hasTimeSlotIDChanged)
        }
    }

    /**
     * Restores only when the repository holds data. setTaskInterview starts an invoice request and
     * clears the booking time. The saved invoice status and booking time are then written over
     * that, although the running request still reports through onInvoiceChanged. A cached time
     * slot also marks the scheduling cache for update.
     */
    override fun setFPPData() {
        fppServiceRequestRepository.getData()?.let {
            setTaskInterview(it.taskInterview)
            setInvoiceStatus(it.invoiceStatus)
            setUserSelectedBookingTime(it.bookingTime)
            setTask(it.task)
            it.dynamicInterviewPayload?.let { payload ->
                setDynamicTaskInterview(payload)
            }
            it.dynamicSurveyElements?.let { elements ->
                setDynamicSurveyElements(elements)
            }
            it.timeSelectionViewObject?.let { slotItem ->
                setSchedulingCachedItem(slotItem)
                setUpdateSchedulingCache(true)
            }
        }
    }

    /**
     * Sends a transaction with a fixed reason code and the project's service-request id, which may
     * be null. A Fail is logged, and other results are ignored.
     */
    override fun optOutOfTransaction() {
        handyBookingsRepository.initiateTransactionAsFlow(
            createExternalTransactionDto = CreateExternalTransactionDto(
                reasonCode = 11L,
                srOid = getNewProject().serviceRequest?.id
            )
        ).map {
            if (it is Fail) {
                Timber.e(it.error.message)
            }
        }
            .launchIn(viewModelScope)
    }

    /**
     * Reads the cached consumer once per field and joins the fields as "street city, state zip".
     * Missing fields become empty, so with no consumer cached the result is only spaces and the
     * comma.
     */
    override fun getAddressOnSingleLine(): String {
        return String.format(
            Locale.getDefault(),
            "%s %s, %s %s",
            consumerManager.getCachedConsumer()?.primaryStreetAddress.orDefault(""),
            consumerManager.getCachedConsumer()?.primaryCity.orDefault(""),
            consumerManager.getCachedConsumer()?.primaryState.orDefault(""),
            consumerManager.getCachedConsumer()?.primaryZip.orDefault("")
        )
    }

    /**
     * Relies on compareDetails having run since the last edit. Outside update mode it is always
     * false.
     */
    override fun isDetailsChanged(): Boolean {
        return _updateDetails.value && updateDetailsState.isChanged
    }

    /**
     * The price from the snapshot's invoice, not the live one. For example, 12345 cents gives
     * 123.45, and no snapshot invoice gives 0.0.
     */
    override fun recentServicePrice(): Double {
        val amount = updateDetailsState.invoice?.invoiceDto?.amountDueInCents?.toDouble()
            ?.let { it / 100 } ?: 0.0
        return amount
    }

    /**
     * Cancels any pending invoice request first, so it cannot overwrite the invoice restored
     * below. Snapshot answers are written back into the live questions of the same id, and
     * questions no longer present are skipped. TextArea answers are not restored.
     */
    override fun restoreSavedDynamicSurveyElements() {
        submitInvoiceRequestJob?.cancel()

        updateDetailsState.lastSubmittedSurveyElements.forEach {
            val answer = it.answer
            when (answer) {
                is Dropdown -> {
                    (_dynamicSurveyElements.value.find { question ->
                        question.id == it.questionId
                    }?.answer as? Dropdown)?.selectedValue = (it.answer as Dropdown).selectedValue
                }
                is MultipleChoice -> {
                    (_dynamicSurveyElements.value.find { question ->
                        question.id == it.questionId
                    }?.answer as? MultipleChoice)?.selectedValues = (it.answer as MultipleChoice).selectedValues
                }
                is SingleChoice -> {
                    (_dynamicSurveyElements.value.find { question ->
                        question.id == it.questionId
                    }?.answer as? SingleChoice)?.selectedValue = (it.answer as SingleChoice).selectedValue
                }
                is Stepper -> {
                    (_dynamicSurveyElements.value.find { question ->
                        question.id == it.questionId
                    }?.answer as? Stepper)?.selectedValue = (it.answer as Stepper).selectedValue
                }
                is TextArea -> {}
                is Tile -> {
                    (_dynamicSurveyElements.value.find { question ->
                        question.id == it.questionId
                    }?.answer as? Tile)?.selectedValue = (it.answer as Tile).selectedValue
                }
            }
        }

        // Rebuilds the interview from the restored answers with loadInvoice false, so no request
        // is sent and the booking time is not cleared here.
        dynamicQuestionChanged(_dynamicSurveyElements.value, false)

        // Puts back the snapshot's invoice, if it had one, without a network call.
        updateDetailsState.invoice?.let { invoice ->
            restoreInvoice(invoice)
        }

        // Takes the booking time from the current scheduling cache, not from the snapshot's copy.
        // With no cached slot, the booking time becomes null.
        setUserSelectedBookingTime(getSchedulingCachedItem()?.let {
            val getTime = it.startTimeInMillis.getToDate()
            getTime
        })

        // Restores the time window from the snapshot, which is null if none was set when it was
        // taken.
        updateTimeWindowDto(updateDetailsState.timeWindowDto)

        setUpdateSchedulingCache(true)
    }

    /**
     * Writes Success directly, bypassing onInvoiceChanged's equality check and log. It always
     * turns invoice loading off, so a spinner left by the cancelled request goes away.
     */
    private fun restoreInvoice(invoice: HandyInvoiceResponseDto) {
        HandyInvoiceStatus
            .Success(invoice)
            .also {
                _invoiceStatus.value = it
                setServicePriceInvoice(it)
                showInvoiceLoading(false)
            }
    }

    override fun isInRecurringTask() = getServiceRequest().taskOId.isInRecurringTask()

    /**
     * trimEnd removes the final space after the last "; ". For example, "Rooms: 3; " becomes
     * "Rooms: 3;".
     */
    override fun getQuestionsAnswers(): String {
        return questionsAnswersBuilder.toString().trimEnd()
    }

    /**
     * When the returned request has a positive serviceOId, it is stored on the project and in this
     * view model, and the external transaction is stamped and sent. On the book-now path, the
     * saved project is also removed. updateTransaction is not awaited. The request passes
     * downstream unchanged, and a non-positive id skips all of these steps.
     */
    override fun submitRequest(): Single<ServiceRequest> {
        return serviceRequestSubmitManager.submitMarketMatchServiceRequest(
            project = newProjectManager.getProject(),
            affiliateCode = newProjectManager.getAffiliateCode(),
            entryPointId = newProjectManager.getEntryPointId(),
            isBookNowPath = isBookNowPath(), // Book now
            questionsAnswersText = getQuestionsAnswers(),
            prefilledQuestionsAnswers = null
        ).flatMap {
            if (it.serviceOId > 0L) {
                if (isBookNowPath()) {
                    savedProjectRepository.removeProject(newProjectManager.getProject())
                }
                newProjectManager.getProject().serviceRequest = it
                setServiceRequest(it)
                externalTransactionDto?.srOid = it.serviceOId
                updateTransaction()
            }
            Single.just(it)
        }
    }

    /**
     * Cleans up sentinel values, then sends the transaction if one exists. The server's reply
     * replaces the stored DTO. There is no observeOn, so that setter runs on the io scheduler, and
     * an error is only logged.
     */
    private fun updateTransaction() {
        checkExternalTransaction()
        externalTransactionDto?.let {
            compositeDisposable.add(
                handyBookingsRepository.updateTransaction(
                    it,
                    it.extFulfillmentTransId
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        { updatedTransaction ->
                            setExternalTransactionDto(updatedTransaction)
                        },
                        { error -> Timber.e(error) }
                    )
            )
        }
    }

    /**
     * Turns the UNKNOWN type string and a lead type of 0 into null before the update is sent.
     */
    private fun checkExternalTransaction() {
        if (externalTransactionDto?.extProviderTransType == ProviderTransStatus.UNKNOWN.toString()) {
            externalTransactionDto?.extProviderTransType = null
        }

        if (externalTransactionDto?.marketLeadTypeId == 0) {
            externalTransactionDto?.marketLeadTypeId = null
        }
    }

    /**
     * Each call returns a new mapped LiveData. The service request in effect when a Success
     * arrives is passed to the builder along with the invoice.
     */
    override fun getProAvailability(): LiveData<ProAvailabilityStatus> = _invoiceStatus
        .map { status ->
            when (status) {
                is HandyInvoiceStatus.NotLoaded -> ProAvailabilityStatus.NotLoaded
                is HandyInvoiceStatus.Loading -> ProAvailabilityStatus.Loading
                is HandyInvoiceStatus.Success -> ProAvailabilityStatus.Loaded(
                    proAvailabilityBuilder.createProAvailability(
                        status.invoice,
                        getServiceRequest()
                    )
                )
                is HandyInvoiceStatus.Error -> ProAvailabilityStatus.Error(status.error)
            }
        }

    override fun setAmountDue(amount: BigDecimal) {
        amountDue.value = amount
    }

    /**
     * Taken from the regular invoice only. It is 0f while that invoice is not a Success.
     */
    override fun getMembershipDiscountInDollars() =
        (_invoiceStatus.value as? HandyInvoiceStatus.Success)?.invoice?.invoiceDto?.memberDiscountInDollars
            ?: 0f

    /**
     * Picks the member or regular invoice. A Success returns its amount after the membership
     * discount, or null if that amount is missing, without using the fallback. Building the
     * BigDecimal from toString keeps the printed decimal form; for a floating value such as 19.99
     * this gives 19.99, not a long binary expansion. Any other status falls back to amountDue.
     */
    override fun getBaseAmountDue(isMember: Boolean): BigDecimal? {
        val invoice = if (isMember) {
            getMemberInvoiceStatus().value
        } else {
            getInvoiceStatus().value
        } as? HandyInvoiceStatus.Success?

        return if (invoice != null) {
            val amount = invoice.invoice.invoiceDto.baseAmountDueAfterMembershipDiscount
            amount?.let { amountAsBigDecimal -> BigDecimal(amountAsBigDecimal.toString()) }
        } else {
            getAmountDue().value
        }
    }

    /**
     * Feeds observeServicePrice. Unlike onInvoiceChanged, it leaves _invoiceStatus and the loading
     * flag untouched.
     */
    override fun setServicePriceInvoice(invoice: HandyInvoiceStatus) {
        _servicePriceInvoice.update { invoice }
    }

    /**
     * Null means not yet known. The setter stores whatever it is given.
     */
    private var prosAreAvailableForSR: Boolean? = null
    override fun getProsAreAvailableForSR(): Boolean? = prosAreAvailableForSR
    override fun setProsAreAvailableForSR(prosAreAvailableForSR: Boolean?) {
        this.prosAreAvailableForSR = prosAreAvailableForSR
    }

    private var isBookAgain: Boolean = false
    override fun isBookAgain(): Boolean {
        return isBookAgain
    }

    override fun setBookAgain(bookAgain: Boolean) {
        this.isBookAgain = bookAgain
    }

    private var isCombinedResultsPath: Boolean = false
    override fun isCombinedResultsPath(): Boolean {
        return isCombinedResultsPath
    }

    override fun setCombinedResultsPath(isCombinedResultsPath: Boolean) {
        this.isCombinedResultsPath = isCombinedResultsPath
    }

    private var jumpToEstimateScreen: Boolean = false
    override fun getJumpToEstimateScreen() = jumpToEstimateScreen
    override fun setJumpToEstimateScreen(jumpToEstimateScreen: Boolean) {
        this.jumpToEstimateScreen = jumpToEstimateScreen
    }

    private var isFromPromoCode: Boolean = false
    override fun isFromPromoCode(): Boolean {
        return isFromPromoCode
    }

    override fun setFromPromoCode(isFromPromoCode: Boolean) {
        this.isFromPromoCode = isFromPromoCode
    }

    private var creditCardType: String? = null
    override fun getCreditCardType(): String? {
        return creditCardType
    }

    override fun setCreditCardType(creditCardType: String?) {
        this.creditCardType = creditCardType
    }

    private var hasClickedApplyCoupon: Boolean = false
    override fun getHasClickedApplyCoupon(): Boolean {
        return hasClickedApplyCoupon
    }

    override fun setHasClickedApplyCoupon(hasClickedApplyCoupon: Boolean) {
        this.hasClickedApplyCoupon = hasClickedApplyCoupon
    }

    /**
     * Set by dynamicInterviewTaskCoverage from each coverage it receives, or from outside through
     * the setter.
     */
    private var handyTaskCoverage: HandyTaskCoverage? = null
    override fun getHandyTaskCoverage(): HandyTaskCoverage? {
        return handyTaskCoverage
    }

    override fun setHandyTaskCoverage(
        handyTaskCoverage: HandyTaskCoverage?
    ) {
        this.handyTaskCoverage = handyTaskCoverage
    }
    /**
     * Returns the default ServiceRequest() until setServiceRequest is called. getTaskOid,
     * getZipcode and the invoice request all read it.
     */
    override fun getServiceRequest(): ServiceRequest = serviceRequest

    /**
     * Starts as true. Nothing in this class changes it, so its value depends on whoever holds the
     * returned flow.
     */
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    override fun getLoadingState(): MutableStateFlow<Boolean> = loadingState

    private var isRepeatBooking: Boolean = false
    override fun isRepeatBooking(): Boolean {
        return isRepeatBooking
    }

    override fun setRepeatBooking(repeatBooking: Boolean) {
        isRepeatBooking = repeatBooking
    }

    /**
     * Set to true by setFPPData when a cached slot is restored, and by
     * restoreSavedDynamicSurveyElements.
     */
    private var isUpdateSchedulingCache: Boolean = false
    override fun isUpdateSchedulingCache(): Boolean {
        return isUpdateSchedulingCache
    }

    override fun setUpdateSchedulingCache(updateSchedulingCache: Boolean) {
        isUpdateSchedulingCache = updateSchedulingCache
    }

    private var affiliateCode: String = ""
    override fun getAffiliateCode(): String {
        return affiliateCode
    }

    override fun setAffiliateCode(affiliateCode: String) {
        this.affiliateCode = affiliateCode
    }

    private var entryPointId: String = ""
    override fun getEntryPointId(): String {
        return entryPointId
    }

    override fun setEntryPointId(entryPointId: String) {
        this.entryPointId = entryPointId
    }

    private var membershipSubscriptionResponse: SubscriptionDTO? = null
    override fun getMembershipSubscriptionResponse(): SubscriptionDTO? {
        return membershipSubscriptionResponse
    }

    override fun setMembershipSubscriptionResponse(membershipSubscriptionResponse: SubscriptionDTO?) {
        this.membershipSubscriptionResponse = membershipSubscriptionResponse
    }

    private var upsellPlanTemplate: PlanTemplateDTO? = null
    override fun getUpsellPlanTemplate(): PlanTemplateDTO? {
        return upsellPlanTemplate
    }

    override fun setUpsellPlanTemplate(upsellPlanTemplate: PlanTemplateDTO?) {
        this.upsellPlanTemplate = upsellPlanTemplate
    }

    private var lastApplyMainDateToAll: Boolean? = null
    override fun getLastApplyMainDateToAll(): Boolean? = lastApplyMainDateToAll
    override fun setLastApplyMainDateToAll(lastApplyMainDateToAll: Boolean?) {
        this.lastApplyMainDateToAll = lastApplyMainDateToAll
    }

    /**
     * Returns the last A/B decision from servicesDirectDiscountTagsDecision, and false before any
     * decision arrives.
     */
    override fun getUseDiscountTags(): Boolean {
        return _useDiscountTags
    }

    private var _useDiscountTags = false

    /**
     * The readable labels are matched exactly, case included, against the offering's recurrence
     * options. The lowercase values are what the answers and choices carry.
     */
    companion object {
        const val STARTS_AT_DATE_FORMAT = "yyyy-MM-dd HH:mm"
        const val MAX_SCHEDULE_DAYS = 274
        const val HANDY_QUESTION_DISPLAY_NAME = "Frequency"
        /**
         * addFrequencyToTaskInterview compares against this name ignoring case, both to replace an
         * existing frequency question and to avoid duplicating it.
         */
        const val HANDY_QUESTION_MACHINE_NAME = "frequency"
        const val HANDY_QUESTION_DISPLAY_TYPE = "tile"
        const val HANDY_WEEKLY = "weekly"
        const val HANDY_MONTHLY = "monthly"
        const val HANDY_ONCE = "one_time"
        const val HANDY_BIWEEKLY = "biweekly"
        const val HANDY_DEFAULT_ANSWER = HANDY_BIWEEKLY
        const val HANDY_READABLE_WEEKLY = "Weekly"
        const val HANDY_READABLE_MONTHLY = "Monthly"
        const val HANDY_READABLE_ONCE = "Once"
        const val HANDY_READABLE_BIWEEKLY = "Biweekly"
        const val HANDY_RECURRING = "recurring"
        const val HANDY_ONE_TIME_AND_RECURRING = "one_time_and_recurring"
    }

    /**
     * Sent with every invoice request. Changing it does not trigger a new request on its own;
     * refreshInvoiceFromServer or an interview change does.
     */
    private var coupon: String? = null
    override fun getCoupon(): String? {
        return coupon
    }

    override fun setCoupon(coupon: String?) {
        this.coupon = coupon
    }

    /**
     * Held only in memory for the payment screens, together with last4CC. Nothing here persists
     * it.
     */
    override fun getSavedPaymentType(): PaymentMethod? {
        return savedPaymentType
    }

    override fun setSavedPaymentType(paymentType: PaymentMethod?) {
        this.savedPaymentType = paymentType
    }

    override fun getLast4CC(): String? {
        return last4CC
    }

    override fun setLast4CC(last4cc: String?) {
        this.last4CC = last4cc
    }

    override fun getAmountDue(): MutableLiveData<BigDecimal> = amountDue

    override fun getExternalTransactionDto(): ExternalTransactionDto? =
        externalTransactionDto

    override fun setExternalTransactionDto(externalTransactionDto: ExternalTransactionDto?) {
        this.externalTransactionDto = externalTransactionDto
    }

    /**
     * The value read at construction, even if the cached consumer has changed since.
     */
    override fun getPrimaryStreetAddress(): String = primaryStreetAddress

    private var userExists: Boolean = false
    override fun getUserExists(): Boolean = userExists

    override fun setUserExists(userExists: Boolean) {
        this.userExists = userExists
    }

    /**
     * observeUpdateDetailsState snapshots it, compareDetails compares against that snapshot, and
     * restoreSavedDynamicSurveyElements reads the current value to set the booking time.
     */
    private var schedulingCachedItem: TimeSelectionViewObject? = null

    override fun getSchedulingCachedItem(): TimeSelectionViewObject? = schedulingCachedItem

    override fun setSchedulingCachedItem(schedulingCachedItem: TimeSelectionViewObject?) {
        this.schedulingCachedItem = schedulingCachedItem
    }

    /**
     * submitRequest replaces it with the created request after a successful submit.
     */
    private var serviceRequest = ServiceRequest()
    override fun setServiceRequest(serviceRequest: ServiceRequest) {
        this.serviceRequest = serviceRequest
    }
}
