package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.ProjectDetailsTemplate
import kotlinx.coroutines.flow.FlowCollector

// Passes a pair on only when the deep link asks for the pro reschedule, or a notification
// with that template arrives for a booking that has a pro reschedule request.
internal class BookNowProjectDetailsViewModelProRescheduleFilterCollector(
        private val downstream: FlowCollector<Pair<ProjectDetailsDeepLink, MyProjectsProject?>>
) : FlowCollector<Pair<ProjectDetailsDeepLink, MyProjectsProject?>> {
    override suspend fun emit(value: Pair<ProjectDetailsDeepLink, MyProjectsProject?>) {
        val (link, project) = value
        // The explicit flag passes the pair without reading the project, which may then be null.
        val filter1 = link.getShowProReschedule()
        if (!filter1) {
            val filter2 = link.fromNotification && link.hasTemplate(ProjectDetailsTemplate.PRO_RESCHEDULE)
            if (!filter2) return
            // On the notification path a null project throws here, and a project with no booking
            // is dropped.
            val booking = project!!.booking ?: return
            val bookingRescheduleRequest = booking.bookingRescheduleRequest
            if (bookingRescheduleRequest == null || !bookingRescheduleRequest.isProRescheduleRequest) return
        }
        downstream.emit(value)
    }
}
