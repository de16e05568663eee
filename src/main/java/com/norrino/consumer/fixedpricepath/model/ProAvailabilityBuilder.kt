package com.norrino.consumer.fixedpricepath.model

import com.norrino.consumer.entity.Block
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.Schedule
import com.norrino.consumer.entity.ServiceRequest
import java.util.Calendar
import java.util.Date

/**
 * Turns a fixed-price invoice into the bookable days of the request: from the invoice's soonest
 * date on, for [MAX_SCHEDULE_DAYS] days (or the days asked for), each day offers the exact start
 * times of the scheduling screen (7 AM to 6 PM, hourly), each as long as the invoiced job. On the
 * soonest day only the start times from the soonest moment on are offered.
 */
class ProAvailabilityBuilder {

    fun createProAvailability(
        invoice: HandyInvoiceResponseDto,
        serviceRequest: ServiceRequest,
        maxDays: Int = MAX_SCHEDULE_DAYS
    ): ProAvailability {
        val soonest = invoice.invoiceDto.soonestDate ?: Date()
        val durationMinutes = invoice.invoiceDto.invoiceDurationMinutes?.toIntOrNull()
            ?: invoice.invoiceDto.baseMinutesInt
        val day = Calendar.getInstance(serviceRequest.timeZoneInstance.toTimeZone()).apply {
            time = soonest
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val schedules = (0 until maxDays).map {
            val schedule = Schedule()
            schedule.date = Schedule.getDateAsString(day.time)
            schedule.blocks = (FIRST_START_HOUR..LAST_START_HOUR).mapNotNull { hour ->
                val start = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, hour) }
                if (start.time.before(soonest)) return@mapNotNull null
                val end = (start.clone() as Calendar).apply { add(Calendar.MINUTE, durationMinutes) }
                Block().apply {
                    startTime = start.time
                    endTime = end.time
                    blockType = FREE_BLOCK
                    isAvailable = true
                }
            }
            day.add(Calendar.DATE, 1)
            schedule
        }
        return ProAvailability().apply {
            daySchedules = schedules
            request = serviceRequest
            timezone = serviceRequest.timeZoneInstance.id
            populateDayToBlocks()
        }
    }

    companion object {
        const val MAX_SCHEDULE_DAYS = 274
        private const val FIRST_START_HOUR = 7
        private const val LAST_START_HOUR = 18
        private const val FREE_BLOCK = "free"
    }
}
