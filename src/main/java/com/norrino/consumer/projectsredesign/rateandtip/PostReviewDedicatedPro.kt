package com.norrino.consumer.projectsredesign.rateandtip

/** Tells the screen to confirm the pro choice: kept proName, or a new pro is being found. */
data class PostReviewDedicatedPro(val isKeepPro: Boolean, val proName: String)
