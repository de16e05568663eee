package com.norrino.consumer.myprojects.view.v3

import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private const val MY_PROJECTS_PAGE_SIZE = 6

internal val appointmentDateInputFormat = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy")
/**
 * The quoted 'Z' is matched as literal text and the time is read in UTC, the zone it names.
 */
internal val proIbAppointmentStartTimeDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
internal val customDateFormat = DateTimeFormatter.ofPattern("EEE, MMM d")
internal val timeFormat = DateTimeFormatter.ofPattern("h:mm a")
