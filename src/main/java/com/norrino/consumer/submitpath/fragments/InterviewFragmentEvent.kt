/*
 * The one-time UI events that InterviewViewModel posts for the interview screen. They cover
 * loading dialogs, errors with optional dismiss and retry callbacks, the project name and task
 * coverage, navigation to the pacifier, the address step or the previous screen, and a new
 * question adapter to show.
 */
package com.norrino.consumer.submitpath.fragments

import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage

sealed class InterviewFragmentEvent {
    data class ShowLoadingDialog(val stringId: Int) : InterviewFragmentEvent()
    object DismissLoadingDialog : InterviewFragmentEvent()
    object DoDismissProjectForNetworkError : InterviewFragmentEvent()
    data class UpdateProjectName(val project: NewProject) : InterviewFragmentEvent()
    data class SetHandyTaskCoverage(val handyTaskCoverage: HandyTaskCoverage) : InterviewFragmentEvent()
    data class ShowError(
        val t: Throwable,
        val dismissCallback: (() -> Unit)?,
        val retryCallback: (() -> Unit)?
    ) : InterviewFragmentEvent()
    data class ShowClientError(
        val dismissRunnable: (() -> Unit)?
    ) : InterviewFragmentEvent()
    data class NavigateToPacifier(
        val emcCategoryOid: Long,
        val taskDescription: String
    ) : InterviewFragmentEvent()
    object SkipToAddress : InterviewFragmentEvent()
    object GoToPreviousScreen : InterviewFragmentEvent()
    /**
     * next is true when the card follows a new interview or a submitted answer, and false when it
     * is fetched again on resume or by going back.
     */
    data class ShowQuestion(
            val next: Boolean,
            val question: QuestionElementAdapter) : InterviewFragmentEvent()
}
