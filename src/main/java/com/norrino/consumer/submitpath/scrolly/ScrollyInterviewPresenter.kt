/*
 * The presenter keeps a stack of the questions shown. onViewCreated seeds it with the tree's root,
 * and onQuestionAnswered either pushes the follow-up question or ends the walk by writing a task
 * or category into the shared new project. onBackPressed pops the stack. A chosen task then runs
 * two checks in order, the book-now path and then the bronze check, each held in a disposable
 * managed by the presenter's lifecycle. The view is dropped on destroy but the stack is kept, so a
 * new view resumes where the user left off.
 */
package com.norrino.consumer.submitpath.scrolly

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryInterviewNextType
import com.norrino.consumer.entity.CategoryTreeAnswerElement
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.QuestionAnsweredHandler
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.submitpath.manager.BestMatchManager
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.submitpath.newproject.NewProjectParentView
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Walks the user through a category's question tree ("scrolly"): each answer leads to the next
 * question, to a task, or to the category itself. A task goes on to the task interview after the
 * bronze check, a category to the address; back steps to the previous question.
 */
class ScrollyInterviewPresenter @Inject constructor(
    private val newProjectManager: NewProjectManager,
    private val eventLogger: EventLogger,
    private val authenticationRepository: AuthenticationRepository,
    private val savedProjectRepository: SavedProjectRepository,
    private val schedulerProvider: SchedulerProvider,
    private val presubmitBronzeManager: BestMatchManager,
    private val abTestManager: ABTestManager,
    private val interviewManager: InterviewManager,
    private val membershipRepository: MembershipRepository,
    private val directToBookNowManager: DirectToBookNowManager,
    private val srInterviewCardLogger: SRInterviewCardLogger,
    private val appPropertyManager: AppPropertyManager
) : RxLifecycleAwarePresenter(), ScrollyInterviewContract.Presenter, QuestionAnsweredHandler {

    /**
     * Nulled in onViewDestroyed; calls through it use ?. so results that arrive after that do
     * nothing.
     */
    private var view: ScrollyInterviewContract.View? = null
    private var parentView: NewProjectParentView? = null
    private var viewModel: NewProjectNavigationActivityViewModel? = null

    /** The questions shown so far, the current one last. */
    private val questions = ArrayDeque<CategoryTreeQuestionElement>()

    override fun onViewCreated(view: ScrollyInterviewContract.View, categoryTree: CategoryTreeQuestionElement) {
        super.onViewCreated()
        this.view = view
        // Logged on every view creation, recreations included, with the root's category id rather
        // than the current question's.
        eventLogger.onPageView("Category Interview", mapOf("categoryid" to categoryTree.categoryOid))
        // A recreated view shows the question the user was on.
        if (questions.isEmpty()) questions.addLast(categoryTree)
        // Shown as a forward step even when a recreated view resumes; the flag is false only when
        // stepping back.
        showCurrentQuestion(nextQuestion = true)
    }

    override fun onParentViewCreated(parentView: NewProjectParentView, viewModel: NewProjectNavigationActivityViewModel) {
        this.parentView = parentView
        this.viewModel = viewModel
    }

    override fun onViewResumed() {
        parentView?.updateProjectName(newProjectManager.project)
    }

    override fun onQuestionAnswered(adapter: QuestionElementAdapter) {
        // Any missing piece ends handling without a message: no current question, no selected
        // answer, answer text that isn't a number, or an id the current question lacks. Only the
        // first selected answer counts; e.g. a userAnswer of "42" picks the answer element whose
        // answerID is 42.
        val question = questions.lastOrNull() ?: return
        val answerId = adapter.selectedAnswers.firstOrNull()?.userAnswer?.toLongOrNull() ?: return
        val answer = question.answerElements.firstOrNull { it.answerID == answerId } ?: return
        eventLogger.event("Category Interview_Answer", mapOf("questionid" to question.questionID, "answerid" to answerId))
        onAnswerChosen(answer)
    }

    private fun onAnswerChosen(answer: CategoryTreeAnswerElement) {
        val nextQuestion = answer.question
        when {
            // A CATEGORY_QUESTION answer with no question attached falls through to the error
            // branch. So does a TASK answer with no task id, and any other next type.
            answer.nextType == CategoryInterviewNextType.CATEGORY_QUESTION && nextQuestion != null -> {
                questions.addLast(nextQuestion)
                showCurrentQuestion(nextQuestion = true)
            }
            answer.nextType == CategoryInterviewNextType.TASK && answer.taskOid != null -> {
                // goToNextScreen treats a task id of 0 as no task chosen.
                newProjectManager.project.taskID = answer.taskOid ?: 0L
                newProjectManager.project.taskName = answer.taskName
                parentView?.updateProjectName(newProjectManager.project)
                goToNextScreen()
            }
            answer.nextType == CategoryInterviewNextType.CATEGORY -> {
                // Replaces the project's category with a new one that carries only the answer's id
                // and name.
                newProjectManager.project.category = Category().apply {
                    categoryOid = answer.categoryOid
                    name = answer.categoryName
                }
                parentView?.updateProjectName(newProjectManager.project)
                view?.navigateToAddressFragment()
            }
            else -> view?.navigateToSubmitError()
        }
    }

    /**
     * With a task chosen: a member's task on the direct-to-book-now path goes straight to the
     * address (the fixed price follows it); otherwise the bronze check first; a request that would
     * find no pros shows the bronze screen, anything else (a failed check included) the task
     * interview.
     */
    override fun goToNextScreen() {
        val project = newProjectManager.project
        val postalCode = project.postalCode
        // Both the task id and the postal code feed the checks below; without either, the submit
        // error shows and no request is made.
        if (project.taskID == 0L || postalCode.isNullOrEmpty()) {
            view?.navigateToSubmitError()
            return
        }
        // A failed book-now check is logged and handled like a false result, so the user still
        // reaches the bronze check.
        addManagedDisposable(directToBookNowManager.validateBookNowPath(project)
            .subscribe({ bookNow -> if (bookNow) view?.navigateDirectToAddress() else checkBronze(project.taskID, postalCode) },
                { error -> Timber.e(error); checkBronze(project.taskID, postalCode) }))
    }

    private fun checkBronze(taskId: Long, postalCode: String) {
        // The request runs on the io scheduler and results come back on ui; doFinally hides the
        // loader after success, error or disposal alike.
        addManagedDisposable(presubmitBronzeManager.srWillGoBronze(taskId, postalCode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({ willGoBronze ->
                if (willGoBronze == true) {
                    eventLogger.event("Category Interview_Pre-Submit Bronze")
                    view?.navigateToPreSubmitBronze()
                } else {
                    view?.navigateToTaskInterview()
                }
            }, { error ->
                Timber.e(error)
                view?.navigateToTaskInterview()
            }))
    }

    override fun onBackPressed(categoryTree: CategoryTreeQuestionElement) {
        srInterviewCardLogger.logBackButtonClicked()
        // With two or more questions the last one is dropped and the previous one is shown as a
        // backward step. With one, e.g. only the root, the stack is emptied, so a later
        // onViewCreated starts again from the tree it is given. The categoryTree argument is not
        // read.
        if (questions.size > 1) {
            questions.removeLast()
            showCurrentQuestion(nextQuestion = false)
        } else {
            questions.clear()
            view?.goToPreviousScreen()
        }
    }

    private fun showCurrentQuestion(nextQuestion: Boolean) {
        val question = questions.lastOrNull() ?: return
        // A new adapter is built for every question, bound to the current project, with this
        // presenter passed as its QuestionAnsweredHandler.
        view?.showQuestion(nextQuestion, QuestionElementAdapter(question, newProjectManager.project, this))
    }

    override fun onViewDestroyed() {
        // The question stack survives this call, so a view created later picks up at the same
        // question.
        super.onViewDestroyed()
        view = null
    }
}
