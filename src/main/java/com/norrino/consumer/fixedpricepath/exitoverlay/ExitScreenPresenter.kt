/*
 * Handles the fixed-price exit overlay. When the user chooses to view pros, it records that choice
 * and starts an external transaction. It then changes the request's match type and asks for the
 * next matching decision, which picks the results screen. The view is held only between
 * onViewCreated and onViewDestroyed, and each view call is null-safe, so a result that arrives
 * later does nothing.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay

import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenContract.Presenter
import com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenContract.View
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.utility.UsabillaHelper
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.usabilla.sdk.ubform.Usabilla

import timber.log.Timber

class ExitScreenPresenter constructor(val serviceRequest: ServiceRequest,
                                      private val icManager: IcManager,
                                      val schedulerProvider: SchedulerProvider,
                                      val srSubmitManager: ServiceRequestSubmitManager,
                                      val handyBookingsRepository: HandyBookingsRepository,
                                      val eventLogger: EventLogger) : RxLifecycleAwarePresenter(), Presenter {
    /**
     * Null before onViewCreated and after onViewDestroyed.
     */
    var view: View? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated()
        this.view = view
        eventLogger.onPageView("FP Exit Overlay")
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        this.view = null
    }

    override fun onViewProsClicked() {
        this.eventLogger.event("FP Exit Overlay_View Pros")
        Usabilla.customVariables.put(UsabillaHelper.FP_EXIT_OVERLAY_VIEW_PROS_CUSTOM_VARIABLE, "true")
        // Reason code 11 (opting out of the fixed price) with no provider id. Nothing here waits on
        // this call before the next decision is requested.
        handyBookingsRepository.initiateTransaction(CreateExternalTransactionDto(11L, serviceRequest.serviceOId))
        getNextDecision()
    }

    override fun onCancelClicked() {
        // The cancel event is logged in onDialogDismiss, not here.
        view?.exitOverlay()
    }

    override fun onDialogDismiss() {
        this.eventLogger.event("FP Exit Overlay_Cancel")
    }

    private fun getNextDecision() {
        // flatMap makes the decision request start only after the match-type update emits.
        val disposable = srSubmitManager.updateMatchType(serviceRequest.serviceOId, MatchTypeDto(1))
                .subscribeOn(schedulerProvider.io())
                .flatMap {
                    Timber.d(it.message)
                    icManager.getNextDecision(serviceRequest, arrayListOf(MatchingExperienceType.FIXED_PRICE_BOOKING.id))
                            .subscribeOn(schedulerProvider.io())
                }
                .singleOrError()
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe {
                    // Runs on subscription, before either network call answers.
                    view?.showSpinnerAndHideButtons()
                }
                .subscribe(
                        {
                            // Only an instant-connect decision opens IC results; any other
                            // decision id opens the general results.
                            if (it.bestMatchDecisionDto.decisionId == MatchingExperienceType.INSTANT_CONNECT.id) {
                                view?.navigateToICResults(serviceRequest)
                            } else {
                                view?.navigateToResults(serviceRequest)
                            }
                        },
                        {
                            // Failures in either call, including singleOrError seeing zero or
                            // several items, still lead to the general results.
                            Timber.e(it)
                            view?.navigateToResults(serviceRequest)
                        }
                )
        // Registers the subscription with the base class's managed disposables.
        addManagedDisposable(disposable)
    }
}
