/*
 * Collects and validates a customer's name, email and phone, builds a new project from them and
 * the task interview, and submits it as a service request. The view's calls drive everything:
 * onViewCreated pre-fills known details, validatePii copies valid input into the shared viewModel,
 * and submitSr turns those viewModel fields into a project, so validation must come first. A
 * successful submission leads either straight to matched results or to an invoice chain:
 * submitInvoice, then possibly getBetterAndBestInvoices, then proceedAfterInvoicing, which loads
 * match data and ends in view.onSrSubmitted. The submittingProject flag is shared by these
 * callbacks, and every error handler clears it and stops the spinner.
 */
package com.norrino.consumer.submitpath.hugefixedprice.presenter

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.QuestionAnswer
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.NextDecisionDTO
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.notification.local.AbandonedCartNotificationManager
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModelImpl
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFPPServiceRequestRepository
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugePacifierPiiContract
import com.norrino.consumer.utility.SafeLet
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.validation.PhoneNumberValidator

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * The view is nullable, so every view call uses ?. and does nothing when no view is attached; the
 * viewModel carries data between validation, submission and each invoicing step.
 */
class HugePacifierPiiPresenter(
        val view: HugePacifierPiiContract.View?,
        val viewModel: HugeFixedPriceViewModel,
        private val newProjectManager: NewProjectManager,
        private val authenticationRepository: AuthenticationRepository,
        private val serviceRequestSubmitManager: ServiceRequestSubmitManager,
        private val abandonedCartNotificationManager: AbandonedCartNotificationManager,
        val handyBookingsRepository: HandyBookingsRepository,
        private val hugeFPPServiceRequestRepository: HugeFPPServiceRequestRepository,
        private val serviceRequestResultsManager: ServiceRequestResultsManager,
        private val icManager: IcManager,
        val schedulerProvider: SchedulerProvider,
        private val eventLogger: EventLogger
): RxLifecycleAwarePresenter(), HugePacifierPiiContract.Presenter {

    /**
     * Set when a submission starts and cleared on the confirm-dialog path and in every error
     * handler, so repeated submit taps are ignored while a request chain is running.
     */
    private var submittingProject = false
    private val EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )

    override fun onViewCreated() {
        super.onViewCreated()

        // Logged on each view creation, separately from the PII entry page view logged in
        // onPiiShown.
        eventLogger.onPageView("HA-Go Pacifier")

        // Pre-filling happens only when the repository allows it and a consumer exists; otherwise
        // neither the fields nor the user groups are touched.
        if (authenticationRepository.canShowPersonalInformation()) {
            authenticationRepository.consumer?.let { consumer ->
                view?.populatePii(
                        "" + consumer.firstName + " " + consumer.lastName,
                        consumer.username,
                        consumer.defaultPhoneNumber
                )

                // Known users see the existing-user group and new users the new-user group, and
                // exactly one of the two is shown.
                if (consumer.isKnownUserForSrPath) {
                    view?.hideNewUserGroup()
                    view?.showExistingUserGroup()
                } else {
                    view?.showNewUserGroup()
                    view?.hideExistingUserGroup()
                }
            }
        }

        // Set whether or not personal information was pre-filled.
        view?.populateTitleText(viewModel.taskName)
    }

    override fun onPiiShown() {
        eventLogger.onPageView("HA-Go PII Entry")
    }

    override fun validatePii(fullName: String, email: String, phone: String) {
        eventLogger.event("HA-Go PII Entry_Submit")

        // All three checks run even after one fails, so the view can show every field error at
        // once.
        var err = false
        // The name must contain a non-space run, one space and another non-space run somewhere:
        // "Ann Lee Smith" passes, while "Ann" and "Ann  Lee" (two spaces) fail.
        if (!fullName.contains("\\S+ \\S+".toRegex())) {
            view?.showNameValidationError()
            err = true
        }

        if (!EMAIL_ADDRESS_PATTERN.matcher(email).matches()) {
            // The blank flag lets the view tell an empty field apart from a malformed one.
            view?.showEmailValidationError(email.isBlank())
            err = true
        }

        // The phone is rejected whenever the validator's result is non-empty.
        if (PhoneNumberValidator.validatePhoneNumber(phone).isNotEmpty()) {
            view?.showPhoneValidationError(phone.isBlank())
            err = true
        }

        if (!err) {
            // Splitting at the first space with limit 2 keeps the rest together: "Ann Lee Smith"
            // gives first name "Ann" and last name "Lee Smith"; the name check guarantees a space,
            // so index 1 exists.
            val nameParts = fullName.split(" ", limit = 2)

            viewModel.fullName = fullName
            viewModel.firstName = nameParts[0]
            viewModel.lastName = nameParts[1]
            viewModel.email = email
            viewModel.phone = phone

            // Reached only when all three fields pass, after the viewModel holds the new values.
            view?.onValidationSuccess()
        }
    }

    override fun submitSr(confirmed: Boolean) {
        // Guard against a second submission while one is in flight.
        if (submittingProject) return
        submittingProject = true

        // Each call replaces the manager's project with a fresh one built from the current
        // viewModel.
        val project = createProject()
        // When the view asks for confirmation and it has not been given, the flag is cleared so
        // that the confirmed retry can pass the guard.
        if (view?.shouldDisplaySrConfirmSubmitDialog(project) == true && !confirmed) {
            submittingProject = false
            view?.showConfirmSubmitDialog()
        } else {
            abandonedCartNotificationManager.cancelAlarm()

            val consumer = authenticationRepository.consumer
            // If the entered email differs from the signed-in username, or no consumer is signed
            // in, the session is ended before the project is submitted.
            if (project.email != consumer?.username) {
                // Log out user
                authenticationRepository.logout(false)
            }

            // Set the answers from the question set as a comment
            project.comment = viewModel.taskInterview?.concatenatedAnswers

            // Submission takes at least two seconds
            val combinedSingle = Single.zip(
                    Single.timer(2L, TimeUnit.SECONDS, schedulerProvider.computation()).subscribeOn(schedulerProvider.io()),
                    serviceRequestSubmitManager.submitMarketMatchServiceRequest(project, newProjectManager.affiliateCode,
                            newProjectManager.entryPointId, false, project.comment, null).subscribeOn(schedulerProvider.io()),
                    BiFunction<Long, ServiceRequest, ServiceRequest> { _, sr -> sr }
            )

            // Zip emits only after both the timer and the request succeed, so success arrives no
            // sooner than two seconds; if the request fails, the error handler runs without
            // waiting for the timer.
            synchronized(this) {
                addManagedDisposable(
                        combinedSingle
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.ui())
                                .doOnSubscribe {
                                    // The spinner starts on subscription; in this chain only the
                                    // error handlers stop it.
                                    view?.startLoadingSpinner()
                                }
                                .subscribe(
                                        { serviceRequest: ServiceRequest ->
                                            viewModel.serviceRequest = serviceRequest
                                            // The project gets the returned request before it is
                                            // saved, so the stored project data includes it.
                                            project.serviceRequest = serviceRequest
                                            hugeFPPServiceRequestRepository.saveProjectData(project)

                                            // Handy requests go through invoicing before results
                                            // are shown; all others go straight to matched
                                            // results.
                                            if (serviceRequest.isHandyRequest) {
                                                submitInvoice()
                                            } else {
                                                view?.goToCcMatchedResults(true)
                                            }

                                        },

                                        { e: Throwable ->
                                            submittingProject = false
                                            view?.showSrSubmitError(e)
                                            view?.stopLoadingSpinner()
                                        }
                                )
                )
            }
        }
    }

    /**
     * The block receives the interview and the service request as non-null values.
     */
    internal fun submitInvoice() {
        SafeLet.safeLet(viewModel.taskInterview, viewModel.serviceRequest) { taskInterview: HandyTaskInterview, serviceRequest: ServiceRequest ->
            taskInterview.frequencyQuestionIndex.let { frequencyQuestionIndex ->
                if (frequencyQuestionIndex >= 0) {
                    // A negative frequency index means the interview has no frequency question;
                    // otherwise that answer is overwritten with BIWEEKLY before the invoice is
                    // requested.
                    val currentAnswerObject = taskInterview.questionsAndAnswers.get(frequencyQuestionIndex)
                    (currentAnswerObject as HandyTaskInterviewQuestionAndAnswers).currentAnswer = Frequency.BIWEEKLY.typeName
                }
            }

            // A duration is sent only for task 39794; for any other task null is passed.
            val goodDuration: Int? = if (taskInterview.taskOid == 39794L) {
                                         HugeFixedPriceViewModelImpl.goodDuration
                                     } else {
                                         null
                                     }
            // This first request yields the good invoice; its success decides whether better and
            // best invoices are also fetched.
            addManagedDisposable(
                    handyBookingsRepository
                            .submitInvoiceRequest(taskInterview, serviceRequest, null, null, goodDuration)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(
                                    { invoice: HandyInvoiceResponseDto ->
                                        viewModel.goodInvoice = invoice

                                        // Will call for betterInvoice and bestInvoice if viable
                                        when (taskInterview.taskOid) {
                                            // Only these three tasks fetch better and best
                                            // invoices; any other task proceeds with just the good
                                            // invoice.
                                            40006L,
                                            61240L,
                                            39794L ->
                                                getBetterAndBestInvoices(taskInterview, serviceRequest)

                                            else ->
                                                proceedAfterInvoicing()
                                        }
                                    },

                                    { e: Throwable ->
                                        submittingProject = false
                                        // A failed invoice request ends the chain and frees the
                                        // submit guard.
                                        view?.showOtherError(e)
                                        view?.stopLoadingSpinner()
                                    }
                            )
            )
        }
    }

    /**
     * Tasks 40006 and 61240 vary the invoice by extras, and any other task by duration; in both
     * cases the two requests run in parallel on the io scheduler.
     */
    fun getBetterAndBestInvoices(taskInterview: HandyTaskInterview, serviceRequest: ServiceRequest) {
        val betterBestObservers = when (taskInterview.taskOid) {
            // Zip pairs the two invoices, and a failure of either request sends the whole pair to
            // the error handler.
            40006L,
            61240L ->
                Single.zip(
                        handyBookingsRepository.submitInvoiceRequest(taskInterview, serviceRequest, null, HugeFixedPriceViewModelImpl.betterExtras).subscribeOn(schedulerProvider.io()),
                        handyBookingsRepository.submitInvoiceRequest(taskInterview, serviceRequest, null, HugeFixedPriceViewModelImpl.bestExtras).subscribeOn(schedulerProvider.io()),
                        BiFunction { betterInvoice: HandyInvoiceResponseDto, bestInvoice: HandyInvoiceResponseDto ->
                            Pair(betterInvoice, bestInvoice)
                        }
                )
            else ->
                Single.zip(
                        handyBookingsRepository.submitInvoiceRequest(taskInterview, serviceRequest, null, null, HugeFixedPriceViewModelImpl.betterDuration).subscribeOn(schedulerProvider.io()),
                        handyBookingsRepository.submitInvoiceRequest(taskInterview, serviceRequest, null, null, HugeFixedPriceViewModelImpl.bestDuration).subscribeOn(schedulerProvider.io()),
                        BiFunction { betterInvoice: HandyInvoiceResponseDto, bestInvoice: HandyInvoiceResponseDto ->
                            Pair(betterInvoice, bestInvoice)
                        }
                )
        }

        synchronized(this) {
            addManagedDisposable(
                    betterBestObservers
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(
                                    { (betterInvoice, bestInvoice) ->
                                        viewModel.betterInvoice = betterInvoice
                                        // Both invoices are stored before moving on, so later
                                        // screens find good, better and best together.
                                        viewModel.bestInvoice = bestInvoice
                                        proceedAfterInvoicing()
                                    },
                                    { e: Throwable ->
                                        submittingProject = false
                                        view?.showOtherError(e)
                                        // A failure here discards both invoices, though the good
                                        // invoice already set stays in the viewModel.
                                        view?.stopLoadingSpinner()
                                    }
                            )
            )
        }
    }

    fun proceedAfterInvoicing() {
        // Only a true value leads to the match-type switch; any other value reloads the request.
        when (newProjectManager.getProject().isCcAvailable) {
            true ->  switchSrToCcMatchType()
            else -> loadSrForTaskXMName()
        }
    }

    /* PRIVATE METHODS */

    private fun loadSrForTaskXMName() {
        // With no stored service request nothing is loaded and the view is never notified.
        viewModel.serviceRequest?.let { serviceRequest ->
            addManagedDisposable(
                    serviceRequestResultsManager.getServiceRequestFromServer(serviceRequest.serviceOId)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(
                                    { serverServiceRequest: ServiceRequest ->
                                        viewModel.serviceRequest?.matchTypeId = serverServiceRequest.matchTypeId
                                        // Only the match type and taskXMName are copied from the
                                        // server copy; the local request keeps all its other
                                        // fields.
                                        viewModel.serviceRequest?.taskXMName = serverServiceRequest.taskXMName

                                        // Ends the chain for requests without this option.
                                        view?.onSrSubmitted()
                                    },
                                    { e: Throwable ->
                                        submittingProject = false
                                        view?.showOtherError(e)
                                        view?.stopLoadingSpinner()
                                    }
                            )
            )
        }
    }

    private fun switchSrToCcMatchType() {
        // The decision result itself is unused; success alone triggers loading the matches.
        viewModel.serviceRequest?.let { serviceRequest ->
            addManagedDisposable(
                    icManager
                            .getNextDecision(serviceRequest, listOf(25))
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(
                                    { decision: NextDecisionDTO ->
                                        loadCcMatches()
                                    },
                                    { e: Throwable ->
                                        submittingProject = false
                                        view?.showOtherError(e)
                                        view?.stopLoadingSpinner()
                                    }
                            )
            )
        }
    }

    private fun loadCcMatches() {
        viewModel.serviceRequest?.let { serviceRequest ->
            addManagedDisposable(
                    serviceRequestResultsManager
                            .getServiceRequestAndMatchesFromServer(serviceRequest.serviceOId, false)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(
                            { retrievedServiceRequest: ServiceRequest ->
                                viewModel.serviceRequest?.matchTypeId = retrievedServiceRequest.matchTypeId
                                viewModel.serviceRequest?.taskXMName = retrievedServiceRequest.taskXMName
                                // Matched providers come first, followed by opportunity pros, each
                                // in the server's order.
                                viewModel.ccProsToDisplay = ArrayList<ServiceProviderResultInterface>().apply {
                                    addAll(retrievedServiceRequest.matchedServiceProviders)
                                    addAll(retrievedServiceRequest.opportunityPros)
                                }
                                // Called only after the pros list is filled, so the view can read
                                // it.
                                view?.onSrSubmitted()
                            },
                            { e: Throwable ->
                                submittingProject = false
                                view?.showOtherError(e)
                                view?.stopLoadingSpinner()
                            })
            )
        }
    }

    /**
     * Builds a new project, assigns it to the manager's project property, and returns the
     * manager's getProject().
     */
    private fun createProject(): NewProject {
        return newProjectManager.apply {
                project = NewProject().apply {
                    firstName = viewModel.firstName
                    lastName = viewModel.lastName
                    email = viewModel.email
                    phoneNumber = viewModel.phone
                    // Each address field is null when there is no current address, but a
                    // ConsumerAddress object is still created.
                    addressLine = viewModel.currentConsumerAddress()?.addr1
                    consumerAddress = ConsumerAddress().apply {
                        addr1 = viewModel.currentConsumerAddress()?.addr1
                        addr2 = viewModel.currentConsumerAddress()?.addr2
                        zip = viewModel.currentConsumerAddress()?.zip
                    }
                    postalCode = viewModel.currentConsumerAddress()?.zip

                    viewModel.taskInterview?.let {

                        // The original and current task and question set IDs start out equal, and
                        // both question set IDs are always 1.
                        originalTaskID = it.taskOid
                        taskID = it.taskOid

                        originalQuestionSetID = 1
                        questionSetID = 1

                        // With no HA answers the answer list stays as a new project leaves it.
                        it.haQuestionsAndAnswers?.let { haQuestionsAndAnswers ->
                            for (answersMap: Map<String, Long> in haQuestionsAndAnswers) {
                                for ((key, value) in answersMap) {
                                    // Each map entry becomes one answer with its value as a
                                    // string, e.g. an entry "q1" to 7 becomes QuestionAnswer("q1",
                                    // "7"), appended in iteration order.
                                    interviewAnswersPageOne.add(QuestionAnswer(key, value.toString()))
                                }
                            }
                        }
                    }
                }
        }.getProject()
    }
}
