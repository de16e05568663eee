/*
 * Splits the project-questions screen into a View and a Presenter. The View shows questions,
 * spinners, errors and the delete and save modals, toggles save, and closes the screen with or
 * without saving or deleting. The Presenter takes answer changes for dropdown, multi-select and
 * text questions, plus delete, save and close actions. onViewCreated is the only presenter method
 * that receives the view and booking details.
 */
package com.norrino.consumer.handy

import com.norrino.consumer.fixedpricepath.model.BookingSurveyQuestionAndResponseDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponseQuestionOptionsDto
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.DataFetchingView
import com.norrino.consumer.mvp.ViewPresenter

interface HandyProjectQuestionsContract {
    interface View: DataFetchingView {
        fun startLoadingSpinner()

        fun stopLoadingSpinner(stayOnPage: Boolean)

        fun showNetworkError(
            throwable: Throwable,
            tryAgain: (() -> Unit)?,
            dismiss: (() -> Unit)?,
            serverErrorTextResId: Int,
            clientErrorTextResId: Int
        ): Boolean

        /**
         * loading defaults to false, so a plain call shows the questions in their settled state.
         */
        fun showQuestions(handyBookingDetailsViewObject: HandyBookingDetailsViewObject, loading: Boolean = false)

        fun displayDeleteModal()

        fun dismissDeleteModal()

        /**
         * The caller passes whether the answers have changed, and the view's save state follows
         * that flag.
         */
        fun enableSave(answersHaveChanged: Boolean)

        fun closeActivityWithoutSaving()

        fun showSaveChangesModal()

        fun dismissSaveModal()

        fun closeActivityAfterSaving()

        fun closeActivityAfterDeleting()
    }

    interface Presenter: ViewPresenter {

        fun onStart()

        fun onViewCreated(
            view: HandyProjectQuestionsContract.View,
            handyBookingDetailsViewObject: HandyBookingDetailsViewObject
        )

        /**
         * Both the question and the chosen option are nullable, so the presenter must handle a
         * dropdown update with either one missing.
         */
        fun onDropdownUpdate(
            questionAndAnswers: BookingSurveyQuestionAndResponseDto?,
            questionAnswer: BookingSurveyResponseQuestionOptionsDto?
        )

        /**
         * The selections arrive as a list of Ints, not option objects.
         */
        fun onMultiSelectionChanged(
            question: BookingSurveyQuestionAndResponseDto?,
            selectedAnswersList: List<Int>
        )

        fun onTextQuestionResponseChanged(
            question: BookingSurveyQuestionAndResponseDto?,
            textBoxText: String
        )

        fun onDeletePressed()

        fun onQADeletePressed()

        fun onQACancelPressed()

        fun onSavePressed(isChecked: Boolean)

        /**
         * The view reports whether save is currently active, so the presenter can choose between
         * showSaveChangesModal and closeActivityWithoutSaving without keeping that state itself.
         */
        fun onClosePressed(isSaveActive: Boolean)

        fun onSaveModalSavePressed(isChecked: Boolean)

        fun onSaveModalCancelPressed()

        fun onSaveModalDoNotSavePressed()

        fun logLoadTimeSuccess()

        fun logLoadTimeFailure()
    }
}
