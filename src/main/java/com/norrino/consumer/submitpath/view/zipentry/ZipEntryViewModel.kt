/*
 * Zips reach this step from the shared project, the consumer record, the location utility or the
 * user's typing. Only those passed to onNextPressed are checked against GeoRefManager, and only a
 * passing one is written to the project before the next screen is chosen from the project's state.
 * Location and prefill paths merely fill the field through SetZipToEditText. Every outcome reaches
 * the fragment as a ConsumableEvent on events, and each Rx subscription sits in
 * compositeDisposable until onCleared.
 */
package com.norrino.consumer.submitpath.view.zipentry

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.submitpath.manager.BestMatchManager
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.emit
import com.norrino.consumer.utility.location.LocationUtility
import com.norrino.library.logging.EventLogger
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Validates the zip, stores it on the shared project, then picks the next screen: the bronze check
 * and task interview for a task, the scrolly interview for a category.
 */
class ZipEntryViewModel @Inject constructor(
        private val geoRefManager: GeoRefManager,
        private val schedulerProvider: SchedulerProvider,
        private val newProjectManager: NewProjectManager,
        private val authenticationRepository: AuthenticationRepository,
        private val networkUtility: NetworkUtility,
        private val eventLogger: EventLogger,
        private val consumerManager: ConsumerManager,
        private val savedProjectRepository: SavedProjectRepository,
        private val presubmitBronzeManager: BestMatchManager,
        private val locationUtility: LocationUtility,
        private val application: Application,
        private val directToBookNowManager: DirectToBookNowManager,
        private val conversionEventManager: ConversionEventManager,
        private val srInterviewCardLogger: SRInterviewCardLogger,
        private val dispatcherProvider: DispatcherProvider
) : ViewModel(), ZipEntryContract.ViewModel {

    private val _events = MutableLiveData<ConsumableEvent<ZipEntryEvent>>()
    val events: LiveData<ConsumableEvent<ZipEntryEvent>> = _events

    private val compositeDisposable = CompositeDisposable()
    /**
     * Makes the one-plus interview conversion event fire at most once per view model instance;
     * nothing resets it.
     */
    private var conversionEventSent = false

    override val locationRequest: LocationRequest
        get() = locationUtility.locationRequest

    override fun initialize(startPageLoadTime: DateTime) {
        eventLogger.onPageView("ZIP Capture")
        srInterviewCardLogger.logZipEntryShown(startPageLoadTime)
    }

    /** The zip page is skipped when the project already holds a zip and the user did not come back here. */
    override fun shouldGoToNextScreen(hasGoneBackInPath: Boolean): Boolean =
            !hasGoneBackInPath && !newProjectManager.project.postalCode.isNullOrEmpty()

    override fun goToNextScreen(scrollyCategoryTree: CategoryTreeQuestionElement?) {
        val postalCode = newProjectManager.project.postalCode
        // With no stored zip, progress is just hidden so the user can type one. A stored zip goes
        // through the same GeoRef validation as a typed one before any navigation.
        if (postalCode.isNullOrEmpty()) {
            _events.emit(ZipEntryEvent.HideProgressView)
        } else {
            onNextPressed(postalCode, scrollyCategoryTree)
        }
    }

    override fun loadZipIfAvailable() {
        val project = newProjectManager.project
        // The consumer's primary zip is used only when the project has no zip yet.
        val zip = project.postalCode.takeUnless { it.isNullOrEmpty() }
                ?: authenticationRepository.consumer?.primaryZip
        // Example: project zip "" and primary zip "12345" give 12345 here; with both empty or null
        // the field is left alone.
        if (!zip.isNullOrEmpty()) {
            _events.emit(ZipEntryEvent.SetZipToEditText(zip))
        }
        // Progress is hidden in every case, after any zip has been put in the field.
        _events.emit(ZipEntryEvent.HideProgressView)
    }

    override fun onNextPressed(zipInput: String, scrollyCategoryTree: CategoryTreeQuestionElement?) {
        // Each press adds its own subscription, so several quick presses can each end in their own
        // event.
        compositeDisposable.add(geoRefManager.validateZipCode(zipInput)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    // A zip has to be both known and valid to pass.
                    if (!result.isKnown || result.isValid != true) {
                        onZipValidationFailed(zipInput)
                    } else {
                        // The project zip changes only here, after a pass, so a rejected entry
                        // leaves the earlier zip in place.
                        newProjectManager.project.postalCode = zipInput
                        navigateToNextScreen(scrollyCategoryTree)
                    }
                }, { error ->
                    Timber.e(error, "Unable to determine zip")
                    // Offline errors show the network error. Any other error is treated like an invalid zip.
                    if (!networkUtility.isOnline()) {
                        _events.emit(ZipEntryEvent.ShowNetworkError)
                    } else {
                        onZipValidationFailed(zipInput)
                    }
                }))
    }

    private fun onZipValidationFailed(zipCode: String) {
        // Empty input asks for a zip; any other rejected input is reported as invalid.
        _events.emit(ZipEntryEvent.ShowErrorState(
                if (zipCode.isEmpty()) R.string.zip_code_required else R.string.zip_code_invalid))
    }

    private fun navigateToNextScreen(scrollyCategoryTree: CategoryTreeQuestionElement?) {
        val project = newProjectManager.project
        // Checked in order. A finished interview jumps straight to the address page, even for a
        // task. A taskID above 0 goes through the bronze check. Otherwise a category tree opens
        // the scrolly interview.
        when {
            project.isInterviewComplete -> _events.emit(ZipEntryEvent.NavigateDirectToAddress)
            project.taskID > 0 -> doPresubmitBronzeCheck()
            scrollyCategoryTree != null ->
                _events.emit(ZipEntryEvent.NavigateToScrollyInterviewFromZipEntry(scrollyCategoryTree, false))
            // With neither a task id nor a category tree, there is nowhere to go.
            else -> _events.emit(ZipEntryEvent.NavigateToSubmitError)
        }
    }

    private fun doPresubmitBronzeCheck() {
        val project = newProjectManager.project
        val postalCode = project.postalCode
        // The bronze check needs a zip; without one the flow ends in the submit error.
        if (postalCode.isNullOrEmpty()) {
            _events.emit(ZipEntryEvent.NavigateToSubmitError)
            return
        }
        compositeDisposable.add(presubmitBronzeManager.srWillGoBronze(project.taskID, postalCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ willBecomeBronze ->
                    if (willBecomeBronze == true) {
                        eventLogger.event("ZIP Capture_Pre-Submit Bronze")
                        _events.emit(ZipEntryEvent.NavigateToPreSubmitBronze)
                    } else {
                        _events.emit(ZipEntryEvent.NavigateToTaskInterview)
                    }
                }, { error ->
                    Timber.e(error)
                    // A failed check never blocks the flow; it goes on to the task interview.
                    _events.emit(ZipEntryEvent.NavigateToTaskInterview)
                }))
    }

    override fun requestLocationUpdates() {
        compositeDisposable.add(locationUtility.locationUpdates
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Each location update starts its own lookup, so several updates can each fill
                    // the field. Progress is hidden after every lookup, whether a zip was found or
                    // not.
                    locationUtility.getZipCodeForCurrentLocation { zip ->
                        if (!zip.isNullOrEmpty()) _events.emit(ZipEntryEvent.SetZipToEditText(zip))
                        _events.emit(ZipEntryEvent.HideProgressView)
                    }
                }, { error ->
                    Timber.e(error)
                    // A failed location stream hides progress and leaves the field as it was.
                    _events.emit(ZipEntryEvent.HideProgressView)
                }))
    }

    override fun stopRequestingLocationUpdates() {
        locationUtility.stopRequestingUpdate()
    }

    override fun isGpsEnabled(): Boolean = locationUtility.isGpsEnabled

    override fun logBackPressed() {
        srInterviewCardLogger.logBackButtonClicked()
    }

    fun logOnePlusInterviewQuestionEvent() {
        if (!conversionEventSent) {
            conversionEventManager.logEvent(ConversionEvent.ONE_PLUS_TASK_INTERVIEW_QUESTION)
            conversionEventSent = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending validation, bronze and location work, so none of it emits after the
        // view model is gone.
        compositeDisposable.clear()
    }
}
