/*
 * Formats numbers as analytics strings, rounding fractions to two places.
 */
package com.norrino.consumer.utility

import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatter {
    fun formatNumberForAnalytics(number:Double): String? {
        // Example: 3.456 gives "3.46", 2.5 gives "2.5", and 4.0 gives "4".
        return if (number % 1 != 0.0) {
            BigDecimal(number.toString()).setScale(2, RoundingMode.HALF_UP)
                .toDouble().toString()
        } else {
            number.toInt().toString()
        }
    }
}
