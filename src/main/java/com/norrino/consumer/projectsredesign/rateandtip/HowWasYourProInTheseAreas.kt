package com.norrino.consumer.projectsredesign.rateandtip

/** The "how was your pro in these areas" block: its subtitle and one star row per area. */
data class HowWasYourProInTheseAreas(
    val subtitle: String,
    val starRatingTypes: List<ShareMoreStarType>,
)
