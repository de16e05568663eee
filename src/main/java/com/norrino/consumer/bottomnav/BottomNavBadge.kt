/*
 * Bottom navigation badge state, hidden with no text by default.
 */
package com.norrino.consumer.bottomnav

data class BottomNavBadge(val isVisible: Boolean = false, val text: String = "")
