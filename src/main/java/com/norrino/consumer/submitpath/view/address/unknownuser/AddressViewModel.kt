/*
 * Drives the manual address step of the new-project path. initialize reads from the shared project
 * whether a contact-info page follows. That one flag decides the header-independent UI values
 * pushed into LiveData, whether onNextPressed logs a submit, and where formValidated sends the
 * user. Each forward or back step moves the project's tracking page number and saves the project
 * when it can be resumed. Navigation goes out as ConsumableEvent values on events, and TrustedForm
 * tracking follows the project's certificate.
 */
package com.norrino.consumer.submitpath.view.address.unknownuser

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrimex.trustedform.sdk.api.TrustedForm
import com.norrimex.trustedform.sdk.api.model.Certificate
import com.norrino.consumer.R
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.submitpath.newproject.NewProjectParentView
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.emit
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import org.joda.time.DateTime

class AddressViewModel @Inject constructor(
        private val eventLogger: EventLogger,
        private val newProjectManager: NewProjectManager,
        private val savedProjectRepository: SavedProjectRepository,
        private val directToBookNowManager: DirectToBookNowManager,
        private val appPropertyManager: AppPropertyManager,
        private val resourceProvider: ResourceProvider,
        private val conversionEventManager: ConversionEventManager,
        private val srInterviewCardLogger: SRInterviewCardLogger
) : ViewModel(), AddressViewContract.ViewModel {

    /**
     * Taken when the view model is built, so the shown-log in onViewCreated measures from creation
     * to the view being ready.
     */
    private val startPageLoadTime: DateTime = DateTime()

    /** When false the address page is the last step and submits the project itself. */
    private var showContactInfoPageAfterAddressPage = true

    /**
     * Each private MutableLiveData is exposed only through the read-only LiveData below it, so
     * only this class sets the values.
     */
    private val _termsAndConditionsTextId = MutableLiveData<Int>()
    private val _termsAndConditionsVisibility = MutableLiveData<Int>()
    private val _projectAddressHeaderTextId = MutableLiveData<Int>()
    private val _submitButtonTextId = MutableLiveData<Int>()
    override val termsAndConditionsTextId: LiveData<Int> = _termsAndConditionsTextId
    override val termsAndConditionsVisibility: LiveData<Int> = _termsAndConditionsVisibility
    override val projectAddressHeaderTextId: LiveData<Int> = _projectAddressHeaderTextId
    override val submitButtonTextId: LiveData<Int> = _submitButtonTextId

    private val _events = MutableLiveData<ConsumableEvent<AddressEvent>>()
    val events: LiveData<ConsumableEvent<AddressEvent>> = _events

    fun initialize() {
        showContactInfoPageAfterAddressPage = newProjectManager.project.shouldShowNameAndContactInfoPage()
        _projectAddressHeaderTextId.value =
                if (directToBookNowManager.isBookNowPath()) R.string.what_is_your_address else R.string.project_address
        _termsAndConditionsTextId.value = R.string.sr_path_terms_and_conditions
        // The terms are shown where the project is submitted, so only when no contact page follows.
        _termsAndConditionsVisibility.value = if (showContactInfoPageAfterAddressPage) View.GONE else View.VISIBLE
        // Example: when a contact page follows, the terms stay GONE and the button reads next.
        // When none follows, the terms show and the button reads view_pros.
        _submitButtonTextId.value = if (showContactInfoPageAfterAddressPage) R.string.next else R.string.view_pros
    }

    fun onViewCreated() {
        eventLogger.onPageView("Manual Address Entry")
        srInterviewCardLogger.logAddressFragmentShown(startPageLoadTime)
    }

    fun updateProjectName(parentView: NewProjectParentView) {
        parentView.updateProjectName(newProjectManager.project)
    }

    /** Book again submits from this page, so it shows the terms and a submit button. */
    fun updateUiForBookAgain() {
        // Must run after initialize, which sets these values unconditionally and would overwrite
        // them. Clearing the flag also makes onNextPressed log the submit event.
        showContactInfoPageAfterAddressPage = false
        _termsAndConditionsVisibility.value = View.VISIBLE
        _submitButtonTextId.value = R.string.submit
    }

    fun termsAndConditionsClicked() {
        eventLogger.event("SR Path Terms and Conditions")
    }

    /**
     * Only logs; moving on happens in formValidated.
     */
    fun onNextPressed() {
        // The submit event is logged only when this page submits the project directly.
        if (!showContactInfoPageAfterAddressPage) {
            eventLogger.event("Manual Address Entry_Submit", mapOf("taskid" to newProjectManager.project.taskID))
        }
    }

    fun formValidated(navigationViewModel: NewProjectNavigationActivityViewModel) {
        val project = newProjectManager.project
        // Counted up before the save, so a resumed project records the page being moved to.
        project.trackingPageNumber++
        saveProjectIfResumable(project)
        // Branches are tried in order. Book again wins over everything. Next comes the book-now
        // opt-in for a valid path not yet on book now, then the contact page. Only otherwise is a
        // submit emitted, carrying the project's certificate, which may be null.
        when {
            navigationViewModel.isBookAgain ->
                _events.emit(
                        if (navigationViewModel.bookAgainFpp) AddressEvent.NavigateToBookAgainFpp(project)
                        else AddressEvent.NavigateToBookAgainMarketplace(project)
                )
            directToBookNowManager.isValidForBookNowPath() && !directToBookNowManager.isBookNowAlready() ->
                _events.emit(AddressEvent.NavigateToFppOptin(project))
            showContactInfoPageAfterAddressPage -> _events.emit(AddressEvent.NavigateToContactInfo)
            else -> _events.emit(AddressEvent.SubmitProject(project.trustedFormCertificate))
        }
    }

    fun onBackPressed(navigationViewModel: NewProjectNavigationActivityViewModel) {
        srInterviewCardLogger.logBackButtonClicked()
        navigationViewModel.hasGoneBackInPath = true
        val project = newProjectManager.project
        // Mirrors the increment in formValidated, then saves the moved-back page.
        project.trackingPageNumber--
        saveProjectIfResumable(project)
    }

    /** Does nothing when the project has no certificate; the same holds for stopping. */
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

    // Save the project if it's for an existing task with a postal code.
    private fun saveProjectIfResumable(project: NewProject) {
        // A taskID of 0 counts as no task. A null, empty or whitespace-only postal code also skips
        // the save, so taskID 12345 with "  " is not saved.
        if (project.taskID != 0L && project.postalCode?.isNotBlank() == true) {
            savedProjectRepository.saveProject(project)
        }
    }

    /**
     * Outcomes of formValidated. The four data classes carry the project or certificate the next
     * screen needs; NavigateToContactInfo carries nothing, so it is a single object.
     */
    sealed class AddressEvent {
        data class NavigateToFppOptin(val project: NewProject) : AddressEvent()
        data class NavigateToBookAgainFpp(val project: NewProject) : AddressEvent()
        data class NavigateToBookAgainMarketplace(val project: NewProject) : AddressEvent()
        data class SubmitProject(val certificate: Certificate?) : AddressEvent()
        object NavigateToContactInfo : AddressEvent()
    }
}
