/*
 * Runs a service-request interview. It restores or starts an interview for the current project,
 * fetches one question card at a time from the repository and turns each card into a
 * QuestionElementAdapter for the screen. It then submits the user's answers to get the next card.
 * Every screen change goes out as an InterviewFragmentEvent on the events LiveData. initialize
 * must run before onActivityResumed, because both read the project it sets, and the question type
 * and id set by showQuestion decide how onContinuePressed, onQuestionAnswered and submitAnswer
 * send answers. Progress lives in the project's interview id and sequence id, which are saved each
 * time a card is shown.
 */
package com.norrino.consumer.submitpath.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.CommentAsMessage
import com.norrino.consumer.entity.AnswerElement
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.QuestionAnswer
import com.norrino.consumer.entity.QuestionAnsweredHandler
import com.norrino.consumer.entity.QuestionElement
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.events.ConsumerLoggerEventNames
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.projectsredesign.view.TaskNameModifier
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.submitpath.fragments.interview.CalendarAnswerFragment
import com.norrino.consumer.submitpath.fragments.interview.MultipleSelectionAnswerListFragment
import com.norrino.consumer.submitpath.fragments.interview.QuestionFragment
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.SrInterviewLoggingUtility
import com.norrino.consumer.utility.emit
import com.norrino.consumer.webservice.srpath.model.InterviewResponse
import com.norrino.consumer.webservice.srpath.model.QuestionDTO
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Converts a server question into a QuestionElement. A non-numeric id becomes question ID 0, and
 * the header title fills both the question text and the display text.
 */
fun QuestionDTO.toQuestionElement(): QuestionElement {

    return QuestionElement().apply {

        answerElements = toAnswerElements(this@toQuestionElement)
        questionID = id.toLongOrNull() ?: 0
        questionText = header.title
        questionDisplayText = header.title
        isRequired = this@toQuestionElement.required
        isActive = true
        isAttributeMatch = true
    }
}

/**
 * Builds the answer rows for a question. A question with no predefined answers still gets one
 * placeholder row with ID 0, so the adapter has a row to render, and that row's presentation type
 * comes from the question's input type.
 */
private fun toAnswerElements(question: QuestionDTO) : List<AnswerElement> {

    return if (question.answers.isEmpty()) {
        return listOf(
                    AnswerElement()
                    .apply {
                        answerID = 0
                        answerDisplaySequence = 0
                        isActive = true
                        question.let {
                            // InputType.valueOf needs the input type to match a constant name
                            // exactly and throws otherwise.
                            presentationType = InputType.valueOf(it.inputType).getPresentationType(it.id)
                        }
                    })
    }
    else question.answers.map {
        AnswerElement()
            .apply {
                it.let {
                    // A missing or non-numeric answer id falls back to 0, and a missing display
                    // order also falls back to 0.
                    answerID = it.id?.toLongOrNull() ?: 0
                    answerText = it.label
                    answerDisplayText = it.label
                    answerDisplaySequence = it.displayOrder ?: 0
                    isActive = true
                    // A recognised validation type overrides the input-type presentation, so a
                    // POSTAL validation becomes a zip-code text box. The elvis branch runs only
                    // when there is no validation type or fromString returns null, because the
                    // assignment block yields Unit, not null.
                    it.validation?.type?.let {
                        ValidationType.fromString(it)
                    }?.let {
                        presentationType = it.getPresentationType()
                    } ?: let {
                        question.let {
                            presentationType = InputType.valueOf(it.inputType).getPresentationType(it.id)
                        }
                    }
                }
            }
    }
}

/**
 * Maps an input type to the presentation-type string stored on each AnswerElement. Radio and
 * dropdown share the radio-button presentation.
 */
private fun InputType.getPresentationType(questionId : String? = null) : String {
    return when (this) {
        InputType.CHECKBOX -> {
            "CHECK_BOX"
        }
        InputType.RADIO,
        InputType.DROPDOWN -> "RADIO_BUTTON"
        InputType.TEXT -> {
            "TEXT_BOX"
        }
        InputType.TEXTAREA -> {
            // A text area whose question id is COMMENT gets the COMMENT presentation. Any other
            // id, or the default null, gets TEXT_AREA.
            when (questionId) {
                "COMMENT" -> "COMMENT"
                else -> "TEXT_AREA"
            }
        }
        InputType.CALENDAR -> "CALENDAR"
        InputType.COMMENT -> "COMMENT"
    }
}

