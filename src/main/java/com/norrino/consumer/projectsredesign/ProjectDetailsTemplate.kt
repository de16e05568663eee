package com.norrino.consumer.projectsredesign

/**
 * The notification templates that open project details for a purpose, by the template_id their
 * links carry (ProjectDetailsDeepLink.hasTemplate). The ids are the ones this app's notifications
 * (and the backend replacement's) put in the links.
 */
enum class ProjectDetailsTemplate(val templateIds: Set<Int>) {
    POST_PROJECT_REVIEW_V2(setOf(9101)),
    DAY_OF_CHECKIN(setOf(9102)),
    PRO_RESCHEDULE(setOf(9103)),
}
