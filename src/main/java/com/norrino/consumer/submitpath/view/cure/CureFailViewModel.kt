/*
 * Sends analytics for the screen shown after a service request fails validation: one page view and
 * taps on Call Now and Close. Each method reads the current project's service request from the
 * shared NewProjectManager when it is called, so the ids sent are those of whatever project is set
 * when the event fires.
 */
package com.norrino.consumer.submitpath.view.cure

import androidx.lifecycle.ViewModel
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.library.logging.EventLogger
import javax.inject.Inject

class CureFailViewModel @Inject constructor(
    private val newProjectManager: NewProjectManager,
    private val eventLogger: EventLogger
) : ViewModel() {

    fun logPageView() {
        // If the project or its service request is null, the three id entries are still sent, with
        // null values.
        eventLogger.onPageView(
            "SR Validation Fail", mapOf(
                "userId" to newProjectManager.project?.serviceRequest?.entityId,
                "obriDexTaskId" to newProjectManager.project?.serviceRequest?.taskOId,
                "obriDexSrOid" to newProjectManager.project?.serviceRequest?.serviceOId
            )
        )
    }

    fun logCallNowClicked() {
        // Both tap events share the event name and click location, so only clickdescription tells
        // Call Now apart from Close.
        eventLogger.event(
            "Item Tapped",
            mapOf(
                "clicklocation" to "SR Validation Fail",
                "clickdescription" to "Call Now",
                "userId" to newProjectManager.project?.serviceRequest?.entityId,
                "obriDexTaskId" to newProjectManager.project?.serviceRequest?.taskOId,
                "obriDexSrOid" to newProjectManager.project?.serviceRequest?.serviceOId
            )
        )
    }

    fun logCloseXClicked() {
        eventLogger.event(
            "Item Tapped",
            mapOf(
                "clicklocation" to "SR Validation Fail",
                "clickdescription" to "Close",
                "userId" to newProjectManager.project?.serviceRequest?.entityId,
                "obriDexTaskId" to newProjectManager.project?.serviceRequest?.taskOId,
                "obriDexSrOid" to newProjectManager.project?.serviceRequest?.serviceOId
            )
        )
    }
}
