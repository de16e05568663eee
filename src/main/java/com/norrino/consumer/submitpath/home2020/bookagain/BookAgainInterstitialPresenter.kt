/*
 * Prepares a new project from a previously booked task when the view is created and decides where
 * the user goes next. createProject fills the shared newProjectManager.project first, because both
 * branches read it. For a repeat booking, consumer contact and address fields are copied into the
 * task's service request and the view opens repeat booking at once. Otherwise task coverage and
 * the earlier interview answers are fetched together, and the result picks the address screen or
 * the start of the request path. The fetch subscription is registered as a managed disposable of
 * the presenter.
 */
package com.norrino.consumer.submitpath.home2020.bookagain

import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.SRInterviewDTO
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import kotlin.Pair

class BookAgainInterstitialPresenter(
        private val view: BookAgainInterstitialContract.View,
        private val bookAgainTask: BookAgainTask,
        private val newProjectManager: NewProjectManager,
        private val serviceRequestInterviewManager: ServiceRequestInterviewRepository,
        private val interviewManager: InterviewManager,
        private val authenticationEntity: AuthenticationEntity?,
        private val schedulerProvider: SchedulerProvider,
        private val isRepeatBooking: Boolean = false
) : RxLifecycleAwarePresenter(), BookAgainInterstitialContract.Presenter {

    // region Presenter management
    override fun onViewCreated() {
        super.onViewCreated()

        // Must run before either branch: setUpServiceRequestForRepeatBooking copies email, name
        // and phone from the project this call fills, and the coverage request is built from that
        // project.
        createProject(bookAgainTask)

        if (isRepeatBooking) {
            setUpServiceRequestForRepeatBooking(bookAgainTask)
            view.navigateToRepeatBooking(newProjectManager.project)
        } else {
            getPrerequisitesAndNavigate()
        }
    }

    //endregion

    //region Flow down

    override fun adjustProjectForMarketplace() {
        // The project was set to FIXED_PRICE_BOOKING in createProject; this switches it to
        // MARKET_MATCH before the user restarts the request path.
        newProjectManager.project.setProjectMatchingExperienceType(MatchingExperienceType.MARKET_MATCH)
        view.navigateToBeginningOfSRPath()
    }

    private fun createProject(task: BookAgainTask) {
        newProjectManager.initializeNewProject()
        // With no authentication entity the consumer id passed is 0L.
        newProjectManager.project.updateFromConsumer(authenticationEntity?.entityId ?: 0L, ConsumerManager.getInstance().cachedConsumer)
        newProjectManager.project.setProjectMatchingExperienceType(MatchingExperienceType.FIXED_PRICE_BOOKING)
        newProjectManager.project.taskName = task.name
        newProjectManager.project.taskID = task.oid
        newProjectManager.project.serviceRequest = task.serviceRequest
    }

    private fun setUpServiceRequestForRepeatBooking(task: BookAgainTask) {
        // The booking's time zone is used only when the request has neither a time zone instance
        // nor a stored time zone value; if serviceRequest is null, every safe call in this method
        // is skipped.
        if (task.serviceRequest?.timeZoneInstance == null && task.serviceRequest?.conTimeZoneLong == null) {
            task.serviceRequest?.setConTimeZoneLong(task.booking.bookingTimeZone)
        }

        // If no consumer is cached, the four address fields below are set to null.
        val consumer = ConsumerManager.getInstance().cachedConsumer
        task.serviceRequest?.conEmail = newProjectManager.project.email
        task.serviceRequest?.conFirstName = newProjectManager.project.firstName
        task.serviceRequest?.conLastName = newProjectManager.project.lastName
        task.serviceRequest?.conDayTimePhone = newProjectManager.project.phoneNumber
        task.serviceRequest?.conAddr1 = consumer?.primaryStreetAddress
        task.serviceRequest?.conCity = consumer?.primaryCity
        task.serviceRequest?.conZip = consumer?.primaryZip
        task.serviceRequest?.conState = consumer?.primaryState
    }

    internal fun getPrerequisitesAndNavigate() {

        // zip emits only after both calls succeed; if either fails, the error callback runs
        // instead.
        val disposable = Single.zip(interviewManager.getHandyTaskCoverageV2(newProjectManager.project),
                serviceRequestInterviewManager.getSRInterview(bookAgainTask.booking.srOid),
                { first: Boolean, second: List<SRInterviewDTO> ->
                    return@zip Pair<Boolean, List<SRInterviewDTO>>(first, second)
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { response ->

                            val isFpp = response.first
                            var interviewMap: GetQuestionAnswerResultsResponse? = null

                            // The set id comes from the first entry and must be positive, else the
                            // result is null. Example: entries (setId 12, q5, a7) and (12, q6,
                            // null) give set 12 with map {"5" to "7"}. For a repeated question id,
                            // toMap keeps the last answer.
                            interviewMap = response.second.firstOrNull()?.setId?.takeIf { it > 0 }?.let { setId ->
                                GetQuestionAnswerResultsResponse(
                                        setId.toInt(),
                                        response.second.filterNot { it.questionId == null || it.answerId == null }
                                                .map { it.questionId.toString() to it.answerId.toString() }.toMap(),
                                        ""
                                )
                            }

                            // A null result or one with no usable answers sends the user to the
                            // start of the request path; otherwise the coverage flag picks the
                            // fixed price or the marketplace address screen.
                            if (interviewMap?.questionAnswerMap?.isNotEmpty() == true) {
                                if (isFpp) {
                                    view.navigateToAddressScreenForFpp(newProjectManager.project, interviewMap)
                                } else {
                                    view.navigateToAddressScreenForMarketplace(newProjectManager.project, interviewMap)
                                }
                            } else {
                                view.navigateToBeginningOfSRPath()
                            }
                        },
                        { error ->
                            view.showNetworkError(
                                    error,
                                    { getPrerequisitesAndNavigate() },
                                    { view.navigateBackwards() },
                                    R.string.book_again_network_error,
                                    R.string.book_again_network_error)
                        }
                )

        // Ties the subscription's disposal to the presenter's lifecycle; each retry from the error
        // dialog adds another disposable.
        addManagedDisposable(disposable)
    }
    //endregion
}
