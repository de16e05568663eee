/*
 * Converts Int cent amounts to dollar text or dollar values, and dp to pixels.
 */
package com.norrino.consumer.extensions

import android.content.res.Resources
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Int.toDollarWithCentsFormat(): String {
    val format = NumberFormat.getCurrencyInstance(Locale.US)
    format.minimumFractionDigits = 2
    format.maximumFractionDigits = 2
    format.currency = Currency.getInstance("USD")
    // The receiver is in cents: 1234 / 100f = 12.34, which formats as "$12.34".
    return format.format((this / 100f))
}

fun Int?.toDollarWithCentsFormat(): String {
    return this?.toDollarWithCentsFormat() ?: ""
}

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int?.toDollarsInBigDecimal(): BigDecimal {
    // Integer division drops the cents, so 1299 gives 12, and null gives 0.
    return BigDecimal(this?.div(100) ?: 0)
}

fun Int?.toCents(): Int? {
    return this?.div(100)
}
