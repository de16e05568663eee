/*
 * Drives the combined-match results screen for one service request. After setView supplies the
 * view, request and resource provider, each resume shows the filtered or bronze state or loads the
 * request's experience decisions. Those decisions redirect to book-now or instant-connect, or lead
 * to getPros, which zips the pros, an optional aggregate rating, MHC categories and OL statuses
 * into combinedResults. User actions (single request, request from all, booking, back) create
 * leads or bookings and move spIds through the pending and requested sets. updateResultsList then
 * rebuilds the view objects from those sets, and Rx results that touch the view are observed on
 * the UI scheduler.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.ActivityType
import com.norrino.consumer.entity.AdBurnProStatus
import com.norrino.consumer.entity.CCLeadBookingDTO
import com.norrino.consumer.entity.ConsumerChoiceStatus
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.OBMatchEngagementType
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.PotLeadStatusEnum
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchEvents
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchRepository
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchAdapterPro
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.MHCViewObject
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.SimpleProViewObject
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.webservice.combinedmatch.model.CombinedMatchProDto
import com.norrino.consumer.webservice.combinedmatch.model.OppLeadStatusDto
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import java.time.ZoneId
import timber.log.Timber
import java.time.format.DateTimeFormatter
import java.util.Optional
import javax.inject.Inject

/**
 * Presenter whose lateinit view, serviceRequest and resourceProvider are set only by setView.
 * setView must therefore run before onViewCreated, onActivityResumed or any tap handler; otherwise
 * the first access throws UninitializedPropertyAccessException.
 */
