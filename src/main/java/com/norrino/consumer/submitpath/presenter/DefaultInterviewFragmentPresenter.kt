/*
 * Runs a two-page question interview for a new project and keeps the shared project in step with
 * it. initialInterviewLoad fetches page 1, and setInterview turns it into adapters held in
 * combinedQuestionAdapters. showNextQuestion moves currentQuestionIndex through that list. At the
 * end of page 1, loadQuestionsPageTwo fetches a follow-up interview, and updateInterview appends
 * its adapters. finishInterview saves the answers, marks the project complete and fetches the task
 * before navigating on. onViewCreated must run first, since it sets the view and the retry and
 * dismiss callbacks that the error dialogs receive.
 */
package com.norrino.consumer.submitpath.presenter

import com.norrino.consumer.R
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Interview
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.QuestionAnswer
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.entity.UpdatedInterviewWrapper
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.notification.local.AbandonedCartNotificationManager
import com.norrino.consumer.submitpath.fragments.InterviewFragmentContract
import com.norrino.consumer.submitpath.fragments.InterviewQuestionValidator
import com.norrino.consumer.submitpath.fragments.QuestionValidationCallback
import com.norrino.consumer.submitpath.fragments.interview.QuestionFragment
import com.norrino.consumer.submitpath.fragments.interview.ZipCodeAnswerFragment
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.submitpath.newproject.NewProjectParentView
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.exception.HttpServerException
import com.norrino.webservice.exception.NetworkUnavailableException

import java.security.AccessController

import timber.log.Timber

/**
 * Page state lives in mutable fields shared by the Rx callbacks, the view callbacks and the
 * synchronized methods, so every step reads the same index, flags and adapter lists.
 */
