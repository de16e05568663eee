/*
 * Validates the zip code answer for the fragment it is given as a view. onViewCreated must come
 * first: it stores the question adapter, installs a ZipCodeQuestionAnsweredIndicator and puts any
 * saved answer back into the view. continuePressed then writes the typed text to the adapter as
 * the selected answer. It checks the text with GeoRefManager on the io scheduler, handles the
 * result on the ui scheduler and reports success or failure to the QuestionValidationCallback. The
 * view is nullable and cleared on destroy, so every UI call is guarded.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.interview

import com.norrino.consumer.R
import com.norrino.consumer.entity.QuestionAnswer
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.entity.ZipCodeQuestionAnsweredIndicator
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.fragments.QuestionValidationCallback
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.SchedulerProvider
import timber.log.Timber

/**
 * Basic MVP(VP) impl for rendering and handling user interactions when answering a ZipCode question
 */
class ZipCodeAnswerPresenter(
    view: ZipCodeAnswerContract.View?, private val geoRefManager: GeoRefManager,
    private val schedulerProvider: SchedulerProvider, private val networkUtility: NetworkUtility
) : RxLifecycleAwarePresenter(), ZipCodeAnswerContract.Presenter {

    private var view: ZipCodeAnswerContract.View? = null

    lateinit var questionElementAdapter: QuestionElementAdapter


    init {
        this.view = view
    }

    override fun onViewCreated(questionElementAdapter: QuestionElementAdapter) {
        super.onViewCreated()
        this.questionElementAdapter = questionElementAdapter
        this.questionElementAdapter.setQuestionAnsweredIndicator(ZipCodeQuestionAnsweredIndicator())
        determineIfQuestionAnswered();
    }

    private fun determineIfQuestionAnswered() {
        if(questionElementAdapter.isQuestionAnswered) {
            // Question ids are compared in string form, so for question 42 the match is an answer
            // whose getQuestionId() is "42"; if none matches, nothing is shown.
            val questionIdString = "" + questionElementAdapter.question.questionID
            val questionAnswer : QuestionAnswer? = questionElementAdapter.selectedAnswers.firstOrNull{ qa -> qa.getQuestionId() == questionIdString }
            questionAnswer?.let{
                view?.showAnswer(it.userAnswer)
            }
        }
    }

    override fun continuePressed(
        zipCode: String,
        questionValidationCallback: QuestionValidationCallback
    ) {
        // set the answer on the adapter
        val questionID = questionElementAdapter.question.questionID
        // The answer is stored and announced before validation starts, so the adapter holds the
        // typed text even when validation later fails.
        val questionAnswers = arrayOf(QuestionAnswer(questionID, zipCode))
        questionElementAdapter.setSelectedAnswers(*questionAnswers)
        questionElementAdapter.notifyAnswerChanged()

        // start validation
        val disposable = geoRefManager.validateZipCode(zipCode)
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe {
                // This shows loading when the request is subscribed, and doFinally hides it on the
                // main thread after either success or error.
                view?.showLoading(true)
            }
            .observeOn(schedulerProvider.ui())
            .doFinally {
                view?.showLoading(false)
            }
            .subscribe({ validateZipResponseResult ->
                if (validateZipResponseResult.isKnown) {
                    if (validateZipResponseResult.isValid) {
                        onZipValidationSucceeded(zipCode, questionValidationCallback)
                    } else {
                        onZipValidationFailed(zipCode, questionValidationCallback)
                    }
                } else {
                    // A result the service could not classify is treated as a failure, not a pass.
                    onZipValidationFailed(zipCode, questionValidationCallback)
                }
            }, { throwable ->
                if (!networkUtility.isOnline) {
                    // When offline, only the network dialog is shown and the callback is not
                    // called; an error while online counts as a failed validation.
                    view?.showNetworkError()
                } else {
                    onZipValidationFailed(zipCode, questionValidationCallback)
                }

                Timber.e(throwable, "Unable to determine zip")
            })

        addManagedDisposable(disposable)
    }

    private fun onZipValidationSucceeded(
        zipCode: String,
        questionValidationCallback: QuestionValidationCallback
    ) {
        questionValidationCallback.onComplete(true, zipCode)
    }

    private fun onZipValidationFailed(
        zipCode: String,
        questionValidationCallback: QuestionValidationCallback
    ) {
        // The message is picked by length alone: "123" or "" gives zip_code_required, while a
        // five-character value that failed gives zip_code_invalid.
        val errorTextId = if (zipCode.length != 5)
            R.string.zip_code_required
        else
            R.string.zip_code_invalid
        view?.showErrorState(errorTextId)
        questionValidationCallback.onComplete(false, zipCode)
    }


    override fun onViewDestroyed() {
        view = null
        super.onViewDestroyed()
    }
}