class CombinedMatchResultsPresenter @Inject constructor(
        private val combinedMatchRepository: CombinedMatchRepository,
    private val schedulerProvider: SchedulerProvider,
    private val authenticationRepository: AuthenticationRepository,
    private val appPropertyManager: AppPropertyManager,
    override val eventLogger: EventLogger,
    private val compLeadManager: ComprehensiveLeadCreationManager,
        internal val olEventLogger: OLEventLogger,
        private val icManager: IcManager,
        private val consumerManager: ConsumerManager,
        private val newProjectManager: NewProjectManager
) : RxLifecycleAwarePresenter(), CombinedMatchResultsContract.Presenter {
    internal lateinit var serviceRequest: ServiceRequest
    private lateinit var view: CombinedMatchResultsContract.View
    /**
     * Set by any tap on a quote, card, refresh or request-all action. While it stays false, the
     * first back press can show the exit dialog instead of leaving.
     */
    private var userHasInteracted: Boolean = false
    /**
     * OL statuses from the last successful getPros zip. Entries with the OL_CONSUMER_RAQ code mark
     * their spIds as requested.
     */
    private var olStatuses: List<OppLeadStatusDto> = emptyList()
    private lateinit var resourceProvider: ResourceProvider

    /**
     * spIds whose lead or booking call is in flight. toViewObject shows a loading spinner for
     * these, and request-from-all skips them so no pro gets a second request while one is pending.
     */
    internal val pendingRequestSpIds: MutableSet<Long> = mutableSetOf()
    /**
     * spIds the consumer has already requested, accepted or opted in with. It grows from server
     * data in getPros and from successful lead calls, and only onRefreshResults empties it.
     * Sorting, contacted flags, match status and the request-all button all read it.
     */
    internal val requestedSpIds: MutableSet<Long> = mutableSetOf()

    /**
     * Current results. When a pre-priced package pro exists it is first, followed by CC, IB, OL
     * and ad-burn pros in that order.
     */
    private var combinedResults: List<CombinedMatchPro> = emptyList()
    /**
     * Ensures the exit dialog appears at most once per presenter, even if the user never interacts
     * afterwards.
     */
    private var exitConfirmationDialogShown: Boolean = false
    /**
     * Decision id passed to switchSRDecision when building the request in goToTinderList.
     */
    private val OL_DECISION_ID: Int = 27
    /**
     * Experience ids whose decision reported isDecided == true in the last fetchResults. Most
     * branching in this class, such as pre-priced loading, the IB checks and event props, reads
     * this set.
     */
    private var decidedExperienceIds: Set<Int> = emptySet()
    /**
     * Cache for getMhcCategories. While it is empty, the next call reads and parses the view's
     * JSON reader again.
     */
    private var mhcCategories: List<MHCCategory> = emptyList()

    override fun setView(
        view: CombinedMatchResultsContract.View,
        serviceRequest: ServiceRequest,
        resourceProvider: ResourceProvider
    ) {
        this.view = view
        this.serviceRequest = serviceRequest
        this.resourceProvider = resourceProvider
    }

    /**
     * Shared analytics flags merged into several events. DBS, IC and HFLC are hard-coded false,
     * while MHC comes from the decided experiences rather than from the result list.
     */
    private fun getCommonEventProps(): Map<String, Boolean> {
        return mapOf<String, Boolean>(
            Pair("OL_present",combinedResults.any{it.isOL()}),
            Pair("DBS_present", false),
            Pair("CC_present", combinedResults.any{it.isCC()}),
            Pair("IC_present", false),
            Pair("MHC_present",decidedExperienceIds.contains(MatchingExperienceType.PRE_PRICED_PACKAGES.id)),
            Pair("HFLC_present", false),
            Pair("Ad_burn_present", combinedResults.any{it.isAdBurn()}),
            Pair("IB_present", combinedResults.any{it.isIB()}),
            Pair("BN_present", combinedResults.any{it.isBN()})
        )
    }


    /**
     * Sets the toolbar subtitle from getToolbarAddress, which is blank unless the user has COMM
     * access.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        view.setToolbarSubtitle(getToolbarAddress())
        view.setToolbarTitle(R.string.project_address)
    }

    override fun logPageView() {
        // Reads the request held by newProjectManager rather than the serviceRequest field. Each
        // missing value is logged as the string "null", so the argument pairs keep their
        // positions.
        val sr = newProjectManager.project?.serviceRequest
        eventLogger.onPageView(
            "CombinedMatchResultsActivity",
            "srid",
            sr?.id ?: "null",
            "isFiltered",
            sr?.isFiltered ?: "null",
            "isDupeSr",
            sr?.isDupeSr ?: "null",
            "isHandyRequest",
            sr?.isHandyRequest ?: "null",
            "requestStatus",
            sr?.requestStatus ?: "null",
            "requestType",
            sr?.requestType ?: "null",
            "matchTypeId",
            sr?.matchTypeId ?: "null"
        )
    }
    override fun onActivityResumed() {
        // Filtered takes precedence over bronze. Both of these states skip loading and only log
        // the page view.
        if (serviceRequest.isFiltered) {
            view.showFiltered()
                logPageOmniture()
        } else if (serviceRequest.isBronze) {
            view.showBronze()
            logPageOmniture()
        } else {
            // fetchResults clears compositeDisposables before the results-viewed event below is
            // added, so that clear does not cancel the event.
            fetchResults()

            addManagedDisposable(
                combinedMatchRepository
                    .createCombinedMatchEvent(
                        serviceRequest.serviceOId,
                        CombinedMatchEvents.CM_RESULTS_VIEWED,
                        MatchingExperienceType.COMBINED_MATCH.id
                    )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe()
            )
        }
    }

    override fun registerEvent(event: String) {
        eventLogger.event(event)
    }

    private fun logPageOmniture() {

        eventLogger.onPageView(
            "CM SR Path Results", mapOf<String, Any>(
                    Pair("matchTypeID",serviceRequest.matchTypeId),
                    Pair("srOid",serviceRequest.serviceOId),
                    Pair("consumerID",serviceRequest.entityId),
                    Pair("taskid",serviceRequest.taskOId),
                ) + getCommonEventProps())
    }

    /**
     * Refetch used after a failed lead or booking. It restarts from the decision call, so the
     * screen may redirect again if a decision is still unpresented.
     */
    private fun refreshPros() {
        fetchResults()
    }
    private fun fetchResults() {
        // Clearing the composite disposes every subscription it currently holds, so a retry or
        // refresh drops any earlier in-flight calls. Pending spIds are reset to match, because
        // their calls will no longer report back.
        view.showLoadingIndicator()
        compositeDisposables.clear()
        pendingRequestSpIds.clear()
        addManagedDisposable(
            combinedMatchRepository.getDecisions(serviceRequest
                .serviceOId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A missing decision counts as not presented. Together with the decided check
                    // below, this means the redirect only fires for a decided experience that has
                    // not yet been shown.
                    val fbExpPresented = it.combinedMatchDecisionDtoList.firstOrNull { it.matchingExperienceId == MatchingExperienceType.FIXED_PRICE_BOOKING.id }?.isPresented ?: false
                    val icExpPresented = it.combinedMatchDecisionDtoList.firstOrNull { it.matchingExperienceId == MatchingExperienceType.INSTANT_CONNECT.id }?.isPresented ?: false
                    decidedExperienceIds = it.combinedMatchDecisionDtoList.filter { dec ->
                        dec.isDecided == true }.map { decision -> decision.matchingExperienceId }.toSet()
                    // Fixed-price booking wins over instant connect. Example: if both are decided
                    // and unpresented, only book-now is opened, and instant connect is left for a
                    // later fetch.
                    if (decidedExperienceIds.contains(MatchingExperienceType.FIXED_PRICE_BOOKING.id) && !fbExpPresented) {
                        // Quotes count as available when some other decided experience exists
                        // besides fixed-price booking and bronze. Example: decided
                        // {FIXED_PRICE_BOOKING, CONSUMER_CHOICE} gives true, while
                        // {FIXED_PRICE_BOOKING, BRONZE} gives false.
                        newProjectManager.project.isCombinedMatchQuotesAvailable = it.combinedMatchDecisionDtoList.any { dec ->
                            dec.matchingExperienceId != MatchingExperienceType.FIXED_PRICE_BOOKING.id && dec.matchingExperienceId != MatchingExperienceType.BRONZE.id && dec.isDecided == true
                        }
                        // Marks the experience as presented before navigating, so a later fetch
                        // that sees isPresented falls through instead of redirecting again.
                        combinedMatchRepository.updatePresentedExperiences(serviceRequest.serviceOId, listOf(MatchingExperienceType.FIXED_PRICE_BOOKING.id)).subscribeOn(schedulerProvider.io()).subscribe()
                        view.goToBookNow(serviceRequest)
                    } else if (decidedExperienceIds.contains(MatchingExperienceType.INSTANT_CONNECT.id) && !icExpPresented) {
                        combinedMatchRepository.updatePresentedExperiences(serviceRequest.serviceOId, listOf(MatchingExperienceType.INSTANT_CONNECT.id)).subscribe()
                        view.goToInstantConnect(serviceRequest)
                    } else {
                        // Reached when no redirect applies. getPros reuses the
                        // decidedExperienceIds just stored.
                        getPros()
                    }
                }, this::networkErrorHandler)
        )
    }

    /**
     * Zips four independent calls, so the list renders only once all four succeed. The rating and
     * MHC categories are requested only when pre-priced packages are decided; otherwise those
     * slots are filled with empty values. Any failure goes to networkErrorHandler.
     */
    private fun getPros() {
        val ratingSingle: Single<Optional<TaskAggregateRatingDto>> =
            if (decidedExperienceIds.contains(MatchingExperienceType.PRE_PRICED_PACKAGES.id)) {
                combinedMatchRepository.getAggregateRating(serviceRequest.taskOId)
                    .map { Optional.of(it) }
            } else {
                Single.just(Optional.empty())
            }

        // Always requested, even if no OL experience is decided, because requested spIds are
        // derived from it.
        val getOLStatus = combinedMatchRepository.getOLStatuses(serviceRequest.serviceOId)

        val getMhcCategories = if (decidedExperienceIds.contains(MatchingExperienceType.PRE_PRICED_PACKAGES.id)) {
            getMhcCategories()
        } else {
            Single.just(emptyList())
        }

        // Pros are requested only for the decided experience ids, grouped server-side by
        // experience id.
        val request = combinedMatchRepository.getProsForSR(serviceRequest.serviceOId, decidedExperienceIds.toList())
        addManagedDisposable(
            Single.zip(
                request,
                ratingSingle,
                getMhcCategories,
                getOLStatus
            ) { result, aggRatingResp, mhcCats, olStatuses ->
                this.olStatuses = olStatuses
                // The category name comes from the first category whose taskOids contain this
                // task. When no category matches, the fallback string is used instead of the
                // formatted name.
                val mhcCategory = mhcCats.firstOrNull { cat -> cat.taskOids.contains(serviceRequest.taskOId) }
                val mhcProName = mhcCategory?.categoryName?.let {
                    resourceProvider.getString(R.string.mhc_obridex_pro_name, it)
                } ?: resourceProvider.getString(R.string.mhc_obridex_professional_fallback)
                // The pre-priced package pro exists only when an aggregate rating was fetched,
                // that is only when pre-priced packages are decided. It uses spId 0 and no OL
                // status.
                val prePricedPackagePro = if (aggRatingResp.isPresent) {
                    val rating = aggRatingResp.get().overallAverageRating.toFloat()
                    val ratingCount = aggRatingResp.get().count

                    CombinedMatchPro(
                        0L,
                        mhcProName,
                        "",
                        rating,
                        ratingCount,
                        ProType.HA,
                        null,
                        false,
                        false,
                        null,
                        null,
                        MatchingExperienceType.PRE_PRICED_PACKAGES.id
                    )
                } else {
                    null
                }
                result to prePricedPackagePro
            }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe ({ (result, prePricedPackagePro) ->
                    view.hideLoadingIndicator()
                    // OL and ad-burn pros share one slot budget, and ad-burn pros keep all of
                    // theirs. Example: 5 slots with 2 ad-burn pros leaves 3 OL pros; with 6
                    // ad-burn pros the OL list is cut to 0, never negative.
                    val olSlots =  ConsumerAppPropertyExtensions.getOlAndAdBurnTotalSlots(appPropertyManager)
                    val consumerChoicePros =
                        result.prosByMatchExperienceId[MatchingExperienceType.CONSUMER_CHOICE.id] ?: emptyList()
                    val adBurnPros = result.prosByMatchExperienceId[MatchingExperienceType.AD_BURN.id]?: emptyList()
                    val opportunityPros = result.prosByMatchExperienceId[MatchingExperienceType.OPPORTUNITY_LEADS.id]?.take(maxOf(olSlots -  adBurnPros.size,0)) ?: emptyList()
                    val instantBookingPros = result.prosByMatchExperienceId[MatchingExperienceType.INSTANT_BOOKING.id] ?: emptyList()
                    // This order sets the display order before updateResultsList sorts requested
                    // pros to the end.
                    val pros = consumerChoicePros + instantBookingPros  + opportunityPros + adBurnPros


                    // Fired without keeping the disposable, so a later clear in fetchResults does
                    // not cancel it.
                    if (prePricedPackagePro != null) {
                        combinedMatchRepository.createPrePricedOrder(serviceRequest.serviceOId, serviceRequest.taskOId)
                            .subscribeOn(schedulerProvider.io())
                            .subscribe()
                    }
                    // Each IB pro shown is reported as DISPLAYED individually.
                    for (pro in instantBookingPros) {
                        addManagedDisposable(
                            combinedMatchRepository.updateIbEngagementStatus(serviceRequest.serviceOId, pro.spId, OBMatchEngagementType.DISPLAYED).subscribe(
                            )
                        )
                    }

                    val prePricedPros = if (prePricedPackagePro != null) listOf<CombinedMatchPro>(
                        prePricedPackagePro
                    ) else emptyList<CombinedMatchPro>()
                     // The pre-priced pro goes first. onBookingCardTapped relies on this because
                     // it only checks the first result.
                     combinedResults = prePricedPros + pros.map { it.toCombinedMatchPro() }
                    // A pro counts as already requested if it is an accepted CC pro, an accepted
                    // ad-burn pro, or has any non-zero leadId.
                    requestedSpIds.addAll(pros.filter { pro -> (pro.consumerChoiceStatusId == ConsumerChoiceStatus.ACCEPTED.id) || (pro.adBurnProStatusId == AdBurnProStatus.ACCEPTED.id) || (pro.leadId != 0L)}.map { pro -> pro.spId })
                    for (olStatus in olStatuses) {
                        if (olStatus.consumerOppLeadStatusCode == ConsumerOppLeadStatusCodes.OL_CONSUMER_RAQ) {
                            requestedSpIds.add(olStatus.spId.toLong())
                        }
                    }

                    // Logs only the OL pros that were presented, converted with their current
                    // requested state.
                    olEventLogger.logConsSpPresentedEvent(
                        serviceRequest.serviceOId,
                        combinedResults.filter{it.isOL()}.map{it.toOpportunityPro()}
                        )

                    // An empty result skips updateResultsList and the presented-experience update,
                    // showing the zero-accepts state instead.
                    if (combinedResults.isNotEmpty()) {
                        updateResultsList()
                        // Only experiences that actually returned pros are marked presented. A
                        // missing key counts as empty because null == true is false.
                        val experienceIdsToUpdate =
                            listOf(
                                MatchingExperienceType.CONSUMER_CHOICE.id,
                                MatchingExperienceType.AD_BURN.id,
                                MatchingExperienceType.OPPORTUNITY_LEADS.id,
                                MatchingExperienceType.INSTANT_BOOKING.id,
                            ).filter{result.prosByMatchExperienceId[it]?.isNotEmpty() == true}.toMutableList()
                        // Pre-priced packages are marked presented whenever they are decided, even
                        // if no rating came back and no pro was built.
                        if (decidedExperienceIds.contains(MatchingExperienceType.PRE_PRICED_PACKAGES.id)) experienceIdsToUpdate.add(MatchingExperienceType.PRE_PRICED_PACKAGES.id)
                        combinedMatchRepository.updatePresentedExperiences(serviceRequest.serviceOId, experienceIdsToUpdate).subscribeOn(schedulerProvider.io())
                            .subscribe()
                    } else {
                        view.showZeroAccepts()
                    }

                    logPageOmniture()
                }, this::networkErrorHandler)
        )
    }

    /**
     * Shared error path for both the decision call and the zipped pros call. Every such error is
     * reported as FRONT_END_TIMEOUT, whatever its type.
     */
    private fun networkErrorHandler(error: Throwable) {
        Timber.e(error)
        view.hideLoadingIndicator()

        addManagedDisposable(
            combinedMatchRepository.createCombinedMatchEvent(
                serviceRequest.serviceOId,
                CombinedMatchEvents.FRONT_END_TIMEOUT,
                MatchingExperienceType.COMBINED_MATCH.id
            )
                .subscribeOn(schedulerProvider.io())
                .subscribe()
        )

        view.showNetworkError(
            t = error,
            messageResId = R.string.combined_results_loading_err_msg,
            onRetry = {  fetchResults() },
            onCancel = { view.goToProjects() }
        )
    }

    /**
     * Builds the decision-switch request from fixed and request-derived values.
     * PotentialSRSelectDecisionDTO takes them positionally, so the argument order below must match
     * its constructor.
     */
    private fun goToTinderList() {
        val isConsumerMouId = serviceRequest.entityId
        val serviceOId = serviceRequest.taskOId
        val serviceOptimusId = serviceRequest.serviceOId
        val srMatchingMatchTypeId = SupportedMatchTypes.CR.matchTypeId
        val isProId = ""
        val oldSelectedDecisionIds = serviceRequest.entityId
        val switchTo = 1
        val matchingEventId = 0
        val isPjpId = serviceRequest.conZip
        val decisionId = OL_DECISION_ID
        val decisionType = 1
        val agent = false

        val request = PotentialSRSelectDecisionDTO(
            isConsumerMouId, serviceOId, serviceOptimusId, srMatchingMatchTypeId.toLong(), isProId,
            oldSelectedDecisionIds, switchTo, false, matchingEventId, isPjpId, decisionId,
            decisionType, agent
        )
        // When instant booking is decided, OL notifications are sent instead of switching the SR
        // decision. Either way, the tinder-list pros are fetched only after that call succeeds.
        val switchSrDecisionRx = if (decidedExperienceIds.contains(MatchingExperienceType.INSTANT_BOOKING.id))
            combinedMatchRepository.shotgunOlNotifications(serviceRequest.serviceOId)
        else
            icManager.switchSRDecision(request)

        val tinderListProsRx = switchSrDecisionRx.flatMap {
            combinedMatchRepository.getTinderListPros(serviceRequest.serviceOId)
        }.observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
        addManagedDisposable(
            tinderListProsRx
                .subscribe({
                    view.hideLoadingIndicator()
                    // The opt-in dialog is shown only when there are OL pros to offer; otherwise,
                    // and on any error, the user goes to projects.
                    if (it.olPros.isNotEmpty()) {
                        eventLogger.onPageView("CM TL Opt-In Overlay")
                        view.showSeeMoreProsDialog()
                    } else {
                        view.goToProjects()
                    }
                }, {
                    error -> Timber.i("Error updating SR decision: $error")
                    view.hideLoadingIndicator()
                    view.goToProjects()
                })
        )
    }

    /**
     * Reached from onBackPressed once something was requested. The loading indicator shown here is
     * hidden in goToTinderList, or left for the projects navigation.
     */
    private fun goToNextScreen() {
        view.showLoadingIndicator()
        addManagedDisposable(
            combinedMatchRepository.getCCAcceptGoalForSR(serviceRequest.serviceOId)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    // Example: a goal of 0 always leads to projects. A goal of 3 leads to the
                    // tinder list only if CC or IB is among the decided experiences.
                    if (it > 0 &&
                        (decidedExperienceIds.contains(MatchingExperienceType.CONSUMER_CHOICE.id) || decidedExperienceIds.contains(MatchingExperienceType.INSTANT_BOOKING.id))) {
                        goToTinderList()
                    } else {
                        view.goToProjects()
                    }
                }, { error ->
                    Timber.i("Error fetching acceptance goal: $error")
                    view.goToProjects()
                }))
    }

    /**
     * Re-renders from combinedResults, requestedSpIds and pendingRequestSpIds. It must run after
     * any change to those sets, because every view object and flag is derived at call time.
     */
    internal fun updateResultsList() {
        if (combinedResults.isNotEmpty()) {
            view.setHeadingText(R.string.new_cc_results_title)
            view.showResultsViews()
        }
        view.hideLoadingIndicator()
        // Writes the converted pros back onto the shared serviceRequest. Only pros whose OL status
        // is CONS_OPT_IN go into opportunityPros.
        serviceRequest.matchedServiceProviders = combinedResults.map { it.toServiceProvider() }
        serviceRequest.opportunityPros = combinedResults.filter {it.olStatus == CombinedMatchOlStatus.CONS_OPT_IN}
            .map { it.toOpportunityPro() }
        // Sorting by a Boolean puts false first, so pros not yet requested or opted in stay on
        // top. The sort is stable, so each group keeps the order from getPros.
        val sortedCombinedResultsList = combinedResults.sortedBy{it.spId in requestedSpIds ||
                it.olStatus == CombinedMatchOlStatus.CONS_OPT_IN}
        view.updateResultsList(sortedCombinedResultsList
            .map { it.toViewObject() })

        // The MHC card is left out of the count, because request-from-all never sends it a lead.
        val numNonMHCSps = combinedResults.count { !it.isMHC() }
        // Example: 4 non-MHC pros with 2 requested leaves 2 > 1, so the button shows; with 3
        // requested it hides. The button is also always hidden when instant booking is decided.
        if (numNonMHCSps - requestedSpIds.size > 1 && !decidedExperienceIds.contains(MatchingExperienceType.INSTANT_BOOKING.id)) {
            view.showRequestQuotesFromAllButton()
            // Empty callbacks swallow both the result and any error of this analytics event.
            addManagedDisposable(
                combinedMatchRepository.createCombinedMatchEvent(
                    serviceRequest.serviceOId,
                    CombinedMatchEvents.CC_REQUEST_QUOTES_FROM_ALL_SHOWN,
                    MatchingExperienceType.CONSUMER_CHOICE.id
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({}, {})
            )
        } else {
            view.hideRequestQuotesFromAllButton()
        }

    }

    /**
     * Chooses one path per tap: booking for CC pros that allow instant booking when CC booking is
     * enabled, an IB quote followed by booking for IB pros, and a plain lead for everyone else.
     */
    override fun onRequestQuoteTapped(pro: CombinedMatchPro) {
        userHasInteracted = true

        if (pro.isCC()) {
            addManagedDisposable(
                combinedMatchRepository.createCombinedMatchEvent(
                    serviceRequest.serviceOId,
                    CombinedMatchEvents.CC_REQUEST_A_QUOTE_SELECTED,
                    MatchingExperienceType.CONSUMER_CHOICE.id
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe()
            )
        }

        if (pro.isOL()) {
            eventLogger.event("CM SR Path Results_Single Invite to Quote")
        } else {
            eventLogger.event("CM SR Path Results_Single Request Quote", getCommonEventProps())
        }

        if (ConsumerAppPropertyExtensions.isCCBookingEnabled(appPropertyManager) && pro.isCC() && pro.instantBookingAllowed) {
            startBooking(pro, false)
        } else if (pro.isIB()) {
            addManagedDisposable(
                combinedMatchRepository.requestIbOlQuote(serviceRequest.serviceOId, pro.spId)
                    .flatMap {
                        combinedMatchRepository.updateIbEngagementStatus(
                            serviceRequest.serviceOId,
                            pro.spId,
                            OBMatchEngagementType.SERVICE_VIEWED
                        )
                    }
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        requestedSpIds.add(pro.spId)
                        startBooking(pro, false)
                    }, {
                        // Booking starts even if the quote or engagement call failed; in that case
                        // the pro is just not marked as requested.
                        startBooking(pro, false)
                    })
            )
        } else {
            createLead(pro)
        }
    }

    override fun onBookButtonTapped() {
        eventLogger.event("CM SR Path Results_Book Online")
        // Goes straight to pre-priced checkout without creating a lead.
        view.goToPrePricedCheckout(serviceRequest)
    }

    override fun onBookingCardTapped() {
        // Does nothing unless the first result is the MHC pro. The profile is built from a bare
        // ServiceProvider with spId 0, because that pro has no real id.
        combinedResults.firstOrNull()?.takeIf { it.isMHC() }?.let { mhcPro ->
            val baseSP = ServiceProvider()
            baseSP.companyName = mhcPro.spName
            baseSP.ratingCount = mhcPro.ratingCount
            baseSP.compositeRating = mhcPro.compositeRating.toDouble()
            baseSP.proSourceType = ProType.MHC

            view.showSpProfile(
                spId = 0,
                serviceRequest = serviceRequest,
                pro = baseSP,
                proType = ProType.MHC,
                sourceView = SourceView.CM_RESULTS
            )
        }
    }

    /**
     * Marks the pro pending before the call, so its card shows a spinner once the list is next
     * rendered. The pro leaves pending in both outcomes.
     */
    private fun createLead(pro: CombinedMatchPro) {
        pendingRequestSpIds.add(pro.spId)
        // Only ad-burn pros send a contact placement type; every other experience sends null.
        val singleMatchLeadSource = if (pro.matchExperienceTypeId == MatchingExperienceType.AD_BURN.id) {
            "ANDROID_SR_RAQ_COMBINED_RESULTS"
        } else {
            null
        }
        addManagedDisposable( combinedMatchRepository.createLead(serviceRequest.serviceOId, pro.spId, contactPlacementType = singleMatchLeadSource, experienceTypeId = pro.matchExperienceTypeId)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ response ->
                // Handle success (e.g., update UI or state)
                pendingRequestSpIds.remove(pro.spId)
                // Any other status clears the spinner without marking the pro as requested, and
                // the list is refreshed either way.
                if (response.leadCreationStatus == "LEAD_CREATED_SUCCESSFUL" || response.leadCreationStatus == "CONSUMER_OPT_IN_OL") {
                    requestedSpIds.add(pro.spId)
                    if (pro.isOL())
                        olEventLogger.logConsOptInTinderList(
                            serviceRequest.serviceOId,
                            pro.spId
                        )
                }

                updateResultsList()

            }, {
                Timber.e(it)

                // Handle failure (e.g., show error message)
                pendingRequestSpIds.remove(pro.spId)

                view.showNetworkError(it, R.string.request_quote_error_msg)
                // The refetch clears compositeDisposables, which also disposes any other lead or
                // booking call still in flight.
                refreshPros()
            }))
    }
    /**
     * Creates an in-person-estimate lead with booking for this pro. requestingFromAll is only
     * passed through to the booking overlay. On failure the pro leaves pending and the results are
     * refetched.
     */
    internal fun startBooking(pro: CombinedMatchPro, requestingFromAll: Boolean) {
        eventLogger.onPageView("CM SR Path Results Booking Overlay")
        if (pro.isCC()) {
            addManagedDisposable(
                combinedMatchRepository.createCombinedMatchEvent(
                    serviceRequest.serviceOId,
                    CombinedMatchEvents.CC_BOOKING_APPOINTMENT_SHOWN,
                    MatchingExperienceType.CONSUMER_CHOICE.id
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe()
            )
        }
        pendingRequestSpIds.add(pro.spId)
        addManagedDisposable(
            compLeadManager.createLeadWithBooking(CCLeadBookingDTO(ActivityType.IN_PERSON_ESTIMATE.id, pro.spId, serviceRequest.serviceOId))
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({ response ->
                    val bhapi = pro.toServiceProvider()
                    view.showBookingOverlay(bhapi, serviceRequest, requestingFromAll)

                }, {
                    Timber.e(it)

                    pendingRequestSpIds.remove(pro.spId)
                    refreshPros()
                })
        )
    }

    override fun onBackPressed() {
        // Back handling in priority: a one-time exit dialog before any interaction, then the
        // follow-up flow if anything was requested, and otherwise straight to projects.
        if (!userHasInteracted && !exitConfirmationDialogShown && combinedResults.isNotEmpty()) {
            view.showCcExitDialog()
            exitConfirmationDialogShown = true
        } else if (requestedSpIds.isNotEmpty()) {
            view.showLoadingIndicator()
            eventLogger.event("CM SR Path Results_Exit X", getCommonEventProps())
            goToNextScreen()
        } else {
            eventLogger.event("CM SR Path Results_Exit X", getCommonEventProps())
            view.goToProjects()
        }
    }

    override fun fccSingleProGoToMyProjects() {
        //no-op
    }

    override fun onRefreshResults() {
        userHasInteracted = true
        // Clearing the requested set first lets the refetch rebuild it purely from server data.
        requestedSpIds.clear()
        refreshPros()
    }

    /**
     * Reserves at most one instant-bookable pro for booking and sends leads to all other eligible
     * non-MHC pros in a single batch. The batch result then updates the requested set before
     * booking starts.
     */
    override fun onRequestQuotesFromAllTapped() {
        userHasInteracted = true
        // Only the analytics event name depends on OL being decided; the request flow is the same
        // either way.
        if (decidedExperienceIds.contains(MatchingExperienceType.OPPORTUNITY_LEADS.id)) {
            eventLogger.event("CM SR Path Results_Invite All")
        }
        else {
            eventLogger.event("CM SR Path Results_Request Quotes From All", getCommonEventProps())
        }
        addManagedDisposable(
            combinedMatchRepository.createCombinedMatchEvent(
                serviceRequest.serviceOId,
                CombinedMatchEvents.CC_REQUEST_QUOTES_FROM_ALL_SELECTED,
                MatchingExperienceType.CONSUMER_CHOICE.id
            )
                .subscribeOn(schedulerProvider.io())
                .subscribe()
        )

        view.showRequestFromAllLoading()
        // Picks the first result that allows instant booking and is neither requested nor pending.
        // Its spId is marked pending right away, so the filter below excludes it.
        val instantBookingPro = combinedResults.firstOrNull { it.instantBookingAllowed && !(requestedSpIds + pendingRequestSpIds).contains(it.spId)}
        if (instantBookingPro != null) {
            pendingRequestSpIds.add(instantBookingPro.spId)
        }
        // Example: with pros A (requested), B (instant booking), C and the MHC card, B is reserved
        // and only C gets a lead.
        val leadCreationPros = combinedResults.filter { it != instantBookingPro && !(requestedSpIds + pendingRequestSpIds).contains(it.spId)  && !it.isMHC() }
        // Pending is filled before updateResultsList, so every affected card shows its spinner
        // while the batch runs.
        pendingRequestSpIds.addAll(leadCreationPros.map { it.spId })
        updateResultsList()
        val resultsList = leadCreationPros.map { CombinedMatchRepository.LeadCreationInfo(it.spId, if (it.matchExperienceTypeId == MatchingExperienceType.AD_BURN.id) "ANDROID_SR_RAQ_COMBINED_RESULTS" else null, it.matchExperienceTypeId )}
        addManagedDisposable(
            combinedMatchRepository.createMultipleLeads(serviceRequest.serviceOId, resultsList)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Only responses with a successful or OL opt-in status count; the spIds of all
                    // other responses are simply left unrequested.
                    val matchedSpIds = it.filter { response ->
                        response.leadCreationStatus == "LEAD_CREATED_SUCCESSFUL" || response.leadCreationStatus == "CONSUMER_OPT_IN_OL" }
                        .map { resp -> resp.spId }
                    requestedSpIds.addAll(matchedSpIds)
                    // Clears all pending ids, including the reserved instant-booking pro;
                    // startBooking adds that pro back.
                    pendingRequestSpIds.clear()

                    // Opt-in logging is limited to matched pros whose type is OL.
                    val olProsMatched = leadCreationPros.filter { pro -> pro.spId in matchedSpIds && pro.isOL() }
                    olProsMatched.forEach {
                        olEventLogger.logConsOptInTinderList(
                            serviceRequest.serviceOId,
                            it.spId)
                    }
                    updateResultsList()
                    // Booking starts only after the batch succeeds. The batch error path below
                    // never starts a booking.
                    if (instantBookingPro != null) {
                        startBooking(instantBookingPro, true)
                    }
                }, {error ->
                    Timber.e(error)
                    pendingRequestSpIds.clear()
                    updateResultsList()
                })
        )

    }

    /**
     * OL pros open the profile as an OpportunityPro and all others as a ServiceProvider. Ad-burn
     * pros are typed AL and everything else HA.
     */
    override fun onProCardTapped(pro: CombinedMatchPro) {
        userHasInteracted = true
        val spri = if (pro.isOL()) {
            (pro.toOpportunityPro() as ServiceProviderResultInterface)
        } else {
            (pro.toServiceProvider() as ServiceProviderResultInterface)
        }
        view.showSpProfile(
            spId = pro.spId,
            serviceRequest = serviceRequest,
            pro = spri,
            proType = if (pro.isAdBurn()) ProType.AL else ProType.HA,
            sourceView = SourceView.CM_RESULTS
        )
    }

    /**
     * A null access level is treated as NONE. Without COMM rights, or without a cached consumer
     * address, the subtitle is an empty string.
     */
    private fun getToolbarAddress(): String {
        return if ((authenticationRepository.accessLevel
                ?: AccessLevel.NONE).hasRightsTo(AccessLevel.COMM)
        ) consumerManager.cachedConsumer?.primaryStreetAddress ?: "" else ""
    }

    override fun onCheckboxTapped(pro: CombinedMatchPro, isChecked: Boolean) {
        //no-op
    }

    /**
     * CC pros become a ConsumerChoicePro so they can carry the instant-booking flag. The contacted
     * flag and match status are read from requestedSpIds when this is called, so results converted
     * earlier go stale when that set changes.
     */
    private fun CombinedMatchPro.toServiceProvider(): ServiceProvider {
        val serviceProvider = if (isCC()) {
            ConsumerChoicePro().apply {
                setInstantBookingAllowed(this@toServiceProvider.instantBookingAllowed)
            }
        } else ServiceProvider()
        serviceProvider.companyName = spName
        serviceProvider.companyOverview = companyOverview
        serviceProvider.ratingCount = ratingCount
        serviceProvider.compositeRating = compositeRating.toDouble()
        serviceProvider.id = spId
        serviceProvider.isContacted = spId in requestedSpIds
        serviceProvider.matchStatus = if (spId in requestedSpIds) "Accepted" else "Presented"
        serviceProvider.proSourceType = proType
        serviceProvider.matchExperienceTypeId = matchExperienceTypeId.toLong()
        return serviceProvider

    }

    /**
     * Maps the OL status onto the lead-status enum: PRO_OPT_IN gives ACCEPTED and DOUBLE_OPT_IN
     * gives MATCHED. CONS_OPT_IN, NO_OPT_IN and null all give NOTIFIED, although CONS_OPT_IN still
     * sets hasConsTakenAction.
     */
    private fun CombinedMatchPro.toOpportunityPro(): OpportunityPro {
        val opportunityPro = OpportunityPro()
        opportunityPro.spId = spId
        opportunityPro.hasConsTakenAction = olStatus == CombinedMatchOlStatus.CONS_OPT_IN || olStatus == CombinedMatchOlStatus.DOUBLE_OPT_IN
        opportunityPro.potLeadStatusEnum =
            when (olStatus) {
            CombinedMatchOlStatus.PRO_OPT_IN -> {
                PotLeadStatusEnum.ACCEPTED
            }

            CombinedMatchOlStatus.DOUBLE_OPT_IN -> {
                PotLeadStatusEnum.MATCHED
            }

            else -> {
                PotLeadStatusEnum.NOTIFIED
            }
        }

        opportunityPro.companyName = spName
        opportunityPro.ratingCount = ratingCount
        opportunityPro.compositeRating = compositeRating.toDouble()
        opportunityPro.setContacted(spId in requestedSpIds)
        opportunityPro.matchStatus = if (spId in requestedSpIds) "Accepted" else "Presented"

        return opportunityPro
    }

    private fun CombinedMatchPro.toViewObject(): CombinedMatchAdapterPro {
        return if (isMHC()) {
            toMHCViewObject()
        } else {
            // A pro counts as requested once a quote was requested or the consumer opted in
            val isRequested = spId in requestedSpIds || olStatus == CombinedMatchOlStatus.CONS_OPT_IN
            val badgeText = if (isCorporateAccount) {
                R.string.combined_match_corporate_account
            } else {
                R.string.combined_match_angi_approved
            }
            // Formats in the default locale, for example "Tuesday, Mar 5, 3:30PM". It stays null
            // when the pro has no appointment.
            val appointmentText = appointmentTime?.let {
                DateTimeFormatter.ofPattern("EEEE, MMM d, h:mma").format(it)
            }
            // The sixth argument is passed as the negation of isRequested. The requested label
            // appears only for requested pros without an appointment time.
            SimpleProViewObject(
                ProCardViewObject(
                    this,
                    spName,
                    ratingCount,
                    compositeRating,
                    appointmentText,
                    !isRequested,
                    showRequestedLabel = isRequested && appointmentTime == null,
                    isRequested = isRequested,
                    badgeText = badgeText,
                    showLoadingSpinner = spId in pendingRequestSpIds
                )
            )
        }
    }

    override fun tlOptInSeeMoreTapped() {
        eventLogger.event("CM TL Opt-In Overlay_See more")
        view.goToTinderList()
    }

    override fun seeMoreProsDialogExitPressed() {
        eventLogger.event("CM TL Opt-In Overlay_No thanks")
        view.goToProjects()
    }

    /**
     * Parses the JSON from the view's reader on the io scheduler and closes it via use. The parse
     * happens once, unless it yields an empty list, in which case the next call reads again.
     */
    private fun getMhcCategories(): Single<List<MHCCategory>> {
        return Single.fromCallable {
            if (mhcCategories.isEmpty()) {
                val reader = view.getMhcCategoriesReader()
                val type = object : TypeToken<List<MHCCategory>>() {}.type
                mhcCategories = reader.use { Gson().fromJson<List<MHCCategory>>(it, type) }
            }
            mhcCategories
        }.subscribeOn(schedulerProvider.io())

    }

    /**
     * Example: with the MHC card plus 3 other results and all 3 requested, 3 == 4 - 1 gives true.
     * One pending pro makes it false.
     */
    private fun CombinedMatchPro.toMHCViewObject(): MHCViewObject {
        return MHCViewObject(
            spId = 0, // Placeholder SP ID
            spName = spName,
            compositeRating = compositeRating,
            ratingCount = ratingCount,
            showOrangeButton = requestedSpIds.size == combinedResults.size - 1
        )
    }

}

