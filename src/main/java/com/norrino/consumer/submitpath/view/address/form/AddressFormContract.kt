/*
 * Defines the address form's contract. The view model exposes editable field values and read-only
 * errors, and the view receives spinner, button, error and validation commands.
 */
package com.norrino.consumer.submitpath.view.address.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface AddressFormContract {
    interface View {
        fun startLoadingSpinner()
        fun enableButton(enable: kotlin.Boolean)
        /**
         * stayOnPage lets the caller stop the spinner without leaving the form.
         */
        fun stopLoadingSpinner(stayOnPage: kotlin.Boolean)
        fun showNetworkError()
        fun onZipNotValidForFpp()
        fun formValidated()
    }

    data class AddressFormErrors(
        val addressError: Int? = null,
        val cityError: Int? = null,
        val zipCodeError: Int? = null
    ) {
        /**
         * This is true if any single field has an error. For example, AddressFormErrors(cityError
         * = 1) gives true, while the all-null default gives false.
         */
        fun containsError(): kotlin.Boolean =
            addressError != null || cityError != null || zipCodeError != null
    }


    interface ViewModel {
        /**
         * The fields are mutable so the view can write input back; errors stays read-only.
         */
        val address: MutableLiveData<String>
        val city: MutableLiveData<String>
        val zipCode: MutableLiveData<String>
        val errors: LiveData<AddressFormErrors>
    }
}
