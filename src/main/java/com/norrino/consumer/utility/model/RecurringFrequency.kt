/*
 * Sorts an appointment's repeat text into one of four frequencies, ignoring case and accepting
 * wording with or without the "repeats" prefix.
 */
package com.norrino.consumer.utility.model

import com.norrino.consumer.handy.model.AppointmentDTO

enum class RecurringFrequency{
    WEEKLY,BIWEEKLY,MONTHLY,NONE;
    companion object {
        /**
         * A null appointment, a null repeat or any unlisted text all give NONE.
         */
        fun getFrequency(appointmentDTO: AppointmentDTO?): RecurringFrequency{
            return when(appointmentDTO?.repeat?.lowercase()){
                "every week" -> WEEKLY
                "every 2 weeks" -> BIWEEKLY
                "every 4 weeks" -> MONTHLY
                "repeats every week" -> WEEKLY
                "repeats every 2 weeks" -> BIWEEKLY
                "repeats every 4 weeks" -> MONTHLY
                else -> NONE
            }
        }
    }
}
