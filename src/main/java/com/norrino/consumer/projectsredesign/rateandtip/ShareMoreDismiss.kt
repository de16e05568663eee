/*
 * A dismiss event whose flag tells whether a popup should be shown.
 */
package com.norrino.consumer.projectsredesign.rateandtip

data class ShareMoreDismiss(val showPopup: Boolean): ShareMoreEvents()
