/*
 * Drives a full profile screen for one pro: it loads the pro by id when none was passed in, builds
 * the tabs, ratings and request button, and runs the request, invite and accept flows. The
 * nullable fields sp and serviceRequest are shared by every flow and are changed in place after a
 * success, so later calls to handleRAQButtonVisibility see the new state. Each network call is
 * zipped with a timer so the progress state stays up for a minimum time. A success handler then
 * keeps the success state for one more second before it hides the button. Every subscription goes
 * through addManagedDisposable, and every view call is null-safe because view is cleared when the
 * screen is destroyed.
 */
package com.norrino.consumer.proprofile.full

import com.norrino.consumer.R
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.PotLeadStatusEnum
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO
import com.norrino.consumer.myprojects.proprofile.genericproprofile.manager.GenericProProfileManager
import com.norrino.consumer.proprofile.base.ProProfilePresenter
import com.norrino.consumer.requestquote.manager.RequestQuoteManager
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.manager.LeadCreationObject
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.entities.instantbooking.RequestIBResponse
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * sp may be null at construction, in which case onViewCreated fetches it by spId. view is a var so
 * that onViewDestroyed can null it while async callbacks are still pending.
 */
class FullProProfilePresenter(
    private val spId: Long,
    private var sp: ServiceProviderResultInterface?,
    private var serviceRequest: ServiceRequest?,
    private val genericProProfileManager: GenericProProfileManager,
    private val schedulerProvider: SchedulerProvider,
    var view: FullProProfileContract.View?,
    val comprehensiveLeadCreationManager: ComprehensiveLeadCreationManager,
    private val requestQuoteManager: RequestQuoteManager,
    private val icManager: IcManager,
    private val eventLogger: EventLogger,
    val olEventLogger: OLEventLogger
) : ProProfilePresenter(spId), FullProProfileContract.Presenter {


    companion object {
        /**
         * Seconds to keep the progress state visible. Zip emits only after both the timer and the
         * request finish, so a request done in 0.5 s is handled at 2 s, while one taking 3 s is
         * handled at 3 s.
         */
        private const val PROGRESS_DISPLAY_TIME_MINIMUM: Long = 2
        /**
         * Seconds the success state stays visible before the button and progress are hidden.
         */
        private const val SUCCESS_DISPLAY_TIME: Long = 1
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // A pro passed in at construction is drawn at once. Without one, the UI waits for
        // loadProInfo, because updateUi dereferences sp.
        if (sp == null) {
            loadProInfo()
        } else {
            updateUi()
        }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        Timber.i("View has been destroyed")
        // After this, results that arrive late still update sp and serviceRequest, but their
        // view?. calls do nothing.
        view = null
    }

    override fun logPageOmniture() {
        // Any value here is null when serviceRequest or sp is absent, for example before the
        // profile has loaded.
        val payload = mapOf(
            "matchTypeID" to (serviceRequest?.matchTypeId),
            "srOid" to (serviceRequest?.serviceOId),
            "SPID" to (sp?.id)
        )
        eventLogger.onPageView("Profile", payload)
        // No tab event is logged without a view or for an index outside 0 to 2.
        view?.let {
            // Tab indices: 0 scheduling, 1 reviews, 2 company info
            when (it.getPresentedTab()) {
                0 -> {
                    eventLogger.event("Profile_Scheduling")
                }
                1 -> {
                    eventLogger.event("Profile_Reviews")
                }
                2 -> {
                    eventLogger.event("Profile_Company Info")
                }
                else -> {

                }
            }
        }
    }

    override fun backPressed() {
        eventLogger.event("SP Full Profile Redesign - Exit")
    }

    override fun companyTabPressed() {
        eventLogger.event("Profile_Company Info")
    }

    override fun reviewTabPressed() {
        eventLogger.event("Profile_Reviews")
    }

    override fun onMenuCreated() {
        // Skipped while sp is still loading; updateUi sets up favoriting once the load succeeds.
        sp?.let {
            view?.setUpFavoriting(it)
        }
    }

    override fun retryRequestPressed() {
        loadProInfo()
    }

    override fun getPro(): ServiceProviderResultInterface {
        // Throws NullPointerException if called before sp is set. Callers such as updateUi,
        // handleRAQButtonVisibility and the request flows depend on the pro being present.
        return this.sp!!
    }

    override fun getServiceRequest(): ServiceRequest? {
        return serviceRequest
    }

    /**
     * A failed load is logged and shown as the loading error, whose retry calls
     * retryRequestPressed(). The UI stays unbuilt until a load succeeds.
     */
    private fun loadProInfo() {
        // Results are delivered on the UI scheduler, so the sp assignment and updateUi run on the
        // main thread.
        addManagedDisposable(
            genericProProfileManager.getPublicProfile(spId)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    // sp must be assigned before updateUi, which reads it with !!.
                    sp = it
                    updateUi()
                }, {
                    Timber.e(it, "Unable to load pro info")
                    view?.showProLoadingError()
                })
        )
    }

    override fun requestAQuotePressed() {
        // An OpportunityPro with proType 3 goes to inviteAction, and any other OpportunityPro goes
        // to acceptAction. Every other pro takes the quote path, which does nothing at all, not
        // even show progress, when serviceRequest is null.
        when (val sp = getPro()) {
            is OpportunityPro -> {
                if (sp.proType == 3) {
                    inviteAction(sp)
                } else {
                    acceptAction(sp)
                }
            }
            else -> {
                eventLogger.event("Profile_Request Quote")
                serviceRequest?.let { sr ->
                    if (sr.isIBRequest()) {
                        // The timer's Long value is dropped by the BiFunction; only the IB
                        // response is passed on.
                        val delayer =
                            Single.timer(
                                PROGRESS_DISPLAY_TIME_MINIMUM,
                                TimeUnit.SECONDS,
                                schedulerProvider.computation()
                            )

                        addManagedDisposable(
                            Single.zip(
                                delayer,
                                requestQuoteManager.requestQuoteForIb(
                                    sr,
                                    ServiceProvider().apply {
                                        id = this@FullProProfilePresenter.sp!!.id
                                        isContacted =
                                            this@FullProProfilePresenter.sp!!.isContacted
                                        companyName =
                                            this@FullProProfilePresenter.sp!!.companyName
                                    }
                                ),
                                BiFunction<Long, RequestIBResponse, RequestIBResponse> { _, requestIBResponse -> requestIBResponse })
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.ui())
                                .subscribe({
                                    handleSuccessfulQuoteRequest()
                                }, {
                                    Timber.e("Unable to request a quote for IB", it)
                                    view?.hideRequestingAQuote()
                                    view?.showRequestingQuoteError(it)
                                })
                        )
                    } else {
                        // The opt-in uses the constructor's spId and the request's serviceOId, not
                        // an id read from the pro object.
                        val requestQuote = Single.zip(
                            Single.timer(
                                PROGRESS_DISPLAY_TIME_MINIMUM,
                                TimeUnit.SECONDS,
                                schedulerProvider.computation()
                            ),
                            comprehensiveLeadCreationManager.optIn(sr.serviceOId, listOf(spId), null),
                            BiFunction<Long, List<LeadCreationObject>, List<LeadCreationObject>> { _, leads -> leads }
                        )
                        addManagedDisposable(
                            requestQuote
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.ui())
                                .subscribeOn(schedulerProvider.io())
                                .subscribe({
                                    // handleComprehensiveLeadResponse inspects the lead list and
                                    // chooses between the two Runnables. The error Runnable shows
                                    // the error with a null throwable because no exception exists
                                    // on that path.
                                    val loaded =
                                        Runnable { handleSuccessfulQuoteRequest() }
                                    val error =
                                        Runnable {
                                            Timber.e("Unable to request a quote for IB")
                                            view?.hideRequestingAQuote()
                                            view?.showRequestingQuoteError(null)
                                        }
                                    comprehensiveLeadCreationManager.handleComprehensiveLeadResponse(
                                        it,
                                        loaded,
                                        error
                                    )

                                }, {
                                    // This covers failure of the stream itself, such as a failed
                                    // opt-in call, as opposed to a lead response that
                                    // handleComprehensiveLeadResponse rejects.
                                    view?.hideRequestingAQuote()
                                    view?.showRequestingQuoteError(it)
                                })
                        )

                    }
                    // This runs synchronously right after subscribing. Because zip cannot emit
                    // before the two-second timer, the progress state appears before any result
                    // handler can hide it.
                    view?.showRequestingAQuote()
                }
            }
        }
    }

    /**
     * Opts in the opportunity's service request for the id from getId(). It logs OL events for
     * qualifying leads before handing the list to the shared response handler.
     */
    private fun inviteAction(opportunityPro: OpportunityPro) {
        eventLogger.event("Profile_Accept Invite")

        // The progress is shown with the invite wording before the request starts, unlike the
        // quote path, which shows it after subscribing.
        view?.showRequestingAQuote(R.string.sending_invite)

        val requestQuote = Single.zip(
            Single.timer(
                PROGRESS_DISPLAY_TIME_MINIMUM,
                TimeUnit.SECONDS,
                schedulerProvider.computation()
            ),
            comprehensiveLeadCreationManager.optIn(opportunityPro.getServiceRequestId(), listOf(opportunityPro.getId()), null),
            BiFunction<Long, List<LeadCreationObject>, List<LeadCreationObject>>{ _, leads -> leads }
        )

        addManagedDisposable(
            requestQuote
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    val loaded =
                        Runnable { handleSuccessfulInviteAction(opportunityPro) }
                    val error =
                        Runnable {
                            Timber.e("Unable to request a quote for IB")
                            view?.hideRequestingAQuote()
                            view?.showRequestingQuoteError(null)
                        }

                    // Each lead whose status is CONSUMER_OPT_IN_OL is logged separately and the
                    // rest are skipped. This logging happens whichever Runnable the handler later
                    // runs.
                    for(list in it){
                            if (list.leadCreationStatus == "CONSUMER_OPT_IN_OL") {
                                olEventLogger.logConsOptInTinderList(list.srOid, list.spId)
                            }
                    }

                    comprehensiveLeadCreationManager.handleComprehensiveLeadResponse(
                        it,
                        loaded,
                        error
                    )

                }, {
                    view?.hideRequestingAQuote()
                    view?.showRequestingQuoteError(it)
                })
        )

    }

    /**
     * Matches inviteAction except that the opt-in uses getSpId() instead of getId(). It logs only
     * LEAD_CREATED_SUCCESSFUL leads, and success goes to handleSuccessfulSuccessAction, which
     * marks the opportunity MATCHED.
     */
    private fun acceptAction(opportunityPro: OpportunityPro) {
        eventLogger.event("Mini Profile - Accept Invite")
        view?.showRequestingAQuote(R.string.accepting_invite)

        val requestQuote = Single.zip(
            Single.timer(
                PROGRESS_DISPLAY_TIME_MINIMUM,
                TimeUnit.SECONDS,
                schedulerProvider.computation()
            ),
            comprehensiveLeadCreationManager.optIn(opportunityPro.getServiceRequestId(), listOf(opportunityPro.getSpId()), null),
            BiFunction<Long, List<LeadCreationObject>, List<LeadCreationObject>>{ _, leads -> leads }
        )
        addManagedDisposable(
            requestQuote
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    val loaded =
                        Runnable { handleSuccessfulSuccessAction(opportunityPro) }
                    val error =
                        Runnable {
                            Timber.e("Unable to request a quote for IB")
                            view?.hideRequestingAQuote()
                            view?.showRequestingQuoteError(null)
                        }

                    // Leads with any other status are not logged.
                    for(list in it){
                            if (list.leadCreationStatus == "LEAD_CREATED_SUCCESSFUL") {
                                olEventLogger.logConsOptInAndLeadCreated(list.srOid, list.spId)
                            }
                        }
                    comprehensiveLeadCreationManager.handleComprehensiveLeadResponse(
                        it,
                        loaded,
                        error
                    )

                }, {
                    view?.hideRequestingAQuote()
                    view?.showRequestingQuoteError(it)
                })
        )
    }

    /**
     * Only logs the toggle; nothing here changes favorite state.
     */
    override fun proFavoritePressed(isFavorite: Boolean) {
        if (isFavorite) {
            eventLogger.event("Profile_Favorite")
        } else {
            eventLogger.event("Profile_Unfavorite")
        }
    }

    override fun onVideoCallResult(resultCode: Int, serviceRequestId: Long) {
        // 10005: call ended, 10006: call failed
        when (resultCode) {
            10005 -> {
                eventLogger.event(
                    "Video Call Ended",
                    "srOid",
                    serviceRequestId.toString()
                )
            }
            10006 -> {
                eventLogger.event(
                    "Video Call Failed_Acknowledge",
                    "srOid",
                    serviceRequestId.toString()
                )
            }
        }
    }

    /**
     * A CC request with no opportunity pros first records a decision through switchSRDecision.
     * Every other case, a null serviceRequest included, goes straight to postRequestSuccess.
     */
    internal fun handleSuccessfulQuoteRequest() {

        serviceRequest?.let { sr ->
            if (sr.isCCRequest() && sr.opportunityPros.isEmpty()) {
                val potentialSRSelectDecisionDTO =
                    PotentialSRSelectDecisionDTO(
                        sr.entityId,
                        sr.taskOId,
                        sr.serviceOId,
                        SupportedMatchTypes.CC.matchTypeId.toLong(), "", sr.entityId, 1, false, 0, sr.conZip, 27, 1, false
                    )
                addManagedDisposable(
                    icManager.switchSRDecision(potentialSRSelectDecisionDTO)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .doFinally { postRequestSuccess() }
                        .subscribe({ }, { })
                )
            } else {
                postRequestSuccess()
            }
        } ?: postRequestSuccess()
    }

    /**
     * Shows the success state at once with true, the flag the invite and accept handlers pass as
     * false. One second later it hides the button and progress, marks the pro contacted, and
     * pushes the service request to the view. For a CC request it also reports the pro through
     * setRequestQuoteSuccess.
     */
    private fun postRequestSuccess() {
        view?.showSuccessfullRequestAQuote(true)

        addManagedDisposable(
            Single.timer(SUCCESS_DISPLAY_TIME, TimeUnit.SECONDS, schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    view?.hideRequestAQuoteButton()
                    view?.hideRequestingAQuote()
                    // Only the first match whose id equals the current pro's id is marked
                    // contacted. If no match has that id, nothing in the list changes.
                    serviceRequest?.let { sr ->
                        sr.matchedServiceProviders?.let { matches ->
                            (matches.firstOrNull { match ->
                                match.id == sp?.id
                            })?.let { match ->
                                match.isContacted = true
                            }
                        }
                    }
                    // With isContacted set, handleRAQButtonVisibility hides the button on any
                    // later run of updateUi.
                    sp?.isContacted = true
                    serviceRequest?.let { view?.updatedServiceRequest(it) }
                    serviceRequest?.let {
                        if (it.isCCRequest()) {
                            view?.setRequestQuoteSuccess(getPro())
                        }
                    }
                }, {
                    // A timer error leaves the button visible and only hides the progress.
                    Timber.e(it)
                    view?.hideRequestingAQuote()
                })
        )
    }

    override fun writeReviewPressed() {
        eventLogger.event("Profile_Write Review")
    }

    /**
     * Sets hasConsTakenAction on the passed object and on the last list entry with the same id.
     * The entry may be a different instance, so both are updated before the view receives the
     * service request.
     */
    internal fun handleSuccessfulInviteAction(opportunityPro: OpportunityPro) {
        view?.showSuccessfullRequestAQuote(false)

        addManagedDisposable(
            Single.timer(SUCCESS_DISPLAY_TIME, TimeUnit.SECONDS, schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    view?.hideRequestAQuoteButton()
                    view?.hideRequestingAQuote()
                    // getPro() returns the field sp, which may be a different object from
                    // opportunityPro.
                    view?.setInviteSuccessResult(getPro())
                    opportunityPro.hasConsTakenAction = true
                    serviceRequest?.let { sr ->
                        sr.opportunityPros?.let { matches ->
                            (matches.findLast {
                                it.id == opportunityPro.id
                            })?.hasConsTakenAction = true
                        }
                    }
                    serviceRequest?.let {
                        view?.updatedServiceRequest(
                            it
                        )
                    }
                }, {
                    Timber.e(it)
                    view?.hideRequestingAQuote()
                })
        )
    }

    /**
     * Same sequence as the invite handler, but it sets potLeadStatusEnum to MATCHED and reports
     * the result through setAcceptSuccessResult.
     */
    internal fun handleSuccessfulSuccessAction(opportunityPro: OpportunityPro) {
        view?.showSuccessfullRequestAQuote(false)

        addManagedDisposable(
            Single.timer(SUCCESS_DISPLAY_TIME, TimeUnit.SECONDS, schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    view?.hideRequestAQuoteButton()
                    view?.hideRequestingAQuote()
                    view?.setAcceptSuccessResult(getPro())
                    // The last entry with a matching id in serviceRequest.opportunityPros gets the
                    // same status just below.
                    opportunityPro.potLeadStatusEnum =PotLeadStatusEnum.MATCHED
                    serviceRequest?.let { sr ->
                        sr.opportunityPros?.let { matches ->
                            (matches.findLast {
                                it.id == opportunityPro.id
                            })?.potLeadStatusEnum =PotLeadStatusEnum.MATCHED
                        }
                    }
                    serviceRequest?.let {
                        view?.updatedServiceRequest(
                                it
                        )
                    }
                }, {
                    Timber.e(it)
                    view?.hideRequestingAQuote()
                })
        )
    }

                        /**
                         * Requires sp to be set; it is called only after a successful load or when
                         * a pro was passed in. A ratingCount of 0 shows the no-ratings state
                         * instead of rating info.
                         */
                        private fun updateUi(){
                        val sp = sp!!
                        view?.setupTabs(sp, serviceRequest)
                        view?.setUpFavoriting(sp)
                        if (sp.ratingCount == 0) {
                    view?.showNoRatings()
                } else {
                    view?.showRatingInfo(sp)
                }

                handleRAQButtonVisibility()
            }

                        /**
                         * The button is hidden without a service request, for a contacted pro, or
                         * for a matched ServiceProvider. Otherwise the label depends on type: an
                         * OpportunityPro with proType 3 gets invite_button, one with any other
                         * proType gets accept_invite, and every other pro gets request_quote.
                         */
                        private fun handleRAQButtonVisibility(){
                        val pro =getPro()
                        if (serviceRequest == null || pro.isContacted || (pro is ServiceProvider && pro.isMatched)) {
                    view?.hideRequestAQuoteButton()
                } else {
                        val requestQuoteButton = when (pro) {
                    is OpportunityPro -> {
                        if (pro.proType == 3) {
                        R.string.invite_button
                    } else {
                        R.string.accept_invite
                    }
                    }
                    else -> R.string.request_quote
                    }
                    view?.showRequestAQuoteButton(requestQuoteButton)
                }
            }
                    }
