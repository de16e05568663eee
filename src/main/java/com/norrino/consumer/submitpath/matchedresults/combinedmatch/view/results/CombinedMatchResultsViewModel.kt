/*
 * Runs the combined-results screen for the current project's service request: it loads the match
 * decisions, loads the pros for each decided experience, merges them into one list of
 * CombinedMatchPro and sends UI commands to the screen as CombinedMatchEvent values on a shared
 * flow. A normal load goes onActivityResumed, then findPastBookings, then fetchResults, then
 * processFetchedResults, then fetchPros and getProForSR, then processFetchedPros and finally
 * updateResultsList. Decided-but-not-yet-presented experiences can send the user to instant
 * connect or book-now instead. Single quotes, request-all and bookings move sp ids from
 * pendingRequestSpIds to requestedSpIds and redraw the list from those sets. processFetchedResults
 * and processFetchedPros read the lateinit decision and pro responses, so those responses must be
 * loaded before either runs.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.experiementmanager.domain.ExperimentManager
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.FccLightInCombinedResults
import com.norrino.consumer.abtesting.SrIdTrackParam
import com.norrino.consumer.abtesting.SrIdTrackValue
import com.norrino.consumer.appproperty.isCCBookingEnabled
import com.norrino.consumer.appproperty.isCombinedResultsRedesignEnabled
import com.norrino.consumer.appproperty.olAndAdBurnTotalSlots
import com.norrino.consumer.appproperty.servicesFirstTaskIds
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
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.promoPopupShownEvent
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO
import com.norrino.consumer.myprojects.repository.MyProjectsRepository
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchEvents
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchRepository
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchAdapterPro
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchResultsAdapterEventHandler
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.FccLightProViewObject
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.MHCViewObject
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.RedesignedProViewObject
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.SimpleProViewObject
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.consumer.utility.AssetProvider
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.webservice.combinedmatch.model.CombinedMatchProResponse
import com.norrino.consumer.webservice.combinedmatch.model.GetCombinedMatchDecisionsResponse
import com.norrino.consumer.webservice.combinedmatch.model.OppLeadStatusDto
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.exception.HttpClientException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements CombinedMatchResultsAdapterEventHandler, so card taps in the results adapter come
 * back here as onRequestQuoteTapped, onProCardTapped, onCheckboxTapped, onBookButtonTapped,
 * onBookingCardTapped and fccSingleProGoToMyProjects.
 */
