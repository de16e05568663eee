package com.norrino.consumer.handy.view

/**
 * One section of the booking details list: a header, an HTML body or a list of lines, and,
 * where the details can be changed, the support contacts for editing them.
 */
data class HandyBookingDetailsRvItem(
    val header: String,
    val body: String? = null,
    val listElements: List<String>? = null,
    val isBoldTitle: Boolean = false,
    val showEditInfo: Boolean = false,
)
