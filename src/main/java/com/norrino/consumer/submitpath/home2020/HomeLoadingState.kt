/*
 * Combines three pending-load flags; isLoading is true while any is set.
 */
package com.norrino.consumer.submitpath.home2020

data class HomeLoadingState(
    val deeplink: Boolean = false,
    val modules: Boolean = false,
    val serviceRequests: Boolean = false
) {
    val isLoading = deeplink || modules || serviceRequests
}
