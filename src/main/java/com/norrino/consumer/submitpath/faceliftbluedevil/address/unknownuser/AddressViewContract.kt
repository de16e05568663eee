/*
 * Defines the address screen's navigation side: the fragment implements View and reports
 * lifecycle, Next clicks, terms clicks and form validation to Presenter.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.unknownuser

interface AddressViewContract {
    interface View {
        fun showSubmit()
        fun navigateToTermsAndConditions()
        fun navigateToContactInfo()
        fun navigateToSubmitProject()

    }

    interface Presenter {
        fun onViewCreated()
        fun onViewDestroyed()
        fun termsAndConditionsClicked()
        fun nextClicked()
        fun formValidated()
    }
}
