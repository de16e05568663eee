/*
 * Backs an address form: it pre-fills the zip, street and city from the current project and, when
 * the zip differs from the cached consumer's primary zip, looks up the city for that zip. Pressing
 * next validates the zip off the main thread. On the book-now path with a changed zip, it also
 * checks coverage. It then writes the zip, trimmed street and city to the project. Results reach
 * the screen through the errors LiveData and one-shot events that drive a spinner, a network error
 * or form completion. All subscriptions share one CompositeDisposable, which is cleared with the
 * ViewModel.
 */
package com.norrino.consumer.submitpath.view.address.form

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.georef.model.Geo
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.emit
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class AddressFormViewModel @Inject constructor(
        private val newProjectManager: NewProjectManager,
        private val geoRefManager: GeoRefManager,
        private val schedulerProvider: SchedulerProvider,
        private val networkUtility: NetworkUtility,
        private val consumerManager: ConsumerManager,
        private val interviewManager: InterviewManager,
        private val directToBookNowManager: DirectToBookNowManager
) : ViewModel(), AddressFormContract.ViewModel {

    /**
     * Set only by initialize, so initialize must run before onNextPressed or the comparisons in
     * validateForm throw. A null project zip is stored as "", so an empty entry then counts as
     * unchanged.
     */
    private lateinit var initialProjectZip: String

    override val zipCode = MutableLiveData("")
    override val address = MutableLiveData("")
    override val city = MutableLiveData("")

    private val _errors = MutableLiveData<AddressFormContract.AddressFormErrors>()
    override val errors: LiveData<AddressFormContract.AddressFormErrors> = _errors

    private val _events = MutableLiveData<ConsumableEvent<AddressFormEvent>>()
    val events: LiveData<ConsumableEvent<AddressFormEvent>> = _events

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposes pending zip, geo and coverage subscriptions so their callbacks stop writing to
        // LiveData after the ViewModel is gone.
        compositeDisposable.clear()
    }

    fun initialize() {
        prePopAddressFieldsIfAvail()
    }

    private fun prePopAddressFieldsIfAvail() {

        val project = newProjectManager.project

        project.postalCode.also {
            initialProjectZip = it ?: ""
            if (it != null) {
                zipCode.value = it
            }
        }

        val consumer = consumerManager.cachedConsumer

        // With no cached consumer and no project zip, this compares null with null and takes the
        // stored-address branch.
        if (consumer?.primaryZip == project.postalCode) {
            // The project's zip is the consumer's primary zip: pre-populate the stored city and address.
            if (project.city != null) {
                city.value = project.city
            }
            if (project.addressLine != null) {
                address.value = project.addressLine
            }
        } else {

            // Only the city is looked up here. A null or empty zip skips the lookup, and a null or
            // INVALID geo leaves the city as it was.
            if (!project.postalCode.isNullOrEmpty()) {
                compositeDisposable.add(geoRefManager.getGeo(project.postalCode!!) { geo ->
                    if (geo != null && geo != Geo.INVALID) {
                        city.value = geo.cityName
                    }
                })
            }
        }
    }

    fun onNextPressed() {
        // The spinner starts before the asynchronous check; the StopLoadingSpinner calls in the
        // callbacks below end it.
        _events.emit(AddressFormEvent.StartLoadingSpinner)
        validateForm()
    }

    private fun validateForm() {

        // A null zip is validated as "", which onZipValidationFailed maps to the required-zip
        // message.
        val zipCodeVal = zipCode.value ?: ""

        compositeDisposable.add(geoRefManager.validateZipCode(zipCodeVal)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ zipResponse ->
                    if (!zipResponse.isKnown || !zipResponse.isValid) {
                        // Street and city are still checked alongside the zip error, so every
                        // field error is posted at once.
                        onZipValidationFailed(zipCodeVal)
                    } else {
                        val project = newProjectManager.project
                        // For example, a project loaded with "10001" and a user entry of "10002"
                        // marks the zip as overridden.
                        project.isZipCodeOverridden = initialProjectZip != zipCodeVal

                        // Coverage is only checked on the book-now path when the zip changed;
                        // otherwise the zip is saved and the fields validated directly.
                        if (directToBookNowManager.isBookNowPath() && initialProjectZip != zipCodeVal) {
                            compositeDisposable.add(interviewManager.getHandyTaskCoverageV2(newProjectManager.project)
                                    .subscribeOn(schedulerProvider.io())
                                    .observeOn(schedulerProvider.ui())
                                    .subscribe(
                                            { hasCoverage ->
                                                if (hasCoverage) {
                                                    // Saving the zip first keeps it on the project even
                                                    // when street or city then report errors.
                                                    zipCodePopulated()
                                                    validateFields()
                                                } else {
                                                    onZipNotValidForFpp()
                                                }
                                            },
                                            {
                                                _events.emit(AddressFormEvent.StopLoadingSpinner(true))
                                                _events.emit(AddressFormEvent.ShowNetworkError)
                                                Timber.e(it)
                                            }))
                        } else {
                            zipCodePopulated()
                            validateFields()
                        }
                    }
                },
                        {
                            // A failed lookup while offline shows the network error; while online
                            // it is treated as an invalid zip.
                            if(!networkUtility.isOnline()) {
                                _events.emit(AddressFormEvent.StopLoadingSpinner(true))
                                _events.emit(AddressFormEvent.ShowNetworkError)
                            } else {
                                onZipValidationFailed(zipCodeVal)
                            }
                            Timber.e(it, "Unable to determine zip")
                        }))
    }

    @VisibleForTesting
    internal fun onZipNotValidForFpp() {
        // Records that book-now has been handled before telling the screen the zip has no
        // coverage; no field errors are posted.
        directToBookNowManager.setBookNowAlready(true)
        _events.emit(AddressFormEvent.ZipNotValidForFpp)
    }

    /**
     * Validate all form fields
     */
    private fun validateFields(@StringRes zipErrorId: Int? = null) {

        // Reading addressError and cityError also writes each non-blank field, trimmed, to the
        // project.
        val errors = AddressFormContract.AddressFormErrors(
                addressError,
                cityError,
                zipErrorId)

        // Errors are posted before the events, so the screen has them when the spinner stops.
        this@AddressFormViewModel._errors.value = errors

        if (!errors.containsError()) {
            _events.emit(AddressFormEvent.StopLoadingSpinner(false))
            _events.emit(AddressFormEvent.FormValidated)
        } else {
            _events.emit(AddressFormEvent.StopLoadingSpinner(true))
        }
    }

    private fun onZipValidationFailed(zipCode: String) {
        // Only a truly empty zip is "required"; whitespace such as " " gets the invalid message.
        validateFields(
                if (zipCode.isEmpty()) R.string.zip_code_required
                else R.string.zip_code_invalid)
    }

    private val addressError: Int?
        get() = when {
                // Whitespace-only input counts as missing: "  " trims to "" and yields the street
                // error.
                address.value?.trim()?.isNotEmpty() == true -> {
                    addressPopulated()
                    null
                }
                else -> R.string.street_address_required
            }

    private val cityError: Int?
        get() = when {
                city.value?.trim()?.isNotEmpty() == true -> {
                    cityPopulated()
                    null
                }
                else -> {
                    R.string.city_required
                }
            }

    fun addressPopulated() {
        val project = newProjectManager.project
        project.addressLine = address.value?.trim()
    }

    fun cityPopulated() {
        val project = newProjectManager.project
        project.city = city.value?.trim()
    }

    /**
     * The zip is validated untrimmed but stored trimmed, so " 10001" is sent for validation while
     * "10001" is saved.
     */
    fun zipCodePopulated() {
        val project = newProjectManager.project
        project.postalCode = zipCode.value?.trim()
    }
}
