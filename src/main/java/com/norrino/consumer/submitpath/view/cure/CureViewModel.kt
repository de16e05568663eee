/*
 * Runs the cure screen, where the user confirms a phone number before the project is submitted. On
 * confirm, the public phoneNumber LiveData, which the view can write, is validated and any error
 * is published to errors. A valid number is written back into the shared project, and the project
 * is persisted. A loading view state and a SubmitProject event carrying the trusted-form
 * certificate then signal the observer to submit. Separate calls log the page view and taps with
 * the project's service-request ids.
 */
package com.norrino.consumer.submitpath.view.cure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrimex.trustedform.sdk.api.model.Certificate
import com.norrino.consumer.R
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.emit
import com.norrino.library.logging.EventLogger
import com.norrino.library.validation.PhoneNumberValidator
import javax.inject.Inject

class CureViewModel @Inject constructor(
    private val newProjectManager: NewProjectManager,
    private val savedProjectRepository: SavedProjectRepository,
    private val eventLogger: EventLogger
) : ViewModel() {
    /**
     * Seeded once from the project's stored number, or an empty string if there is none, so a
     * number entered earlier is prefilled.
     */
    val phoneNumber = MutableLiveData(newProjectManager.project.phoneNumber ?: "")
    private val _errors = MutableLiveData<CureFormErrors>()
    val errors: LiveData<CureFormErrors> = _errors

    data class CureFormErrors(val phoneError: Int? = null) {
        fun containsError() = phoneError != null
    }

    private val _viewState = MutableLiveData<CureViewState>()
    val viewState: LiveData<CureViewState> = _viewState

    private val _events = MutableLiveData<ConsumableEvent<CureEvent>>()
    val events: LiveData<ConsumableEvent<CureEvent>> = _events

    fun confirmPhoneNumberClicked() {
        // Returns before logging or saving when the phone is invalid. By this point validateForm
        // has already published the error.
        if (!validateForm()) return

        logConfirmPhoneNumberClicked()

        // The cure flag is set before the save, so the persisted project records that this screen
        // was used.
        newProjectManager.setUsedCureScreen(true)
        savedProjectRepository.saveProject(newProjectManager.project)

        // The view state starts out null, so the first confirm builds on a fresh CureViewState.
        // Later confirms keep any other fields and only switch loading on.
        _viewState.value = (_viewState.value ?: CureViewState()).copy(isLoading = true)
        // The ViewModel does not submit anything itself. The observer of events does that, using
        // the certificate, which may be null.
        _events.emit(CureEvent.SubmitProject(newProjectManager.project.trustedFormCertificate))
    }

    private fun validateForm(): Boolean {
        val errors = CureFormErrors(phoneError = getPhoneError(phoneNumber.value))
        // Errors are published even when the form is valid, so a corrected field clears its
        // earlier message.
        _errors.value = errors
        // Runs whether validation passes or fails. An invalid entry replaces the project's stored
        // number with null.
        saveValidFieldsToNewProject()

        return !errors.containsError()
    }

    private fun saveValidFieldsToNewProject() {
        newProjectManager.project.phoneNumber =
            phoneNumber.value?.takeIf { getPhoneError(it) == null }
    }

    /**
     * Returns a string resource id, or null when the number is valid. Null or blank input, such as
     * "  ", gives phone_number_required. Non-blank input for which PhoneNumberValidator returns a
     * non-empty result gives phone_number_invalid.
     */
    private fun getPhoneError(phone: String?): Int? = when {
        phone.isNullOrBlank() -> R.string.phone_number_required
        PhoneNumberValidator.validatePhoneNumber(phone).isNotEmpty() -> R.string.phone_number_invalid
        else -> null
    }

    /******************************************************************
     * Log Events
     *******************************************************************/

    fun logPageView() {
        eventLogger.onPageView(
            "SR Validation Cure",
            mapOf(
                "userId" to newProjectManager.project?.serviceRequest?.entityId,
                "obriDexTaskId" to newProjectManager.project?.serviceRequest?.taskOId,
                "obriDexSrOid" to newProjectManager.project?.serviceRequest?.serviceOId
            )
        )
    }

    fun logTrashClicked() {
        eventLogger.event(
            "Item Tapped",
            mapOf(
                "clicklocation" to "SR Validation Cure",
                "clickdescription" to "Trash",
                "userId" to newProjectManager.project?.serviceRequest?.entityId,
                "obriDexTaskId" to newProjectManager.project?.serviceRequest?.taskOId,
                "obriDexSrOid" to newProjectManager.project?.serviceRequest?.serviceOId
            )
        )
    }

    private fun logConfirmPhoneNumberClicked() {
        eventLogger.event(
            "Item Tapped",
            mapOf(
                "clicklocation" to "SR Validation Cure",
                "clickdescription" to "Confirm Phone Number",
                "userId" to newProjectManager.project?.serviceRequest?.entityId,
                "obriDexTaskId" to newProjectManager.project?.serviceRequest?.taskOId,
                "obriDexSrOid" to newProjectManager.project?.serviceRequest?.serviceOId
            )
        )
    }

    data class CureViewState(val isLoading: Boolean = false)

    sealed class CureEvent {
        data class SubmitProject(val certificate: Certificate?) : CureEvent()
    }

}
