/*
 * Converts amounts between cents and whole units, first truncating to two decimals with floor
 * rounding.
 */
@file:JvmName("BigDecimalExtensionsKt")

package com.norrino.consumer.extensions

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.withCents(): BigDecimal = setScale(2, RoundingMode.FLOOR)
    .divide(100.toBigDecimal(), RoundingMode.FLOOR)

fun BigDecimal.toCents(): BigDecimal = setScale(2, RoundingMode.FLOOR)
    .multiply(100.toBigDecimal())
