/*
 * Holds a single intent constant whose type field carries its string tag.
 */
package com.norrino.consumer.affirm

enum class AffirmIntentData (val type:String) {
    SHOW_AFFIRM_OVERLAY("navigateToTab")
}
