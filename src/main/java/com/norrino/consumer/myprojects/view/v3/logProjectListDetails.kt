/*
 * Summarises a project list into analytics properties and logs them as a single "My Projects"
 * event.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.extension.toProjectType

private fun MyProjectsViewModel.logProjectListDetails(projects: List<MyProjectsProject>) {
    val hasBookNow = projects.any { it.isBookNow }
    // ProjectType lists each type once, so types A, A, B give [A, B]. The reschedule entries count
    // a missing booking or request as not a pro reschedule, because the safe calls then yield
    // null, which does not equal true.
    val properties = mapOf(
        "hasBookNow" to hasBookNow,
        "numberOfProjects" to projects.size,
        "ProjectType" to projects.map { it.toProjectType }.distinct(),
        "marketplaceProjectCount" to projects.filter { it.isMarketplace }.size,
        "booknowProjectCount" to projects.filter { it.isBookNow }.size,
        "proRescheduleProjectCount" to projects.filter { it.booking?.bookingRescheduleRequest?.isProRescheduleRequest == true }.size,
        "hasProReschedule" to projects.any { it.booking?.bookingRescheduleRequest?.isProRescheduleRequest == true}
    )

    eventLogger.event("My Projects", properties)
}
