/*
 * Splits the contact form into two roles. The presenter receives field updates, validation and
 * permission calls, and lifecycle calls. The view shows values, shows errors given as string
 * resource ids, reports phone-permission state and supplies the telephony service.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.form

import android.telephony.TelephonyManager

interface ContactInfoFormContract {
    interface Presenter {
        fun firstNameUpdated(firstName: String)
        fun lastNameUpdated(lastName: String)
        fun phoneNumberUpdated(phoneNumber: String)
        fun emailAddressUpdated(emailAddress: String)
        fun validateFields(): Boolean
        fun projectChanged()
        fun phonePermissionAccepted()

        fun onViewCreated()
        fun onViewDestroyed()
    }

    interface View {
        fun displayErrorStateFirstName(errorMessageId: Int)
        fun displayErrorStateLastName(errorMessageId: Int)
        fun displayErrorStatePhone(errorMessageId: Int)
        fun displayErrorStateEmail(errorMessageId: Int)

        fun displayFirstName(firstName: String)
        fun displayLastName(lastName: String)
        fun displayPhoneNumber(phoneNumber: String)
        fun displayEmailAddress(emailAddress: String)

        fun checkPhonePermission() : Boolean
        fun getTelephonyManager(): TelephonyManager?
    }
}
