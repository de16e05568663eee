/*
 * Names the one-off commands the view-price screen reacts to: start or stop a spinner, move to one
 * of several next screens, or hand over an external transaction.
 */
package com.norrino.consumer.fixedpricepath.viewprice

import com.norrino.consumer.fixedpricepath.model.ExternalTransactionDto

/** What the view-price screen's view model asks the screen to do. */
sealed class ViewPriceUiEvents {
    object StartLoadingSpinner : ViewPriceUiEvents()
    object StopLoadingSpinner : ViewPriceUiEvents()
    object GoToNextScreen : ViewPriceUiEvents()
    object NavigateToEstimateScreen : ViewPriceUiEvents()
    object NavigateToCMResults : ViewPriceUiEvents()
    object NavigateToSRPath : ViewPriceUiEvents()
    object NavigateToICResults : ViewPriceUiEvents()
    object NavigateToResults : ViewPriceUiEvents()
    /**
     * The only event that carries data; its dto may be null.
     */
    data class SetExternalTransactionDto(val dto: ExternalTransactionDto?) : ViewPriceUiEvents()
}
