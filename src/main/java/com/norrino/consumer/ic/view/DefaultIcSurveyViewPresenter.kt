/*
 * Drives a post-call survey screen: each outcome handler logs an event, then either dismisses the
 * survey or moves to a second page of follow-up options. Call setView before any handler, because
 * view and serviceRequest are lateinit and the option, DTO and dismiss paths read them.
 * onViewCreated loads the flag that decides whether the list-of-pros option appears, and
 * currentPage tracks which page logPageName reports. Choosing the list option sends a decision
 * request built from the service request, the cached authentication entity and the current
 * project, then closes the survey when that request finishes.
 */
package com.norrino.consumer.ic.view

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import javax.inject.Inject

class DefaultIcSurveyViewPresenter @Inject constructor(
    private val eventLogger: EventLogger,
    private val newProjectManager: NewProjectManager,
    private val manager: IcManager,
    private val scheduler: SchedulerProvider,
    private val cache: ICBestDecisionResultCache,
    authenticationRepository: AuthenticationRepository
) : RxLifecycleAwarePresenter(), IcSurveyViewPresenter {


    companion object {
        const val CALL_OUTCOME_PAGE_NUMBER = 1
        const val IC_CONNECT_OPTIONS_PAGE_NUMBER = 2
        const val CALL_ANOTHER_PRO = "Call another pro"
        const val SEE_LIST_OF_PROS_INIT = "See a list of pros"
        const val NO_THANKS_SKIP = "No, thanks"
    }

    /**
     * Set only through setView; when true, the follow-up page offers calling another pro.
     */
    private var icMorePros = false

    private lateinit var serviceRequest: ServiceRequest
    private lateinit var view: IcSurveyView
    private val entity : AuthenticationEntity? = authenticationRepository.cachedAuthEntity

    /**
     * Stays false until onViewCreated reads the cache, so a handler that runs earlier builds the
     * options without the list-of-pros choice.
     */
    override var mmAvailable: Boolean = false

    /**
     * Starts on the outcome page and switches to the options page only when
     * getPotentialOptionsFromSR finds at least one option; logPageName logs nothing for any other
     * value.
     */
    override var currentPage: Int = CALL_OUTCOME_PAGE_NUMBER

    override fun onViewCreated() {
        super.onViewCreated()

        mmAvailable = cache.getCachedDecision()
            ?: false // if no cached decision we just assume this to be false
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }

    override fun logPageName() {

        // Only the two page constants log a page view.
        when (currentPage) {
            CALL_OUTCOME_PAGE_NUMBER -> {
                eventLogger.onPageView("IC Call Outcome Survey")
            }
            IC_CONNECT_OPTIONS_PAGE_NUMBER -> {
                eventLogger.onPageView("IC Connect With Another Pro")
            }
        }
    }

    override fun getPotentialOptionsFromSR() {


        view.showLoadingDialog()

        val options = ArrayList<String>()

        if(icMorePros){
            options.add(CALL_ANOTHER_PRO)
        }

        if(mmAvailable){
            options.add(SEE_LIST_OF_PROS_INIT)
        }

        // The skip choice is added only when a real option exists, so with both flags false the
        // list stays empty and the survey closes. For example, icMorePros true and mmAvailable
        // false yields Call another pro followed by No, thanks.
        if(options.isNotEmpty()){
            options.add(NO_THANKS_SKIP)
        }

         if(options.isNotEmpty()) {
            (currentPage) = IC_CONNECT_OPTIONS_PAGE_NUMBER
            view.showConnectAnotherProView(options)
        } else{
            view.dismissSurvey()
        }
    }

    private fun createDTO(  ): PotentialSRSelectDecisionDTO {
        val isConsumerLive = true
        val selectedDecision = 1
        val requestLevelOptionOut = false

        // Reads the lateinit request, so setView must have run first.
        val entityId = serviceRequest.entityId
        val taskOid = serviceRequest.taskOId
        val serviceOid = serviceRequest.serviceOId
        // With no cached authentication entity, the consumer hash and id fall back to the defaults
        // below.
        val consumerHash = entity?.entityHash?: ""
        val consumerId = entity?.entityId?: 0L /*cookie consumer id*/
        // Privacy and no-stats values come from the project held by newProjectManager, not from
        // the service request.
        val srPrivacy =  newProjectManager.project.appMatchingSourceId
        val srNoStats = newProjectManager.project.appMatchingSourceVersion
        val maskedZip = serviceRequest.conZip

        return PotentialSRSelectDecisionDTO(
        consumerId,
        taskOid,
        serviceOid,
        1L,
        consumerHash,
        entityId,
        srPrivacy,
        requestLevelOptionOut,
        srNoStats,
        maskedZip,
        selectedDecision,
        selectedDecision,
        isConsumerLive)
    }

    override fun onOptionSelected(option: OptionSelectedEvent)  {
        when (option) {
            OptionSelectedEvent.CALL_ANOTHER -> {
                view.restartIcInterstitial()
            }

            OptionSelectedEvent.SEE_LIST_OF_PROS -> {
                // The request is subscribed on scheduler.io() and its result observed on
                // scheduler.ui(), so the view is touched from the ui scheduler.
                val seeListOfProsMono = manager.switchSRDecision(createDTO())
                    .observeOn(scheduler.ui()).subscribeOn(scheduler.io())
                // the survey is dismissed whether the request succeeds or fails
                addManagedDisposable( seeListOfProsMono.subscribe({
                    view.dismissSurvey()
                },{
                    view.dismissSurvey()
                }))
            }

            OptionSelectedEvent.NO_THANKS -> {
                view.dismissSurvey()
            }

            OptionSelectedEvent.HIRED -> {
                view.dismissSurvey()
            }
        }
    }

    override fun hiredEvent(option: OptionSelectedEvent) {
        eventLogger.event("IC Call Outcome Survey_Hired")
        // Logs first, then reuses the option dispatch; with HIRED that just dismisses the survey.
        onOptionSelected(option)
    }

    override fun notHiredEvent() {
        eventLogger.event("IC Call Outcome Survey_Did Not Hire")
        getPotentialOptionsFromSR()
    }

    override fun decidingEvent() {
        eventLogger.event("IC Call Outcome Survey_Still Deciding")
        getPotentialOptionsFromSR()
    }

    override fun notConnectedEvent() {
        eventLogger.event("IC Call Outcome Survey_No Connection")
        getPotentialOptionsFromSR()
    }

    override fun closeXEvent() {
        eventLogger.event("IC Post_Call Survey – X")
        view.dismissSurvey()
    }

    /**
     * Replaces any earlier view, request and flag; later calls to getPotentialOptionsFromSR use
     * the new flag.
     */
    override fun setView(view: IcSurveyView, serviceRequest : ServiceRequest, icMorePros : Boolean){
        this.view = view
        this.serviceRequest = serviceRequest
        this.icMorePros = icMorePros
    }

    enum class OptionSelectedEvent {
        CALL_ANOTHER, HIRED, NO_THANKS, SEE_LIST_OF_PROS
    }
}
