/*
 * Logs interview page views and button taps through the event logger from ManagerFactory. It keeps
 * the project's trackingPageNumber in step: next increments it, back decrements it. Both persist
 * the project, but only when it has a task ID and a postal code. The page-view map reports the
 * current trackingPageNumber, so a page view logged after a next or back press carries the updated
 * value.
 */
package com.norrino.consumer.utility

import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.utility.managerfactory.ManagerFactory

object SrInterviewLoggingUtility {

    fun logPageEvent(project: NewProject, questionId: String, pageName: String, interviewSequence: Int? = null) {

        // Prefers the child category's oid and falls back to the parent's categoryOid; the value
        // is null when neither is set.
        val categoryId = project.categoryChild?.oid ?: project.category?.categoryOid

        val mapPageEvent = mutableMapOf(
            "srPathSequence" to project.trackingPageNumber,
            "categoryid" to categoryId,
            "taskid" to project.taskID,
            "questionId" to questionId,
        )

        // When no sequence is given, the key is absent rather than null.
        if (interviewSequence != null)
            mapPageEvent.put("interviewSequence", interviewSequence)

        ManagerFactory.getInstance().eventLogger.onPageView(
            pageName,
            mapPageEvent
        )
    }

    fun logNextPressed(project: NewProject, questionId: String, answer: String, eventName: String) {

        ManagerFactory.getInstance().eventLogger.event(
            eventName,
            mapOf(
                "answerId" to answer,
                "questionId" to questionId
            )
        )

        // Throws if trackingPageNumber is null; otherwise it advances by one, for example from 3
        // to 4, before saving.
        project.trackingPageNumber = project.trackingPageNumber!!.toInt() + 1
        saveProject(project)
    }

    fun logBackPressed(project: NewProject, questionId: String, eventName: String, decrementTrackingPageNumberBy: Int = 1) {

        ManagerFactory.getInstance().eventLogger.event(
            eventName,
            mapOf("questionId" to questionId)
        )

        // There is no lower bound: page 2 with a decrement of 3 becomes -1.
        project.trackingPageNumber = project.trackingPageNumber!!.toInt() - decrementTrackingPageNumberBy
        saveProject(project)
    }

    fun logCommentNextPressed(isCommentEntered: Boolean) {
        ManagerFactory.getInstance().eventLogger.itemTappedEvent(
            "Next",
            "SR Comment Screen",
            mapOf("srPathDefaultResponse" to isCommentEntered)
        )
    }

    private fun saveProject(project: NewProject) {
        // Without a task ID or postal code, the counter change stays only on the in-memory
        // project.
        if (project.taskID != 0L && !project.postalCode.isNullOrBlank()) {
            ManagerFactory.getInstance().savedProjectRepository.saveProject(project)
        }
    }
}
