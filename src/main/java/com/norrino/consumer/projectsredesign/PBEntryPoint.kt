/*
 * Lists where a booking flow was entered from. Each constant carries a readable key, and toString
 * returns that key.
 */
package com.norrino.consumer.projectsredesign

enum class PBEntryPoint(val key: String) {
    HOME("Home"),
    PROJECT_DETAILS("Project Details"),
    Notification("Notification"),
    DeepLink("Deeplink"),
    PROJECTS_LIST("Projects List"),
    MY_PROS("My Pros"),
    MANAGE_BOOKING("Manage Booking"),
    UNKNOWN("Unknown");

    override fun toString(): String {
        return key
    }
}
