package com.norrino.consumer.projectsredesign.rateandtip

/** The keep-pro / request-new-pro choice on the rating sheet, when it is shown. */
data class DedicatedProSelection(
    val showDedicatedPro: Boolean,
    val keepPro: Boolean,
    val requestNewPro: Boolean,
) {
    fun isEnabled(): Boolean = showDedicatedPro
}
