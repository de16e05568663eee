/*
 * A closed set of singleton events passed to ViewPriceViewModelInterface.onEvent, so a when over
 * them needs no else branch.
 */
package com.norrino.consumer.fixedpricepath.viewprice

sealed class ViewPriceEvents {

    object OnViewYourPricePressed : ViewPriceEvents()
    object OnNotNowPressed : ViewPriceEvents()
    object OnClosePressed : ViewPriceEvents()
    object OnBackPressed : ViewPriceEvents()
    object LogTimeSuccess : ViewPriceEvents()
    object LogTimeFailure : ViewPriceEvents()
    object NavigateToNextSection : ViewPriceEvents()

}
