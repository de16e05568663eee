/*
 * Backs a contact-details form in the project submission path, seeding editable LiveData fields
 * from the project held by NewProjectManager and writing back only the values that pass
 * validation. Submitting and going back both adjust the project's tracking page number, save the
 * project when it has a nonzero task ID and a non-blank postal code, and then emit an event for
 * the view. Validation uses file-level helpers that return a string resource ID for the first
 * failing rule, or null when the value passes. TrustedForm tracking is started and stopped by the
 * view with an Activity, and does nothing when the project has no certificate.
 */
package com.norrino.consumer.submitpath.view.contact

import android.app.Activity
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrimex.trustedform.sdk.api.TrustedForm
import com.norrimex.trustedform.sdk.api.model.Certificate
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.isTrustedFormEnabled
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.events.ConsumerLoggerEventNames
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.emit
import com.norrino.consumer.utility.SrInterviewLoggingUtility
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import org.joda.time.DateTime
import com.norrino.library.validation.EmailValidator
import com.norrino.library.validation.PhoneNumberValidator

class ContactViewModel @Inject constructor(
        private val eventLogger: EventLogger,
        private val newProjectManager: NewProjectManager,
        private val appPropertyManager: AppPropertyManager,
        private val conversionEventManager: ConversionEventManager,
        private val srInterviewCardLogger: SRInterviewCardLogger,
        private val savedProjectRepository: SavedProjectRepository
): ViewModel() {
    /**
     * Each field starts from the project's stored value, or an empty string when that value is
     * null.
     */
    val firstName = MutableLiveData(newProjectManager.project.firstName ?: "")
    val lastName = MutableLiveData(newProjectManager.project.lastName ?: "")
    val phoneNumber = MutableLiveData(newProjectManager.project.phoneNumber ?: "")
    val email = MutableLiveData(newProjectManager.project.email ?: "")

    /**
     * Stays null until validateForm or showEmailError assigns it.
     */
    private val _errors = MutableLiveData<ContactFormErrors?>()
    val errors: LiveData<ContactFormErrors?> = _errors

    private val _viewState = MutableLiveData<ContactInfoViewState>()
    private val _events = MutableLiveData<ConsumableEvent<ContactInfoEvent>>()

    val viewState: LiveData<ContactInfoViewState> = _viewState
    val events: LiveData<ConsumableEvent<ContactInfoEvent>> = _events

    /**
     * Captured at construction and handed to the card logger once the view is created.
     */
    private val startPageLoadTime: DateTime = DateTime()

    init {
        // Both flags are set before the page event is logged, so the project already records that
        // this screen was shown.
        newProjectManager.setPIIScreenShown(true)
        newProjectManager.project.haveDisplayedNameAndContactInfoPage = true

        // The page label depends on the app property: "TF PII Entry" when TrustedForm is enabled,
        // "PII Entry" otherwise.
        SrInterviewLoggingUtility.logPageEvent(
                newProjectManager.project,
                "0",
                if (appPropertyManager.isTrustedFormEnabled) "TF PII Entry" else "PII Entry"
        )

        // Only the task name comes from the project; the view-pros button text, phone input and
        // terms use the data class defaults.
        val state = ContactInfoViewState(
                newProjectManager.project.xmTaskDescriptor
        )
        _viewState.value = state
        // Runs once at construction, so only a project with no usable stored phone number leads to
        // a RequestPhoneNumber event.
        requestPhoneNumberIfBlank()
    }

    fun onViewCreated() {
        srInterviewCardLogger.logContactFragmentShown(startPageLoadTime)
    }

    fun termsAndConditionsClicked() {
        eventLogger.event("SR Path Terms and Conditions")
    }

    fun viewProsClicked() {
        // The conversion is logged on every click, including clicks whose validation then fails.
        conversionEventManager.logEvent(ConversionEvent.VIEW_PROS)
        val attrs = mapOf(
                "taskid" to newProjectManager.project.taskID
        )

        // validateForm writes the valid fields back to the project even when it returns false, so
        // a failed submit still keeps partial input.
        if (validateForm()) {
            // Advance the tracking page number on submit.
            newProjectManager.project.trackingPageNumber++

            // Save the project if it's for an existing task with a postal code.
            if (newProjectManager.project.taskID != 0L &&
                    newProjectManager.project.postalCode?.isNotBlank() == true) {

                savedProjectRepository.saveProject(newProjectManager.project)
            }

            // copy keeps the other state values and only turns on loading; init has already set
            // the state, so it is not null here.
            _viewState.value = _viewState.value?.copy(isLoading = true)
            // The certificate may be null when TrustedForm produced none; the view receives it
            // either way.
            _events.emit(ContactInfoEvent.SubmitProject(newProjectManager.project.trustedFormCertificate))

            newProjectManager.project.trustedFormCertificate?.let { certificate ->
                eventLogger.event(
                        ConsumerLoggerEventNames.TF_PII_ENTRY_SUBMIT_CERTFICATE,
                        mapOf("certificateId" to certificate.certId)
                )
            }
        }
    }

    /**
     * Sets the value without validating it; checks happen only on submit or back.
     */
    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber.value = phoneNumber
    }

    /**
     * All four checks run every time, so several errors appear together, for example a blank first
     * name and an invalid email both at once.
     */
    private fun validateForm(): Boolean {
        val errors = ContactFormErrors(
                firstNameError = getFirstNameError(firstName.value),
                lastNameError = getLastNameError(lastName.value),
                phoneError = getPhoneError(phoneNumber.value),
                emailError = getEmailError(email.value)
        )
        _errors.value = errors
        saveValidFieldsToNewProject()
        return !errors.containsError()
    }

    private fun saveValidFieldsToNewProject() {
        // A field that fails is stored as null, so entering "abc" as the email clears any email
        // the project held before.
        newProjectManager.project.apply {
            firstName = this@ContactViewModel.firstName.value
                    .takeIf { getFirstNameError(it) == null }
            lastName = this@ContactViewModel.lastName.value
                    .takeIf { getLastNameError(it) == null }
            email = this@ContactViewModel.email.value
                    .takeIf { getEmailError(it) == null }
            phoneNumber = this@ContactViewModel.phoneNumber.value
                    .takeIf { getPhoneError(it) == null }
        }
    }

    /**
     * Replaces the whole error set, which clears any first name, last name or phone errors
     * currently shown.
     */
    fun showEmailError() {
        _errors.value = ContactFormErrors(
                emailError = R.string.email_invalid
        )
    }

    private fun requestPhoneNumberIfBlank() {
        if (phoneNumber.value.isNullOrBlank()) {
            _events.emit(ContactInfoEvent.RequestPhoneNumber)
        }
    }

    /**
     * No validation gate here: valid fields are saved, the page number is decremented to undo the
     * submit increment, and the project is saved under the same task and postal code rule.
     */
    fun onBackPressed() {
        saveValidFieldsToNewProject()
        srInterviewCardLogger.logBackButtonClicked()

        // Step the tracking page number back.
        newProjectManager.project.trackingPageNumber--

        // Save the project if it's for an existing task with a postal code.
        if (newProjectManager.project.taskID != 0L &&
        newProjectManager.project.postalCode?.isNotBlank() == true) {

            savedProjectRepository.saveProject(newProjectManager.project)
        }

        _events.emit(ContactInfoEvent.GoBack)
    }

    /**
     * Uses the shared TrustedForm instance; the stop call must pass the same certificate and
     * activity.
     */
    fun startTrustedFormTracking(activity: Activity) {
        newProjectManager.project.trustedFormCertificate?.let { certificate ->
            TrustedForm.getDefault().startTracking(certificate, activity)
        }
    }

    fun stopTrustedFormTracking(activity: Activity) {
        newProjectManager.project.trustedFormCertificate?.let { certificate ->
            TrustedForm.getDefault().stopTracking(certificate, activity)
        }
    }

    data class ContactInfoViewState(
            val taskName: String? = null,
            val isLoading: Boolean = false,
            val showPhoneInput: Boolean = true,
            val showTermsAndConditions: Boolean = true,
            @StringRes
            val submitButtonTextResId: Int = R.string.view_pros
    )

    /**
     * RequestPhoneNumber comes from init, SubmitProject from a successful submit, and GoBack from
     * back navigation.
     */
    sealed class ContactInfoEvent {
        object RequestPhoneNumber: ContactInfoEvent()
        data class SubmitProject(val certificate: Certificate?): ContactInfoEvent()
        object GoBack: ContactInfoEvent()
    }
}

@StringRes
private fun getFirstNameError(firstName: String?): Int? {
    return when {
        // Whitespace-only input counts as missing, so "  " gives the required error.
        firstName == null || firstName.isBlank() -> R.string.first_name_required
        else -> null
    }
}

@StringRes
private fun getLastNameError(lastName: String?): Int? {
    return when {
        lastName == null || lastName.isBlank() -> R.string.last_name_required
        else -> null
    }
}

@StringRes
private fun getPhoneError(phone: String?): Int? {
    return when {
        phone == null || phone.isBlank() -> R.string.phone_number_required
        // The blank check runs first, so the validator only sees non-blank input; any non-empty
        // result it returns marks the number invalid.
        PhoneNumberValidator.validatePhoneNumber(phone).isNotEmpty() -> R.string.phone_number_invalid
        else -> null
    }
}

@StringRes
private fun getEmailError(email: String?): Int? {
    return when {
        email == null || email.isBlank() -> R.string.email_required
        // A non-blank address that the validator rejects gives the invalid error rather than the
        // required one.
        !EmailValidator.validateEmail(email) -> R.string.email_invalid
        else -> null
    }
}