class DefaultInterviewFragmentPresenter(private val newProjectManager: NewProjectManager,
                                        private val interviewManager: InterviewManager,
                                        private val geoRefManager: GeoRefManager,
                                        private val conversionEventManager: ConversionEventManager,
                                        private val networkUtility: NetworkUtility,
                                        private val schedulerProvider: SchedulerProvider,
                                        private val eventLogger: EventLogger,
                                        private val taskManager: TaskManager,
                                        private val abandonedCartNotificationManager: AbandonedCartNotificationManager) : RxLifecycleAwarePresenter(),
                                                                                                                          InterviewFragmentContract.Presenter {

	/**
	 * The four callbacks stay null until onViewCreated builds them.
	 */
	private var interviewRetry: Runnable? = null
	private var interviewDismiss: Runnable? = null
	private var updatedInterviewRetry: Runnable? = null
	private var updatedInterviewDismiss: Runnable? = null
	/**
	 * Blocks showNextQuestion from running again while a step is in progress; it is cleared by
	 * newQuestionViewLoaded, by a page-2 success and by the page switch.
	 */
	private var loadingNextQuestion: Boolean = false
	private var interviewPage = 1
	/**
	 * Page-1 values are kept so the project can be reset to them when a page-1 attribute-match
	 * answer makes page 2 stale.
	 */
	private var page1InterviewQuestionCount: Int = 0
	private var page1QuestionSetId: Long = 0
	private var page1TaskId: Long = 0
	/**
	 * Zero means no interview has been applied yet; onProjectChanged only resets state when this
	 * is positive.
	 */
	private var currentTaskId: Long = 0
	private var page2InterviewQuestionCount: Int = 0
	private var page2QuestionSetId: Long = 0
	private var page2TaskId: Long = 0

	private var interviewLoaderStarted: Boolean = false
	private var page2LoaderStarted: Boolean = false
	private var conversionEventSent: Boolean = false
	private var parentView: NewProjectParentView? = null
	/**
	 * Starts at -1, so the first forward step lands on index 0.
	 */
	private var currentQuestionIndex: Int = -1
	/**
	 * Page-1 adapters come first, then page-2 adapters, so page-2 indices begin at
	 * page1InterviewQuestionCount.
	 */
	private val combinedQuestionAdapters: ArrayList<QuestionElementAdapter> = ArrayList()
	private var mPageOneQuestionAdapters: List<QuestionElementAdapter>? = null
	private var mPageTwoQuestionAdapters: List<QuestionElementAdapter>? = null

	private var view: InterviewFragmentContract.View? = null

	override fun onViewCreated(view: InterviewFragmentContract.View) {
		super.onViewCreated()

		this.view = view
		loadingNextQuestion = false
		interviewRetry = Runnable { initialInterviewLoad() }
		interviewDismiss = Runnable { this.view?.doDismissProjectForNetworkError(true) }
		updatedInterviewRetry = Runnable {
			loadQuestionsPageTwo()
		}
		updatedInterviewDismiss = Runnable { this.view?.doDismissProjectForNetworkError(false) }

		// The abandoned-cart alarm is rescheduled for the current task each time the view is
		// created.
		abandonedCartNotificationManager.clearSavedScheduledTime()
		abandonedCartNotificationManager.checkAndScheduleAlarm(newProjectManager.project.taskID, newProjectManager.project.taskName)
	}

	override fun onParentViewCreated(parentView: NewProjectParentView) {
		this.parentView = parentView
		parentView.updateProjectName(newProjectManager.project)
	}

	override fun onViewDestroyed() {
		super.onViewDestroyed()
		view = null
	}

	override fun initialInterviewLoad() {

		// If questions are already held and the interview is not complete, the view is only
		// reshown. If both pages are loaded and the project was marked complete, finishInterview
		// has left the index one past the end. Stepping back then lands on the last question: with
		// 5 combined questions, index 5 becomes 4.
		if (page1Loaded() && !newProjectManager.project.isInterviewComplete
			|| interviewAlreadyLoaded() && !newProjectManager.project.isInterviewComplete) {
			view?.showInterview()
			return
		} else if (interviewAlreadyLoaded() && newProjectManager.project.isInterviewComplete) {
			updateCombinedAdapters()
			showNextQuestion(false)
			newProjectManager.project.isInterviewComplete = false
			return
		}

		// Set before the request and cleared on error, so a retry can load again.
		interviewLoaderStarted = true

		val disposable = interviewManager.getInterview(newProjectManager.project)
			.observeOn(schedulerProvider.ui())
			.subscribeOn(schedulerProvider.io())
			.doOnSubscribe { view?.showLoadingDialog(R.string.new_project_retrieving_questions) }
			.doFinally { view?.dismissLoadingDialog() }
			.subscribe({ interview -> setInterview(interview) }) { e ->
				interviewLoaderStarted = false
				// Network and server errors offer a retry through interviewRetry; any other error
				// only offers a dismiss.
				when (e) {
					is NetworkUnavailableException -> {
						view?.showNetworkError(interviewDismiss, interviewRetry)
					}
					is HttpServerException -> {
						view?.showServerError(interviewDismiss, interviewRetry)
					}
					else -> {
						view?.showClientError(interviewDismiss)
					}
				}
			}

		addManagedDisposable(disposable)
	}


	/**
	 * page2LoaderStarted is checked under the presenter lock, so concurrent callers start at most
	 * one page-2 request.
	 */
	override fun loadPage2(questionFragment: QuestionFragment) {
		if (page2Loaded()) {
			onContinue(questionFragment)
		}
		synchronized(this) {
			if (!page2LoaderStarted) {
				loadQuestionsPageTwo()
			}
		}
	}

	override fun loadQuestionsPageTwo() {
		page2LoaderStarted = true

		// Answers are written first so the project passed to getUpdatedInterview carries the
		// current page-1 selections.
		saveInterviewAnswersToProject()

		val disposable = interviewManager.getUpdatedInterview(newProjectManager.project)
				.observeOn(schedulerProvider.ui())
				.subscribeOn(schedulerProvider.io())
				.doOnSubscribe { view?.showLoadingDialog(R.string.new_project_retrieving_questions) }
				.doFinally { view?.dismissLoadingDialog() }
				.subscribe({ wrapper ->
					view?.dismissLoadingDialog()
					// Clears the guard left by the showNextQuestion call that triggered this load,
					// so the next step is not ignored.
					loadingNextQuestion = false
					updateInterview(wrapper)
				}) { e ->
					page2LoaderStarted = false
					when (e) {
						is NetworkUnavailableException -> {
							view?.showNetworkError(updatedInterviewDismiss, updatedInterviewRetry)
						}
						is HttpServerException -> {
							view?.showServerError(updatedInterviewDismiss, updatedInterviewRetry)
						}
						else -> {
							view?.showClientError(updatedInterviewDismiss)
						}
					}
				}

		addManagedDisposable(disposable)
	}

	override fun validateZipCode(zipCode: String) {
		view?.showLoadingDialog(R.string.validating_zip)

		val disposable = geoRefManager.validateZipCode(zipCode).observeOn(schedulerProvider.ui()).subscribeOn(schedulerProvider.io()).doFinally { view?.dismissLoadingDialog() }.subscribe({ result ->
			if (result.isKnown) {
				if (result.isValid) {
					advanceToNextQuestion()
				} else {
					view?.showZipValidationError()
				}

			} else if (!networkUtility.isOnline()) {
				val runnable = Runnable { validateZipCode(zipCode) }
				view?.showNetworkError(null, runnable)
			} else {
				view?.showZipValidationError()
			}
		}) { view?.showZipValidationError() }

		addManagedDisposable(disposable)
	}


	// Logging
	private fun logPage1Viewed() {
		val eventAttributes = mapOf("taskid" to page1TaskId)
		eventLogger.onPageView("Task Interview Page 1", eventAttributes)
	}

	private fun logPage2Viewed() {
		val eventAttributes = mutableMapOf("taskid" to page2TaskId)
		// When an attribute match moved the project to another task, the from and to task ids are
		// logged; otherwise both are 0.
		if (page1TaskId != page2TaskId) {
			eventAttributes["attributeMatchFrom"] = page1TaskId
			eventAttributes["attributeMatchTo"] = page2TaskId
		} else {
			eventAttributes["attributeMatchFrom"] = 0
			eventAttributes["attributeMatchTo"] = 0
		}

		eventLogger.onPageView("Task Interview Page 2", eventAttributes)
	}

	override fun onQuestionShown(question: QuestionElementAdapter?) {

		Timber.i("Question shown. page: ${question?.pageNumber} questionIndex: ${currentQuestionIndex}")
		// Page 1 counts as viewed at index 0. Page 2 counts as viewed at the first page-2 slot:
		// with 3 page-1 questions, that is index 3.
		when {
			currentQuestionIndex == 0 && (question != null && question.pageNumber == 1) -> {
				logPage1Viewed()
			}
			(question != null && question.pageNumber == 2) && currentQuestionIndex == page1InterviewQuestionCount -> {
				logPage2Viewed()
			}
		}
	}

	override fun onProjectChanged(project: NewProject?) {


		if (project == null) {
			return
		}


		// A reset happens only when a task was already applied and the project now names a
		// different one. setInterview rebuilds the combined list once the reload succeeds.
		if (currentTaskId > 0
			&& currentTaskId != project.taskID) {
			page1QuestionSetId = 0
			page1TaskId = 0
			page1InterviewQuestionCount = 0
			mPageOneQuestionAdapters = null
			mPageTwoQuestionAdapters = null
			currentQuestionIndex = -1
			interviewPage = 1
			currentTaskId = 0
			page2InterviewQuestionCount = 0
			page2QuestionSetId = 0
			page2TaskId = 0
			interviewLoaderStarted = false
			page2LoaderStarted = false

			initialInterviewLoad()

		}
	}

	override fun onContinue(questionFragment: QuestionFragment) {
		// A zip answer advances through validateZipCode, and only when the zip is valid. A
		// validator answer advances only if the callback reports valid. Any other fragment
		// advances at once.
		if (questionFragment is ZipCodeAnswerFragment) {
			val zipCode = questionFragment.getZipCode()
			validateZipCode(zipCode)
		} else if (questionFragment is InterviewQuestionValidator) {
			(questionFragment as InterviewQuestionValidator).validateAnswer(object : QuestionValidationCallback {
				override fun onComplete(isValid: Boolean, zipCode: String?) {
					if (isValid) showNextQuestion(true)
				}
			})
		} else {
			showNextQuestion(true)
		}

	}

	override fun newQuestionViewLoaded() {
		loadingNextQuestion = false
		Timber.i("New Question View has been loaded")
	}

	override fun onQuestionAnswered(question: QuestionElementAdapter) {

		// A page-1 attribute-match answer makes any loaded or loading page 2 stale. The page-2
		// state is dropped, the combined list falls back to page 1, and the project task and
		// question-set ids return to their page-1 values.
		if (question.pageNumber == 1 && question.question.isAttributeMatch) {
			val project = newProjectManager.project

			if (page2InterviewQuestionCount > 0 || page2LoaderStarted) {

				page2LoaderStarted = false
				interviewPage = 1
				page2QuestionSetId = 0
				page2TaskId = 0
				page2InterviewQuestionCount = 0
				mPageTwoQuestionAdapters = null

				combinedQuestionAdapters.clear()
				mPageOneQuestionAdapters?.let {
					combinedQuestionAdapters.addAll(it)
				}

				project.taskID = page1TaskId
				project.originalTaskID = page1TaskId

				project.originalQuestionSetID = page1QuestionSetId
				project.questionSetID = page1QuestionSetId

			}

			// These project fields are cleared for every such answer, even when no page 2 had been
			// fetched.
			project.page2QuestionSetID = -1
			project.updatePage2Answers(null)

		}

		saveInterviewAnswersToProject()

		// The same question is redisplayed with next = false, so the answer shows without
		// advancing unless the adapter asks to auto-forward.
		view?.onQuestionShown(question, false)

		if (question.shouldAutoForward()) {
			view?.onContinue()
		}
	}


	@Synchronized
	override fun showNextQuestion(next: Boolean) {

		if (loadingNextQuestion) {
			Timber.i("Ignored showNext since we are already loading a question")
			return
		}

		loadingNextQuestion = true

		logConversion(next)

		Timber.i("Showing next question. Next=${next}, InterviewPage=${interviewPage}, currentIndex=${currentQuestionIndex}")


		// Only a forward step can reach the end. On page 1 this leads to a page-2 request, whose
		// success runs updateInterview.
		if (isInterviewEnd(next)) {
			if (interviewPage == 1) {
				if (reloadQueston2()) {
					Timber.i("Loading page 2")
					loadQuestionsPageTwo()
					return
				} else if (page2LoadedLoader()) {
					updateCombinedAdapters()


						interviewPage = 2
						loadingNextQuestion = false
						showNextQuestion(true)
						return

				} else {
					loadQuestionsPageTwo()
					return
				}
			} else {
				Timber.i("Finishing interview")
				// On page 2 the index moves one past the last question before finishing, so it
				// equals the list size.
				currentQuestionIndex = if (next) currentQuestionIndex + 1 else currentQuestionIndex - 1
				finishInterview()
				return
			}
		} else if (!next && currentQuestionIndex <= 0) {
			view?.enableBackpressHandler(false)
			return
		}

		currentQuestionIndex = if (next) currentQuestionIndex + 1 else currentQuestionIndex - 1

		// The page follows the question shown. With 2 page-1 questions, stepping back from index 2
		// to 1 sets the page to 1, so a later end-of-list check on that page requests page 2
		// again.
		interviewPage = combinedQuestionAdapters[currentQuestionIndex].question.pageNumber
		view?.showQuestion(next, combinedQuestionAdapters[currentQuestionIndex])
		view?.enableBackpressHandler(currentQuestionIndex > 0)
	}

	override fun setInterview(interview: Interview) {

		// Always add at least two questions, ensuring there is
		// an optional question if necessary
		val mustQuestions = interview.getMustAskQuestionsForPage(1)
		// Page 1 is padded with optional questions up to two. With 1 must-ask and 3 optional
		// questions, 2 are asked; with none and 1 optional, only 1 is asked.
		if (mustQuestions.size < 2) {
			interview.getOnlyOptionalQuestionsForPage(1).iterator().let {
				while (mustQuestions.size < 2 && it.hasNext()) {
					mustQuestions.add(it.next())
				}
			}
		}

		val project = newProjectManager.project

		// originalQuestionSetID is set to the same setID as questionSetID.
		project.apply {
			taskID = interview.taskOID
			originalTaskID = interview.originalTaskOID
			questionSetID = interview.setID
			originalQuestionSetID = interview.setID
		}

		val questionAdapters = ArrayList<QuestionElementAdapter>(mustQuestions.size)

		mustQuestions.forEach {
			val adapter = QuestionElementAdapter(it, project, this)
			// Selections already stored on the project are restored into each adapter, so a reload
			// keeps earlier answers.
			adapter.populateSelectedAnswersFromProject(project)
			questionAdapters.add(adapter)
		}

		page1QuestionSetId = interview.setID
		page1TaskId = interview.taskOID

		currentTaskId = interview.taskOID

		mPageOneQuestionAdapters = questionAdapters
		page1InterviewQuestionCount = questionAdapters.size

		combinedQuestionAdapters.clear()
		mPageOneQuestionAdapters?.let {
			combinedQuestionAdapters.addAll(it)
		}


		advanceToNextQuestion()
	}

	internal fun advanceToNextQuestion() {
		view?.showNextQuestion(true)
	}

	override fun updateInterview(updatedInterview: UpdatedInterviewWrapper) {
		val project = newProjectManager.project
		// The project task and question-set ids are replaced by the follow-up interview's values.
		// page2QuestionSetID is the field that onQuestionAnswered resets to -1.
		interviewPage = 2

		project.taskID = updatedInterview.taskInterview.taskOID
		project.originalTaskID = updatedInterview.taskInterview.originalTaskOID
		project.originalQuestionSetID = updatedInterview.taskInterview.setID
		project.questionSetID = updatedInterview.taskInterview.setID
		project.page2QuestionSetID = updatedInterview.taskInterview.setID

		val mustQuestions = updatedInterview.taskInterview.getMustAskQuestionsForPage(2)

		val questionAdapters = ArrayList<QuestionElementAdapter>(mustQuestions.size)

		mustQuestions.forEach {
			val adapter = QuestionElementAdapter(it, project, this)
			// The page number is forced to 2, so onQuestionShown and showNextQuestion treat these
			// adapters as page 2.
			adapter.pageNumber = 2
			adapter.populateSelectedAnswersFromProject(project)
			questionAdapters.add(adapter)
		}

		page2QuestionSetId = updatedInterview.taskInterview.setID
		page2TaskId = updatedInterview.taskInterview.taskOID

		// currentTaskId follows the page-2 task, so onProjectChanged compares later projects
		// against it.
		currentTaskId = updatedInterview.taskInterview.taskOID

		page2InterviewQuestionCount = questionAdapters.size

		mPageTwoQuestionAdapters = questionAdapters

		updateCombinedAdapters()

		view?.onContinue()

	}

	override fun saveInterviewAnswersToProject() {
		// Each page is written separately. A page whose adapters are null or empty leaves that
		// page's stored answers on the project untouched, and null selections are skipped.
		var answers: MutableList<QuestionAnswer> = ArrayList()

		if (!mPageOneQuestionAdapters.isNullOrEmpty()) {
			mPageOneQuestionAdapters?.forEach {
				val selected = it.getSelectedAnswers()
				if (selected != null) {
					answers.addAll(selected)
				}
			}
			newProjectManager.project.updatePage1Answers(answers)
		}

		answers = ArrayList()

		if (!mPageTwoQuestionAdapters.isNullOrEmpty()) {
			mPageTwoQuestionAdapters?.forEach {
				val selected = it.getSelectedAnswers()
				if (selected != null) {
					answers.addAll(selected)
				}
			}

			newProjectManager.project.updatePage2Answers(answers)

		}

	}

	override fun onBackPressed() {
		// Going back always clears the complete flag. Past the first question the view steps back;
		// at the first question the answers are only saved.
		newProjectManager.project.isInterviewComplete = false
		if (currentQuestionIndex > 0) {
			view?.showNextQuestion(false)
		} else {
			saveInterviewAnswersToProject()
		}

	}

	override fun finishInterview() {
		// Answers are saved and the flag is set before the task request, so they persist even if
		// that request fails.
		saveInterviewAnswersToProject()
		newProjectManager.project.isInterviewComplete = true
		showPacifier()
	}

	private fun showPacifier() {
		// The task id is read from NewProjectManager.getInstance() rather than the injected
		// manager.
		val project = NewProjectManager.getInstance().project
		val disposable = taskManager.getTask(project.taskID)
			.subscribeOn(schedulerProvider.io())
			.observeOn(schedulerProvider.ui())
			.doOnSubscribe { view?.showLoadingDialog(R.string.new_project_retrieving_questions) }
			.doFinally { view?.dismissLoadingDialog() }
			.subscribe({ task ->
				val taskDescription = if (task.xmTaskDescriptor != null) (task.xmTaskDescriptor!!) else (task.taskName)

				newProjectManager.project.taskName = task.taskName
				newProjectManager.project.xmTaskDescriptor = task.xmTaskDescriptor

				view?.navigateToPacifier(task.emcCategoryOid.toLong(), taskDescription)
			}) {
				view?.showClientError(interviewDismiss)
			}

		addManagedDisposable(disposable)
	}

	/**
	 * True once a page-2 request has started and page-2 adapters exist.
	 */
	override fun reloadQueston2(): Boolean = when {
		page2LoaderStarted && !mPageTwoQuestionAdapters.isNullOrEmpty() -> true
		else -> false
	}

	/**
	 * Only forward steps can end. With 4 questions, index 3 is the end; with an empty list and
	 * index -1, the end is reached at once.
	 */
	override fun isInterviewEnd(next: Boolean): Boolean =
			(next && currentQuestionIndex >= combinedQuestionAdapters.size - 1)

	/**
	 * True only when both loaders have run, both adapter lists have questions and the user is past
	 * the first question.
	 */
	override fun interviewAlreadyLoaded(): Boolean = when {
		interviewLoaderStarted && !mPageOneQuestionAdapters.isNullOrEmpty() && page2LoaderStarted && !mPageTwoQuestionAdapters.isNullOrEmpty()
				&& currentQuestionIndex > 0 -> true
		else -> false
	}


	override fun page1Loaded(): Boolean = when {
		page1InterviewQuestionCount > 0 && !mPageOneQuestionAdapters.isNullOrEmpty() -> true
		else -> false
	}

	override fun page2Loaded(): Boolean = when {
		page2InterviewQuestionCount > 0 && !mPageTwoQuestionAdapters.isNullOrEmpty() -> true
		else -> false
	}

	/**
	 * Uses the same test as reloadQueston2.
	 */
	override fun page2LoadedLoader(): Boolean = when {
		page2LoaderStarted && !mPageTwoQuestionAdapters.isNullOrEmpty() -> true
		else -> false
	}

	override fun updatePage1Answers() {
		// Unlike saveInterviewAnswersToProject, an empty but non-null adapter list still writes an
		// empty answer list.
		val answers: MutableList<QuestionAnswer> = ArrayList()
		mPageOneQuestionAdapters?.let { adapters ->
			adapters.forEach {

				val selected = it.getSelectedAnswers()
				if (selected != null) {
					answers.addAll(selected)
				}
			}
			newProjectManager.project.updatePage1Answers(answers)
		}
	}

	override fun updateCombinedAdapters() {
		// The list is cleared before refilling, so repeated calls never duplicate adapters.
		combinedQuestionAdapters.clear()
		SafeLet.safeLet(mPageOneQuestionAdapters, mPageTwoQuestionAdapters) { pgOne, pgTwo ->
			combinedQuestionAdapters.addAll(pgOne)
			combinedQuestionAdapters.addAll(pgTwo)
		}
	}

	override fun logConversion(next: Boolean) {
		// Sent once per presenter, on the first forward step taken from index 0. The flag is not
		// reset by onProjectChanged.
		if (next && currentQuestionIndex == 0 && !conversionEventSent) {
			conversionEventManager.logEvent(ConversionEvent.ONE_PLUS_TASK_INTERVIEW_QUESTION, AccessController.getContext())
			conversionEventSent = true
		}
	}

}
