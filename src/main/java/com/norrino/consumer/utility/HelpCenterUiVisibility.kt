/*
 * Contact option visibility flags; by default call shows and email hides.
 */
package com.norrino.consumer.utility

data class HelpCenterUiVisibility(val call: Boolean = true, val email: Boolean = false)
