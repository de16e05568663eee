/*
 * Keeps a formatter for last-project dates: abbreviated weekday, standalone abbreviated month,
 * then day.
 */
@file:JvmName("MyProsUiStateKt")

package com.norrino.consumer.mypros.ui

import java.time.format.DateTimeFormatter

private val lastProjectDateTimeFormatter = DateTimeFormatter.ofPattern("EEE, LLL d")
