/*
 * UI events emitted after web calls are checked. Navigation events carry an already parsed Long
 * id, while AddToCalendar keeps every field nullable because any of them may be missing or
 * mistyped in the page's JSON.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap

sealed interface ServiceDirectWebEvents {
    class NavigateToProjectDetails(val srOid: Long) : ServiceDirectWebEvents
    object NavigateToProjectsList : ServiceDirectWebEvents
    class NavigateToCombinedResults(val srOid: Long) : ServiceDirectWebEvents
    class AddToCalendar(
        val srOid: Long?,
        val appointmentTimeZone: String?,
        val startDateTime: String?,
        val endDateTime: String?,
        val address: String?,
        val description: String?,
        val summary: String?
    ) : ServiceDirectWebEvents
}
