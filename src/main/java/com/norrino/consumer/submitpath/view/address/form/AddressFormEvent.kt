/*
 * Models five of the View commands as event values; only StopLoadingSpinner carries data, its
 * stayOnPage flag.
 */
package com.norrino.consumer.submitpath.view.address.form

sealed class AddressFormEvent {
    object StartLoadingSpinner : AddressFormEvent()
    data class StopLoadingSpinner(val stayOnPage: kotlin.Boolean) : AddressFormEvent()
    object ShowNetworkError : AddressFormEvent()
    object ZipNotValidForFpp : AddressFormEvent()
    object FormValidated : AddressFormEvent()
}