class CombinedMatchResultsViewModel @Inject internal constructor(
    internal val combinedMatchRepository: CombinedMatchRepository,
    internal val schedulerProvider: SchedulerProvider,
    private val authenticationRepository: AuthenticationRepository,
    private val appPropertyManager: AppPropertyManager,
    val eventLogger: EventLogger,
    private val compLeadManager: ComprehensiveLeadCreationManager,
    private val olEventLogger: OLEventLogger,
    private val icManager: IcManager,
    private val consumerManager: ConsumerManager,
    val newProjectManager: NewProjectManager,
    private val assetProvider: AssetProvider,
    internal val resourceProvider: ResourceProvider,
    private val handyRatingReviewRepository: HandyRatingReviewRepository,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val experimentManager: ExperimentManager,
    private val dispatcherProvider: DispatcherProvider,
    private val loadTimeLogger: LoadTimeLogger,
    private val abTestManagerV2: ABTestManagerV2
) : ViewModel(), CombinedMatchResultsAdapterEventHandler {
    /**
     * Used as the location label for the three upsell tap events sent from onEvent.
     */
    private val SERVICES_RQFA_UPSELL_MODAL = "Services RQFA Upsell Modal"

    /**
     * Sent as the contact placement type only when a lead is created for an AD_BURN pro, both in
     * createLead and in the request-all batch; other experiences send null.
     */
    private val AD_BURN_CONTACT_PLACEMENT_TYPE = "ANDROID_SR_RAQ_COMBINED_RESULTS"

    /**
     * When true, the results were already fetched on the submit path. onActivityResumed then goes
     * straight to processFetchedResults, and processFetchedResults skips fetchPros and uses the
     * proResponse already held. The redirect branches and processFetchedPros reset it to false, so
     * later loads go back to the network.
     */
    var comingFromSrPath = false

    /**
     * Performance trace opened by startLoadTimer and closed by whichever of the three stop methods
     * runs first.
     */
    private var trace: Trace? = null
    /**
     * Wall-clock start in milliseconds, passed to loadTimeLogger when the page finishes loading.
     */
    private var startTime: Long = 0
    /**
     * Set only on a successful stopLoadTimer, never by the error or null paths.
     */
    var hasLoggedPerformanceMetric = false
    /**
     * Set from outside this class; while true, stopLoadTimer returns early, so the trace keeps
     * running and no load time is recorded.
     */
    var hasBackgroundedApp = false
    /**
     * Opens a fresh Firebase Performance trace and records the start time; each call replaces the
     * previous trace reference.
     */
    fun startLoadTimer(){
        trace = FirebasePerformance.getInstance().newTrace("CM SR Path Results")
        trace?.start()
        startTime = Date().time
    }

    /**
     * Normal end of a load: it stops the trace and reports elapsed time from startTime to
     * loadTimeLogger.
     */
    fun stopLoadTimer(){
        if(hasBackgroundedApp){ // the page load time isn't logged when the app was backgrounded
            return
        }
        hasLoggedPerformanceMetric = true
        trace?.stop()
        loadTimeLogger.onPageLoaded(startTime, "CM SR Path Results")
    }

    /**
     * Failure end of a load: it stops the trace and records a failed load instead of a duration;
     * hasLoggedPerformanceMetric stays false.
     */
    fun stopLoadTimerError(){
        trace?.stop()
        loadTimeLogger.onPageLoadFailed("CM SR Path Results")
    }

    /**
     * Stops the trace and records a null load time, leaving hasLoggedPerformanceMetric untouched.
     */
    fun logNullPageLoadTime(){
        trace?.stop()
        loadTimeLogger.logNullPageLoadTime("CM SR Path Results")
    }

    /**
     * Asks ABTestManagerV2 for the FccLightInCombinedResults split, tracked by the service request
     * id, and hands the resulting flow to FetchAbTestsFlow; collecting in viewModelScope ties its
     * lifetime to this view model.
     */
    fun fetchAbTests() {
        FetchAbTestsFlow(abTestManagerV2.getSplitDecision(
            splitABTest = FccLightInCombinedResults,
            tracking = mapOf(SrIdTrackParam to SrIdTrackValue(newProjectManager.getProject().serviceRequest.id)),
        ), this)
            .launchIn(viewModelScope)
    }

    /**
     * Makes the exit confirmation in onBackPressed appear at most once for the life of this view
     * model.
     */
    private var exitConfirmationDialogShown = false
    /**
     * The list the screen shows, rebuilt by processFetchedPros with the MHC pro first when there
     * is one; the presence flags, upsell check and view-object rules all read it.
     */
    var combinedResults: List<CombinedMatchPro> = emptyList()
    /**
     * Cache for the parsed asset; empty means not read yet, so getMhcCategories parses again.
     */
    private var mhcCategories = listOf<MHCCategory>()
    /**
     * When non-null, processFetchedPros places it at the head of combinedResults and creates a
     * pre-priced order for the service request.
     */
    internal var mhcPro: CombinedMatchPro? = null

    /**
     * A MutableSharedFlow with no replay, so an event emitted while the screen is not collecting
     * is not kept for later.
     */
    val events = MutableSharedFlow<CombinedMatchEvent>()

    /**
     * Every Rx subscription is added here; fetchResults clears it, which disposes any request
     * still in flight from an earlier load.
     */
    private var compositeDisposables = CompositeDisposable()

    /**
     * Sp ids whose quote or booking request is in flight; cards show a spinner for them and
     * request-all skips them.
     */
    private val pendingRequestSpIds: MutableSet<Long> = hashSetOf()
    /**
     * Sp ids already requested; they decide isRequested, checkbox visibility, matchStatus
     * "Accepted" and the count checks in request-all. Only onRefreshResults clears the whole set.
     */
    internal val requestedSpIds: MutableSet<Long> = hashSetOf()
    /**
     * Sp ids ticked in the FCC light view; with useFccLight on, request-all only targets these.
     */
    var fccCheckedCards: MutableSet<Long> = mutableSetOf()
    /**
     * Read in processFetchedPros, where each entry with status OL_CONSUMER_RAQ marks its sp id as
     * requested.
     */
    internal var olStatuses: List<OppLeadStatusDto> = listOf()

    /**
     * Switches cards to FCC light view objects, turns off logPageOmniture and the request-all
     * analytics, and limits request-all to fccCheckedCards.
     */
    var useFccLight: Boolean = false

    /**
     * When true, processFetchedPros does not treat the load as FCC light even if services direct
     * is decided.
     */
    var pastBookingExists: Boolean = false

    /**
     * Passed as the decision id of the PotentialSRSelectDecisionDTO built in goToTinderList.
     */
    private val OL_DECISION_ID = 27

    /**
     * Set on each successful getDecisions in fetchResults. Reading it before the first success
     * throws UninitializedPropertyAccessException, so processFetchedResults, processFetchedPros
     * and isUpsellValid rely on a finished load.
     */
    private lateinit var getCombinedMatchDecisionsResponse: GetCombinedMatchDecisionsResponse
    /**
     * Ids of decisions whose isDecided is true. They choose the optional requests in fetchPros,
     * the redirects in processFetchedResults and the target screen in goToNextScreen.
     */
    internal var decidedExperienceIds = setOf<Int>()

    /**
     * Once true, the back button no longer shows the exit confirmation; taps, refresh and
     * already-requested pros all set it.
     */
    private var userHasInteracted = false

    /**
     * Must be assigned before processFetchedPros runs, because that method reads its
     * prosByMatchExperienceId map without a check.
     */
    internal lateinit var proResponse: CombinedMatchProResponse

    /**
     * Set when the FIXED_PRICE_BOOKING decision is decided or a fixed-price branch is taken. It is
     * passed with every GoToProjects event and is one condition of the upsell.
     */
    var showServicesDirect = false
    /**
     * Set in processFetchedResults when FIXED_PRICE_BOOKING was already presented; it sends
     * processFetchedPros through its fixed-price branch.
     */
    var fromFixedPricePath = false

    var hasAlreadyDisplayedCardsPreChecked: Boolean = false

    /**
     * Null until loadHandyRatings succeeds; a failed load writes null again, so the next
     * loadHandyRatings call retries.
     */
    private val _rating = MutableStateFlow<HandyRatingReviewDto?>(null)
    /**
     * Hands out the same MutableStateFlow instance that backs _rating.
     */
    val rating: MutableStateFlow<HandyRatingReviewDto?>
        get() = _rating

    /**
     * Every subscription should go through here so the clear in fetchResults can dispose it.
     */
    fun addManagedDisposable(disposable: Disposable) {
        compositeDisposables.add(disposable)
    }

    /**
     * Recomputed from combinedResults and decidedExperienceIds on each read. For example, two CC
     * pros and one OL pro with PRE_PRICED_PACKAGES decided give OL_present, CC_present and
     * MHC_present true. DBS, IC and HFLC are always false.
     */
    private val commonEventProps: Map<String, Boolean>
        get() {
            return mapOf(
                "OL_present" to combinedResults.any { it.isOL() },
                "DBS_present" to false,
                "CC_present" to combinedResults.any { it.isCC() },
                "IC_present" to false,
                "MHC_present" to decidedExperienceIds.contains(MatchingExperienceType.PRE_PRICED_PACKAGES.id),
                "HFLC_present" to false,
                "Ad_burn_present" to combinedResults.any { it.isAdBurn() },
                "IB_present" to combinedResults.any { it.isIB() },
                "BN_present" to combinedResults.any { it.isBN() }
            )
        }

    /**
     * Properties for the upsell analytics; a missing service request or cached consumer leaves the
     * matching values null rather than failing.
     */
    private fun getCommonProperties(): Map<String, Any?> {
        val serviceRequest = newProjectManager.getProject().serviceRequest
        val consumer = consumerManager.cachedConsumer
        return mapOf(
            "obriDexAggregatePage" to SupportedMatchTypes.CR.description,
            "taskid" to serviceRequest?.taskOId,
            "obriDexUserId" to consumer?.entityId,
            "obriDexSrOid" to serviceRequest?.id
        )
    }

    /**
     * Checks are ordered, so a request that is both filtered and bronze shows the filtered screen.
     * Only the last branch loads results and records CM_RESULTS_VIEWED.
     */
    fun onActivityResumed() {
        if (newProjectManager.getProject().serviceRequest == null) {
            sendEvent(CombinedMatchEvent.GoToProjects(showServicesDirect))
        } else if (newProjectManager.getProject().serviceRequest.isFiltered) {
            sendEvent(CombinedMatchEvent.ShowFiltered)
            logPageOmniture()
        } else if (newProjectManager.getProject().serviceRequest.isBronze){
            sendEvent(CombinedMatchEvent.ShowBronze)
            logPageOmniture()
        } else {
            // Past bookings are looked up first because their result decides FCC light later;
            // findPastBookings calls fetchResults itself on its null-consumer and error paths.
            if (!comingFromSrPath) {
                sendEvent(CombinedMatchEvent.ShowLoadingIndicator)
                findPastBookings()
            } else {
                processFetchedResults()
            }
            // The viewed event runs on the io scheduler with no result handling, and its
            // disposable is kept so a later fetchResults can cancel it.
            val d = combinedMatchRepository.createCombinedMatchEvent(
                newProjectManager.getProject().serviceRequest.serviceOId,
                CombinedMatchEvents.CM_RESULTS_VIEWED,
                MatchingExperienceType.COMBINED_MATCH.id
            ).subscribeOn(schedulerProvider.io()).subscribe()
            addManagedDisposable(d)
        }
    }

    /**
     * Each value falls back to the string "null" when the project or its service request is
     * missing, so the logger always gets an even list of keys and values.
     */
    fun logPageView() {
        eventLogger.onPageView(
            "CombinedMatchResultsFragment",
            "srid",
            newProjectManager.getProject()?.serviceRequest?.id ?: "null",
            "isFiltered",
            newProjectManager.getProject()?.serviceRequest?.isFiltered ?: "null",
            "isDupeSr",
            newProjectManager.getProject()?.serviceRequest?.isDupeSr ?: "null",
            "isHandyRequest",
            newProjectManager.getProject()?.serviceRequest?.isHandyRequest ?: "null",
            "requestStatus",
            newProjectManager.getProject()?.serviceRequest?.requestStatus ?: "null",
            "requestType",
            newProjectManager.getProject()?.serviceRequest?.requestType ?: "null",
            "matchTypeId",
            newProjectManager.getProject()?.serviceRequest?.matchTypeId ?: "null"
        )
    }

    /**
     * Skipped under FCC light; the service request is dereferenced without a null check, so it
     * must exist.
     */
    private fun logPageOmniture() {
        if (useFccLight) return
        val sr = newProjectManager.getProject().serviceRequest
        eventLogger.onPageView(
            "CM SR Path Results",
            mapOf(
                "matchTypeID" to sr.matchTypeId,
                "srOid" to sr.serviceOId,
                "consumerID" to sr.entityId,
                "taskid" to sr.taskOId
            ) + commonEventProps
        )
    }

    /**
     * Page-view variant that carries the impression and viewport counts supplied by the caller,
     * plus the user and project ids.
     */
    fun logPageViewFCC(proImpressionCount: Int, proViewportCount: Int) {
        val sr = newProjectManager.getProject().serviceRequest
        val consumer = consumerManager.cachedConsumer
        val project = newProjectManager.getProject()
        eventLogger.onPageView(
            "CM SR Path Results",
            mapOf(
                "matchTypeID" to sr.matchTypeId,
                "srOid" to sr.serviceOId,
                "consumerID" to sr.entityId,
                "taskid" to sr.taskOId,
                "userId" to consumer?.entityId,
                "obriDexSrOid" to project?.id,
                "proImpressionCount" to proImpressionCount,
                "proViewportCount" to proViewportCount
            ) + commonEventProps
        )
    }

    /**
     * Records the select-all tap with the caller's impression count.
     */
    fun logSelectAllTapped(proImpressionCount: Int) {
        eventLogger.event(
            "Item Tapped",
            mapOf(
                "clicklocation" to "CM SR Path Results",
                "clickdescription" to "Select All",
                "proImpressionCount" to proImpressionCount,
            )
        )
    }

    /**
     * Records the unselect-all tap with the caller's impression count.
     */
    fun logUnselectAllTapped(proImpressionCount: Int) {
        eventLogger.event(
            "Item Tapped",
            mapOf(
                "clicklocation" to "CM SR Path Results",
                "clickdescription" to "Unselect All",
                "proImpressionCount" to proImpressionCount,
            )
        )
    }

    /**
     * proSelectionCount is the size of fccCheckedCards at the moment of the tap.
     */
    fun logRequestQuotesFccTapped(proImpressionCount: Int) {
        val consumer = consumerManager.cachedConsumer
        val project = newProjectManager.getProject()
        val taskId = newProjectManager.getProject()?.serviceRequest?.taskOId
        eventLogger.event(
            "CM SR Path Results_Request Quotes",
            mapOf(
                "clicklocation" to "CM SR Path Results",
                "userId" to consumer?.entityId,
                "obriDexSrOid" to project?.id,
                "obriDexTaskId" to taskId,
                "epid" to DeepLinkEpid.deepLinkEpid,
                "proImpressionCount" to proImpressionCount,
                "proSelectionCount" to fccCheckedCards.size,
            )
        )
    }

    /**
     * Reloads the decisions. Clearing the disposables and the pending set first drops any request
     * from an earlier load, so no card keeps a spinner from it.
     */
    fun fetchResults(showMiddleLoadingIndicator: Boolean = true) {
        if (showMiddleLoadingIndicator) {
            sendEvent(CombinedMatchEvent.ShowLoadingIndicator)
        }
        compositeDisposables.clear()
        pendingRequestSpIds.clear()
        // Runs on the io scheduler and delivers on the ui scheduler, so the success block may
        // touch view-model state and send events.
        var d = combinedMatchRepository.getDecisions(newProjectManager.getProject().serviceRequest.serviceOId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                getCombinedMatchDecisionsResponse = it
                // FIXED_PRICE_BOOKING being decided switches the screen to the services direct or
                // FCC light setup before any pros are loaded.
                val fccLightDecision = it.combinedMatchDecisionDtoList.firstOrNull { decision ->
                    decision.matchingExperienceId == MatchingExperienceType.FIXED_PRICE_BOOKING.id
                }
                if (fccLightDecision?.isDecided == true) {
                    sendEvent(CombinedMatchEvent.SetupServicesDirectOrFccLight)
                    showServicesDirect = true
                }
                // Outside the submit path the decisions are processed in full. On the submit path
                // the decided set is built here, because processFetchedResults is skipped.
                if (!comingFromSrPath) {
                    processFetchedResults()
                } else {
                    decidedExperienceIds = getCombinedMatchDecisionsResponse.combinedMatchDecisionDtoList
                        .filter { it.isDecided == true }.map {
                            it.matchingExperienceId
                        }.toSet()
                    fetchPros()
                }
            }, {
                // Any failure goes to networkErrorHandler, which offers a retry through
                // fetchResults.
                networkErrorHandler(it)
            })
        addManagedDisposable(d)
    }

    /**
     * Picks one of three outcomes: fixed-price redirect, instant connect redirect or normal
     * results. isPresented marks experiences already shown, so a decided but unpresented
     * experience redirects once; the updatePresentedExperiences call then makes the next load show
     * results.
     */
    private fun processFetchedResults() {
        val fcclDecision = getCombinedMatchDecisionsResponse.combinedMatchDecisionDtoList
            .firstOrNull { it.matchingExperienceId == MatchingExperienceType.FIXED_PRICE_BOOKING.id }
            ?.isPresented == true
        val instantConnectDecision = getCombinedMatchDecisionsResponse.combinedMatchDecisionDtoList
            .firstOrNull { it.matchingExperienceId == MatchingExperienceType.INSTANT_CONNECT.id }?.isPresented == true

        decidedExperienceIds = getCombinedMatchDecisionsResponse
            .combinedMatchDecisionDtoList
            .filter { it.isDecided == true }
            .map { it.matchingExperienceId}
            .toSet()

        // An already presented FIXED_PRICE_BOOKING means this load returns from the fixed-price
        // path.
        if (fcclDecision) {
            fromFixedPricePath = true
        }
        // First visit for a decided fixed-price experience: it records FIXED_PRICE_BOOKING as
        // presented and hands off to processFetchedPros with headedToFixedPricePath set.
        if (decidedExperienceIds.contains(MatchingExperienceType.FIXED_PRICE_BOOKING.id) && !fcclDecision) {
            // True when any decision other than FIXED_PRICE_BOOKING or BRONZE is decided. For
            // example, FIXED_PRICE_BOOKING and BRONZE decided with CONSUMER_CHOICE undecided gives
            // false; adding a decided OPPORTUNITY_LEADS makes it true.
            newProjectManager.getProject().isCombinedMatchQuotesAvailable = getCombinedMatchDecisionsResponse.combinedMatchDecisionDtoList.any {
                !(it.matchingExperienceId == MatchingExperienceType.FIXED_PRICE_BOOKING.id || it.matchingExperienceId == MatchingExperienceType.BRONZE.id || it.isDecided != true)
            }
            combinedMatchRepository.updatePresentedExperiences(
                newProjectManager.getProject().serviceRequest.serviceOId,
                listOf(MatchingExperienceType.FIXED_PRICE_BOOKING.id)
            ).subscribeOn(schedulerProvider.io()).subscribe()
            // Cleared before processFetchedPros so later resumes reload instead of reusing this
            // response.
            comingFromSrPath = false
            processFetchedPros(true)
        }
        else if(decidedExperienceIds.contains(MatchingExperienceType.INSTANT_CONNECT.id) && !instantConnectDecision){
            sendEvent(CombinedMatchEvent.HideLoadingIndicator)
            combinedMatchRepository.updatePresentedExperiences(
                newProjectManager.getProject().serviceRequest.serviceOId,
                listOf(MatchingExperienceType.INSTANT_CONNECT.id)
            ).subscribe()
            comingFromSrPath = false
            sendEvent(CombinedMatchEvent.GoToInstantConnect)
        }
        else if (!comingFromSrPath) {
            fetchPros()
        } else {
            processFetchedPros()
        }
    }

    // Goes on to the tinder list when the SR still has an acceptance goal, otherwise to the projects screen
    fun goToNextScreen() {
        sendEvent(CombinedMatchEvent.ShowLoadingIndicator)
        var d =
            combinedMatchRepository.getCCAcceptGoalForSR(newProjectManager.getProject().serviceRequest.serviceOId)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    // For example, an acceptance goal of 3 with INSTANT_BOOKING decided leads to
                    // the tinder list, while a goal of 0, or neither experience decided, leads to
                    // projects.
                    if (it > 0 && (decidedExperienceIds.contains(MatchingExperienceType.CONSUMER_CHOICE.id)
                                || decidedExperienceIds.contains(MatchingExperienceType.INSTANT_BOOKING.id))
                    ) {
                        goToTinderList()
                    } else {
                        sendEvent(CombinedMatchEvent.GoToProjects(showServicesDirect))
                    }
                }, {
                    // A failed goal lookup still leaves the screen by going to projects.
                    Timber.i("Error fetching acceptance goal: $it")
                    sendEvent(CombinedMatchEvent.GoToProjects(showServicesDirect))
                })
        addManagedDisposable(d)
    }

    /**
     * Without a cached consumer id and username it assumes no past bookings and loads results at
     * once. The middle loading indicator is not requested again, because onActivityResumed already
     * showed it.
     */
    fun findPastBookings() {
        val memberId = consumerManager.cachedConsumer?.entityId
        val consumer = consumerManager.cachedConsumer?.username

        if(memberId == null || consumer == null){
            pastBookingExists = false
            fetchResults(false)
            return
        }

        viewModelScope.launch {
            // Handing the projects flow to FindPastBookingsFlow sets the outcome; the catch below
            // covers only errors from that upstream flow.
            FindPastBookingsFlow(myProjectsRepository.getProjectsV3asFlow(memberId, null, 0, 20, false),
                this@CombinedMatchResultsViewModel)
                .catch {
                    pastBookingExists = false
                    fetchResults(false)
                }.launchIn(this)
        }
    }

    /**
     * Builds the three side requests for getProForSR. The rating and MHC categories are requested
     * only when PRE_PRICED_PACKAGES is decided; otherwise Single.just of an empty value keeps the
     * zip at four sources.
     */
    private fun fetchPros() {
        val taskRating: Single<Optional<TaskAggregateRatingDto>> =
            if (decidedExperienceIds.contains(MatchingExperienceType.PRE_PRICED_PACKAGES.id)) {
                combinedMatchRepository.getAggregateRating(
                    newProjectManager.getProject().serviceRequest.taskOId
                ).map { Optional.of(it) }
            } else {
                Single.just(Optional.empty())
            }
        val olStatusRequest: Single<List<OppLeadStatusDto>> =
            combinedMatchRepository.getOLStatuses(newProjectManager.getProject().serviceRequest.serviceOId)
        val mhcRequest: Single<List<MHCCategory>> = if (decidedExperienceIds.contains(MatchingExperienceType.PRE_PRICED_PACKAGES.id)) {
            getMhcCategories()
        } else {
            Single.just(listOf())
        }

        // getProsBasic emits a Result. A success is wrapped in Single.just and zipped with the
        // side requests; a failure goes to networkErrorHandler.
        viewModelScope.launch {
            combinedMatchRepository.getProsBasic(newProjectManager.getProject().serviceRequest.serviceOId, decidedExperienceIds.toList())
                .map { result -> result.fold({ getProForSR(taskRating, mhcRequest, olStatusRequest, Single.just(it)) }, { networkErrorHandler(it) }) }
                .launchIn(viewModelScope)
        }
    }

    // Combines the pros with the rating, MHC categories and OL statuses before showing the results
    internal fun getProForSR(
        taskRating: Single<Optional<TaskAggregateRatingDto>>,
        mhcRequest: Single<List<MHCCategory>>,
        olStatusRequest: Single<List<OppLeadStatusDto>>,
        proRequest: Single<CombinedMatchProResponse>
    ) {
        // Single.zip waits for all four sources and fails as a whole if any one fails, which sends
        // the error to networkErrorHandler. ProForSearchResultMapper combines the values and
        // ProForSearchResultApplier receives them on the ui scheduler.
        val d = Single.zip(
            proRequest,
            taskRating,
            mhcRequest,
            olStatusRequest,
            Function4(ProForSearchResultMapper(this)::invoke)
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(ProForSearchResultApplier(this)::invoke) {
                networkErrorHandler(it)
            }
        addManagedDisposable(d)
    }

    /**
     * Builds combinedResults from proResponse, syncs the requested set and engagement state with
     * the server, then either redirects for the fixed-price path or draws the list.
     * headedToFixedPricePath is true only on the first fixed-price visit from
     * processFetchedResults.
     */
    internal fun processFetchedPros(headedToFixedPricePath: Boolean = false) {
        sendEvent(CombinedMatchEvent.HideLoadingIndicator)
        if (comingFromSrPath) {
            comingFromSrPath = false
        }
        // The OL and AD_BURN pros share this slot budget, and AD_BURN pros take their slots first.
        val totalOlAndAdBurnSlots = appPropertyManager.olAndAdBurnTotalSlots
        val ccs = proResponse.prosByMatchExperienceId[MatchingExperienceType.CONSUMER_CHOICE.id] ?: listOf()
        val instantConnect = proResponse.prosByMatchExperienceId[MatchingExperienceType.AD_BURN.id] ?: listOf()
        // For example, 5 total slots and 2 AD_BURN pros leave 3 OL pros. With 7 AD_BURN pros the
        // remainder is negative, is coerced to 0, and no OL pros are shown.
        val olResponse = proResponse.prosByMatchExperienceId[MatchingExperienceType.OPPORTUNITY_LEADS.id]?.take(
            (totalOlAndAdBurnSlots - instantConnect.size).coerceAtLeast(0)
        ) ?: listOf()
        val ib = proResponse.prosByMatchExperienceId[MatchingExperienceType.INSTANT_BOOKING.id] ?: listOf()
        // List order is CC, then IB, then OL, then AD_BURN; the variable named instantConnect
        // holds the AD_BURN pros.
        val resultsList = ccs + ib + olResponse + instantConnect

        // Showing an MHC pro creates the pre-priced order for the request's task, with nothing
        // done on the result.
        if(mhcPro != null){
            combinedMatchRepository.createPrePricedOrder(newProjectManager.getProject().serviceRequest.serviceOId, newProjectManager.getProject().serviceRequest.taskOId)
                .subscribeOn(schedulerProvider.io()).subscribe()
        }

        // Each IB pro is reported as DISPLAYED, one call per pro.
        for (pro in ib) {
            val d = combinedMatchRepository.updateIbEngagementStatus(
                newProjectManager.getProject().serviceRequest.serviceOId,
                pro.spId,
                OBMatchEngagementType.DISPLAYED
            ).subscribe()
            addManagedDisposable(d)
        }

        combinedResults = (mhcPro?.let{listOf(it)} ?: listOf()) + resultsList.map { it.toCombinedMatchPro() }
        // A pro counts as requested when its CC or AD_BURN status is ACCEPTED or it already has a
        // non-zero lead id. The set is only added to, so ids from earlier loads stay.
        requestedSpIds.addAll(resultsList.filter { it.consumerChoiceStatusId == ConsumerChoiceStatus.ACCEPTED.id || it.adBurnProStatusId == AdBurnProStatus.ACCEPTED.id || it.leadId != 0L }
            .map { it.spId })
        olStatuses.forEach {
            if (it.consumerOppLeadStatusCode == ConsumerOppLeadStatusCodes.OL_CONSUMER_RAQ) {
                requestedSpIds.add(it.spId.toLong())
            }
        }
        // Already-requested pros count as interaction, so the exit confirmation is skipped.
        userHasInteracted = userHasInteracted || requestedSpIds.isNotEmpty()
        val serviceRequestId = newProjectManager.getProject().serviceRequest.serviceOId
        val opportunityPros = combinedResults.filter { it.isOL() }.map { it.toOpportunityPro() }
        // Reports the OL subset as presented, converted to OpportunityPro.
        olEventLogger.logConsSpPresentedEvent(serviceRequestId, opportunityPros)

        // FCC light needs services direct, no past booking, and shouldShowServicesFirst returning
        // false.
        val shouldShowFccLight = showServicesDirect && !pastBookingExists && !shouldShowServicesFirst()
        // On the first fixed-price visit without FCC light, it goes straight to book-now, passing
        // whether any pro exists, and returns before the list is drawn.
        if (headedToFixedPricePath && !shouldShowFccLight) {
            showServicesDirect = true
            logCombinedMatchEvent(CombinedMatchEvents.HFLC_FIRST_SHOWN)
            sendEvent(
                CombinedMatchEvent.GoToBookNow( newProjectManager.getProject().serviceRequest, combinedResults.isNotEmpty())
            )
            return
        }
        else if(headedToFixedPricePath || fromFixedPricePath){
            val decided = getCombinedMatchDecisionsResponse.combinedMatchDecisionDtoList
                .firstOrNull { it.matchingExperienceId == MatchingExperienceType.INSTANT_CONNECT .id}?.isPresented == true
            if(decidedExperienceIds.contains(MatchingExperienceType.INSTANT_CONNECT.id) && !decided){
                sendEvent(CombinedMatchEvent.HideLoadingIndicator)
                combinedMatchRepository.updatePresentedExperiences(
                    newProjectManager.getProject().serviceRequest.serviceOId,
                    listOf(MatchingExperienceType.INSTANT_CONNECT.id)
                ).subscribe()
                comingFromSrPath = false
                sendEvent(CombinedMatchEvent.GoToInstantConnect)
            }else{
                logCombinedMatchEvent(CombinedMatchEvents.HFLC_SHOWN)
                showServicesDirect = true
            }

        }
        // For a non-empty list, it reports as presented only the four pro experiences that
        // returned at least one pro, plus PRE_PRICED_PACKAGES when it is decided. For example, two
        // CC pros and no others give CONSUMER_CHOICE alone.
        if (combinedResults.isNotEmpty()) {
            updateResultsList()
            val presentedExperiences = listOf(
                MatchingExperienceType.CONSUMER_CHOICE.id,
                MatchingExperienceType.AD_BURN.id,
                MatchingExperienceType.OPPORTUNITY_LEADS.id,
                MatchingExperienceType.INSTANT_BOOKING.id
            ).filter { proResponse.prosByMatchExperienceId[it]?.isNotEmpty() == true}.toMutableList()
            if(decidedExperienceIds.contains(MatchingExperienceType.PRE_PRICED_PACKAGES.id) ){
                presentedExperiences.add(MatchingExperienceType.PRE_PRICED_PACKAGES.id)
            }
            combinedMatchRepository.updatePresentedExperiences(
                newProjectManager.getProject().serviceRequest.serviceOId,
                presentedExperiences
            ).subscribeOn(schedulerProvider.io()).subscribe()
        } else {
            // An empty list switches the screen to its zero-accepts state.
            sendEvent(CombinedMatchEvent.ShowZeroAccepts)
        }
        logPageOmniture()
    }

    /**
     * Always tags the event with CONSUMER_CHOICE. It runs on the io dispatcher; errors are only
     * logged, and the empty collect just drains the flow.
     */
    private fun logCombinedMatchEvent(event: CombinedMatchEvents){
        viewModelScope.launch {
            combinedMatchRepository.createCombinedMatchEventAsFlow(
                newProjectManager.getProject().serviceRequest.serviceOId,
                event,
                MatchingExperienceType.CONSUMER_CHOICE.id
            ).flowOn(dispatcherProvider.io)
                .catch { Timber.e(it, "Error logging combined match event $event") }
                .collect { }
        }
    }


    fun prosAreAvailableForSR(): Boolean {
        return combinedResults.isNotEmpty()
    }

    /**
     * Records FRONT_END_TIMEOUT for every error passed in, not only timeouts. The error dialog's
     * retry reloads without the middle indicator and its other action goes to projects.
     */
    internal fun networkErrorHandler(error: Throwable) {
        Timber.e(error)
        sendEvent(CombinedMatchEvent.HideLoadingIndicator)
        var event = combinedMatchRepository.createCombinedMatchEvent(
            newProjectManager.getProject().serviceRequest.serviceOId,
            CombinedMatchEvents.FRONT_END_TIMEOUT,
            MatchingExperienceType.COMBINED_MATCH.id
        ).subscribeOn(schedulerProvider.io()).subscribe()
        addManagedDisposable(event)
        sendEvent(
            CombinedMatchEvent.ShowNetworkError(
                error,
                R.string.combined_results_loading_err_msg,
                { fetchResults(false) },
                {
                    sendEvent(
                        CombinedMatchEvent.GoToProjects(showServicesDirect)
                    )
                }
            )
        )

    }

    /**
     * Uses the OL decision id and the CR match type to build the decision DTO; consumerEntityId
     * and consumerId are both taken from the request's entityId.
     */
    private fun goToTinderList() {
        val sr = newProjectManager.getProject().serviceRequest
        val consumerId = sr.entityId
        val taskId = sr.taskOId
        val srId = sr.serviceOId
        val matchTypeId = SupportedMatchTypes.CR.matchTypeId.toLong()
        val consumerEntityId = sr.entityId
        val conZip = sr.conZip
        val decisionId = OL_DECISION_ID

        val potentialSRSelectDecisionDTO = PotentialSRSelectDecisionDTO(
            consumerEntityId, taskId, srId, matchTypeId, "", consumerId, 1, false, 0,
            conZip, decisionId, 1, false
        )
        // With INSTANT_BOOKING decided, OL notifications are sent to the request's pros instead of
        // switching the decision; either call must finish before the tinder list is fetched.
        val decision = if(decidedExperienceIds.contains(MatchingExperienceType.INSTANT_BOOKING.id)){
            combinedMatchRepository.shotgunOlNotifications(newProjectManager.getProject().serviceRequest.serviceOId)
        }else{
            icManager.switchSRDecision(potentialSRSelectDecisionDTO)
        }

        val requestTinderList = decision.flatMap {
            combinedMatchRepository.getTinderListPros(newProjectManager.getProject().serviceRequest.serviceOId)
        }.observeOn(schedulerProvider.ui()).subscribeOn(schedulerProvider.io())

        // If the tinder list has OL pros, the opt-in overlay is offered; otherwise, and on any
        // error, the screen goes to projects.
        val d = requestTinderList.subscribe({
            sendEvent(CombinedMatchEvent.HideLoadingIndicator)
            if (it.olPros.isNotEmpty()) {
                eventLogger.onPageView("CM TL Opt-In Overlay")
                sendEvent(CombinedMatchEvent.ShowSeeMoreProsDialog)
            } else {
                sendEvent(CombinedMatchEvent.GoToProjects(showServicesDirect))
            }
        }, {
            Timber.i("Error updating SR decision: $it")
            sendEvent(CombinedMatchEvent.HideLoadingIndicator)
            sendEvent(CombinedMatchEvent.GoToProjects(showServicesDirect))
        })
        addManagedDisposable(d)
    }

    /**
     * Redraws everything from the current sets, and is called after each request state change. It
     * also writes the matched providers and the opted-in OL pros into the shared project for other
     * screens.
     */
    private fun updateResultsList() {
        sendEvent(CombinedMatchEvent.SetToolbarSubtitle(toolbarAddress))
        if (combinedResults.isNotEmpty()) {
            sendEvent(CombinedMatchEvent.SetHeadingText(R.string.new_cc_results_title))
            sendEvent(CombinedMatchEvent.ShowResultsViews)
        }
        sendEvent(CombinedMatchEvent.HideLoadingIndicator)
        newProjectManager.getProject().serviceRequest.matchedServiceProviders = combinedResults.map { it.toServiceProvider() }
        // Only OL pros the consumer opted into become the project's opportunity pros.
        newProjectManager.getProject().serviceRequest.opportunityPros =
            combinedResults.filter { it.olStatus == CombinedMatchOlStatus.CONS_OPT_IN }
                .map{ it.toOpportunityPro() }

        // sort combined results to push ones that user has already interacted with to the bottom of the list
        val adapterResults = if(isCombinedResultsRedesignEnabled()){
            combinedResults
        } else{
            // sortedBy on a Boolean puts false before true and keeps the order otherwise. For
            // example, [A requested, B, C] becomes [B, C, A].
            combinedResults.sortedBy { requestedSpIds.contains(it.spId) || it.olStatus == CombinedMatchOlStatus.CONS_OPT_IN }
        }

        // Each call launches a new collection of the split decision in viewModelScope, which
        // builds the adapter items from adapterResults.
        CombinedMatchResultsViewModelUpdateResultsListMap(abTestManagerV2.getSplitDecision(
            splitABTest = FccLightInCombinedResults,
            tracking = mapOf(SrIdTrackParam to SrIdTrackValue(newProjectManager.getProject().serviceRequest.id)),
        ), this, adapterResults)
            .launchIn(viewModelScope)
    }

    /**
     * Three routes: a CC pro that allows instant booking, with CC booking enabled, starts a
     * booking; an IB pro requests an IB quote and then a booking; everything else creates a plain
     * lead.
     */
    override fun onRequestQuoteTapped(pro: CombinedMatchPro) {
        userHasInteracted = true
        if (pro.isCC()) {
            var d = combinedMatchRepository.createCombinedMatchEvent(
                newProjectManager.getProject().serviceRequest.serviceOId,
                CombinedMatchEvents.CC_REQUEST_A_QUOTE_SELECTED,
                MatchingExperienceType.CONSUMER_CHOICE.id
            ).subscribeOn(schedulerProvider.io()).subscribe()
            addManagedDisposable(d)
        }
        if (pro.isOL()) {
            eventLogger.event("CM SR Path Results_Single Invite to Quote")
        } else {
            eventLogger.event(
                "CM SR Path Results_Single Request Quote",
                commonEventProps
            )
        }
        if (appPropertyManager.isCCBookingEnabled && pro.isCC() && pro.instantBookingAllowed) {
            startBooking(pro, false)
        } else if(pro.isIB()) {
            // The quote request and the SERVICE_VIEWED engagement update run in sequence; the
            // second starts only after the first succeeds.
            var ibRequest = combinedMatchRepository.requestIbOlQuote(
                newProjectManager.getProject().serviceRequest.serviceOId, pro.spId)
                .flatMap { combinedMatchRepository.updateIbEngagementStatus(newProjectManager.getProject().serviceRequest.serviceOId, pro.spId, OBMatchEngagementType.SERVICE_VIEWED) }
                .observeOn(schedulerProvider.ui())
            // The booking starts whether or not the IB calls succeed, but only success marks the
            // pro as requested.
            val d = ibRequest.subscribe(
                {
                    requestedSpIds.add(pro.spId)
                    startBooking(pro, false)
                },
                { startBooking(pro, false) }
            )
            addManagedDisposable(d)
        } else {
            createLead(pro.toServiceProvider())
        }
    }

    override fun onBookButtonTapped() {
        eventLogger.event("CM SR Path Results_Book Online")
        sendEvent(
            CombinedMatchEvent.GoToPrePricedCheckout(newProjectManager.getProject().serviceRequest)
        )
    }

    /**
     * Acts only when the first result is the MHC pro; it opens a profile with sp id 0 and a
     * provider built from the card's name and ratings.
     */
    override fun onBookingCardTapped() {
        val mhc= combinedResults.firstOrNull()
        if (mhc?.isMHC()==true){
            val requestedSp= ServiceProvider().apply {
                companyName= mhc.spName
                ratingCount= mhc.ratingCount
                compositeRating= mhc.compositeRating.toDouble()
                proSourceType= ProType.MHC
            }
            sendEvent(
                CombinedMatchEvent.ShowSpProfile(
                    0L,
                    newProjectManager.getProject().serviceRequest,
                    requestedSp,
                    ProType.MHC,
                    SourceView.CM_RESULTS
                )
            )
        }
    }


    /**
     * showRqfaErrorModal is true only when request-all finishes through here. Its retries and
     * later error handling then go back to onRequestQuotesFromAllTapped instead of a single retry.
     */
    internal fun createLead(
        pro: ServiceProvider,
        showRqfaErrorModal: Boolean = false
    ) {
        // The pro is marked pending before the call so its card shows a spinner while the lead is
        // created.
        pendingRequestSpIds.add(pro.id)
        var contactPlacementType: String? = null
        if (pro.matchExperienceTypeId.toInt() == MatchingExperienceType.AD_BURN.id) {
            contactPlacementType = AD_BURN_CONTACT_PLACEMENT_TYPE
        }
        var d = combinedMatchRepository.createLead(
            newProjectManager.getProject().serviceRequest.serviceOId,
            pro.id,
            contactPlacementType,
            pro.matchExperienceTypeId.toInt()
        )
            .observeOn(schedulerProvider.ui()).subscribeOn(
                schedulerProvider.io()
            )
            .subscribe({ leadCreationResponse ->
                pendingRequestSpIds.remove(pro.id)
                // Only these two status strings count as success; any other value is handled as a
                // failed request.
                if (leadCreationResponse.leadCreationStatus == "LEAD_CREATED_SUCCESSFUL"
                    || leadCreationResponse.leadCreationStatus == "CONSUMER_OPT_IN_OL"
                ) {
                    requestedSpIds.add(pro.id)
                    // For an OL pro, the opt-in is logged and, with the redesign enabled, a quote
                    // confirmation dialog follows.
                    if (pro.matchExperienceTypeId.toInt() == MatchingExperienceType.OPPORTUNITY_LEADS.id) {
                        olEventLogger.logConsOptInTinderList(
                            newProjectManager.getProject().serviceRequest.serviceOId,
                            pro.id
                        )
                        if (appPropertyManager.isCombinedResultsRedesignEnabled) {
                            sendEvent(
                                CombinedMatchEvent.ShowQuoteConfirmationDialog
                            )
                        }
                    } else if (showRqfaErrorModal) {
                        sendEvent(
                            CombinedMatchEvent.ShowRQFAErrorModal { onRequestQuotesFromAllTapped() }
                        )
                    }
                } else {
                    // A failure status undoes the pending and requested marks for the sp id in the
                    // response. The generic error carries a constructed 500 exception, and its
                    // retry calls createLead without the request-all flag.
                    pendingRequestSpIds.remove(leadCreationResponse.spId)
                    requestedSpIds.remove(leadCreationResponse.spId)
                    if (showRqfaErrorModal) {
                        sendEvent(
                            CombinedMatchEvent.ShowRQFAErrorModal { onRequestQuotesFromAllTapped() }
                        )
                    } else {
                        sendEvent(
                            CombinedMatchEvent.ShowNetworkError(
                                HttpClientException("", 500, null),
                                R.string.request_quote_error_msg,
                                { createLead(pro) },
                                null
                            )
                        )
                    }
                }
                // Every status path hides the request-all loader and redraws, so the new requested
                // or cleared state shows.
                sendEvent(CombinedMatchEvent.HideRequestFromAllLoading)
                updateResultsList()
            }, {
                // A transport error clears this pro's marks, offers a retry, and reloads
                // everything without the middle indicator.
                sendEvent(CombinedMatchEvent.HideRequestFromAllLoading)
                Timber.e(it)
                pendingRequestSpIds.remove(pro.id)
                requestedSpIds.remove(pro.id)
                sendEvent(
                    CombinedMatchEvent.ShowNetworkError(
                        it,
                        R.string.request_quote_error_msg,
                        { createLead(pro) },
                        null
                    )
                )
                fetchResults(false)
            })
        addManagedDisposable(d)
    }

    /**
     * Creates a lead with an IN_PERSON_ESTIMATE booking. requestingFromAll is passed through to
     * the overlay so it knows the booking came from request-all.
     */
    private fun startBooking(pro: CombinedMatchPro, requestingFromAll: Boolean) {
        eventLogger.onPageView("CM SR Path Results Booking Overlay")
        if (pro.isCC()) {
            var event = combinedMatchRepository.createCombinedMatchEvent(
                newProjectManager.getProject().serviceRequest.serviceOId,
                CombinedMatchEvents.CC_BOOKING_APPOINTMENT_SHOWN,
                MatchingExperienceType.CONSUMER_CHOICE.id
            ).subscribeOn(schedulerProvider.io()).subscribe()
            addManagedDisposable(event)
        }
        // Pending while the booking lead is created.
        pendingRequestSpIds.add(pro.spId)

        var leadRequest = compLeadManager.createLeadWithBooking(
            CCLeadBookingDTO(
                ActivityType.IN_PERSON_ESTIMATE.id,
                pro.spId,
                newProjectManager.getProject().serviceRequest.serviceOId
            )
        ).observeOn(schedulerProvider.ui()).subscribeOn(
            schedulerProvider.io()
        )
        // With the redesign enabled, the spinner is cleared and the split decision is collected
        // through StartBookingFlow. The overlay uses ProType AL for AD_BURN pros and HA otherwise.
        var d = leadRequest.subscribe({
            if (appPropertyManager.isCombinedResultsRedesignEnabled) {
                pendingRequestSpIds.remove(pro.spId)
                StartBookingFlow(abTestManagerV2.getSplitDecision(
                    splitABTest = FccLightInCombinedResults,
                    tracking = mapOf(SrIdTrackParam to SrIdTrackValue(newProjectManager.getProject().serviceRequest.id)),
                ), this).launchIn(viewModelScope)
            }
            sendEvent(CombinedMatchEvent.HideRequestFromAllLoading)
            sendEvent(
                CombinedMatchEvent.ShowBookingOverlay(
                    pro.toServiceProvider(),
                    newProjectManager.getProject().serviceRequest,
                    if (pro.isAdBurn()) ProType.AL else ProType.HA,
                    requestingFromAll
                )
            )
        }, {
            // On failure the spinner is cleared and the results reload, which also clears every
            // other pending id.
            Timber.e(it)
            pendingRequestSpIds.remove(pro.spId)
            fetchResults(false)
        })
        addManagedDisposable(d)
    }

    /**
     * The first back press on a non-empty, untouched list shows the exit confirmation instead of
     * leaving. After that, having any requested pro routes through goToNextScreen; otherwise the
     * screen goes to projects.
     */
    fun onBackPressed() {
        if (!userHasInteracted && !exitConfirmationDialogShown && combinedResults.isNotEmpty()) {
            sendEvent(CombinedMatchEvent.ShowCcExitDialog)
            exitConfirmationDialogShown = true
        } else {
            if (requestedSpIds.isNotEmpty()) {
                sendEvent(CombinedMatchEvent.ShowLoadingIndicator)
                eventLogger.event("CM SR Path Results_Exit X", commonEventProps)
                goToNextScreen()
            } else {
                eventLogger.event("CM SR Path Results_Exit X", commonEventProps)
                sendEvent(CombinedMatchEvent.GoToProjects(showServicesDirect))
            }
        }
    }

    /**
     * Clearing the requested set lets the reload rebuild it from server state alone.
     */
    fun onRefreshResults() {
        userHasInteracted = true
        requestedSpIds.clear()
        fetchResults(false)
    }

    /**
     * Request-all: it picks the first instant-bookable pro not yet requested or pending and holds
     * it back. It sends one batch of leads for all the other eligible pros, then finishes with the
     * held pro as a booking or a single lead. The analytics events are skipped under FCC light.
     */
    fun onRequestQuotesFromAllTapped() {
        userHasInteracted = true
        if (!useFccLight) {
            if (decidedExperienceIds.contains(MatchingExperienceType.OPPORTUNITY_LEADS.id)) {
                eventLogger.event("CM SR Path Results_Invite All")
            }
            else {
                eventLogger.event(
                    "CM SR Path Results_Request Quotes From All",
                    commonEventProps
                )
            }
        }
        var event = combinedMatchRepository.createCombinedMatchEvent(
            newProjectManager.getProject().serviceRequest.serviceOId,
            CombinedMatchEvents.CC_REQUEST_QUOTES_FROM_ALL_SELECTED,
            MatchingExperienceType.CONSUMER_CHOICE.id
        ).subscribeOn(schedulerProvider.io()).subscribe()
        addManagedDisposable(event)

            sendEvent(CombinedMatchEvent.ShowRequestFromAllLoading)
            // Under FCC light only checked cards are candidates; otherwise every shown pro is.
            val requestQuoteFromThesePros: List<CombinedMatchPro> =
                if (useFccLight) combinedResults.filter { fccCheckedCards.contains(it.spId) }
                else combinedResults
            // requestedSpIds plus pendingRequestSpIds builds a new combined set on each check, so
            // a pro counts as taken if it is in either set.
            val pro = requestQuoteFromThesePros.firstOrNull {
                it.instantBookingAllowed && !(requestedSpIds + pendingRequestSpIds).contains(
                    it.spId
                )
            }
            pro?.let {
                pendingRequestSpIds.add(it.spId)
            }
            // The held pro and the MHC pro are left out. Because the held pro was just marked
            // pending, the pending check also excludes it.
            val otherPros = requestQuoteFromThesePros.filter {
                it != pro && !(requestedSpIds + pendingRequestSpIds).contains(it.spId) && !it.isMHC()
            }
            // The others are marked pending and redrawn before the network call, so their spinners
            // show right away.
            pendingRequestSpIds.addAll(otherPros.map { it.spId })
            updateResultsList()

            val leadRequests = combinedMatchRepository.createMultipleLeads(
                newProjectManager.getProject().serviceRequest.serviceOId,
                otherPros.map {
                    CombinedMatchRepository.LeadCreationInfo(
                        it.spId,
                        if (it.matchExperienceTypeId == MatchingExperienceType.AD_BURN.id) AD_BURN_CONTACT_PLACEMENT_TYPE else null,
                        it.matchExperienceTypeId
                    )
                }
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

            // OL pros in the batch are logged as opted in and as request-all opt-ins, whatever
            // their individual lead status.
            var d = leadRequests.subscribe({
                sendEvent(CombinedMatchEvent.HideRequestFromAllLoading)
                otherPros.filter {
                    it.isOL()
                }.forEach {
                    olEventLogger.logConsOptInTinderList(
                        newProjectManager.getProject().serviceRequest.serviceOId,
                        it.spId
                    )
                    olEventLogger.logRequestQuoteFromAllOptIn(
                        newProjectManager.getProject().serviceRequest.serviceOId,
                        it.spId
                    )
                }
                // Success statuses move an id from pending to requested; other statuses only drop
                // it from pending.
                it.forEach { leadCreationResponse ->
                    if (leadCreationResponse.leadCreationStatus == "LEAD_CREATED_SUCCESSFUL"
                        || leadCreationResponse.leadCreationStatus == "CONSUMER_OPT_IN_OL"
                    ) {
                        pendingRequestSpIds.remove(leadCreationResponse.spId)
                        requestedSpIds.add(leadCreationResponse.spId)
                    } else {
                        pendingRequestSpIds.remove(leadCreationResponse.spId)
                    }
                }
                updateResultsList()

                // The upsell takes priority and applies only when no pro was held back.
                if (isUpsellValid(pro)) {
                    sendEvent(CombinedMatchEvent.HideRequestFromAllLoading)
                    sendEvent(CombinedMatchEvent.ShowUpsellDialog(newProjectManager.getProject().serviceRequest.taskOId))
                } else if (pro != null) {
                    // This compares counts only. For example, with 4 candidates including the held
                    // pro and no earlier requests, 3 successes give 3 == 4 - 1, so the booking
                    // starts; a shortfall sends the held pro through createLead with the
                    // request-all error modal.
                    if (requestedSpIds.size != (requestQuoteFromThesePros.size - 1)) {
                        createLead(pro.toServiceProvider(), true)
                    } else {
                        startBooking(pro, true)
                    }
                } else {
                    // With no bookable pro, every candidate must now be requested; otherwise the
                    // request-all error modal offers to run the whole flow again.
                    if (requestedSpIds.size != requestQuoteFromThesePros.size) {
                        sendEvent(CombinedMatchEvent.ShowRQFAErrorModal { onRequestQuotesFromAllTapped() })
                    } else {
                        if (useFccLight) {
                            goToNextScreen()
                        } else {
                            pro?.let { startBooking(pro, true) }
                        }
                    }
                }
            }, {
                // A batch failure clears every pending id, not only this batch's, and redraws.
                Timber.e(it)
                pendingRequestSpIds.clear()
                sendEvent(CombinedMatchEvent.HideRequestFromAllLoading)
                updateResultsList()
            })
            addManagedDisposable(d)

    }

    /**
     * Display the upsell if:
     * (1) No pros are available for instant booking AND
     * (2) Services direct decision is present AND
     * (3) The consumer has RQFA'd all of the pros.
     */
    private fun isUpsellValid(firstBookablePro: CombinedMatchPro?): Boolean =
        firstBookablePro == null
                && showServicesDirect
                && getCombinedMatchDecisionsResponse.combinedMatchDecisionDtoList.firstOrNull { it.matchingExperienceId == MatchingExperienceType.FIXED_PRICE_BOOKING.id }?.isDecided == true
                && requestedSpIds.size == combinedResults.size

    /**
     * OL pros open the profile as an OpportunityPro, all others as a ServiceProvider; AD_BURN pros
     * get ProType AL, the rest HA.
     */
    override fun onProCardTapped(pro: CombinedMatchPro) {
        userHasInteracted = true
        val spProvider = if (pro.isOL()) pro.toOpportunityPro() else pro.toServiceProvider()
        sendEvent(
            CombinedMatchEvent.ShowSpProfile(
                pro.spId,
                newProjectManager.getProject().serviceRequest,
                spProvider,
                if (pro.isAdBurn()) ProType.AL else ProType.HA,
                SourceView.CM_RESULTS
            )
        )
    }

    /**
     * Updates the FCC light selection and tells the screen to refresh its selected-count UI.
     */
    override fun onCheckboxTapped(pro: CombinedMatchPro, isChecked: Boolean) {
        if (isChecked) {
            fccCheckedCards.add(pro.spId)
        } else {
            fccCheckedCards.remove(pro.spId)
        }
        sendEvent(CombinedMatchEvent.UpdateFccItemsSelected)
    }

    /**
     * Acts only when the FCC light view holds exactly one pro.
     */
    override fun fccSingleProGoToMyProjects() {
        if (useFccLight && combinedResults.size == 1) {
            sendEvent(CombinedMatchEvent.GoToProjects(showServicesDirect))
        }
    }

    /**
     * The street address is shown only for access levels with rights to COMM; a null access level
     * is treated as NONE, which gives an empty subtitle.
     */
    private val toolbarAddress: String
        get() = if ((authenticationRepository.accessLevel
                ?: AccessLevel.NONE).hasRightsTo(AccessLevel.COMM)
        ) {
            consumerManager.cachedConsumer?.primaryStreetAddress ?: ""
        } else {
            ""
        }

    /**
     * CC pros become a ConsumerChoicePro carrying the instant-booking flag. isContacted and
     * matchStatus are read from requestedSpIds at call time, so call this after the sets are
     * updated.
     */
    private fun CombinedMatchPro.toServiceProvider(): ServiceProvider {
        return if (isCC()) {
            ConsumerChoicePro().apply {
                setInstantBookingAllowed(this@toServiceProvider.instantBookingAllowed)
            }
        } else {
            ServiceProvider()
        }.apply {
            companyName = spName
            companyOverview = this@toServiceProvider.companyOverview
            ratingCount = this@toServiceProvider.ratingCount
            compositeRating = this@toServiceProvider.compositeRating.toDouble()
            id = this@toServiceProvider.spId
            isContacted = requestedSpIds.contains(this@toServiceProvider.spId)
            matchStatus = if (requestedSpIds.contains(this@toServiceProvider.spId)) "Accepted" else "Presented"
            proSourceType = this@toServiceProvider.proType
            matchExperienceTypeId = this@toServiceProvider.matchExperienceTypeId.toLong()
        }
    }

    /**
     * Maps OL status: PRO_OPT_IN becomes ACCEPTED, DOUBLE_OPT_IN becomes MATCHED and anything else
     * becomes NOTIFIED. Consumer action counts for CONS_OPT_IN or DOUBLE_OPT_IN.
     */
    private fun CombinedMatchPro.toOpportunityPro(): OpportunityPro {
        return OpportunityPro().apply {
            spId = this@toOpportunityPro.spId
            hasConsTakenAction = olStatus == CombinedMatchOlStatus.CONS_OPT_IN || olStatus == CombinedMatchOlStatus.DOUBLE_OPT_IN
            potLeadStatusEnum = when (olStatus) {
                CombinedMatchOlStatus.PRO_OPT_IN -> PotLeadStatusEnum.ACCEPTED
                CombinedMatchOlStatus.DOUBLE_OPT_IN -> PotLeadStatusEnum.MATCHED
                else -> PotLeadStatusEnum.NOTIFIED
            }
            companyName = spName
            ratingCount = this@toOpportunityPro.ratingCount
            compositeRating = this@toOpportunityPro.compositeRating.toDouble()
            // Inside apply, spId is the OpportunityPro field set just above, so it holds the
            // card's sp id.
            isContacted = requestedSpIds.contains(spId)
            matchStatus = if (requestedSpIds.contains(spId)) "Accepted" else "Presented"
            matchExperienceTypeId = this@toOpportunityPro.matchExperienceTypeId.toLong()
        }
    }

    /**
     * An MHC pro always gets the MHC card, whatever the flags. Otherwise FCC light wins over the
     * redesign, and the simple card is the fallback.
     */
    internal fun CombinedMatchPro.toViewObject(
        isFccLightView: Boolean,
        isRedesignedView: Boolean,
        showDisclaimer: Boolean = false
    ): CombinedMatchAdapterPro =
        if (isMHC()) {
            this.toMHCViewObject()
        } else if (isFccLightView) {
            FccLightProViewObject(this.toProCardViewObject(showDisclaimer))
        } else if (isRedesignedView){
            RedesignedProViewObject(this.toProCardViewObject(showDisclaimer))
        } else {
            SimpleProViewObject(this.toProCardViewObject(showDisclaimer))
        }

    /**
     * Card state comes from the shared sets. For example, with FCC light off, a pro that is not
     * requested or opted in shows a checkbox; with FCC light on, only a lone result does. The
     * appointment reads like "Monday, Jan 5, 3:30PM".
     */
    private fun CombinedMatchPro.toProCardViewObject(showDisclaimer: Boolean): ProCardViewObject<CombinedMatchPro> =
        ProCardViewObject(
            pro = this,
            companyName = spName,
            compositeRating = compositeRating,
            ratingCount = ratingCount,
            appointmentTime = appointmentTime?.format(DateTimeFormatter.ofPattern("EEEE, MMM d, h:mma")),
            showCheckbox = (!requestedSpIds.contains(spId) && olStatus != CombinedMatchOlStatus.CONS_OPT_IN && !useFccLight) ||
                    (useFccLight && combinedResults.size == 1),
            isChecked = !useFccLight || combinedResults.size != 1, // false for a single pro in the FCC light view
            showLoadingSpinner = pendingRequestSpIds.contains(spId),
            showCheckboxOnPendingRequest = (requestedSpIds.contains(spId) || olStatus == CombinedMatchOlStatus.CONS_OPT_IN) && appointmentTime == null,
            isRequested = requestedSpIds.contains(spId) || olStatus == CombinedMatchOlStatus.CONS_OPT_IN,
            badgeText = if (isCorporateAccount) R.string.combined_match_corporate_account else R.string.combined_match_angi_approved,
            showDisclaimer = showDisclaimer
        )

    /**
     * The orange button appears once every other result is requested. For example, 4 results
     * including the MHC pro, with 3 requested, give 3 == 4 - 1.
     */
    private fun CombinedMatchPro.toMHCViewObject(): MHCViewObject =
        MHCViewObject(
            spId = 0L,
            spName = spName,
            compositeRating = compositeRating,
            ratingCount = ratingCount,
            showOrangeButton = requestedSpIds.size == combinedResults.size - 1
        )

    /**
     * Declining the opt-in overlay logs the choice and leaves for projects.
     */
    fun seeMoreProsDialogExitPressed() {
        eventLogger.event("CM TL Opt-In Overlay_No thanks")
        sendEvent(CombinedMatchEvent.GoToProjects(showServicesDirect))
    }

    /**
     * Accepting the opt-in overlay logs the choice and opens the tinder list.
     */
    fun tlOptInSeeMoreTapped() {
        eventLogger.event("CM TL Opt-In Overlay_See more")
        sendEvent(CombinedMatchEvent.GoToTinderList)
    }

    /**
     * Parses the asset with Gson on the first call that finds the cache empty and returns the
     * cached list afterwards; the work runs on the io scheduler.
     */
    private fun getMhcCategories(): Single<List<MHCCategory>> {
        return Single.fromCallable {
            if (mhcCategories.isEmpty()) {
                val mhcConfigJson = assetProvider.readTextFile("mhcCategories.json")
                val listType = object : TypeToken<List<MHCCategory>>() {}.type
                mhcCategories =
                    Gson().fromJson<List<MHCCategory>>(mhcConfigJson, listType)
            }
            mhcCategories
        }.subscribeOn(schedulerProvider.io())
    }

    /**
     * Each event is emitted from a new coroutine in viewModelScope, so Rx callbacks and other
     * non-suspending code can send events.
     */
    internal fun sendEvent(event: CombinedMatchEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    fun isCombinedResultsRedesignEnabled(): Boolean {
        return appPropertyManager.isCombinedResultsRedesignEnabled
    }

    /**
     * Null when the project or its service request is missing, unlike the many direct reads
     * elsewhere in the class.
     */
    fun getServiceRequest (): ServiceRequest? {
        return newProjectManager.getProject()?.serviceRequest
    }

    /**
     * Fetches the task rating only while none is held, so repeat calls after a success make no
     * request; a missing service request does nothing.
     */
    fun loadHandyRatings() {
        val serviceRequest = getServiceRequest()
        serviceRequest?.let {
            val taskId = serviceRequest.taskOId
            if(_rating.value == null) {
                var d = handyRatingReviewRepository.getRatingForTask(taskId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onTaskRatingLoaded(it)
                    },{
                        onTaskRatingLoaded(null)
                    })
                addManagedDisposable(d)
            }
        }
    }

    private fun onTaskRatingLoaded(rating: HandyRatingReviewDto?) {
        _rating.value = rating
    }

    /**
     * Builds the external transaction for the service request id with reason code 10 and hands the
     * resulting flow to InitiateTransactionFlow.
     */
    fun initiateTransaction() {
        val createExternalTransactionDto = CreateExternalTransactionDto(
            reasonCode = 10,
            srOid = newProjectManager.getProject().serviceRequest.id,
        )
        InitiateTransactionFlow(handyBookingsRepository.initiateTransactionAsFlow(createExternalTransactionDto), this)
            .launchIn(viewModelScope)
    }

    /**
     * A missing service request counts as services first. Each pro is classed by the first
     * matching check in the when, so a pro matching several checks counts only once.
     */
    private fun shouldShowServicesFirst(): Boolean {
        val serviceRequest = getServiceRequest() ?: return true

        var isCCPresent = false
        var isAdBurnPresent = false
        var isBYBPresent = false
        var isOLPresent = false

        // For example, only OL pros give true, while one CC pro plus OL pros gives false unless
        // the task id is listed in servicesFirstTaskIds.
        combinedResults.forEach { pro ->
            when {
                pro.isAdBurn() -> isAdBurnPresent = true
                pro.isCC() || pro.isIB() -> isCCPresent = true
                pro.isBN() -> isBYBPresent = true
                pro.isOL() -> isOLPresent = true
            }
        }

        /**
         * Return true if AdBurn and CC are not present and BYB|OL is present
         */
        if (!isAdBurnPresent && !isCCPresent && (isBYBPresent || isOLPresent)) return true

        /**
         * Forced case where we show FCCL first
         */
        if (appPropertyManager.servicesFirstTaskIds.contains(serviceRequest.taskOId)) return true

        return false
    }

    /**
     * Records a view-price tap on the services direct section with task, user and project ids.
     */
    fun logServiceDirectViewPriceClicked() {
        val project = newProjectManager.getProject()
        val consumer = consumerManager.cachedConsumer

        eventLogger.event(
            "Item Tapped",
            mapOf(
                "clicklocation" to "CM SR Path Results",
                "clickdescription" to "BN: View Price Clicked",
                "obriDexAggregatePage" to "Combined Results",
                "taskid" to project?.taskID,
                "userId" to consumer?.entityId,
                "obriDexSrOid" to project?.id
            )
        )
    }

    /**
     * Records that services direct was presented on this screen, with the same ids.
     */
    fun logServicesDirectShown() {
        val project = newProjectManager.getProject()
        val consumer = consumerManager.cachedConsumer

        eventLogger.event(
            "CM: FPP Presented",
            mapOf(
                "clicklocation" to "CM SR Path Results",
                "clickdescription" to "Services Direct is Presented on Combined Results",
                "obriDexAggregatePage" to "Combined Results",
                "taskid" to project?.taskID,
                "userId" to consumer?.entityId,
                "obriDexSrOid" to project?.id
            )
        )
    }

    /**
     * Turns upsell dialog events into analytics; every other view event is ignored here.
     */
    fun onEvent(event: CombinedMatchViewEvent) {
        when (event) {
            is CombinedMatchViewEvent.UpsellShown -> {
                eventLogger.promoPopupShownEvent("Services RQFA Upsell", getCommonProperties())
            }
            is CombinedMatchViewEvent.UpsellViewPriceClicked -> {
                eventLogger.itemTappedEvent("BN: View Price Clicked", SERVICES_RQFA_UPSELL_MODAL, getCommonProperties())
            }
            is CombinedMatchViewEvent.UpsellNoThanksClicked -> {
                eventLogger.itemTappedEvent("No thanks", SERVICES_RQFA_UPSELL_MODAL, getCommonProperties())
            }
            is CombinedMatchViewEvent.UpsellExitClicked -> {
                eventLogger.itemTappedEvent("Cancel", SERVICES_RQFA_UPSELL_MODAL, getCommonProperties())
            }
            else -> {}
        }
    }
}
