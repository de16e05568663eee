/*
 * Holds title spans plus a required flag and a character count, which default to true and 500.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.projectsredesign.viewmodel.SubSpan

data class ShareMore(
    val title: List<SubSpan>,
    val shareMoreRequired: Boolean = true,
    val shareMoreCharacters: Int = 500
)
