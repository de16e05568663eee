/*
 * Turns an appointment's free-text repeat value into display strings for different screens.
 * Matching is case-insensitive and accepts both the "every ..." and "repeats every ..." wordings,
 * and each function handles unrecognised text in its own way.
 */
package com.norrino.consumer.utility.model

import com.norrino.consumer.extensions.titleCase
import com.norrino.consumer.handy.model.AppointmentDTO

fun AppointmentDTO.getRecurringStringInLowercase():String = this.repeat?.lowercase() ?: ""
/**
 * The receiver may be null, and a null appointment or null repeat yields "". Unmatched text is
 * returned in its original casing, so "Every 3 weeks" stays "Every 3 weeks".
 */
fun AppointmentDTO?.getToOccurrenceText(): String{
    return when(this?.repeat?.lowercase()){
        "every week" -> "Repeats Weekly"
        "every 2 weeks" -> "Repeats Biweekly"
        "every 4 weeks" -> "Repeats Monthly"
        "repeats every week" -> "Repeats Weekly"
        "repeats every 2 weeks" -> "Repeats Biweekly"
        "repeats every 4 weeks" -> "Repeats Monthly"
        else -> this?.repeat ?: ""
    }
}

fun AppointmentDTO.getRecurringString(): String {
    // Weekly has no branch of its own: "Repeats every week" drops the case-sensitive "Repeats "
    // prefix and is title-cased from "every week".
    return when(this.repeat?.lowercase()){
        "every 2 weeks" -> "Every other week"
        "every 4 weeks" -> "Every month"
        "repeats every 2 weeks" -> "Every other week"
        "repeats every 4 weeks" -> "Every month"
        else -> this.repeat?.replace("Repeats ", "").titleCase()
    }
}

/**
 * The biweekly values are not listed, so they fall through to "".
 */
fun AppointmentDTO.getRecurringStringSimplifiedFormat(): String =
    when(this.repeat?.lowercase()){
        "every week" -> "week"
        "every 4 weeks" -> "month"
        "repeats every week" -> "week"
        "repeats every 4 weeks" -> "month"
        else -> ""
    }

/**
 * Fallback example: "Repeats Every 2 Weeks" becomes "every 2 weeks".
 */
fun AppointmentDTO.getRecurringStringLongFormat(): String =
    when(this.repeat?.lowercase()){
        "every week" -> "weekly"
        "every 4 weeks" -> "monthly"
        "repeats every week" -> "weekly"
        "repeats every 4 weeks" -> "monthly"
        else -> this.repeat?.lowercase()?.replace("repeats ","") ?: ""
    }
