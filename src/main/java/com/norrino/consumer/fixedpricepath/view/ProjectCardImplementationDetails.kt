/*
 * Holds what a project card shows for one booking and turns its stored times into display text.
 * createBookingDateString formats startsAt as one string. createBookingDate reads the separate
 * time window instead and returns a day label and a time range, so the two methods draw on
 * different fields.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.common.calendarview.toDate
import com.norrino.consumer.common.calendarview.toStringDate
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.flexscheduling.formatToDate
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.TimeWindowDto
import com.norrino.consumer.utility.DateUtility
import java.time.format.DateTimeFormatter
import java.util.Date

data class ProjectCardImplementationDetails(
    val projectName: String,
    var startsAt: Date?,
    var duration: Int,
    var taskInterview: HandyTaskInterview?,
    var serviceRequest: ServiceRequest?,
    var addressLine: String,
    val frequency: String? = null,
    val timeWindows: TimeWindowDto? = null) {

    /**
     * Passes startsAt, a pattern that puts the weekday, month name and day before "@" and a
     * 12-hour time, and the request's time zone. The zone is null when serviceRequest is null.
     */
    fun createBookingDateString(): String {
        return DateUtility.getDateAsString(startsAt,"EEEE, MMMM d @ h:mma",serviceRequest?.timeZoneInstance)
    }

    /**
     * Returns a two-element list: a short weekday-and-month day label taken from the window start,
     * then a "start - end" range with each time in "h:mm a" form, such as "9:00 AM - 11:00 AM".
     */
    fun createBookingDate(): List<String> {

        val  startDate =
                timeWindows?.timeWindowStart.toDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ").time.toStringDate("EEEE, MMM d")

        // Each side of the range is parsed from an ISO-style timestamp with milliseconds and
        // offset. It is formatted only when both the window and that timestamp are present.
        var startTime = timeWindows?.run {
                this.timeWindowStart?.let {
                    it.formatToDate(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
                            "h:mm a")
                } }

        val endTime = timeWindows?.run {
            this.timeWindowEnd?.let {
                it.formatToDate(
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
                        "h:mm a")
            } }
        return  listOf(startDate,"$startTime - $endTime")
    }
}
