/*
 * Drives the fixed-price View Your Price screen. On view creation it logs a page view, has the
 * navigation view model load ratings, and fetches the popular categories and the request's task
 * together to fill in the task image and description. Each tap logs an event and records a
 * transaction step through the bookings repository. View Your Price then opens the estimate. Back,
 * close and Not Now instead update the match type and ask icManager for the next decision, which
 * picks the results screen. startTime feeds the load-time logging.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.category.servicerequest.CategoryManager
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.consumer.webservice.task.Task
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.entities.IconCategory
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.Date

import timber.log.Timber

class ViewPricePresenter(private val viewModel: FixedPriceNavigationViewModel,
                         private val serviceRequest: ServiceRequest,
                         private val handyBookingsRepository: HandyBookingsRepository,
                         private val categoryManager: CategoryManager,
                         private val taskManager: TaskManager,
                         private val icManager: IcManager,
                         private val srSubmitManager: ServiceRequestSubmitManager,
                         private val schedulerProvider: SchedulerProvider,
                         private val eventLogger: EventLogger,
                         private val loadTimeLogger: LoadTimeLogger) : RxLifecycleAwarePresenter(), ViewPriceContract.Presenter {

    /**
     * Nullable so that later calls through view?. do nothing once onViewDestroyed clears it.
     */
    var view: ViewPriceContract.View? = null
    /**
     * Set when the user taps View Your Price and cleared once navigateToNextSection runs.
     */
    private var viewPricePressed = false
    /**
     * Epoch milliseconds from the latest onViewCreated or logLoadTimeFailure. It stays 0 if a
     * success is logged before the view is created.
     */
    private var startTime: Long = 0

    /**
     * The view model and service request are the ones this presenter was built with.
     */
    override fun onViewCreated(view: ViewPriceContract.View, viewModel: FixedPriceNavigationInterface, serviceRequest: ServiceRequest) {
        super.onViewCreated()
        this.view = view
        startTime = Date().time
        eventLogger.onPageView("FP View Your Price")
        // This is the viewModel parameter, which shadows the constructor field of the same name.
        viewModel.loadHandyRatings()
        val categoriesSingle = categoryManager.loadPopularCategoriesList().subscribeOn(schedulerProvider.io())
        // taskOId is read from the serviceRequest parameter, not from the field.
        val taskSingle = taskManager.getTask(serviceRequest.taskOId).subscribeOn(schedulerProvider.io())
        // zip waits for both fetches and pairs their results. If either fails, only the error
        // handler runs, and neither the image nor the description is set.
        val disposable = Single.zip(categoriesSingle, taskSingle, BiFunction { categoriesList: List<IconCategory>, task: Task -> categoriesList to task })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ (categoryList, task) ->
                    categoryList
                            .firstOrNull { it.categoryOid == task.emcCategoryOid.toLong() }
                            ?.apply {
                                // An icon of 0 counts as absent. With no matching category, or a
                                // zero icon, the image stays as it was, but the description below
                                // is still set.
                                icon.takeIf { it != 0 }?.apply(view::setTaskImage)
                            }
                    view.setTaskDescText(task.taskDescription)
                }, { throwable ->
                    Timber.e(throwable.message, "Failed to collect Task Information")
                })
        this.addManagedDisposable(disposable)
    }

    override fun onBackPressed() {
        eventLogger.event("FP View Your Price_Close Back Button")
        // Back, close and Not Now all record step 16 and take the same decision path. Only the
        // logged event name differs.
        initiateTransaction(16)
        setMatchTypeAndGetNextDecision()
    }

    override fun onClosePressed() {
        eventLogger.event("FP View Your Price_Close X")
        initiateTransaction(16)
        setMatchTypeAndGetNextDecision()
    }

    override fun onViewYourPricePressed() {
        eventLogger.event("FP View Your Price_View Your Price")
        // The only tap that records step 15 and skips the match-type update, going straight to the
        // estimate.
        initiateTransaction(15)
        view?.navigateToEstimate()
    }

    override fun onNotNowPressed() {
        eventLogger.event("FP View Your Price_Not Now")
        initiateTransaction(16)
        setMatchTypeAndGetNextDecision()
    }

    private fun setMatchTypeAndGetNextDecision() {
        // Chains the match-type update for this request with a next-decision request limited to
        // the fixed-price booking experience. singleOrError fails if the chain does not emit
        // exactly one item.
        val disposable = srSubmitManager
                .updateMatchType(serviceRequest.serviceOId, MatchTypeDto(1))
                .subscribeOn(schedulerProvider.io())
                .flatMap {
                    Timber.d(it.message)
                    icManager.getNextDecision(serviceRequest, arrayListOf(MatchingExperienceType.FIXED_PRICE_BOOKING.id))
                            .subscribeOn(schedulerProvider.io())
                }
                .singleOrError()
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe({
                    // Only an instant-connect best-match decision leads to the IC results. Any
                    // other decision id goes to the regular results.
                    if (it.bestMatchDecisionDto.decisionId == MatchingExperienceType.INSTANT_CONNECT.id) {
                        view?.navigateToICResults(serviceRequest)
                    } else {
                        view?.navigateToResults(serviceRequest)
                    }
                }, {
                    // A failure in either request still moves the user on to the regular results.
                    Timber.e(it)
                    view?.navigateToResults(serviceRequest)
                })
        this.addManagedDisposable(disposable)
    }

    override fun setViewPricePressed(value: Boolean) {
        viewPricePressed = value
    }

    override fun viewPricePressed(): Boolean = viewPricePressed

    override fun navigateToNextSection() {
        // Cleared before navigating, so viewPricePressed() reports false from here on.
        viewPricePressed = false
        view?.stopLoadingSpinner()
        view?.navigateToEstimate()
    }

    override fun logLoadTimeSuccess() {
        loadTimeLogger.onPageLoaded(startTime, "FP View Your Price")
    }

    override fun logLoadTimeFailure() {
        loadTimeLogger.onPageLoadFailed("FP View Your Price")
        // The logger is reset and startTime restarted, so a later success is measured from this
        // failure rather than from view creation.
        loadTimeLogger.resetLogger()
        startTime = Date().time
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Cleared after the base teardown, so pending callbacks that go through the field stop
        // touching the view.
        view = null
    }

    private fun initiateTransaction(stepOId: Long) {
        // Builds the DTO from the given step id and this request's serviceOId.
        handyBookingsRepository.initiateTransaction(CreateExternalTransactionDto(stepOId, serviceRequest.serviceOId))
    }
}
