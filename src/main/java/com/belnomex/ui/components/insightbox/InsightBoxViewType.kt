/*
 * Maps the integer read from the insightBoxType attribute to a box kind through each entry's
 * styleIndex.
 */
package com.belnomex.ui.components.insightbox

enum class InsightBoxViewType(val styleIndex: Int) {
    Info(0),
    Warning(1),
    Alert(2);

    companion object {
        // Unknown indexes fall back to Info
        fun fromIndex(index: Int): InsightBoxViewType {
            return values().firstOrNull { it.styleIndex == index } ?: Info
        }
    }
}
