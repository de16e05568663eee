/*
 * Screen state for the help center, wrapping contact option visibility.
 */
package com.norrino.consumer.utility

data class HelpCenterUiState(val visibility: HelpCenterUiVisibility = HelpCenterUiVisibility())
