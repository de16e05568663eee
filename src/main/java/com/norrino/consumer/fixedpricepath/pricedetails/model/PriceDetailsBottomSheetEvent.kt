package com.norrino.consumer.fixedpricepath.pricedetails.model

/** What the user does on the price details sheet. */
sealed class PriceDetailsBottomSheetEvent {
    object OnPageLoad : PriceDetailsBottomSheetEvent()
    object OnPageDismissed : PriceDetailsBottomSheetEvent()
    data class OnToolTipClick(val title: String) : PriceDetailsBottomSheetEvent()
}
