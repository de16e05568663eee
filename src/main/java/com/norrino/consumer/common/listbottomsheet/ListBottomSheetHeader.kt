package com.norrino.consumer.common.listbottomsheet

/**
 * The list bottom sheet's heading: none when text is null; shown on one line when singleLine.
 */
data class ListBottomSheetHeader(
    val text: String? = null,
    val singleLine: Boolean = true,
)