private const val AD_BURN_CONTACT_PLACEMENT_TYPE = "ANDROID_SR_RAQ_COMBINED_RESULTS"

/**
 * Null name, overview and flags default to empty or false, and a missing or non-numeric rating
 * string becomes 0f. Ad-burn DTOs get ProType AL and all others HA.
 */
fun CombinedMatchProDto.toCombinedMatchPro(): CombinedMatchPro = CombinedMatchPro(
    spId = spId,
    spName = companyName.orEmpty(),
    companyOverview = companyOverview.orEmpty(),
    compositeRating = compositeRating?.toFloatOrNull() ?: 0f,
    ratingCount = ratingCount,
    proType = if (matchExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA,
    phoneNumber = phoneNumber,
    isCorporateAccount = isCorporateAccount ?: false,
    instantBookingAllowed = instantBookingAllowed ?: false,
    appointmentTime = appointment?.run {
        // Converts the appointment start to the device's zone and then drops the zone. A null
        // appointment or start time yields null.
        startTime
            ?.withZoneSameInstant(ZoneId.systemDefault())
            ?.toLocalDateTime()
    },
    olStatus =  if (isOL()) {
        // Only OL DTOs get a status. Example: consumer true with pro true gives DOUBLE_OPT_IN,
        // consumer true with pro null gives CONS_OPT_IN, and both null gives NO_OPT_IN.
        when {
            hasConsTakenAction == true && hasSpTakenAction == true -> CombinedMatchOlStatus.DOUBLE_OPT_IN
            hasConsTakenAction == true -> CombinedMatchOlStatus.CONS_OPT_IN
            hasSpTakenAction == true -> CombinedMatchOlStatus.PRO_OPT_IN
            else -> CombinedMatchOlStatus.NO_OPT_IN
        }
    } else {
        null
    },
    matchExperienceTypeId = matchExperienceTypeId
)

/**
 * Checks only the DTO's experience id, with no look at its opt-in flags.
 */
private fun CombinedMatchProDto.isOL(): Boolean {
    return matchExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id
}
