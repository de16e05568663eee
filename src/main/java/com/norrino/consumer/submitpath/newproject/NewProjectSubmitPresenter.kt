/*
 * Submits a new project as a service request and sends the view to the screen that fits the
 * result. submitProject takes the project from NewProjectManager and may first ask for
 * confirmation. It then cancels the abandoned-cart alarm, drops the saved copy, logs out a
 * consumer whose email differs, and submits on the io scheduler, handling the result on the ui
 * scheduler. A successful result goes through showSubmitSuccessView, which may first fetch a next
 * decision or an A/B decision. The two book-again methods submit without the double-submit guard,
 * and every subscription is added as a managed disposable.
 */
package com.norrino.consumer.submitpath.newproject

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.notification.local.AbandonedCartNotificationManager
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.webservice.error.ErrorResponse
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import timber.log.Timber
import javax.inject.Inject

class NewProjectSubmitPresenter @Inject constructor(private val newProjectManager: NewProjectManager,
        private val authenticationRepository: AuthenticationRepository,
        private val serviceRequestSubmitManager: ServiceRequestSubmitManager,
        private val schedulerProvider: SchedulerProvider,
        private val abandonedCartNotificationManager: AbandonedCartNotificationManager,
        private val savedProjectRepository: SavedProjectRepository,
        private val icManager: IcManager,
        private val directToBookNowManager: DirectToBookNowManager,
        val abTestManager: ABTestManager,
        private val eventLogger: EventLogger) : RxLifecycleAwarePresenter(), NewProjectSubmitSRContract.Presenter {

    /**
     * Null before onViewCreated and after onViewDestroyed; every use goes through a safe call, so
     * results that arrive with no view attached change no UI.
     */
    private var view: NewProjectSubmitSRContract.View? = null

    /**
     * Guards against a second submission. It is set when submitProject starts, cleared on the
     * confirm-dialog, cure and error paths so the user can retry, and left true after a successful
     * submission, so later calls return at once.
     */
    private var submittingProject = false
    /**
     * Keeps the guard flag and the view's back-press lock in step.
     */
    private fun setSubmittingProject(value: Boolean) {
        submittingProject = value
        view?.setBackpressLocked(value)
    }

    override fun onViewCreated(view: NewProjectSubmitSRContract.View) {
        super.onViewCreated()
        this.view = view
    }

    override fun onViewDestroyed() {
        this.view = null
        super.onViewDestroyed()
    }

    override fun submitProject(confirmed: Boolean, onSubmitProjectSuccess: (() -> Unit)?) {
        // The check-and-set of submittingProject is done under this lock, so two concurrent calls
        // cannot both get past the guard.
        synchronized(this) {
            if (submittingProject) {
                return
            }

            setSubmittingProject(true)

            Timber.d("NewProjectActivity.submitProject")

            // Affiliate code and entry point are read up front so they can be written back into
            // the manager if the consumer is logged out below.
            val project = newProjectManager.project
            val affiliateCode = newProjectManager.affiliateCode
            val entryPointId = newProjectManager.entryPointId

            val view = this.view
            // Returns early only when no confirmation has been given yet; the flag is cleared
            // first so that a later call with confirmed true can pass the guard.
            if (view != null && view.shouldDisplaySrConfirmSubmitDialog(project) && !confirmed) {
                setSubmittingProject(false)
                view.showConfirmSubmitDialog()
                return
            }

            // Cancel any outstanding abandoned cart notification
            abandonedCartNotificationManager.cancelAlarm()

            savedProjectRepository.removeProject(project)


            val consumer = authenticationRepository.consumer
            // Zero means no attribute-matched task; any other value, for example 42, replaces
            // taskID with 42 before the request is built.
            if (project.attributeMatchedTaskID != 0L)
                project.taskID = project.attributeMatchedTaskID

            // A null consumer (not logged in) skips this; a logged-in consumer whose username
            // differs from the project email is logged out, and the project fields are restored
            // afterward.
            if (consumer != null && project.email != consumer.username) {
                // when user is logged in and submit project with other email, logout user
                eventLogger.onLogout(LogoutMetrics.LogoutSource.submitProjectWithDifferentEmail, authenticationRepository.cachedAuthEntity?.authenticationType)
                authenticationRepository.logout(false)
                newProjectManager.project = project
                newProjectManager.affiliateCode = affiliateCode
                newProjectManager.entryPointId = entryPointId
            }

            synchronized(this) {
                val disposable = serviceRequestSubmitManager
                        .submitMarketMatchServiceRequest(project,
                                newProjectManager.affiliateCode,
                                newProjectManager.entryPointId,
                                false,
                                "",
                                null)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe{ this.view?.startLoadingSpinner() }
                        .subscribe({ serviceRequest ->
                            this.view?.stopLoadingSpinner(false)

                            project.serviceRequest = serviceRequest

                            val usedCure = newProjectManager.usedCureScreen
                            // Elvis binds tighter than ||, so a null serviceRequest counts as
                            // false for both checks. With isPhoneInvalid true, a user who came
                            // through the cure screen goes to the cure-fail screen, and any other
                            // user goes to the cure screen.
                            val noLeadMatches = serviceRequest?.isPhoneInvalid ?: false || serviceRequest?.isFiltered ?: false
                            if (usedCure && noLeadMatches) {
                                // Inadequate Leadmatches from cure screen view
                                setSubmittingProject(false)
                                this.view?.navigateToCureFailFragment()
                            } else if (serviceRequest?.isPhoneInvalid ?: false) {
                                // Invalid phone number: let the user correct it on the cure screen
                                setSubmittingProject(false)
                                this.view?.navigateToCureFragment()
                            } else {
                                showSubmitSuccessView(project)
                                onSubmitProjectSuccess?.invoke()
                            }
                        }, { t ->
                            this.view?.stopLoadingSpinner(true)
                            // Clearing the flag unlocks back press and lets the user submit again.
                            setSubmittingProject(false)

                            // Check for invalid email error
                            val response = ErrorResponse.buildFromThrowable(t.cause)
                            if (response?.hasInputError("specificRequestDto.consumer.email") == true) {
                                this.view?.showEmailError()
                            } else {
                                this.view?.showSubmitError(t)
                            }
                        })
                addManagedDisposable(disposable)
            }
        }
    }

    /**
     * The checks run in a fixed order, and the first match wins. A duplicate request wins over
     * everything. A fixed-price project whose user has already booked-now is checked before
     * isFiltered. For example, a filtered fixed-price request with isBookNowAlready false goes to
     * matched results, not the fixed-price opt-in.
     */
    fun showSubmitSuccessView(project: NewProject) {
        if (project.serviceRequest.isDupeSr) {
            view?.navigateToBookingDetails(project)
        } else if (directToBookNowManager.isBookNowAlready() && project.projectMatchingExperienceType == MatchingExperienceType.FIXED_PRICE_BOOKING) {
            obtainNextDecision(project)
        } else if (project.serviceRequest.isFiltered) {
            view?.navigateToMatchedResults(project)
        } else if (project.projectMatchingExperienceType == MatchingExperienceType.FIXED_PRICE_BOOKING) {
            view?.navigateToFppOptin(project)
        } else if (project.projectMatchingExperienceType == MatchingExperienceType.INSTANT_CONNECT) {
            view?.navigateToIcOptIn(project)
        } else if (project.projectMatchingExperienceType == MatchingExperienceType.COMBINED_MATCH) {
            navigateToCombinedMatchResults(project)
        } else {
            view?.navigateToMatchedResults(project)
        }
    }

    /**
     * If the A/B decision fails, the old combined-results screen is used.
     */
    private fun navigateToCombinedMatchResults(project: NewProject) {
        val disposable = abTestManager.getDecisionForABTest(ABTests.useCombinedMatchResultsFragment, project.serviceRequest.id)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // Only condition 1 selects the new screen; any other condition keeps the old one.
                val useNewScreen = it.chosenCondition == 1
                view?.navigateToCombinedMatchResults(project, useNewScreen)
            }, {
                Timber.e(it)
                view?.navigateToCombinedMatchResults(project, false)
            })
        addManagedDisposable(disposable)
    }

    /**
     * Asks for the next matching decision with fixed-price booking as the only listed type, then
     * routes again with the returned type.
     */
    private fun obtainNextDecision(project: NewProject) {
        val serviceRequest = project.serviceRequest

        // singleOrError turns the stream into a Single that errors unless exactly one item is
        // emitted; on error only the spinner stops and no navigation happens.
        val disposable = icManager.getNextDecision(serviceRequest, arrayListOf(MatchingExperienceType.FIXED_PRICE_BOOKING.id))
                .singleOrError()
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    // The returned decision id is mapped back to a matching type and stored on the
                    // project, so the second pass of showSubmitSuccessView routes by that type.
                    project.projectMatchingExperienceType = MatchingExperienceType.getById(it.bestMatchDecisionDto.decisionId)

                    showSubmitSuccessView(project)
                }, {
                    view?.stopLoadingSpinner(true)
                    Timber.e(it)
                })
        addManagedDisposable(disposable)
    }

    /**
     * Resubmits a previous project as a fixed-price booking, passing true and the earlier
     * interview answers; it does not check or set submittingProject.
     */
    override fun createBookAgainFppSR(project: NewProject, previousSRInterview: GetQuestionAnswerResultsResponse?) {
        val disposable = serviceRequestSubmitManager
                .submitMarketMatchServiceRequest(project,
                        newProjectManager.affiliateCode,
                        newProjectManager.entryPointId,
                        true,
                        "",
                        previousSRInterview)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe{ view?.startLoadingSpinner() }
                .subscribe({ serviceRequest ->
                    view?.stopLoadingSpinner(false)

                    // The new request is stored on both the manager's current project and the
                    // passed project, and the navigation uses the passed project.
                    newProjectManager.project.serviceRequest = serviceRequest
                    project.serviceRequest = serviceRequest

                    view?.navigateToBookAgainFpp(project)
                }, { t ->
                    view?.stopLoadingSpinner(true)
                    view?.showSubmitError(t)
                })
        addManagedDisposable(disposable)
    }

    /**
     * Same as the fixed-price book-again flow, but it passes false, updates only the passed
     * project, and routes through showSubmitSuccessView.
     */
    override fun createBookAgainMarketplaceSR(project: NewProject, previousSRInterview: GetQuestionAnswerResultsResponse?) {
        val disposable = serviceRequestSubmitManager
                .submitMarketMatchServiceRequest(project,
                        newProjectManager.affiliateCode,
                        newProjectManager.entryPointId,
                        false,
                        "",
                        previousSRInterview)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe{ view?.startLoadingSpinner() }
                .subscribe({ serviceRequest ->
                    view?.stopLoadingSpinner(false)

                    project.serviceRequest = serviceRequest

                    showSubmitSuccessView(project)
                }, { t ->
                    view?.stopLoadingSpinner(true)
                    view?.showSubmitError(t)
                })
        addManagedDisposable(disposable)
    }

}