private fun ValidationType.getPresentationType() : String {
    return when (this) {
        ValidationType.POSTAL -> "TEXT_BOX_ZIPCODE"
    }
}

/**
 * Each adapter built here gets this view model as its QuestionAnsweredHandler, so answers to
 * immediate-submit questions come back through onQuestionAnswered.
 */
class InterviewViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val srInterviewRepository: ServiceRequestInterviewRepository,
    private val savedProjectRepository: SavedProjectRepository,
    private val newProjectManager: NewProjectManager,
    private val taskManager: TaskManager,
    private val interviewManager: InterviewManager,
    private val eventLogger: EventLogger,
    private val abTestManager: ABTestManager,
    private val membershipRepository: MembershipRepository,
    private val srInterviewCardLogger: SRInterviewCardLogger,
    private val appPropertyManager: AppPropertyManager,
    private val abTestManagerV2: ABTestManagerV2
) : ViewModel(), QuestionAnsweredHandler {
    /**
     * Set in showQuestion and read by every submit path. Because it is lateinit, reading it before
     * the first card is shown throws.
     */
    private lateinit var currentQuestionInputType: InputType
    /**
     * Assigned in initialize to the same object that NewProjectManager holds, so writes through
     * either reference reach the same project.
     */
    private lateinit var project: NewProject

    /**
     * True while checkForQuestionsToRevisit is running. While it is set, onActivityResumed returns
     * early, so no card is fetched and no interview is created in the meantime.
     */
    private var verifyingPreviousAnswers: Boolean = false
    /**
     * Id of the card currently shown. The id COMMENT changes how answers are logged and how the
     * next card is handled.
     */
    private var currentQuestionId = ""

    /**
     * Input types whose answers are sent only when Continue is pressed. Every other type (radio,
     * dropdown, comment) is submitted as soon as the adapter reports an answer.
     */
    private val requiresButtonSubmission = listOf(
        InputType.TEXT,
        InputType.TEXTAREA,
        InputType.CHECKBOX,
        InputType.CALENDAR
    )

    /**
     * The calendar fragment's month/day/year format. It is used both to read the picked date and
     * to prefill a saved one.
     */
    private val calendarDateFormat = SimpleDateFormat("M/d/yyyy")
    /**
     * Format in which calendar answers are sent. A date parsed from the calendar format has a zero
     * time part, so it goes out as midnight followed by a literal Z.
     */
    private val submissionDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    /**
     * Format in which the server returns saved date answers: a weekday and month name, then the
     * day and year.
     */
    private val retrievalDateTimeFormat = SimpleDateFormat("EEE MMM d yyyy")
    /**
     * Default answers of the current card. The list is cleared on each showQuestion and handed to
     * the card logger together with the submitted answer.
     */
    private val defaultAnswer = mutableListOf<String>()

    /**
     * Reference time passed to the logger when a card is shown; it is reset after each successful
     * submit.
     */
    private var startDateTime = DateTime()
    /**
     * Start time in milliseconds of a pending card request, where -1 means nothing is being timed.
     * It is set before createInterview and submitAnswer requests, logged and reset once the card
     * is shown, and reset on failure.
     */
    private var startTime = -1L

    /**
     * Each event is wrapped in ConsumableEvent so the screen handles it only once.
     */
    private val _events = MutableLiveData<ConsumableEvent<InterviewFragmentEvent>>()
    val events: LiveData<ConsumableEvent<InterviewFragmentEvent>> = _events

    private val disposables = CompositeDisposable()

    /**
     * Every error event uses this as its dismiss action, so dismissing any error dialog posts the
     * same event.
     */
    private var interviewDismiss: () -> Unit = {
        _events.emit(InterviewFragmentEvent.DoDismissProjectForNetworkError)
    }

    /**
     * Entry point for the screen. hasGoneBackInPath is true when the user came back from a later
     * step; in that case a completed interview reopens at its questions instead of skipping ahead.
     * Without an interview id nothing is fetched here, and onActivityResumed creates the
     * interview.
     */
    fun initialize(hasGoneBackInPath: Boolean) {
        newProjectManager.piiScreenShown = false

        // A saved snapshot is reused only when it has the same postal code. With a different
        // postal code, the current project's interview id and sequence are cleared so that a new
        // interview starts.
        val snapshotProject = savedProjectRepository.findSavedProjectForTask(newProjectManager.project.taskID)
        snapshotProject?.newProject?.let {
            if (newProjectManager.project.postalCode == it.postalCode) {
                newProjectManager.project = it
            } else {
                newProjectManager.project.interviewId = null
                newProjectManager.project.setSequenceId(0)
            }
        }

        project = newProjectManager.project
        _events.emit(InterviewFragmentEvent.UpdateProjectName(project))

        if (!project.interviewId.isNullOrBlank()) {
            val hasInterviewBeenCompleted = project.isInterviewComplete && !hasGoneBackInPath
            checkForQuestionsToRevisit(hasInterviewBeenCompleted)
        }
    }

    /**
     * Loads the saved answers of an existing interview. Any answer that parses in the retrieval
     * format as a past date sends the project back to sequence 0, while non-date answers are
     * ignored. A completed interview then jumps to the address step; otherwise the card at the
     * sequence id is fetched.
     */
    internal fun checkForQuestionsToRevisit(hasInterviewBeenCompleted: Boolean) {
        verifyingPreviousAnswers = true

        viewModelScope.launch {
            srInterviewRepository
                .getQuestionAnswerResults(project.interviewId)
                .onSuccess {
                    val appointmentDateTimeList = mutableListOf<Date?>()

                    it.questionAnswerMap.values.forEach { answer ->
                        try {
                            appointmentDateTimeList.add(retrievalDateTimeFormat.parse(answer))
                        } catch (e: ParseException) {
                            // Answers that are not dates are skipped
                        }
                    }

                    appointmentDateTimeList.filter { returnedDate ->
                        returnedDate?.before(Date()) == true
                    }.let { filteredList ->
                        if (filteredList.isNotEmpty()) {
                            project.setSequenceId(0)
                        }
                    }

                    // On this path verifyingPreviousAnswers stays true, so later onActivityResumed
                    // calls do nothing.
                    if (hasInterviewBeenCompleted) {
                        srInterviewCardLogger.initInterviewQuestions(it.questionAnswerMap)
                        _events.emit(InterviewFragmentEvent.SkipToAddress)
                    } else {
                        // The flag must be cleared before calling onActivityResumed, which returns
                        // early while it is set.
                        verifyingPreviousAnswers = false
                        onActivityResumed()
                    }
                }
                .onFailure {
                    // Retry repeats the whole check with the same completion flag.
                    _events.emit(InterviewFragmentEvent.ShowError(it, interviewDismiss) {
                        checkForQuestionsToRevisit(hasInterviewBeenCompleted)
                    })
                }
        }
    }

    /**
     * Fetches the card at the current sequence for an existing interview, or creates a new
     * interview. It needs project to have been set by initialize.
     */
    fun onActivityResumed() {
        if (verifyingPreviousAnswers) {
            return
        }

        if (!project.interviewId.isNullOrBlank()) {
            getQuestionAtSequenceId()
        } else {
            createInterview()
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Handles Continue, only for button-submission types. The branches are tested in order, so any
     * fragment implementing InterviewQuestionValidator takes the first branch whatever its class.
     * An invalid or blank validated answer submits nothing, and the validation result arrives only
     * through the callback.
     */
    fun onContinuePressed(fragment: QuestionFragment?) {
        if (fragment == null) {
            return
        }

        if (requiresButtonSubmission.contains(currentQuestionInputType)) {
            when {
                fragment is InterviewQuestionValidator -> {
                    fragment.validateAnswer(object : QuestionValidationCallback {
                        override fun onComplete(
                            isValid: Boolean,
                            answer: String?
                        ) {
                            if (isValid && !answer.isNullOrBlank()) {
                                submitAnswer(AnswerTypes.AnswerId(answer))
                            }
                        }
                    })
                }
                fragment is MultipleSelectionAnswerListFragment -> {
                    // A missing adapter gives an empty list, and that empty list is still
                    // submitted.
                    val selectedAnswers = fragment.questionElementAdapter?.selectedAnswers?.map {
                        it.userAnswer
                    }.orEmpty()
                    submitAnswer(AnswerTypes.AnswerIds(selectedAnswers))
                }
                fragment is CalendarAnswerFragment -> {
                    try {
                        // Converts the calendar's month/day/year text into the submission format:
                        // year-month-day, a zero time and a literal Z.
                        val calendarAnswerValue = fragment.questionElementAdapter.selectedAnswers[0].userAnswer
                        val userSelectedDate = calendarDateFormat.parse(calendarAnswerValue.orEmpty())
                        val selectedDate = userSelectedDate?.let {
                            submissionDateTimeFormat.format(it)
                        }
                        selectedDate?.let { answerDate ->
                            submitAnswer(AnswerTypes.AnswerId(answerDate))
                        }
                    } catch (e: ParseException) {
                        // Text the calendar format cannot parse, including a missing answer that
                        // became an empty string, shows a client error instead of being submitted.
                        _events.emit(InterviewFragmentEvent.ShowClientError(interviewDismiss))
                    }
                }
                else -> {
                    val selectedAnswer = fragment.questionElementAdapter.selectedAnswers[0].userAnswer
                    submitAnswer(AnswerTypes.AnswerId(selectedAnswer))
                }
            }
        } else {
            // Do nothing this should be handled within onQuestionAnswered
        }
    }

    /**
     * Goes back one card: sequence 2 becomes 1 and card 1 is fetched again, while at sequence 0
     * the screen leaves the interview. Before that, the tracking page number is decremented and
     * the project is saved, but only if it has a task id and a postal code.
     */
    fun onBackPressed() {
        srInterviewCardLogger.logBackButtonClicked()

        newProjectManager.project.trackingPageNumber -= 1
        if (newProjectManager.project.taskID != 0L) {
            val postalCode = newProjectManager.project.postalCode
            if (!postalCode.isNullOrBlank()) {
                savedProjectRepository.saveProject(newProjectManager.project)
            }
        }

        if (project.sequenceId > 0) {
            project.setSequenceId(project.sequenceId - 1)
            getQuestionAtSequenceId()
        } else {
            _events.emit(InterviewFragmentEvent.GoToPreviousScreen)
        }
    }

    /**
     * The adapter calls this when the user picks an answer. Only types outside
     * requiresButtonSubmission submit here; the others wait for Continue.
     */
    override fun onQuestionAnswered(questionElementAdapter: QuestionElementAdapter?) {
        if (questionElementAdapter == null) {
            return
        }
        if (!requiresButtonSubmission.contains(currentQuestionInputType)) {
            val answer = questionElementAdapter.selectedAnswers[0].userAnswer
            submitAnswer(AnswerTypes.AnswerId(answer))
        }
    }

    /**
     * Fetches the card at the project's current sequence id and shows it with isNext false. The
     * loading dialog is dismissed after success or failure has been handled, and retry fetches the
     * same sequence again.
     */
    internal fun getQuestionAtSequenceId() {
        viewModelScope.launch {
            _events.emit(InterviewFragmentEvent.ShowLoadingDialog(R.string.new_project_retrieving_questions))

            srInterviewRepository
                .getSrInterviewCard(project.interviewId, project.sequenceId)
                .onSuccess {
                    showQuestion(false, it.card)
                }
                .onFailure {
                    _events.emit(InterviewFragmentEvent.ShowError(it, interviewDismiss) { getQuestionAtSequenceId() })
                }

            _events.emit(InterviewFragmentEvent.DismissLoadingDialog)
        }
    }

    /**
     * Makes a server card the current question. The server's sequence id and matched task replace
     * the project's, the interview is marked incomplete again, and the project is saved, so a
     * later initialize resumes at this card.
     */
    private fun showQuestion(isNext: Boolean, interviewQuestion: InterviewResponse) {

        project.sequenceId = interviewQuestion.attributes.sequenceId
        project.isInterviewComplete = false
        project.setAttributeMatchedTaskID(interviewQuestion.attributes.taskOid.toLong())
        savedProjectRepository.saveProject(project)

        // A default answer can come as one value, a list, or both, and all of them are collected
        // for the logger.
        defaultAnswer.clear()
        interviewQuestion.question.defaultAnswer?.value?.let {
            defaultAnswer.add(it)
        }
        interviewQuestion.question.defaultAnswer?.values?.let {
            defaultAnswer.addAll(it)
        }

        srInterviewCardLogger.logQuestionShown(startDateTime, interviewQuestion.question.id, interviewQuestion.question.inputType)

        // Load time is logged only once per request; startTime then goes back to -1, so a card
        // fetched on back or resume is not timed.
        startTime.takeIf { it > -1L }?.let {
            srInterviewCardLogger.logQuestionLoadTime(startTime)
            startTime = -1L
        }

        // submitAnswer and the Continue and answer handlers read these two fields, so they must be
        // set before the adapter reaches the screen.
        currentQuestionInputType = InputType.valueOf(interviewQuestion.question.inputType)
        currentQuestionId = interviewQuestion.question.id

        val questionElement = interviewQuestion.question.toQuestionElement()
        val adapter = QuestionElementAdapter(
            questionElement,
            project,
            this
        )

        adapter.setShowContinue(requiresButtonSubmission.contains(currentQuestionInputType))

        // Prefills answers the user gave earlier, for button-submission types only; radio and
        // dropdown cards are not prefilled here.
        if (requiresButtonSubmission.contains(currentQuestionInputType)) {
            when(currentQuestionInputType) {
                InputType.CHECKBOX -> {
                    val previousQuestionAnswers = interviewQuestion.question.selectedAnswer?.values?.map {
                        QuestionAnswer(currentQuestionId, it)
                    }
                    adapter.setSelectedAnswers(previousQuestionAnswers)
                }
                InputType.TEXT, InputType.TEXTAREA -> {
                    adapter.setSelectedAnswers(
                        QuestionAnswer(
                            currentQuestionId,
                            interviewQuestion.question.selectedAnswer?.value ?: ""
                        )
                    )
                }
                InputType.CALENDAR -> {
                    try {
                        // A saved calendar answer is kept only if it is still in the future, and
                        // it is converted to the calendar's month/day/year form. A missing value
                        // becomes an empty string, fails to parse, and is only logged, so the
                        // calendar stays empty.
                        val selectedAnswer = retrievalDateTimeFormat.parse(interviewQuestion.question.selectedAnswer?.value ?: "")
                        selectedAnswer?.takeIf { date -> date.after(Date()) }?.let { answerDate ->
                            val formattedSelectedDate = calendarDateFormat.format(answerDate)
                            adapter.setSelectedAnswers(
                                QuestionAnswer(
                                    currentQuestionId,
                                    formattedSelectedDate
                                )
                            )
                        }
                    } catch (e: ParseException) {
                        Timber.d("Failed to populate calendar answer. $e")
                    }
                }
                else -> {}
            }
        }

        _events.emit(InterviewFragmentEvent.ShowQuestion(isNext, adapter))
    }

    /**
     * Starts a new interview for the project's category (the child category when set, else the
     * parent, else 0), postal code and task, and shows its first card with isNext true. The
     * coverage check runs alongside, and startTime is set so the first card's load time gets
     * logged.
     */
    internal fun createInterview() {
        val taskCategory = project.categoryChild?.oid ?: project.category?.categoryOid
        val categoryId = taskCategory?.toInt()

        setHandyTaskCoverage()

        startTime = Date().time
        viewModelScope.launch {
            _events.emit(InterviewFragmentEvent.ShowLoadingDialog(R.string.new_project_retrieving_questions))

            srInterviewRepository
                .createSrInterview(categoryId ?: 0, project.postalCode.orEmpty(), project.taskID.toInt())
                .onSuccess {
                    // Stored before showQuestion saves the project, so the saved copy carries the
                    // new interview id.
                    project.interviewId = it.attributes.interviewId
                    showQuestion(true, it)
                }
                .onFailure {
                    srInterviewCardLogger.logQuestionLoadFailed()
                    startTime = -1L
                    _events.emit(
                        InterviewFragmentEvent.ShowError(it, interviewDismiss) { createInterview() }
                    )
                }

            _events.emit(InterviewFragmentEvent.DismissLoadingDialog)
        }
    }

    /**
     * Requests task coverage on the io scheduler and applies it on the ui scheduler. A null
     * covered value counts as not eligible, and errors leave eligibility unchanged. The
     * subscription is kept in disposables so that onCleared cancels it.
     */
    private fun setHandyTaskCoverage() {
        disposables.add(
            interviewManager
                .getHandyTaskCoverage(project)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        project.setFppEligible(it.covered ?: false)
                        _events.emit(InterviewFragmentEvent.SetHandyTaskCoverage(it))
                    },
                    {
                        // Do nothing
                    }
                )
        )
    }

    /**
     * Sends the current card's answer and handles the card that follows. The work runs once for
     * each value the split-decision flow emits, and that value is pushResponses. When
     * pushResponses is false, a next card with id COMMENT is not shown and the pacifier follows
     * instead. Retry after a failure resubmits the same answers.
     */
    internal fun submitAnswer(answers: AnswerTypes) {
        val experiment1 = emptyArray<() -> Boolean>()
        abTestManagerV2.getSplitDecision(experiment1, CommentAsMessage)
            .onEach { pushResponses ->
            _events.emit(InterviewFragmentEvent.ShowLoadingDialog(R.string.new_project_retrieving_questions))

            startTime = Date().time

            var commentEntered = false
            // Several answers go to the multi-answer call and one answer goes to the single-answer
            // call; both send the current card's type name, id and sequence.
            val response = when (answers) {
                is AnswerTypes.AnswerIds ->
                    srInterviewRepository
                        .submitSrInterviewQuestionMultipleAnswers(
                            answers.answerIds,
                            currentQuestionInputType.name,
                            project.interviewId,
                            currentQuestionId,
                            project.sequenceId
                        )
                is AnswerTypes.AnswerId -> {
                    // A comment counts as entered only on the COMMENT card and only with non-empty
                    // text.
                    commentEntered = currentQuestionId == "COMMENT" && answers.answerId.isNotEmpty()
                    srInterviewRepository
                        .submitSrInterviewQuestionSingleAnswer(
                            answers.answerId,
                            currentQuestionInputType.name,
                            project.interviewId,
                            currentQuestionId,
                            project.sequenceId
                        )
                }

            }
            var showPacifier = false

            response
                .onSuccess {
                    val isSuccessful = it.isSuccessful

                    // Only a successful response advances the tracking page, saves the project and
                    // moves on; any other response shows a client error.
                    if (isSuccessful) {
                        if (currentQuestionId == "COMMENT") {
                            SrInterviewLoggingUtility.logCommentNextPressed(commentEntered)
                        }

                        startDateTime = DateTime()
                        updateSrInterviewCardLoggerParameters(answers)
                        newProjectManager.project.trackingPageNumber += 1;
                        if (newProjectManager.project.taskID != 0L) {
                            val postalCode = newProjectManager.project.postalCode
                            if (!postalCode.isNullOrBlank()) {
                                savedProjectRepository.saveProject(newProjectManager.project)
                            }
                        }
                        // A 204 reply has no body, so no next card is read and only the pacifier
                        // flag is set.
                        if (it.code() == 204) {
                            showPacifier = true
                        }

                        it.body()?.let { question ->
                            if (question.question.id == "COMMENT" && !pushResponses) {
                                val projectValue = project
                                projectValue.setAttributeMatchedTaskID(question.attributes.taskOid.toLong())

                                showPacifier = true;
                            } else if (InputType.fromString(question.question.inputType) == null) {
                                eventLogger.event(
                                    "Error Message_Dismiss",
                                    mapOf(
                                        "errorCopy" to R.string.error_dialog_client,
                                        "errorType" to "Client unable to support questionType: ${question.question.inputType}"
                                    )
                                )
                                _events.emit(InterviewFragmentEvent.ShowClientError(interviewDismiss))
                            } else {
                                showQuestion(true, question)
                            }
                        }
                    } else {
                        _events.emit(InterviewFragmentEvent.ShowClientError(interviewDismiss))
                    }
                }
                .onFailure {
                    srInterviewCardLogger.logQuestionLoadFailed()
                    startTime = -1L
                    _events.emit(
                        InterviewFragmentEvent.ShowError(it, interviewDismiss) { submitAnswer(answers) }
                    )
                }

            // When the pacifier is shown, its task request dismisses the loading dialog when it
            // finishes, so the dialog is not dismissed here.
            if (showPacifier) {
                showPacifier()
            } else {
                _events.emit(InterviewFragmentEvent.DismissLoadingDialog)
            }
        }
            .launchIn(viewModelScope)
    }

    /**
     * Turns either answer type into a list and passes it, along with the card's default answers,
     * to the card logger.
     */
    private fun updateSrInterviewCardLoggerParameters(answers: AnswerTypes) {
        val newAnswer = mutableListOf<String>()
        when (answers) {
            is AnswerTypes.AnswerIds -> newAnswer.addAll(answers.answerIds)
            is AnswerTypes.AnswerId -> newAnswer.add(answers.answerId)
        }

        srInterviewCardLogger.updateAnswers(defaultAnswer, newAnswer)
    }

    /**
     * Marks the interview complete, saves the project, then loads the task to name the project.
     * The task's descriptor is used when present, otherwise its name. On success the screen goes
     * to the pacifier with the emc category and the name; on error it goes straight to the address
     * step. The loading dialog is dismissed either way.
     */
    private fun showPacifier() {
        project.isInterviewComplete = true
        savedProjectRepository.saveProject(newProjectManager.project)

        disposables.add(
            taskManager.getTask(project.taskID)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doFinally { _events.emit(InterviewFragmentEvent.DismissLoadingDialog) }
                .subscribe(
                {
                    val descriptor = if(it.xmTaskDescriptor != null) {
                        it.xmTaskDescriptor
                    } else {
                        it.taskName
                    }
                    newProjectManager.project.taskName = TaskNameModifier.getModifiedTaskName(it.taskOid.toLong(), descriptor)
                    newProjectManager.project.xmTaskDescriptor = it.xmTaskDescriptor
                    _events.emit(InterviewFragmentEvent.NavigateToPacifier(it.emcCategoryOid.toLong(), newProjectManager.project.taskName))
                },
                {
                    _events.emit(InterviewFragmentEvent.SkipToAddress)
                }
            )
        )
    }

    @Deprecated(message = "Use SRInterviewCardLogger")
    private fun logPageEvent(interviewQuestionId: String) {
        SrInterviewLoggingUtility.logPageEvent(
            project,
            interviewQuestionId,
            "SR Interview Question",
            project.sequenceId+1
        )
    }

    @Deprecated(message = "Remove when SRInterviewCardLogger is used 100%")
    private fun logNextPressed(answers: AnswerTypes, commentEntered: Boolean = false) {
        val answerId = when (answers) {
            is AnswerTypes.AnswerIds -> answers.answerIds.toString()
            is AnswerTypes.AnswerId -> answers.answerId
        }
        SrInterviewLoggingUtility.logNextPressed(
            newProjectManager.project,
            currentQuestionId,
            answerId,
            ConsumerLoggerEventNames.SR_INTERVIEW_QUESTION_ADVANCE,
        )
    }

    @Deprecated(message = "Use SRInterviewCardLogger")
    private fun logBackPressed() {
        SrInterviewLoggingUtility.logBackPressed(
            newProjectManager.project,
            currentQuestionId,
            ConsumerLoggerEventNames.SR_INTERVIEW_QUESTION_BACK
        )
    }

    /**
     * The answer being submitted: AnswerIds holds the selections of a multiple-selection list, and
     * AnswerId holds a single value such as a chosen answer, typed text or a formatted date.
     */
    sealed class AnswerTypes {
        data class AnswerIds(val answerIds: List<String>): AnswerTypes()
        data class AnswerId(val answerId: String): AnswerTypes()
    }
}
