/*
 * Holds the fragment's view and question adapter between onViewCreated and onViewDestroyed.
 * continuePressed first writes the typed zip onto the adapter as the question's answer, then asks
 * GeoRefManager to check it off the main thread. The interview learns the outcome through the
 * QuestionValidationCallback, while the view gets spinner, error or network feedback.
 */
package com.norrino.consumer.submitpath.view.interview

import com.norrino.consumer.R
import com.norrino.consumer.entity.QuestionAnswer
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.entity.ZipCodeQuestionAnsweredIndicator
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.fragments.QuestionValidationCallback
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.SchedulerProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows a zip-code question's earlier answer and validates the entered zip with GeoRef before the
 * interview moves on.
 */
class ZipCodeAnswerPresenter @Inject constructor(
    private val geoRefManager: GeoRefManager,
    private val schedulerProvider: SchedulerProvider,
    private val networkUtility: NetworkUtility
) : RxLifecycleAwarePresenter(), ZipCodeAnswerContract.Presenter {

    private var view: ZipCodeAnswerContract.View? = null

    /**
     * Set in onViewCreated; calling continuePressed before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var questionElementAdapter: QuestionElementAdapter

    override fun setView(view: ZipCodeAnswerContract.View) {
        this.view = view
    }

    override fun onViewCreated(questionElementAdapter: QuestionElementAdapter) {
        super.onViewCreated()
        this.questionElementAdapter = questionElementAdapter
        // Installed before isQuestionAnswered is read below.
        questionElementAdapter.setQuestionAnsweredIndicator(ZipCodeQuestionAnsweredIndicator())
        if (questionElementAdapter.isQuestionAnswered) {
            val questionId = questionElementAdapter.question.questionID.toString()
            // Only an answer whose questionId equals this question's id as text is shown; with no
            // match the field stays empty.
            questionElementAdapter.selectedAnswers.firstOrNull { it.questionId == questionId }
                ?.let { view?.showAnswer(it.userAnswer) }
        }
    }

    override fun continuePressed(zipCode: String, questionValidationCallback: QuestionValidationCallback) {
        // The answer is stored and announced before validation, so even a zip that later fails is
        // kept on the adapter.
        questionElementAdapter.setSelectedAnswers(
            QuestionAnswer(questionElementAdapter.question.questionID, zipCode)
        )
        questionElementAdapter.notifyAnswerChanged()

        addManagedDisposable(
            geoRefManager.validateZipCode(zipCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.startLoadingSpinner() }
                .subscribe({ result ->
                    if (result.isKnown && result.isValid == true) {
                        view?.stopLoadingSpinner(false)
                        questionValidationCallback.onComplete(true, zipCode)
                    } else {
                        onZipValidationFailed(zipCode, questionValidationCallback)
                    }
                }, { throwable ->
                    Timber.e(throwable, "Unable to determine zip")
                    // Offline failures leave the callback uncalled, so the interview gets no
                    // result and the user stays on the page. Other errors count as an invalid zip.
                    if (!networkUtility.isOnline) {
                        view?.stopLoadingSpinner(true)
                        view?.showNetworkError()
                    } else {
                        onZipValidationFailed(zipCode, questionValidationCallback)
                    }
                })
        )
    }

    private fun onZipValidationFailed(zipCode: String, questionValidationCallback: QuestionValidationCallback) {
        view?.stopLoadingSpinner(true)
        // Example: an empty entry shows zip_code_required, while "123" rejected by GeoRef shows
        // zip_code_invalid.
        view?.showErrorState(if (zipCode.isEmpty()) R.string.zip_code_required else R.string.zip_code_invalid)
        questionValidationCallback.onComplete(false, zipCode)
    }

    override fun onViewDestroyed() {
        view = null
        super.onViewDestroyed()
    }
}
