/*
 * Pairs a presenter that handles getTCPADecision, pros and terms clicks, project changes and the
 * view lifecycle with a view that validates the form, shows the header and navigates onward.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.unknownuser

interface ContactContract {

    interface Presenter {

        fun getTCPADecision()

        fun viewProsClicked()

        fun termsAndConditionsClicked()

        fun projectChanged()

        fun onViewCreated()

        fun onViewDestroyed()
    }

    interface View {

        fun validateForm(): Boolean

        fun displayHeaderText(stringId: Int, taskDescription: String?)

        fun notifyFormProjectChanged()

        fun setUpTermsAndConditions()

        fun navigateToTermsAndConditions()

        fun navigateToNextView()
    }
}
