/*
 * Loads the interview for taskOid, drops questions marked hidden and shows the rest to the view
 * one at a time. currentQuestionIndex is the shared cursor: onQuestionAnswered advances it or
 * submits after the last question, onBackPressed steps it back, and showQuestion builds a fragment
 * for the question it points to. Answers live in HugeFixedPriceViewModel and are read back when a
 * question is shown again.
 */
package com.norrino.consumer.submitpath.hugefixedprice.presenter

import android.os.Parcelable

import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.fixedpricepath.model.QuestionDisplayType
import com.norrino.consumer.fixedpricepath.repository.HandyTaskInterviewRepository
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.SavedStateViewModel
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeInterviewContract
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments.HugeInterviewBaseFragment
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments.HugeInterviewMultiSelectFragment
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments.HugeInterviewSingleSelectFragment
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments.HugeInterviewTextboxFragment
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.functions.Consumer

/**
 * view is nullable because onViewDestroyed clears it, and every later view call goes through a
 * safe call.
 */
class HugeInterviewViewPresenter(
    private var view: HugeInterviewContract.View?,
    private var taskOid: Long,
    private val handyTaskInterviewRepository: HandyTaskInterviewRepository,
    private val schedulerProvider: SchedulerProvider,
    private val viewModel: HugeFixedPriceViewModel,
    private val savedStateViewModel: SavedStateViewModel,
    private val eventLogger: EventLogger
) : RxLifecycleAwarePresenter(), HugeInterviewContract.Presenter {

    private var filteredQuestionsAndAnswers: MutableList<HandyTaskInterviewQuestionAndAnswers> =
        mutableListOf()
    override var currentQuestionIndex: Int = 0

    override fun onViewCreated() {
        super.onViewCreated()
        getInterview()
    }

    override fun onViewResumed() {
        updateBackpressHandling()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        view = null
    }

    /**
     * Expects the back handler to be off at index 0, which updateBackpressHandling ensures; from
     * index 2 this shows question 1 with next set to false.
     */
    override fun onBackPressed() {
        currentQuestionIndex -= 1
        updateBackpressHandling()
        showQuestion(false)
    }

    private fun getInterview() {
        val disposable =
            handyTaskInterviewRepository.getInterviewForTask(taskOid)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(Consumer { interview: HandyTaskInterview ->
                    viewModel.taskInterview = interview
                    // Cleared first so a repeated emission replaces the list instead of appending
                    // to it.
                    filteredQuestionsAndAnswers.clear()
                    filteredQuestionsAndAnswers.addAll(interview.questionsAndAnswers.filterNot {
                        it.hidden
                    })

                    // The view is given the visible question count, not the full interview length.
                    view?.setProgressManager(filteredQuestionsAndAnswers.size)

                    showQuestion(true)
                }, Consumer<Throwable> {
                    // errors are ignored
                })

        addManagedDisposable(disposable)
    }

    /**
     * Serializes calls on this presenter so the last-index check and the increment cannot
     * interleave.
     */
    @Synchronized
    override fun onQuestionAnswered(question: HandyTaskInterviewQuestionAndAnswers, answer: String) {

        // local analytics
        if (question.displayType == QuestionDisplayType.TEXT_BOX.typeName) {

            // Only text box questions log here: an empty answer counts as a skip, anything else as
            // continue.
            eventLogger.event(
                if (answer.isEmpty()) "FP Comments Card_Skip" else "FP Comments Card_Continue",
                hashMapOf("taskid" to taskOid)
            )
        }

        // Stored before moving on so showQuestion can read it back if the user returns.
        viewModel.questionAnswered(question, answer)

        // With four visible questions lastIndex is 3, so answering at index 3 submits and leaves
        // the index unchanged.
        if(currentQuestionIndex == filteredQuestionsAndAnswers.lastIndex) {
            view?.submitInterview()
        } else {
            currentQuestionIndex += 1
            // Called after the increment so leaving index 0 turns the back handler on.
            updateBackpressHandling()
            showQuestion()
        }
    }

    override fun saveInstanceState(question: String, parcelable: Parcelable) {
        savedStateViewModel.saveRVInstance(question, parcelable)
    }

    private fun showQuestion(next: Boolean = true){
        val questionAndAnswer = filteredQuestionsAndAnswers[currentQuestionIndex]

        // Restores any earlier answer held by the view model, so going back shows the prior
        // choice.
        questionAndAnswer.currentAnswer = viewModel.getAnswerByQuestionName(questionAndAnswer.questionMachineName)
        var interviewQuestion: HugeInterviewBaseFragment? = null
        when {
            // Stepper, yes/no, duration and dropdown share the single-select fragment; any other
            // type leaves the fragment null, so nothing is shown or logged.
            questionAndAnswer.displayType == QuestionDisplayType.STEPPER.typeName ||
            questionAndAnswer.displayType == QuestionDisplayType.YES_NO.typeName ||
            questionAndAnswer.displayType == QuestionDisplayType.DURATION.typeName ||
            questionAndAnswer.displayType == QuestionDisplayType.DROPDOWN.typeName -> {
                interviewQuestion = HugeInterviewSingleSelectFragment()
            }
            questionAndAnswer.displayType == QuestionDisplayType.TEXT_BOX.typeName -> {
                interviewQuestion = HugeInterviewTextboxFragment()
            }
            questionAndAnswer.displayType == QuestionDisplayType.MULTISELECT.typeName -> {
                interviewQuestion = HugeInterviewMultiSelectFragment()
            }

        }
        interviewQuestion?.let { question ->
            question.interviewQuestion = questionAndAnswer
            question.parentInterviewFragment = view
            view?.showInterviewQuestion(question, questionAndAnswer, currentQuestionIndex, next)

            // Text box questions always log as the comments card whatever their index; others map
            // index 0 to Q1 through index 5 to Q6, so index 2 logs Q3 and index 6 or more logs
            // nothing.
            val gtmEventName = if (questionAndAnswer.displayType == QuestionDisplayType.TEXT_BOX.typeName) {
                "FP Comments Card"
            } else {
                when (currentQuestionIndex) {
                    0 -> "FP Interview Q1"
                    1 -> "FP Interview Q2"
                    2 -> "FP Interview Q3"
                    3 -> "FP Interview Q4"
                    4 -> "FP Interview Q5"
                    5 -> "FP Interview Q6"
                    else -> null
                }
            }

            gtmEventName?.let {
                eventLogger.onPageView(
                    it,
                    hashMapOf("taskid" to taskOid)
                )
            }
        }
    }

    private fun updateBackpressHandling() {
        // Back handling is on at every index except the first.
        view?.enableBackpressHandler(currentQuestionIndex != 0)
    }
}
