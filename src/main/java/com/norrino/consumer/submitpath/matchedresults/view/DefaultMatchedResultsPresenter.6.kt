package com.norrino.consumer.submitpath.matchedresults.view

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.isCCBookingEnabled
import com.norrino.consumer.appproperty.isReferralHAPEnabled
import com.norrino.consumer.appproperty.isReferralsEnabled
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.BookablePro
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.referralsandcredits.model.DiscountsDTO
import com.norrino.consumer.requestquote.manager.RequestQuoteManager
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.matchedresults.adapter.MatchedResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Type
import timber.log.Timber

class DefaultMatchedResultsPresenter(
    private val compLeadsManager: ComprehensiveLeadCreationManager,
    private val appPropertyManager: AppPropertyManager,
    private val requestQuoteManager: RequestQuoteManager,
    private val referralRepository: ReferralRepository,
    private val eventLogger: EventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val membershipRepository: MembershipRepository
) :
    MatchedResultsContract.ViewPresenter,
    MatchedResultsContract.AdapterPresenter,
    CarouselListener {

    private lateinit var serviceRequest: ServiceRequest

    // State
    // ------------------------------------
    private var userHasInteracted = false
        private set
    private var userHasContactedDbsPro = false

    private var isNewSr =
        false

    // Prequal
    // ------------------------------------
    private var isPrequalFeatureActive =
        false

    // Multi-cat
    // ------------------------------------
    private var isCcTlView =
        false
    private var selectedPro: BaseHAProInterface? = null

    private var adapter: MatchedResultsAdapter? = null

    // Resources
    // ------------------------------------
    private lateinit var resourceProvider: ResourceProvider

    // Other
    // ------------------------------------
    private var disposables = CompositeDisposable()
    private lateinit var view: MatchedResultsContract.View

    /**
     * Loads the bundled carousel list on the io scheduler and applies it on the ui scheduler,
     * trimming entries by eligibility, referral state and membership.
     */
    private fun refineCarousel(hgEligibility: Boolean, bcItems: List<DiscountsDTO>) {
        val carouselDisposable = Observable
            .fromCallable {
                val gson: Gson = GsonBuilder().create()
                // The subclass keeps the generic element type at runtime, which Gson needs to
                // build CarouselItem objects rather than untyped maps.
                val itemListType: Type = RefineCarouselTypeToken().type

                // use closes the raw resource stream even if parsing throws.
                var carouselItems: MutableList<CarouselItem> =
                    resourceProvider.getRawResourceInputStream(R.raw.project_carousel)
                        .use {
                            gson.fromJson<MutableList<CarouselItem>>(it.bufferedReader(), itemListType)
                        }
                val isReferralFlagActive =
                    appPropertyManager.isReferralsEnabled && appPropertyManager.isReferralHAPEnabled
                // Removals run from the highest index down (3, then 2, then 0 or 1), so each
                // removal leaves the lower positions still pointing at their original items.
                // Reordering these steps would remove the wrong cards.
                if (!hgEligibility) {
                    carouselItems.removeAt(3)
                }

                // The referral card at index 2 is only shown if referrals are enabled, there is a
                // referral give amount and there is at least one active discount.
                if (!isReferralFlagActive || referralRepository.getReferralGiveAmount() <= 0 || bcItems.isEmpty()) {
                    carouselItems.removeAt(2)
                } else {
                    // The raw header is a format string. For example, a header "Give %s" with a
                    // give amount of "$25" becomes "Give $25".
                    carouselItems[2] = carouselItems[2].copy(header = String.format(
                        carouselItems[2].header,
                        referralRepository.getReferralGiveAmountInDollarsNoDecimals()
                    ))
                }
                // Exactly one of the first two cards survives: members lose the card at index 0,
                // non-members lose the card at index 1.
                if (membershipRepository.isMember) {
                    carouselItems.removeAt(0)
                } else {
                    carouselItems.removeAt(1)
                }
                carouselItems
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        // Results are dropped while the prequal feature is active. Errors are only logged, so the
        // carousel simply stays hidden.
        disposables.add(carouselDisposable.subscribe({ items ->
            if (!isPrequalFeatureActive()) {
                getAdapter()?.setCarouselItems(items)
                showCarousel()
                view.onAdapterUpdated(getAdapter())
            }
        }, { throwable ->
            Timber.e(throwable)
        }))
    }

    // Interaction Listeners
    // --------------------------------------------------------------------------------

    override fun onProClicked(pro: ServiceProviderResultInterface) {
        userHasInteracted = true
        userHasContactedDbsPro = true
        view.goToFullProProfile(pro, serviceRequest, shouldShowBottomToolbar())
    }

    private fun updateBottomButton() {
        // The bulk button appears only for a new request with at least two pros still offering a
        // request-quote button. It is never shown for an IB or MMR request that has timed out.
        if (isNewSr && getUnrequestedPros().size > 1) {
            val isIbOrMmrTimeout =
                (serviceRequest.isIBRequest || serviceRequest.isMMRRequest) && isIbMmrTimedOut()
            if (!isIbOrMmrTimeout) {
                view.showRequestQuotesFromAllButton()
                return
            }
        }
        view.hideBottomButton()
    }

    /**
     * An empty list comes back when no adapter is set yet.
     */
    private fun getUnrequestedPros(): List<ServiceProviderResultInterface> =
        adapter?.getAllEntries()
            ?.filterIsInstance(ProViewObject::class.java)
            ?.filter { it.showRequestQuoteButton }
            ?.map { it.pro }
            ?: emptyList()

    override fun onRequestQuoteClicked(pro: ServiceProviderResultInterface) {
        userHasInteracted = true
        view.startButtonLoadingSpinner()

        if (isCcTlView) {
            eventLogger.event("TL Page_RAQ")
        } else if (isNewSr) {
            eventLogger.event("SR Path Results_Single Request Quote")
        } else {
            eventLogger.event(
                "Project Profile_Request Quote",
                mapOf("matchTypeID" to serviceRequest.matchTypeId)
            )
        }

        if (serviceRequest.isIBRequest) {
            // Only an OpportunityPro of proProType produces an id list. Any other pro yields null.
            val proIds: List<Long>? =
                (pro as? OpportunityPro)?.takeIf { it.proType == proProType }?.run { listOf(id) }
            disposables.add(
                requestQuoteManager.requestQuoteForIb(
                    serviceRequest,
                    pro as ServiceProvider
                )
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        {
                            onRequestQuoteSuccess(
                                false,
                                false,
                                spOptedProIds = proIds
                            )
                        },
                        { throwable ->
                            onRequestQuoteFailed(throwable)
                        }
                    )
            )
        } else {
            if (serviceRequest.isCCRequest) {
                // Only pros that are bookable and either ConsumerChoicePro or OpportunityPro reach
                // lead creation. Any other pro type starts no request here.
                if ((pro is ConsumerChoicePro || pro is OpportunityPro) && pro is BookablePro) {
                    Timber.i("Creating a lead for pro. Is instant booking eligible? ${pro.isInstantBookingAllowed}")
                    // Instant booking needs all three conditions: a new request, the booking flag,
                    // and a pro that allows it. Otherwise a regular lead is created.
                    if (isNewSr && appPropertyManager.isCCBookingEnabled && pro.isInstantBookingAllowed) {
                        // Kept so later booking steps know which pro started the temporary lead.
                        selectedPro = pro as BaseHAProInterface
                        createCCIbTempLead(pro, false)
                    } else {
                        createLeadsForCC(listOf(pro))
                    }
                }
            } else {
                // Opportunity pros are split by proType so that success reporting gets separate
                // lists for tlProType and proProType. Each list is null when the pro does not
                // match.
                val tlProIds: List<Long>? =
                    (pro as? OpportunityPro)?.takeIf { it.proType == tlProType }?.run { listOf(id) }
                val proIds: List<Long>? =
                    (pro as? OpportunityPro)?.takeIf { it.proType == proProType }?.run { listOf(id) }
                disposables.add(
                    compLeadsManager.optIn(
                        serviceRequest.serviceOId,
                        arrayListOf(pro.getId()),
                        null
                    )
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            { comprehensiveBatch ->
                                compLeadsManager.handleComprehensiveLeadResponse(
                                    comprehensiveBatch,
                                    Runnable {
                                        onRequestQuoteSuccess(
                                            false,
                                            false,
                                            tlProIds,
                                            proIds
                                        )
                                    },
                                    Runnable {
                                        // Passing null means the batch was handled without an
                                        // exception but still counted as a failure.
                                        onRequestQuoteFailed(null)
                                    }
                                )
                            },
                            { throwable ->
                                onRequestQuoteFailed(throwable)
                            }
                        )
                )
            }
        }
    }

}

/**
 * Compared against OpportunityPro.proType when building the id lists.
 */
const val tlProType = 3
const val proProType = 0

@Suppress("deprecation")
internal class RefineCarouselTypeToken : TypeToken<MutableList<CarouselItem>>()
