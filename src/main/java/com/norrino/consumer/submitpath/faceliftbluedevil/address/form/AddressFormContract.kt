/*
 * Pairs the address form screen with its presenter: the view passes field text and Next presses to
 * the presenter, which replies with pre-filled values, a loading state, per-field errors and a
 * final formValidated.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.form

interface AddressFormContract {

    interface View {

        fun showLoading(show: Boolean)

        fun showStreetAddress(streetAddress: String)

        fun showZip(zip: String)

        fun showCity(city: String)

        fun showNetworkError()

        fun showAddressErrorState(errorMessageId: Int)

        fun showCityErrorState(errorMessageId: Int)

        fun showZipErrorState(errorMessageId: Int)

        fun enableButton(enable: Boolean)

        /**
         * AddressFormPresenter calls this only once the zip, street and city checks have all
         * passed.
         */
        fun formValidated()

    }

    interface Presenter {

        fun onViewCreated()

        fun addressPopulated(address: String)

        fun zipCodePopulated(zipCode: String)

        fun cityPopulated(city: String)

        fun onNextPressed()

        fun onViewDestroyed()

    }

}
