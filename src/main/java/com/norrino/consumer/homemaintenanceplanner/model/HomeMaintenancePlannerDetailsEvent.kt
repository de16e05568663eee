/*
 * Defines the one-off navigation requests the details screen's view model emits: going back,
 * opening a link, starting a task, or adding a calendar entry with a time window.
 */
package com.norrino.consumer.homemaintenanceplanner.model

sealed class HomeMaintenancePlannerDetailsEvent {
    object NavigateToBack : HomeMaintenancePlannerDetailsEvent()
    data class NavigateToLink(val link: String): HomeMaintenancePlannerDetailsEvent()
    object NavigateToTask: HomeMaintenancePlannerDetailsEvent()
    data class NavigateToCalendar(
        val taskName: String,
        val taskDescription: String,
        val startTime: Long,
        val endTime: Long
    ): HomeMaintenancePlannerDetailsEvent()
}
