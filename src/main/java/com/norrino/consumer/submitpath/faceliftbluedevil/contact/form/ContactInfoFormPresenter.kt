/*
 * Backs the contact form: on view creation and on each project change it fills name, phone and
 * email from the shared NewProjectManager project, and each edit callback writes trimmed text back
 * into that project. validateFields reads only the project, so edits must reach it through the
 * update methods first. The phone field can fall back to the device's line number when the view
 * grants permission.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.form

import android.text.TextUtils
import com.norrino.consumer.R
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.utils.StringUtils
import com.norrino.library.validation.EmailValidator
import com.norrino.library.validation.PhoneNumberValidator

class ContactInfoFormPresenter(private var view: ContactInfoFormContract.View?,
                               private val newProjectManager: NewProjectManager)
    : RxLifecycleAwarePresenter(), ContactInfoFormContract.Presenter {

    override fun onViewCreated() {
        // super runs first, then the fields are filled.
        super.onViewCreated()

        prePopFieldsIfAvailable()
    }

    /**
     * Every check runs, so all invalid fields show their errors at once, not just the first one.
     */
    override fun validateFields(): Boolean {
        if (!isFirstNameValid()) {
            view?.displayErrorStateFirstName(R.string.first_name_required)
        }

        if (!isLastNameValid()) {
            view?.displayErrorStateLastName(R.string.last_name_required)
        }

        // Format is checked only for a non-empty email, so an empty field shows "required" and not
        // "invalid".
        if (!isEmailNotEmpty()) {
            view?.displayErrorStateEmail(R.string.email_required)
        } else if (!isEmailValidFormat()) {
            view?.displayErrorStateEmail(R.string.email_invalid)
        }

        if (!isPhoneNotEmpty()) {
            view?.displayErrorStatePhone(R.string.phone_number_required)
        } else if (!isPhoneValidFormat()) {
            view?.displayErrorStatePhone(R.string.phone_number_invalid)
        }

        // The checks are run again, and the result is true only if all six pass.
        return isFirstNameValid() && isLastNameValid() && isPhoneNotEmpty() && isPhoneValidFormat()
                && isEmailNotEmpty() && isEmailValidFormat()
    }

    private fun prePopFieldsIfAvailable() {
        newProjectManager.project.firstName?.let {
            view?.displayFirstName(it)
        }

        newProjectManager.project.lastName?.let {
            view?.displayLastName(it)
        }

        // The phone is pre-filled only when the project already holds a valid number, so the
        // device lookup runs here only if that number is empty.
        if (newProjectManager.project.hasValidPhoneNumber()) {
            getDefaultPhoneNumber()?.let {
                view?.displayPhoneNumber(it)
            }
        }

        newProjectManager.project.email?.let {
            view?.displayEmailAddress(it)
        }
    }

    override fun projectChanged() {
        prePopFieldsIfAvailable()
    }

    override fun firstNameUpdated(firstName: String) {
        // Trimming means a field of only spaces is stored as empty and fails the required check.
        newProjectManager.project.firstName = firstName.trim()
    }

    override fun lastNameUpdated(lastName: String) {
        newProjectManager.project.lastName = lastName.trim()
    }

    override fun phoneNumberUpdated(phoneNumber: String) {
        newProjectManager.project.phoneNumber = phoneNumber.trim()
    }

    override fun emailAddressUpdated(emailAddress: String) {
        newProjectManager.project.email = emailAddress.trim()
    }

    private fun isFirstNameValid(): Boolean {
        return !TextUtils.isEmpty(newProjectManager.project.firstName)
    }

    private fun isLastNameValid(): Boolean {
        return !TextUtils.isEmpty(newProjectManager.project.lastName)
    }

    private fun isEmailNotEmpty(): Boolean {
        return !TextUtils.isEmpty(newProjectManager.project.email)
    }

    private fun isEmailValidFormat() = EmailValidator.validateEmail(newProjectManager.project.email)

    private fun isPhoneNotEmpty(): Boolean {
        return !TextUtils.isEmpty(newProjectManager.project.phoneNumber)
    }

    private fun isPhoneValidFormat(): Boolean {
        // PhoneNumberValidator returns a result that is empty when the number is valid.
        return PhoneNumberValidator.validatePhoneNumber(newProjectManager.project.phoneNumber).isEmpty()
    }

    /**
     * Returns the project's valid number, or else the device's line number, then passes it through
     * StringUtils.formatPhone; the result may be null.
     */
    private fun getDefaultPhoneNumber(): String? {
        var number = if (newProjectManager.project.hasValidPhoneNumber()) newProjectManager.project.phoneNumber else ""

        if (number.isNullOrEmpty()) {
            val telephonyManager = view?.getTelephonyManager()
            // The device is read only when the view supplies a TelephonyManager and reports that
            // phone permission is granted.
            if (telephonyManager != null && view?.checkPhonePermission() == true) {
                number = telephonyManager.line1Number
                // Strip the leading country code "1" from an 11-digit device number
                if (!number.isNullOrEmpty()
                        && number.length == 11
                        && number.startsWith("1")) {
                    // For example, "15551234567" becomes "5551234567".
                    number = number.substring(1)
                }
            }
        }

        return StringUtils.formatPhone(number)
    }

    override fun phonePermissionAccepted() {
        // Runs the lookup again once permission is granted, so the device number can fill the
        // field.
        getDefaultPhoneNumber()?.let {
            view?.displayPhoneNumber(it)
        }
    }
}
