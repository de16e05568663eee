package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.appproperty.getMessagingEnabled
import com.norrino.consumer.appproperty.isPayAProEnabled
import com.norrino.consumer.appproperty.isRequestPaymentEnabled
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.model.ServiceGuaranteeEligibilityDTO
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.referralsandcredits.model.GetDiscountsDTO
import com.norrino.consumer.referralsandcredits.model.ReferralProgramDetailsDTO
import com.norrino.consumer.submitpath.matchedresults.adapter.MatchedResultsAdapter
import com.norrino.consumer.webservice.bff.MobileBFFRepository
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Date

import kotlin.Pair

import timber.log.Timber

/**
 * Presenter for matched results. It runs the background loads and tracks pending calls in
 * apiJobQueue, and it updates the adapter on the UI scheduler.
 */
class DefaultMatchedResultsPresenter(
        var adapter: MatchedResultsAdapter?,
        private val appPropertyManager: AppPropertyManager,
        private val authenticationRepository: AuthenticationRepository,
        private val referralRepository: ReferralRepository,
        private val eventLogger: EventLogger, private val schedulerProvider: SchedulerProvider,
        private val payProRepository: PayProRepository,
        private val mobileBFFRepository: MobileBFFRepository) : MatchedResultsContract.ViewPresenter, MatchedResultsContract.AdapterPresenter, CarouselListener {

    /**
     * Every subscription is added here so the loads can be disposed together.
     */
    private          var disposables: CompositeDisposable = CompositeDisposable()

    private lateinit var serviceRequest:            ServiceRequest
    private          var isNewSr:                   Boolean = false
    internal lateinit var paymentRequests:          List<PaymentStatus>

    private          val consumerInitialOptInTimeout: Long // How long the Consumer has to send the initial request
    private          val spLeadOptInTimeout:          Long // How long the SP has to opt in initial request
    private          val consumerOptInTimeout:        Long // How long the Consumer has to opt in additional pro
    private          val ibTimeoutMillis:             Long // how long ib is valid for
    private          val mmrTimeoutMillis:            Long // how long mmr is valid for
    /**
     * Holds one name per in-flight call; MutableList.remove drops a single occurrence, so a load
     * started twice stays pending until both finish.
     */
    private          var apiJobQueue:                 MutableList<String> = mutableListOf()

    private fun loadPayAProEligibilityInBackground(proList : Collection<ServiceProviderResultInterface>) {
        // Skipped for a new request; only pros that canConsumerPayThisPro are sent for
        // eligibility.
        if (!isNewSr && appPropertyManager.isPayAProEnabled()) {
            val proIds = proList.filter { it.canConsumerPayThisPro() }.map { it.id }
            disposables.add(
                    payProRepository.getProEligibility(proIds)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .doOnSubscribe { apiJobQueue.add("PAY_PRO") }
                            .doFinally {
                                // doFinally runs after success, error or disposal, so the entry is
                                // always removed and onApiJobFinished always runs.
                                apiJobQueue.remove("PAY_PRO")
                                onApiJobFinished()
                            }
                            .subscribe(
                                    {
                                        payAProEligibilities = it
                                        var showPayProCount = 0
                                        var eligiblePayProCount = 0
                                        proList.forEach {
                                            if (it.canConsumerPayThisPro()) {
                                                eligiblePayProCount++
                                            }
                                            if (shouldShowPayButton(it)) {
                                                showPayProCount++
                                            }
                                        }
                                        // Logged as shown:eligible, e.g. "2:5" when 5 pros are
                                        // payable and 2 get the pay button.
                                        eventLogger.event("Project Profile_Pro Payment Ratio", "ratio", "$showPayProCount:$eligiblePayProCount")

                                        reprocessAdapterPros()
                                    },
                                    { e ->
                                        Timber.e(e.localizedMessage)
                                    }))
        }
    }

    private fun loadLeadsInBackground() {
        disposables.add(
            mobileBFFRepository.legacyGetAllLeadsForCustomer(false)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                        apiJobQueue.add("LEADS")
                    }
                    .doFinally {
                        // Runs whether the leads call succeeds or fails; leadsForCustomer keeps
                        // its old value on error.
                        apiJobQueue.remove("LEADS")
                        onApiJobFinished()
                    }.subscribe({ leadsForCustomer = it },
                            {
                                Timber.e(it.localizedMessage)
                            }))
    }

    private fun loadPaymentRequests() {
        if (appPropertyManager.isRequestPaymentEnabled()) {
            disposables.add(payProRepository.getAllPaymentRequests()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        apiJobQueue.add("PAYMENT_REQUEST")
                    }
                    .subscribe({
                        // The isInitialized check comes first because reading an unset lateinit
                        // property throws.
                        if (!::paymentRequests.isInitialized || paymentRequests != it) {
                            // A null response is stored as an empty list so later isNotEmpty
                            // checks never see null.
                            paymentRequests = it ?: listOf()
                        }
                        reprocessAdapterPros()
                        shouldShowCarouselViewHolder()

                    },
                            {
                                Timber.e(it)
                                // No carousel work follows a failure, so this job is closed here
                                // instead of in shouldShowCarouselViewHolder's doFinally.
                                apiJobQueue.remove("PAYMENT_REQUEST")
                                onApiJobFinished()
                            }))
        }
    }

    private fun shouldShowCarouselViewHolder() {
        val eligibility = payProRepository.getServiceRequestServiceGuaranteeEligibility(
                serviceRequest.serviceOId)
        val discounts: Single<GetDiscountsDTO?>? = if (authenticationRepository.getCachedAuthEntity() != null) {
            // A referral failure becomes an empty discount list, so it never fails the zip; an
            // eligibility failure still does.
            referralRepository.getDiscounts().onErrorReturn {
                GetDiscountsDTO(listOf(), ReferralProgramDetailsDTO("", 0.0, 0.0, 0), "", 0)
            }

        } else {
            // if not logged in, referral API not called
            null
        }

        // doFinally will fire when both of the API calls are done, which is when we can move on with work
        val api = Single.zip(listOf(eligibility, discounts).filterNotNull())
            { results ->
                // the discounts result is only present when the referral call was made
                val pair = Pair(results[0] as ServiceGuaranteeEligibilityDTO,
                        results.getOrNull(1) as? GetDiscountsDTO)
                pair
            }
        disposables.add(api.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { apiJobQueue.add("CHAT") }
                    .doFinally {
                        // The PAYMENT_REQUEST entry from loadPaymentRequests is cleared here on
                        // its success path, so the pending count covers both the payment fetch and
                        // this follow-up.
                        apiJobQueue.remove("PAYMENT_REQUEST")
                        apiJobQueue.remove("CHAT")
                        onApiJobFinished()
                    }
                    .subscribe({ responses ->
                        if (responses.first.eligibleForServiceGuarantee) {
                            // Eligibility wins; the alternate title is added only when not
                            // eligible and at least one payment request exists. Both branches
                            // append to allEntries, so a repeat run appends another title.
                            adapter?.allEntries?.add(MatchedResultBucketTitle.HAPPINESS_GUARANTEE_TITLE)
                        } else if (paymentRequests.isNotEmpty()) {
                            adapter?.allEntries?.add(MatchedResultBucketTitle.HAPPINESS_GUARANTEE_ALTERNATE_TITLE)
                        }
                        refineCarousel(responses.first.eligibleForServiceGuarantee, responses.second?.discounts
                                ?: listOf())
                    }, {
                        Timber.e(it)
                    })

        )
    }

    private fun isMessagingEnabled(): Boolean {
        return appPropertyManager.getMessagingEnabled()
    }

    private fun isOpportunityEnabled(): Boolean {
        return appPropertyManager
            .getAppProperty("com.obridex.mobileapps", "android.opportunity.leads.enabled").getBooleanValue(false)
    }

    private fun getMaxMoreProsToShow(): Int {
        return appPropertyManager
                .getAppProperty("com.obridex.mobileapps", "android.opplead.consumer.tinder.list.shown").getIntValue(5)
    }

    private fun isConsumerInitialOptInExpired(): Boolean {
        val now = Date().getTime()
        // Expiry is inclusive: with submission at 1,000 ms and a timeout of 500 ms, this is true
        // from 1,500 ms on.
        return now >= serviceRequest.submittedDateTime.getTime() + consumerInitialOptInTimeout
    }

    private fun isSpLeadOptInExpired(): Boolean {
        val now = Date().getTime()
        return now >= serviceRequest.submittedDateTime.getTime() + spLeadOptInTimeout
    }

    private fun isConsumerOptInExpired(): Boolean {
        val now = Date().getTime()
        return now >= serviceRequest.submittedDateTime.getTime() + consumerOptInTimeout
    }

    /**
     * IB and MMR windows are checked independently; a request flagged as both counts as timed out
     * once either window has passed.
     */
    private fun isIbMmrTimedOut(): Boolean {
        if (serviceRequest.isIBRequest) {
            val now = Date().getTime()
            if (now >= serviceRequest.submittedDateTime.getTime() + ibTimeoutMillis) {
                return true
            }
        }

        if (serviceRequest.isMMRRequest ) {
            val now = Date().getTime()
            if (now >= serviceRequest.submittedDateTime.getTime() + mmrTimeoutMillis) {
                return true
            }
        }
        return false
    }

}
