/*
 * Callbacks an address verification screen implements: lifecycle hooks, field and network errors,
 * a saved signal, and a loading spinner that can stop with or without leaving the page.
 */
package com.norrino.consumer.homehub.view

interface VerifyAddressView {
    fun onViewCreated()
    fun onViewDestroyed()
    fun showStreetFieldError()
    fun showNetworkError()
    fun showCityFieldError()
    fun showZipFieldError()
    fun onAddressSaved()
    fun showInvalidZipError()
    fun onError()
    fun startLoadingSpinner()
    fun stopLoadingSpinner(stayOnPage: Boolean)
}
