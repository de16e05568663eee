package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.appproperty.isDuplicatedPaymentsMitigationEnabled
import com.norrino.consumer.appproperty.isPayAProEnabled
import com.norrino.consumer.appproperty.isRequestPaymentEnabled
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.ProEligibilityResponseDTO
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceManager
import com.norrino.consumer.utility.PaymentStateManager
import com.norrino.consumer.utility.ProUtility
import com.norrino.consumer.webservice.bff.InboxComposeDTO
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.notificationcenter.NotificationCenterRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter for the matched-results screen, covering quote requests, done-choosing flow, contact
 * actions and payment buttons.
 */
open class DefaultMatchedResultsPresenter(private val appPropertyManager : AppPropertyManager,
                                          private val consumerChoiceManager: ConsumerChoiceManager,
                                              private val eventLogger : EventLogger,
                                          private val schedulerProvider: SchedulerProvider,
                                             private val notificationCenterRepository: NotificationCenterRepository) : MatchedResultsContract.ViewPresenter, MatchedResultsContract.AdapterPresenter, CarouselListener{
    /**
     * The view must be attached before any callback runs; every handler reads it.
     */
    private lateinit var view: MatchedResultsContract.View
    private lateinit var serviceRequest: ServiceRequest
    private var leadsForCustomer: List<InboxComposeDTO>? = null
    private var payAProEligibilities: ProEligibilityResponseDTO? = null
    internal lateinit var paymentRequests: List<PaymentStatus>
    private var requestQuoteError: Throwable? = null
    private var numIncompleteQuotes = 0
    private var numSuccessfulQuotes = 0
    private var isDoneChoosingPros = false
    private var disposables = CompositeDisposable()

    private var exitDialogShown: Boolean = false

    private fun onRequestQuotesFromAllFailed(throwable: Throwable) {
        // Counts down outstanding quote requests; only the last one to finish stops the spinner
        // and reports. With 3 requests, 1 success and 2 failures, the third completion leaves 0
        // and shows the partial-failure message.
        val remaining = --numIncompleteQuotes
        requestQuoteError = throwable
        if (remaining == 0) {
            view.stopRqfaSpinner()
            if (numSuccessfulQuotes > 0) {
                view.onRequestQuotesFromAllSomeFailed(throwable)
            } else {
                view.onRequestQuotesFromAllFailed(throwable)
            }
        }
    }

    override fun onDoneChoosingProsClicked() {
        eventLogger.event("Project Profile - Done Getting Quotes")
        eventLogger.onPageView("Done Getting Quotes confirmation")
        view.showDoneChoosingProsConfirmation()
    }

    override fun onDoneChoosingProsConfirmed() {
        eventLogger.event("Done Getting Quotes confirmation - Stop Quotes")
        view.showLoadingDialog()
        // Both callbacks touch the view, so results are observed on the UI thread. The loading
        // dialog is dismissed on success and on error.
        disposables.add(consumerChoiceManager.stopChoosingPros(serviceRequest.serviceOId).observeOn(schedulerProvider.ui()).subscribe({
            view.dismissLoadingDialog()
            // The done flag and saved status are set before the reload so the refreshed screen
            // reflects them.
            isDoneChoosingPros = true
            view.saveDoneStatus()
            loadSrAndMatchesFromServer(true, false, false)
        }, {
            view.dismissLoadingDialog()
            view.handleDoneChoosingProsError(it)
        }))
    }

    override fun onDoneChoosingProsCanceled() {
        eventLogger.event("Done Getting Quotes confirmation - Cancel")
    }

    override fun onReadNewMessageClicked(pro: ServiceProviderResultInterface) {
        val logMap = mapOf("channelid" to pro.conversationSid)
        eventLogger.event("Project Profile_Read New Message", logMap)
        view.goToMessages(pro)
    }

    override fun onContactButtonClicked(pro: ServiceProviderResultInterface) {
        eventLogger.event("Project Profile_Call", "srOid", serviceRequest.serviceOId)
        // The prompt appears only when the consumer has no phone on file and this pro was never
        // saved. Saving the pro in onPhoneAlertCallProClicked sends later taps straight to the
        // call screen.
        if(serviceRequest.conDayTimePhone.isNullOrBlank() && !view.hasProBeenSaved(pro.id)){
            view.showPhoneCallHUD(pro)
        } else {
            // The pro must also implement BaseHAProInterface, or the cast throws.
            view.takeUserToCallScreen(ProUtility.getPhoneNumber(pro as BaseHAProInterface, this.serviceRequest))
        }
    }

    override fun onPhoneAlertCallProClicked(pro: ServiceProviderResultInterface) {
        view.saveProToSharedPrefs(pro.id)
        view.takeUserToCallScreen(ProUtility.getPhoneNumber(pro as BaseHAProInterface, this.serviceRequest))
    }

    override fun onSendMessageClicked(pro: ServiceProviderResultInterface) {
        val logMap = mapOf("channelid" to pro.conversationSid)
        eventLogger.event("Project Profile_Message", logMap)
        view.goToMessages(pro)
    }

    override fun onCallHATapped() {
        val logMap = mapOf(
            "epid" to DeepLinkEpid.deepLinkEpid,
            "srOid" to serviceRequest.serviceOId
        )
        eventLogger.event("Project Profile_Call HA", logMap)
        view.takeUserToCallScreen("(555) 555-0100")
    }

    override fun exitAlertShown() {
        exitDialogShown = true
        eventLogger.onPageView("Exit Alert")
    }

    override fun exitAlertViewPros() {
        eventLogger.event("Exit Alert_Cancel")
    }

    override fun exitAlertNoThanks() {
        eventLogger.event("Exit Alert_Confirm")
    }

    override fun exitSeeMoreProsDialog() {
        eventLogger.event("TL Opt-In Overlay_No thanks")
    }

    override fun tinderListInterstitialShown() {
        eventLogger.onPageView("TL Interstitial")
    }

    override fun onConnectionConfirmationViewProject() {
        eventLogger.event("Opportunity Lead Connection Confirmation - View Project")
    }

    override fun onWhatsNextShown() {
        eventLogger.onPageView("Opportunity Leads What's Next")
    }

    override fun onWhatsNextDismiss() {
        eventLogger.event("Opportunity Leads What's Next Dismiss")
    }

    override fun onWhatsNextGotIt() {
        eventLogger.event("Opportunity Leads What's Next Got It")
    }

    @Suppress("ComplexMethod")
    private fun shouldShowPayButton(pro: ServiceProviderResultInterface): Boolean {
        // paymentRequests is lateinit, so reading it before assignment would throw. An empty list
        // skips the loop and falls through to the eligibility check below.
        if(::paymentRequests.isInitialized &&
            appPropertyManager.isDuplicatedPaymentsMitigationEnabled()) {
            // With duplicate-payment mitigation on, the first payment request alone decides.
            for(paymentRequest in paymentRequests) {
                val paymentUuid = paymentRequest.paymentUuid
                return if((paymentUuid == null ||
                    !PaymentStateManager.contains(paymentUuid)) &&
                    paymentRequest.provider.isApproved) true else false
            }
        }

        // Null when leads are not loaded or none match this pro, so the lead-type test below is
        // false.
        val paymentLead = leadsForCustomer?.firstOrNull{ it.spId == pro.id }
        // A local copy lets the null check smart-cast the mutable property.
        val payAProEligibilities = this.payAProEligibilities
        // Either branch is enough. The lead-type match shows the button even when the pay-a-pro
        // flag or eligibility is off.
        return ((pro.isApproved && pro.canConsumerPayThisPro()) &&
                appPropertyManager.isPayAProEnabled() &&
                payAProEligibilities != null && payAProEligibilities.isProEligible(pro.id))||
                paymentLead?.leadType == "LA"
    }

    private fun shouldShowProRequestedPaymentIndicator(pro: ServiceProviderResultInterface): Boolean {
        // The indicator needs the pay button first. Because of short-circuiting, the notification
        // repository is only queried when the button shows and the flag is on.
        return shouldShowPayButton(pro) &&  appPropertyManager.isRequestPaymentEnabled() &&
                (notificationCenterHasPaymentRequestForPro(pro) || proHasRequestedPayment(pro))
    }

    private fun proHasRequestedPayment(pro: ServiceProviderResultInterface): Boolean {
        if(!::paymentRequests.isInitialized) return false
        for(paymentRequest in paymentRequests) {
            // A payment request counts only if it matches both this service request and this pro.
            if (paymentRequest.srOid == serviceRequest.id &&
                    paymentRequest.provider.proId == pro.id) return true
        }
        return false
    }

    private fun notificationCenterHasPaymentRequestForPro(pro: ServiceProviderResultInterface): Boolean {
        return notificationCenterRepository.getCurrentUnreadPaymentRequests().any {
            it.srOid == serviceRequest.id &&
                    it.provider.proId == pro.id
        }
    }
}
