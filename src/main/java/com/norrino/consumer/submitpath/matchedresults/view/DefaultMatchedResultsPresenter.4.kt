package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.R
import com.norrino.consumer.appproperty.getMMResultsHeader
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.entity.BackstopPro
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity
import com.norrino.consumer.submitpath.matchedresults.adapter.MatchedResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.library.appproperty.AppPropertyManager

open class DefaultMatchedResultsPresenter(
    private val appPropertyManager: AppPropertyManager,
    private val maxBackstopPros: Int
) : MatchedResultsContract.ViewPresenter, MatchedResultsContract.AdapterPresenter, CarouselListener {

    /**
     * Must be assigned before createAdapter runs; reading it earlier throws.
     */
    private lateinit var view: MatchedResultsContract.View

    private lateinit var serviceRequest: ServiceRequest

    private var failedType: String? = null
    private var copyVariant: MatchedResultsActivity.CopyVariant? = null
    private var isNewSr = false
    private var isDoneChoosingPros = false
    private var isCcTlView = false

    private var dbsProsShown: Boolean = false

    private var acceptGoalMet: Boolean = false

    private var pro: ServiceProviderResultInterface? = null
    /**
     * -1 means no pro has been asked for a quote.
     */
    private var proIdToRequestQuote: Long = -1

    /**
     * Builds the adapter with matched, backstop and invite-more pros, or shows the zero accepts / bronze
     * screen and returns null when there is no pro to list.
     */
    private fun createAdapter(): MatchedResultsAdapter? {
        val optionalFooters = ArrayList<ServiceProviderResultInterface>()
                val matchedPros = ArrayList<ServiceProviderResultInterface>()
                val ldAcceptedPros = ArrayList<ServiceProviderResultInterface>()
                val finalPros = ArrayList<ServiceProviderResultInterface>()
                val finalBackstopPros = ArrayList<BackstopPro>()

                // A CC request no longer offers unmatched pros once the consumer is done choosing or it expired
                val ccChoiceClosed = serviceRequest.isCCRequest && (isDoneChoosingPros || serviceRequest.isExpired)

                // The CC TL view lists no matched or unmatched request pros, only opportunity and
                // backstop pros.
                if (!isCcTlView) {
                    for (nextPro in serviceRequest.matchedServiceProviders) {
                        // Unmatched consumer choice pros are only offered while the consumer can still choose
                        if (nextPro is ConsumerChoicePro && !nextPro.isMatched) {
                            if (!ccChoiceClosed) {
                                optionalFooters.add(nextPro)
                            }
                        } else {
                            matchedPros.add(nextPro)
                        }
                    }
                }

                // Opportunity pros are ignored for a new request outside the CC TL view that
                // already has matched pros.
                val userSpecificExperiment = isOpportunityEnabled() &&
                        !(isNewSr && !isCcTlView && serviceRequest.matchedServiceProviders.isNotEmpty())

                val olPros = ArrayList<ServiceProviderResultInterface>()

                if (userSpecificExperiment) {
                    for (pro in serviceRequest.opportunityPros.withIndex()) {
                        // Opportunity pros already among the matched pros are skipped so no pro is
                        // listed twice. This if governs the whole when below.
                        if (!olProIsMatched(pro.value, serviceRequest.matchedServiceProviders))
                        when (pro.value.proType) {
                            0 -> {
                                if (!ccChoiceClosed && !isConsumerOptInExpired()) {
                                    optionalFooters.add(pro.value)
                                }
                            }
                            1 -> {
                                matchedPros.add(pro.value)
                            }
                            2 -> {
                                if (!ccChoiceClosed && !isSpLeadOptInExpired()) {
                                    ldAcceptedPros.add(pro.value)
                                }
                            }
                            3 -> {
                                // pro.index is the position in the full opportunityPros list, not
                                // among type 3 pros only, so the cap applies to that position.
                                if (!ccChoiceClosed && !isConsumerInitialOptInExpired() && isNewSr && (isCcTlView || !serviceRequest.isCCRequest || serviceRequest.matchedServiceProviders.isEmpty()) && pro.index < getMaxMoreProsToShow()) {
                                    olPros.add(pro.value)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }



                // An acceptGoal of 0 means there is no goal, so the goal is never treated as met.
                acceptGoalMet = serviceRequest.acceptGoal != 0 && (matchedPros.size + optionalFooters.size) >= serviceRequest.acceptGoal


                if( acceptGoalMet ) {
                    // Taking only the first (acceptGoal - matched) optional pros fills the list up
                    // to the goal. For example, a goal of 3 with 1 matched pro and 4 optional pros
                    // adds 2 of them. With 5 matched pros the count is coerced to 0 rather than
                    // going negative. The goal check above guarantees the count never exceeds
                    // optionalFooters.size.
                    finalPros.addAll(optionalFooters.subList(0, (serviceRequest.acceptGoal - matchedPros.size).coerceAtLeast(0)))
                    // No invite more pros content once the accept goal is met
                } else {
                    finalPros.addAll(optionalFooters)

                    if (olPros.isNotEmpty()) {
                        finalPros.addAll(olPros)
                        logOlSpPresentedEvents(olPros)
                    }

                }


                // List order is optional pros first, then invite-more pros, then matched pros.
                // Lead accepted pros come last and only while the goal is unmet.
                finalPros.addAll(matchedPros)
                if( !acceptGoalMet ) {
                    finalPros.addAll(ldAcceptedPros)
                }

                // Backstop pros are only listed when the request has no matched pros
                val isValidDbsContext =
                        (!isCcTlView && isNewSr && serviceRequest.matchedServiceProviders.isEmpty() && serviceRequest.opportunityPros.isEmpty()) ||
                                (!isNewSr && serviceRequest.matchedServiceProviders.isEmpty())

                if (isValidDbsContext) {
                    // Backstop pros already present in finalPros are dropped by id.
                    val finalProIds = finalPros.map { it.id }
                    finalBackstopPros.addAll(serviceRequest.backstopPros.filter {
                        !finalProIds.contains(it.id)
                    }.toMutableList().run {
                        // Trims the backstop list to maxBackstopPros, keeping the clicked pro if
                        // it would otherwise be cut. For example, with a max of 3 and 5 pros where
                        // the 4th was clicked, the result is [4th, 1st, 2nd].
                        if (this.size > maxBackstopPros) {
                            (pro?.id ?: proIdToRequestQuote).let { clickedProId ->
                                if (clickedProId != -1L) {
                                    // Keep the pro the consumer asked a quote from at the top of the limited list
                                    val clickedPro: BackstopPro? = this.firstOrNull {
                                        it.id == clickedProId
                                    }

                                    if (clickedPro != null) {
                                        val remainingPros = this
                                        mutableListOf<BackstopPro>().apply {
                                            add(clickedPro)
                                            // The clicked pro is removed before slicing so it
                                            // cannot appear twice. At least maxBackstopPros
                                            // entries remain, so subList(0, maxBackstopPros - 1)
                                            // stays in range.
                                            remainingPros.remove(clickedPro)
                                            addAll(remainingPros.subList(0, maxBackstopPros - 1))
                                        }
                                    } else {
                                        this.subList(0, maxBackstopPros)
                                    }
                                } else {
                                    this.subList(0, maxBackstopPros)
                                }
                            }
                        } else {
                            this
                        }
                    })
                }

                // Reflects the filtered and trimmed backstop list, not the raw one.
                dbsProsShown = finalBackstopPros.isNotEmpty()


                if (finalPros.isNotEmpty() || finalBackstopPros.isNotEmpty()) {

                    val adapterList = mutableListOf<Any>()

                    if (isCcTlView) {
                        adapterList.add(MatchedResultsHeader(R.string.cc_tl_header))
                    } else {
                        if (isNewSr) {

                            val totalProCount = finalPros.size + finalBackstopPros.size

                            when {
                                // The failed IC header is pluralised on regular and backstop pros
                                // together.
                                failedType == IcInterstitialActivity.FAILED_IC -> {
                                    adapterList.add(
                                        MatchedResultsHeader(
                                            title = view.getQuantityString(
                                                R.plurals.ic_failed_header,
                                                totalProCount
                                            )
                                        )
                                    )
                                }
                                // When only backstop pros exist, a backstop-specific title
                                // replaces the results title.
                                finalPros.isEmpty() && finalBackstopPros.isNotEmpty() -> {
                                    adapterList.add(MatchedResultsHeader(R.string.backstop_only_title))
                                }
                                else -> {
                                    adapterList.add(MatchedResultsHeader(R.string.new_cc_results_title))
                                    adapterList.add(MatchedResultsSubHeader(R.string.new_cc_results_subtitle))
                                }
                            }
                        } else {
                            when (copyVariant) {
                                MatchedResultsActivity.CopyVariant.NO_CONTACT -> {
                                    adapterList.add(MatchedResultsHeader(R.string.ipse_nocontact_header))
                                    adapterList.add(MatchedResultsSubHeader(R.string.ipse_nocontact_subheader))
                                }
                                MatchedResultsActivity.CopyVariant.STILL_DECIDING -> {
                                    adapterList.add(
                                        MatchedResultsHeader(
                                            titleStringId = R.string.ipse_still_deciding_header,
                                            gravity = 4
                                        )
                                    )
                                    adapterList.add(
                                        MatchedResultsSubHeader(
                                            titleStringId = R.string.ipse_still_deciding_header_subtitle,
                                            gravity = 4
                                        )
                                    )
                                    adapterList.add(
                                        MatchedResultsSubHeader(
                                            titleStringId = R.string.ipse_still_deciding_subheader,
                                            textSize = 14f
                                        )
                                    )
                                }
                                else -> {
                                    adapterList.add(MatchedResultsHeader(title = serviceRequest.taskName))
                                }
                            }
                        }
                    }

                    // The app-property-driven MM title is only added when no copy variant sets its
                    // own headers.
                    if (serviceRequest.isMMTypeRequest && copyVariant == null) {
                        adapterList.add(MatchedResultBucketTitle.MM_APP_PROP_DRIVEN_TITLE)
                    }

                    adapterList.addAll(finalPros.map { pro -> createProViewObject(pro = pro) })

                    if (finalBackstopPros.isNotEmpty()) {
                        // The backstop bucket title only appears when regular pros are listed
                        // above it.
                        if (finalPros.isNotEmpty()) {
                            adapterList.add(MatchedResultBucketTitle.BACKSTOP_PROS_TITLE)
                        }
                        adapterList.addAll(finalBackstopPros.map { pro ->
                            createProViewObject(
                                pro = pro
                            )
                        })

                        adapterList.add(3)
                    }


                    if (copyVariant == MatchedResultsActivity.CopyVariant.NO_CONTACT) {
                        adapterList.add(MatchedResultsSubHeader(R.string.ipse_nocontact_footer, gravity = 4))
                        adapterList.add(MatchedResultsCallHAButton)
                    }

                    return MatchedResultsAdapter(this, adapterList, appPropertyManager.getMMResultsHeader(), this)
                } else {
                    // With nothing to list, the bronze screen is shown once lead opt-in expired or
                    // CC choice closed, otherwise zero accepts. Returning null signals that no
                    // adapter exists.
                    if (isSpLeadOptInExpired() || ccChoiceClosed) view.showBronze()
                    else view.showZeroAccepts()

                    return null
                }
    }
}
