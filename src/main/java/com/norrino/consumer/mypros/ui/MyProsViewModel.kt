package com.norrino.consumer.mypros.ui

import java.time.format.DateTimeFormatter

/**
 * Short day name, short month, and day without a leading zero, in the default locale.
 */
private val lastProjectDateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d")
