/*
 * Lists four rating categories, each with a name resource, a hover-text resource and an integer
 * id.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.R

/**
 * The ids run from 4 to 7 and are separate from the ordinals, which run from 0 to 3.
 */
enum class ShareMoreStarType(val nameRes: Int, val hoverRes: Int, val id: Int) {
    QUALITY(R.string.quality, R.string.quality_hover_text, 4),
    PROFESSIONALISM(R.string.professionalism, R.string.professionalism_hover_text, 5),
    RESPONSIVENESS(R.string.responsiveness, R.string.responsiveness_hover_text, 6),
    PUNCTUALITY(R.string.punctuality, R.string.punctuality_hover_text, 7),
}
