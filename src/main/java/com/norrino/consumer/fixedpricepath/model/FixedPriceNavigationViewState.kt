/*
 * Immutable flags for fixed-price navigation; all default to false, so a fresh state shows nothing
 * and navigates nowhere.
 */
package com.norrino.consumer.fixedpricepath.model

data class FixedPriceNavigationViewState(
    val actionBarShowing: Boolean = false,
    val loadingDialogShowing: Boolean = false,
    val invoiceLoading: Boolean = false,
    val navigateBackToDetails: Boolean = false,
    val exitFixedPricePath: Boolean = false
)
