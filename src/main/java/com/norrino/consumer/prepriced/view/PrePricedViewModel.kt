/*
 * Drives a checkout screen for one pre-priced service request. init stores the request, seeds the
 * view properties and toolbar, then starts two independent loads: loadOrder builds the priced
 * project view from pricing, rating and order data, and loadSrQuestions adds the answered
 * questions. onSubmitRequest emits StartPayment, and a card token passed to onTokenCreated submits
 * the payment, updates the order and emits ToConfirmationPage or PaymentError. init must run
 * before any other method, because they read the lateinit serviceRequest, and the tracked
 * subscriptions are disposed in onCleared.
 */
package com.norrino.consumer.prepriced.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.getPrePricedPromoCodeAmount
import com.norrino.consumer.appproperty.getPrePricedPromoCodeName
import com.norrino.consumer.appproperty.isManagedProjectsPromoCodeEnabled
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.prepriced.repository.PrePricedRepository
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.emit
import com.norrino.consumer.webservice.prepriced.model.PrePricedOrderDto
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PrePricedViewModel @Inject constructor(
    private val repository: PrePricedRepository,
    private val schedulerProvider: SchedulerProvider,
    private val appPropertyManager: AppPropertyManager,
    private val eventLogger: EventLogger,
    private val consumerManager: ConsumerManager
) : ViewModel() {

    /**
     * Each state field is a private mutable LiveData exposed read-only, and every update copies
     * the current value with changed fields.
     */
    private val _toolbarState = MutableLiveData<ToolbarState>()
    val toolbarState: LiveData<ToolbarState> = _toolbarState
    private val _projectViewProps = MutableLiveData<ProjectViewProperties>()
    val projectViewProps: LiveData<ProjectViewProperties> = _projectViewProps
    private val _events = MutableLiveData<ConsumableEvent<PrePricedEvent>>()
    val events: LiveData<ConsumableEvent<PrePricedEvent>> = _events
    /**
     * Set only by init; reading it earlier, for example by calling loadOrder first, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceRequest: ServiceRequest
    /**
     * US dollars with no cents shown, so 1200 formats as "$1,200".
     */
    private val currencyFormat =
        NumberFormat.getCurrencyInstance(Locale.US).apply { maximumFractionDigits = 0 }
    private val compositeDisposable = CompositeDisposable()

    var paymentToken: String? = null

    /**
     * Defaults to CARD until onPaymentMethodSelected changes it.
     */
    var paymentMethod = PaymentMethod.CARD

    init {
        currencyFormat.roundingMode
    }

    fun init(serviceRequest: ServiceRequest) {
        this.serviceRequest = serviceRequest
        // Null request fields become empty strings, and isLoading starts true so the screen shows
        // loading before either request returns.
        _projectViewProps.value = ProjectViewProperties(
            taskName = serviceRequest.taskName ?: "",
            zipCode = serviceRequest.conZip ?: "",
            addressFirstLine = serviceRequest.conAddr1 ?: "",
            isLoading = true
        )
        _toolbarState.value = ToolbarState(
            true,
            false,
            addressText = getToAddress(consumerManager.cachedConsumer),
            showAddress = true
        )
        // Both loads run at the same time and write to the same view properties; loadSrQuestions
        // only copies, so it depends on the value seeded above.
        loadOrder()
        loadSrQuestions()
    }

    /**
     * Gives an empty string when there is no cached consumer or no primary street address.
     */
    private fun getToAddress(consumer: Consumer?) = consumer?.primaryStreetAddress.orEmpty()

    /**
     * Stays null until loadOrder succeeds, so earlier page views log a null orderId and
     * onTokenCreated does nothing but clear paymentInProgress.
     */
    private var order: PrePricedOrderDto? = null

    private fun getPageViewParameters() = mapOf(
        "srOid" to serviceRequest.serviceOId,
        "orderId" to order?.orderId,
        "taskid" to serviceRequest.taskOId
    )

    /**
     * The pricing result is discarded: getPricing only has to succeed before rating and order are
     * fetched in parallel, and a failure at any step goes to the error handler. Each call adds
     * another subscription.
     */
    fun loadOrder() {
        _projectViewProps.value = _projectViewProps.value?.copy(isLoading = true)
        compositeDisposable.add(
            repository.getPricing(serviceRequest.serviceOId)
                .flatMap { _ ->
                    repository.getAggregateRating(serviceRequest.taskOId)
                        .zipWith(repository.getOrder(serviceRequest.serviceOId), { aggregateRating, order ->
                            this.order = order
                            // Logged on every successful load, before the UI update, and after
                            // order is stored, so the parameters carry its orderId.
                            eventLogger.onPageView("MHC Checkout", getPageViewParameters())
                            // Order state update is not tracked by the composite disposable
                            repository.updateOrder(order.copy(statusId = 104))
                                .subscribeOn(schedulerProvider.io())
                                .subscribe({ }, { Timber.e(it) })
                            // With low 1200 and high 1500 the estimate reads "$1,200 - $1,500";
                            // with no price details it is " - ".
                            val priceDetails = order.priceDetails
                            (_projectViewProps.value ?: ProjectViewProperties()).copy(
                                taskRating = aggregateRating.overallAverageRating.toFloat(),
                                ratingCount = aggregateRating.count,
                                estimateText = "${priceDetails?.lowRangePrice?.let { currencyFormat.format(it) } ?: ""} - ${priceDetails?.highRangePrice?.let { currencyFormat.format(it) } ?: ""}",
                                estimateDescriptionResId = when (priceDetails?.pricingTypeId) {
                                    // pricingTypeId 3 and 4 pick their own description, and null
                                    // or any other id uses pre_priced_similar_projects.
                                    3 -> R.string.pre_priced_similar_projects_zip
                                    4 -> R.string.pre_priced_custom_estimate
                                    else -> R.string.pre_priced_similar_projects
                                },
                                depositText = priceDetails?.downPayment?.let { currencyFormat.format(it) } ?: "",
                                depositAmount = priceDetails?.downPayment,
                                isLoading = false,
                                projectId = order.externalProjectId,
                                showDiscountBanner = appPropertyManager.isManagedProjectsPromoCodeEnabled,
                                discountAmount = appPropertyManager.getPrePricedPromoCodeAmount,
                                discountCode = appPropertyManager.getPrePricedPromoCodeName
                            )
                        }
                        )
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // Replaces the whole value with the copy built in the zip step, which also
                        // clears isLoading.
                        this._projectViewProps.value = it
                    },
                    {
                        // On failure the error is logged and emitted as DataLoadError, and only
                        // isLoading is cleared, keeping earlier fields or a default instance if
                        // none exist.
                        Timber.e(it)
                        _events.emit(PrePricedEvent.DataLoadError(it))
                        this._projectViewProps.value =
                            (this._projectViewProps.value ?: ProjectViewProperties()).copy(isLoading = false)
                    }
                )
        )
    }

    /**
     * Sets the same toolbar state as init, with the cached consumer's address.
     */
    fun showToolbarAddress() {
        _toolbarState.value = ToolbarState(
            true,
            false,
            addressText = getToAddress(consumerManager.cachedConsumer),
            showAddress = true
        )
    }

    fun onProjectDetailsDisplayed() {
        eventLogger.onPageView("MHC Project Details", getPageViewParameters())
        // Leaves the other ToolbarState fields at their defaults, so no address text is set.
        _toolbarState.value = ToolbarState(true, false)
    }

    fun onConfirmationDisplayed() {
        _toolbarState.value = ToolbarState(
            false,
            true,
            addressText = getToAddress(consumerManager.cachedConsumer),
            showAddress = true
        )
        eventLogger.onPageView("MHC Confirmation", getPageViewParameters())
    }

    fun onPaymentMethodSelected(method: PaymentMethod) {
        this.paymentMethod = method
        // Each enum value logs its own event name.
        when (this.paymentMethod) {
            PaymentMethod.CARD -> eventLogger.event("MHC Checkout_Credit Card Entry")
            PaymentMethod.GOOGLE_PAY -> eventLogger.event("MHC Checkout_Apple or Google Pay Entry")
        }
    }

    /**
     * Only non-blank answers are kept, a null list becomes empty, and a failure is only logged, so
     * the screen keeps working without questions.
     */
    private fun loadSrQuestions() {
        compositeDisposable.add(
            repository.getServiceRequest(serviceRequest.serviceOId)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        // A no-op if the view properties are still null; init sets them first, so
                        // they are normally present.
                        _projectViewProps.value = _projectViewProps.value?.copy(
                            questionsAndAnswers = it.questionsAndAnswers?.filter { questionAnswer ->
                                questionAnswer.answer.isNotBlank()
                            } ?: emptyList()
                        )
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Sets paymentInProgress and emits StartPayment. The token later arrives through
     * onTokenCreated, and onPaymentFragmentError clears the flag.
     */
    fun onSubmitRequest() {
        eventLogger.event("MHC Checkout_Submit Request")
        _projectViewProps.value = _projectViewProps.value?.copy(paymentInProgress = true)
        _events.emit(PrePricedEvent.StartPayment)
    }

    fun onPaymentFragmentError() {
        _projectViewProps.value = _projectViewProps.value?.copy(paymentInProgress = false)
    }

    fun onTokenCreated(token: String) {
        // Without a loaded order there is nothing to charge, so the run branch only clears
        // paymentInProgress.
        order?.let { order ->
            _projectViewProps.value = _projectViewProps.value?.copy(paymentInProgress = true)
            // For example, a downPayment of 150.00 becomes 15000; fractions of a cent are dropped
            // by toInt, and a missing amount is sent as 0.
            val priceDetails = order.priceDetails
            // Amounts are sent in cents
            compositeDisposable.add(
            repository.submitPayment(
                totalProPayout = priceDetails?.proJobTotal?.movePointRight(2)?.toInt() ?: 0,
                srOid = serviceRequest.serviceOId,
                totalCost = priceDetails?.jobTotal?.movePointRight(2)?.toInt() ?: 0,
                chargedAmount = priceDetails?.downPayment?.movePointRight(2)?.toInt() ?: 0,
                cardToken = token
            )
                .flatMap { submitPaymentResponse ->
                    repository.updateOrder(order.copy(
                        sourceId = 3,
                        statusId = 108,
                        externalProjectId = submitPaymentResponse.projectId,
                        purchaseDateTime = Date()
                    ))
                }
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        // Clears the in-progress flag and stores the updated order's project id
                        // before moving to the confirmation page.
                        _projectViewProps.value = _projectViewProps.value?.copy(paymentInProgress = false)
                        _projectViewProps.value = _projectViewProps.value?.copy(projectId = it.externalProjectId)
                        _events.emit(PrePricedEvent.ToConfirmationPage)
                    },
                    {
                        // Reached if either the payment or the order update fails; the flag is
                        // cleared so the user can try again.
                        Timber.e(it)
                        _projectViewProps.value = _projectViewProps.value?.copy(paymentInProgress = false)
                        _events.emit(PrePricedEvent.PaymentError(it))
                    }
                )
            )
        } ?: run {
            _projectViewProps.value = _projectViewProps.value?.copy(paymentInProgress = false)
        }
    }

    override fun onCleared() {
        // Disposes every subscription added to the composite so no callback writes to LiveData
        // after the ViewModel is gone.
        compositeDisposable.clear()
    }

}
