package com.norrino.consumer.projectsredesign.reschedulewithpro

/**
 * What the reschedule screens are doing with the booking. Passed between screens in nav
 * arguments and, by ordinal, in intent extras.
 */
enum class RescheduleType {
    reschedule,
    rescheduleWithPro,
    rescheduleWithProAfterPir,
    rescheduleWithAnyone,
    cancel,
    oneTimeCancelBooking,
    skip,
    pause;

    companion object {
        /** An unknown ordinal falls back to the first type. */
        fun fromOrdinal(ordinal: Int): RescheduleType = entries.getOrElse(ordinal) { entries[0] }
    }
}
