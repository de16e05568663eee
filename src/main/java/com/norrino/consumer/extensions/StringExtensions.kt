/*
 * String helpers for number checks, date parsing, defaults, cents-to-dollars conversion and
 * capitalizing the first letter.
 */
package com.norrino.consumer.extensions

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Only whole numbers within Long range pass: "-42" is true, "1.5" false.
 */
fun String.isRealNumber(): Boolean = toLongOrNull() != null

fun String.toDateTimeFormat(): Date? {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    var date: Date? = null
    try {
        // A ParseException is printed and null returned; trailing text after a leading date is
        // ignored.
        date = this.let { simpleDateFormat.parse(it) }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date
}

fun String.toDateTimeFormatLong(): Date? {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    var date: Date? = null
    try {
        date = this.let { simpleDateFormat.parse(it) }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date
}

fun String.replaceSpaceWithUnderscore(): String = replace(" ", "_")

/**
 * Extension function that will return string field
 * or default value if string was null or empty
 */
fun String?.orDefault(default: String): String = this.orEmpty().ifEmpty { default }

fun String?.toDollarsInBigDecimal(): BigDecimal {
    return this?.let {
        // Treats the text as cents, so "1999" gives 19.99; null gives zero.
        val dividedString = it.toDouble() / 100
        BigDecimal(dividedString.toString())
    } ?: BigDecimal.ZERO
}

fun String?.titleCase(): String {
    // Example: "hello" becomes "Hello"; null becomes empty.
    return this?.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()
        ) else it.toString()
    }.orEmpty()
}
