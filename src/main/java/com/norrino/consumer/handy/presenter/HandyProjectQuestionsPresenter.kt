/*
 * Runs a screen where the customer edits, saves or deletes their answers to a booking's project
 * questions, and logs analytics and load-time events along the way. onViewCreated stores the live
 * view object that the edit callbacks change, plus a deep copy of its starting responses, and it
 * must run first because every other method reads these lateinit fields. After each edit, the live
 * responses are compared with that copy to enable or disable saving. Save and delete both send the
 * responses through updateBookingResponses on the io scheduler and handle the result on the ui
 * scheduler. On success the screen closes; on error a network error is shown whose retry action
 * reruns the same method.
 */
package com.norrino.consumer.handy.presenter

import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.BookingSurveyQuestionAndResponseDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponseQuestionOptionsDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.HandyProjectQuestionsContract
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.SafeLet
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.disposables.Disposable

import java.util.Date

import javax.inject.Inject

class HandyProjectQuestionsPresenter @Inject constructor(
    private val eventLogger: EventLogger,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val loadTimeLogger: LoadTimeLogger
) : RxLifecycleAwarePresenter(), HandyProjectQuestionsContract.Presenter {

    private lateinit var handyBookingDetailsViewObject: HandyBookingDetailsViewObject
    /**
     * Holds the deepCopy result taken when the view is created, and serves as the baseline for
     * answersHaveChanged. It is never updated afterwards, so save stays enabled as long as the
     * live answers differ from what the screen opened with.
     */
    private lateinit var handyQuestionAnswersOriginalObject: BookingSurveyResponsesDto
    /**
     * Start of the page-load measurement in epoch milliseconds, passed to onPageLoaded and
     * restarted by logLoadTimeFailure.
     */
    private var startTime: Long = 0

    internal lateinit var view: HandyProjectQuestionsContract.View

    override fun onViewCreated(
        view: HandyProjectQuestionsContract.View,
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject
    ) {
        super.onViewCreated()
        this.view = view
        this.handyBookingDetailsViewObject = handyBookingDetailsViewObject
        this.handyQuestionAnswersOriginalObject = handyBookingDetailsViewObject.bookingSurveyResponses.deepCopy()
        startTime = Date().time
    }

    override fun onStart() {
        eventLogger.onPageView("FP Project Questions")
    }

    override fun onClosePressed(isSaveActive: Boolean) {
        eventLogger.event("FP Project Questions_Close X")
        // The view reports whether save is active, which answersHaveChanged drives; when it is,
        // closing asks about unsaved changes instead of leaving.
        if (isSaveActive) {
            view.showSaveChangesModal()
        } else {
            view.closeActivityWithoutSaving()
        }
    }

    /**
     * The modal is dismissed as soon as the request is started, not when it finishes; the screen
     * itself closes only in the success callback of saveAnswers.
     */
    override fun onSaveModalSavePressed(isChecked: Boolean) {
        eventLogger.event("FP Project Questions_Save Changes")
        saveAnswers(isChecked)
        view.dismissSaveModal()
    }

    override fun onSaveModalDoNotSavePressed() {
        eventLogger.event("FP Project Questions_Don't Save Changes")
        view.dismissSaveModal()
        view.closeActivityWithoutSaving()
    }

    override fun onSaveModalCancelPressed() {
        eventLogger.event("FP Project Questions_Cancel Save Changes")
        view.dismissSaveModal()
    }

    override fun onDeletePressed() {
        eventLogger.event("FP Project Questions_Delete")
        view.displayDeleteModal()
    }

    /**
     * The delete modal is not dismissed here; a successful delete closes the screen, and a failure
     * shows the network error.
     */
    override fun onQADeletePressed() {
        eventLogger.event("FP Project Questions_Confirm Delete")
        deleteProjectQuestionsAnswers()
    }

    override fun onQACancelPressed() {
        eventLogger.event("FP Project Questions_Cancel Delete")
        view.dismissDeleteModal()
    }

    override fun onSavePressed(isChecked: Boolean) {
        eventLogger.event("FP Project Questions_Save")
        saveAnswers(isChecked)
    }

    override fun onDropdownUpdate(
        questionAndAnswers: BookingSurveyQuestionAndResponseDto?,
        questionAnswer: BookingSurveyResponseQuestionOptionsDto?
    ) {
        handyBookingDetailsViewObject.dropDownQuestionAnswered(questionAndAnswers, questionAnswer)
        // Only the dropdown path redraws the questions after an answer; text and multi-select
        // edits only refresh the save state.
        view.enableSave(answersHaveChanged())
        view.showQuestions(handyBookingDetailsViewObject, false)
    }

    override fun onTextQuestionResponseChanged(
        question: BookingSurveyQuestionAndResponseDto?,
        textBoxText: String
    ) {
        handyBookingDetailsViewObject.textResponseAnswered(question, textBoxText)
        view.enableSave(answersHaveChanged())
    }

    override fun onMultiSelectionChanged(
        question: BookingSurveyQuestionAndResponseDto?,
        selectedAnswersList: List<Int>
    ) {
        handyBookingDetailsViewObject.updateMultiSelectResponse(question, selectedAnswersList)
        view.enableSave(answersHaveChanged())
    }

    /**
     * isChecked is the retain-notes flag: it picks which analytics event is logged and is sent
     * unchanged to updateBookingResponses.
     */
    internal fun saveAnswers(isChecked: Boolean) {
        if (isChecked) {
            eventLogger.event("Project Details Redesign_Retain Notes")
        } else {
            eventLogger.event("Project Details Redesign_No Retain Notes")
        }
        // retry(3L) sits upstream of doOnSubscribe and doFinally, so a failing request is tried up
        // to four times in total while the spinner starts once and stops once. The error callback
        // runs only after the last attempt fails.
        SafeLet.safeLet(
            handyBookingDetailsViewObject.bookingNumber,
            handyBookingDetailsViewObject.bookingSurveyResponses.generateBookingSurveyRequestDto()
        ) { bookingNumber, bookingSurveyRequestDto ->
            val disposable: Disposable =
                handyBookingsRepository.updateBookingResponses(
                    bookingNumber,
                    bookingSurveyRequestDto,
                    isChecked
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .retry(3L)
                    .doOnSubscribe { view.startLoadingSpinner() }
                    .doFinally { view.stopLoadingSpinner(true) }
                    .subscribe(
                        {
                            view.closeActivityAfterSaving()
                        },
                        {
                            // The retry action resubmits with the retain flag chosen the first
                            // time and logs the matching event.
                            view.showNetworkError(
                                it,
                                { saveAnswers(isChecked) },
                                null,
                                R.string.handy_project_questions_save_network_warning,
                                R.string.handy_project_questions_save_network_warning
                            )
                        }
                    )
            // Registers the subscription with the base presenter's managed disposables so it is
            // tied to the presenter's lifecycle.
            addManagedDisposable(disposable)
        }
    }

    /**
     * Sends the request built by generateEmptyBookingSurveyRequestDto with the retain flag fixed
     * at false. Unlike saveAnswers, it shows no loading spinner and logs no retain event.
     */
    internal fun deleteProjectQuestionsAnswers() {
        SafeLet.safeLet(
            handyBookingDetailsViewObject.bookingNumber,
            handyBookingDetailsViewObject.bookingSurveyResponses.generateEmptyBookingSurveyRequestDto()
        ) { bookingNumber, bookingSurveyRequestDto ->
            val disposable: Disposable =
                handyBookingsRepository.updateBookingResponses(
                    bookingNumber,
                    bookingSurveyRequestDto,
                    false
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .retry(3L)
                    .subscribe(
                        {
                            view.closeActivityAfterDeleting()
                        },
                        {
                            view.showNetworkError(
                                it,
                                { deleteProjectQuestionsAnswers() },
                                null,
                                R.string.handy_project_questions_save_network_warning,
                                R.string.handy_project_questions_save_network_warning
                            )
                        }
                    )
            addManagedDisposable(disposable)
        }
    }

    /**
     * Returns true when checkResponsesDtosAreEqual finds the live responses differ from the
     * baseline. For example, picking a new dropdown option and then picking the original one again
     * makes them equal, which disables save.
     */
    private fun answersHaveChanged(): Boolean {
        return !handyBookingDetailsViewObject.bookingSurveyResponses.checkResponsesDtosAreEqual(
            handyQuestionAnswersOriginalObject
        )
    }

    override fun logLoadTimeSuccess() {
        loadTimeLogger.onPageLoaded(startTime, "FP Project Questions")
    }

    /**
     * After reporting the failure, the logger is reset and the timer restarted, so a later success
     * is measured from this point and not from view creation.
     */
    override fun logLoadTimeFailure() {
        loadTimeLogger.onPageLoadFailed("FP Project Questions")
        loadTimeLogger.resetLogger()
        startTime = Date().time
    }
}
