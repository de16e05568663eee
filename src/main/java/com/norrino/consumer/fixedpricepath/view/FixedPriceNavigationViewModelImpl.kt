/*
 * Keeps one service request's task, rating, task interview, invoice status, chosen booking time
 * and screen state as LiveData for the fixed-price screens. Tasks, ratings and interviews are
 * fetched once and cached. Later interview edits go through questionChanged and
 * onTaskInterviewChanged into a debounced Rx pipeline that requests a new invoice from the
 * bookings repository. Every invoice outcome funnels through onInvoiceChanged, which also drives
 * the invoice-loading flag in the view state and, through proAvailability, the availability shown
 * to the user. Results are delivered on the ui scheduler, and all subscriptions live in one
 * CompositeDisposable that is cleared with the view model.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.FixedPriceNavigationViewState
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityBuilder
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityStatus
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository
import com.norrino.consumer.fixedpricepath.repository.HandyTaskInterviewRepository
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.webservice.task.Task
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.Date
import java.util.concurrent.TimeUnit

import timber.log.Timber

class FixedPriceNavigationViewModelImpl(
    val serviceRequest: ServiceRequest,
    val taskManager: TaskManager,
    val schedulerProvider: SchedulerProvider,
    val handyRatingReviewRepository: HandyRatingReviewRepository,
    val handyTaskInterviewRepository: HandyTaskInterviewRepository,
    val handyBookingsRepository: HandyBookingsRepository,
    val proAvailabilityBuilder: ProAvailabilityBuilder = ProAvailabilityBuilder()
) : ViewModel() {
    companion object {
        const val STARTS_AT_DATE_FORMAT = "yyyy-MM-dd HH:mm"
    }

    var savedPaymentType: PaymentMethod? = null
    var last4CC: String? = null
    var creditCardType: String? = null

    private val compositeDisposable = CompositeDisposable()
    /**
     * Read each time an invoice request is built, and reset to null whenever an interview change
     * requests a new invoice.
     */
    private val _userSelectedBookingTime = MutableLiveData<Date?>()
    /**
     * Fed only by onTaskInterviewChanged; the pipeline built in init consumes it.
     */
    private val taskInterviewUpdateEmitter = PublishSubject.create<HandyTaskInterview>()

    init {
        // Rapid answer edits are coalesced: only an interview left unchanged for 750 ms is sent,
        // even one equal to the last one sent (each emission has set the status to Loading), and
        // switchMap drops any older request still running, so only the newest interview's invoice
        // reaches onInvoiceChanged.
        compositeDisposable.add(taskInterviewUpdateEmitter
            .doOnNext { Timber.d("----- event $it") }
            .debounce(750, TimeUnit.MILLISECONDS)
            .doOnNext { Timber.d("----- debounce $it") }
            .switchMap {
                // Success and failure are both turned into a status inside switchMap, so a failed
                // request emits Error instead of ending the outer stream; otherwise one failure
                // would stop every later edit from producing an invoice.
                createInvoiceObservable(it)
                    .map<HandyInvoiceStatus> { invoice -> HandyInvoiceStatus.Success(invoice) }
                    .onErrorReturn { error -> HandyInvoiceStatus.Error(error) }
                    .toObservable()
                    .subscribeOn(schedulerProvider.io())
            }
            .doOnNext { Timber.d("----- switch $it") }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { onInvoiceChanged(it) },
                { onInvoiceChanged(HandyInvoiceStatus.Error(it)) }))
    }


    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription, including the debounce pipeline, so no result is delivered
        // after this point.
        compositeDisposable.clear()
    }

    private val _viewState:  MutableLiveData<FixedPriceNavigationViewState> by lazy {
        MutableLiveData(
            FixedPriceNavigationViewState()
        )
    }

    val fixedPriceNavigationViewState: LiveData<FixedPriceNavigationViewState>
    get() = _viewState

    /**
     * Falls back to a default state if the LiveData value is null.
     */
    fun currentFixedPriceNavigationViewState():FixedPriceNavigationViewState{
        return  _viewState.value ?: FixedPriceNavigationViewState()
    }

    // Task
    private val _task:  MutableLiveData<Task> by lazy { MutableLiveData<Task>(null) }

    fun getTask(): LiveData<Task> = _task

    fun currentTask(): Task? = _task.value



    /**
     * Same as onTaskLoaded; writes through the LiveData value setter, so it is meant to be called
     * on the main thread, as the Rx callbacks here are.
     */
    fun setTask(task: Task) {
        onTaskLoaded(task)
    }

    fun onTaskLoaded(task: Task)
    {
        _task.value = task
    }

    // Rating
    private val _rating:  MutableLiveData<HandyRatingReviewDto> by lazy { MutableLiveData<HandyRatingReviewDto>(null) }


    fun getRating(): LiveData<HandyRatingReviewDto> = _rating


    /**
     * Accepts null; a null rating makes the next loadHandyRatings call fetch again.
     */
    fun onTaskRatingLoaded(rating: HandyRatingReviewDto?){
        _rating.value = rating
    }


    // Interview
    private val _taskInterview:  MutableLiveData<HandyTaskInterview> by lazy { MutableLiveData<HandyTaskInterview>(null) }

    fun getTaskInterview(): LiveData<HandyTaskInterview> = _taskInterview


    fun setTaskInterview(taskInterview: HandyTaskInterview) {
        onTaskInterviewChanged(taskInterview)
    }

    fun currentTaskInterview(): HandyTaskInterview? = _taskInterview.value

    /**
     * Passing false stores the interview only; loadTaskInterviewAndInvoiceIfNeeded does this
     * because it already holds the invoice for that interview. With true, the booking time is
     * cleared and the status set to Loading before the emit, so the UI shows loading during the
     * 750 ms debounce and the request does not carry a time picked for the old answers.
     */
    fun onTaskInterviewChanged(taskInterview: HandyTaskInterview,
                               triggerInvoiceUpdate: Boolean = true) {
        _taskInterview.value = taskInterview
        if (triggerInvoiceUpdate) {
            setUserSelectedBookingTime(null)
            onInvoiceChanged(HandyInvoiceStatus.Loading)
            taskInterviewUpdateEmitter.onNext(taskInterview)
        }
    }


    // Invoice status
    private val _invoiceStatus = MutableLiveData<HandyInvoiceStatus>(HandyInvoiceStatus.NotLoaded)

    fun getInvoiceStatus(): LiveData<HandyInvoiceStatus> = _invoiceStatus

    /**
     * Treats a null value as NotLoaded.
     */
    fun currentInvoiceStatus(): HandyInvoiceStatus = _invoiceStatus.value ?: HandyInvoiceStatus.NotLoaded

    fun setInvoiceStatus(invoicestatus: HandyInvoiceStatus) {
        onInvoiceChanged(invoicestatus)
    }

    /**
     * Stores a status only when it differs from the current one, so repeated Loading calls (from
     * onTaskInterviewChanged and doOnSubscribe) cause one update; the invoice-loading flag becomes
     * true for Loading and false for every other status.
     */
    @Synchronized
    fun onInvoiceChanged(newInvoiceStatus: HandyInvoiceStatus) {
        val oldValue = _invoiceStatus.value
        if(newInvoiceStatus != oldValue) {
            Timber.i("invoice status change at ${System.currentTimeMillis()} from ${_invoiceStatus.value} to $newInvoiceStatus")
            _invoiceStatus.value = newInvoiceStatus
            showInvoiceLoading(newInvoiceStatus == HandyInvoiceStatus.Loading)
        }
    }



    // ----------------------------------------------------------------
    //   actions
    // ----------------------------------------------------------------
    fun showActionBar(show: Boolean) {
        // Writes only on a real change, so observers are not notified for the same value.
        val lastValue = currentFixedPriceNavigationViewState()
        if(show != lastValue.actionBarShowing) {
            _viewState.value = lastValue.copy(actionBarShowing = show)
        }
    }


    @Synchronized
    fun showLoadingDialog(show: Boolean) {
        val lastValue = currentFixedPriceNavigationViewState()
            // Passes show positionally as the state's second constructor argument and, unlike the
            // sibling setters, writes even when nothing changed.
            _viewState.value = lastValue.copy(lastValue.actionBarShowing, show)
    }


    @Synchronized
    fun showInvoiceLoading(show: Boolean) {
        val lastValue = currentFixedPriceNavigationViewState()
        if(show != lastValue.invoiceLoading){
            _viewState.value = lastValue.copy(invoiceLoading = show)
        }
    }

    /**
     * Copies the question with the chosen answer and always requests a new invoice.
     */
    @Synchronized
    fun questionAnswered(question: HandyTaskInterviewQuestionAndAnswers, positionAnswer: String) {
        val newQuestion = question.copy(currentAnswer = positionAnswer)
        questionChanged(newQuestion, true)
    }

    /**
     * Finds the question by questionMachineName (the first match) and replaces it in a copied
     * list; for example, an updated b in [a, b, c] lands at index 1. With no interview loaded, or
     * no matching name, nothing happens.
     */
    @Synchronized
    fun questionChanged(updatedQuestion: HandyTaskInterviewQuestionAndAnswers, loadInvoice: Boolean) {
        val interview = _taskInterview.value ?: return
        val existingIndex = interview.questionsAndAnswers.indexOfFirst {
            it.questionMachineName == updatedQuestion.questionMachineName
        }
        if (existingIndex >= 0) {
            val updatedAnswers = interview.questionsAndAnswers.toMutableList()
            updatedAnswers[existingIndex] = updatedQuestion
            val interview = interview.copy(questionsAndAnswers = updatedAnswers)
            onTaskInterviewChanged(interview, loadInvoice)
        }
    }

    /**
     * Skips the fetch when a task is already cached. Errors are only logged, so the task stays
     * null and a later call retries; the loading dialog is shown on subscribe and hidden when the
     * stream finishes.
     */
    fun loadServiceRequestTask() {

        if (_task.value != null) {
            return
        }
        compositeDisposable.add(
            taskManager.getTask(serviceRequest.taskOId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { showLoadingDialog(true) }
                .doFinally { showLoadingDialog(false) }
                .subscribe({
                    onTaskLoaded(it)
                }, {
                    Timber.i(it)
                })
        )
    }

    /**
     * Same caching as the task, but without the loading dialog; a failure leaves the rating null
     * so a later call retries.
     */
    fun loadHandyRatings() {
        if (_rating.value != null) {
            return
        }
        compositeDisposable.add(
            handyRatingReviewRepository.getRatingForTask(serviceRequest.taskOId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        onTaskRatingLoaded(it)
                    },
                    {
                        Timber.i(it)
                    }
                )
        )
    }

    /**
     * Handles three cases. With an interview and a Success invoice, nothing is done. With an
     * interview and any other status (NotLoaded, Loading or Error), only the invoice is
     * re-requested, with the dialog. With no interview, the interview and its invoice are fetched
     * in one chain.
     */
    fun loadTaskInterviewAndInvoiceIfNeeded() {
        val interview = _taskInterview.value
        if ( interview != null && _invoiceStatus.value is HandyInvoiceStatus.Success) {
            Timber.i("task and interview already loaded")
            return
        } else if (interview != null) {
            Timber.i("Loading invoice")
            refreshInvoiceFromServer(true)
            return
        }

        // Pairs each interview with the invoice requested for it, so both are stored together; if
        // either call fails, the whole chain fails.
        val fullNavModelObservable = handyTaskInterviewRepository.getInterviewForTask(serviceRequest.taskOId)
            .subscribeOn(schedulerProvider.io())
            .doOnSuccess { Timber.d("----- taskInterview $it") }
            .flatMap { taskInterview ->
                createInvoiceObservable(taskInterview)
                    .subscribeOn(schedulerProvider.io())
                    .map { taskInterview to it }
            }

        compositeDisposable.add(
            fullNavModelObservable
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    showLoadingDialog(true)
                    onInvoiceChanged(HandyInvoiceStatus.Loading)
                }
                .doFinally {
                    showLoadingDialog(false)
                }
                .subscribe({ (taskInterview, invoiceResponse) ->
                    onTaskInterviewChanged(taskInterview, false)
                    // The interview was stored just before with triggerInvoiceUpdate false, so no
                    // debounced request follows and this Success stays current.
                    onInvoiceChanged(HandyInvoiceStatus.Success(invoiceResponse))
                }, {
                    // The interview is not stored on failure, so the next call to
                    // loadTaskInterviewAndInvoiceIfNeeded fetches both again.
                    onInvoiceChanged(HandyInvoiceStatus.Error(it))
                })

        )

    }

    /**
     * Reads the booking time when called; in the debounce pipeline that is when switchMap runs,
     * after the 750 ms wait.
     */
    private fun createInvoiceObservable(taskInterview: HandyTaskInterview): Single<HandyInvoiceResponseDto> {
        return handyBookingsRepository.submitInvoiceRequest(taskInterview, serviceRequest, _userSelectedBookingTime.value)
    }

    /**
     * Does nothing without an interview. This request is not part of the switchMap pipeline, so if
     * a debounced request is also in flight, whichever result arrives last sets the status.
     */
    fun refreshInvoiceFromServer(showLoading: Boolean) {
        val interview = _taskInterview.value ?: return

        compositeDisposable.add(
            createInvoiceObservable(interview)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    if (showLoading)
                        showLoadingDialog(true)
                    onInvoiceChanged(HandyInvoiceStatus.Loading)
                }
                .doFinally {
                    if (showLoading)
                        showLoadingDialog(false)
                }
                .subscribe(
                    {
                        onInvoiceChanged(HandyInvoiceStatus.Success(it))
                    },
                    {
                        onInvoiceChanged(HandyInvoiceStatus.Error(it))
                    }
                )
        )
    }

    fun getUserSelectedBookingTime(): LiveData<Date?> {
        return _userSelectedBookingTime
    }

    /**
     * Does not request a new invoice by itself; the next request built by createInvoiceObservable
     * includes this time, unless an interview change clears it first.
     */
    fun setUserSelectedBookingTime(bookingTime: Date?) {
        _userSelectedBookingTime.value = bookingTime
    }


    fun currentUserSelectedBookingTime():Date? = _userSelectedBookingTime.value

    /**
     * Each read of this property builds a new mapped LiveData, so an observer should keep one
     * instance. A Success becomes Loaded with availability built from the invoice and the service
     * request, while the other statuses map one to one.
     */
    val proAvailability: LiveData<ProAvailabilityStatus>
    get() = _invoiceStatus.map {
        when (it) {
            is HandyInvoiceStatus.NotLoaded -> ProAvailabilityStatus.NotLoaded
            is HandyInvoiceStatus.Loading -> ProAvailabilityStatus.Loading
            is HandyInvoiceStatus.Success ->
                ProAvailabilityStatus.Loaded(
                    proAvailabilityBuilder.createProAvailability(
                        invoice = it.invoice,
                        serviceRequest = serviceRequest
                    )
                )
            is HandyInvoiceStatus.Error -> ProAvailabilityStatus.Error(it.error)
        }
    }

}
