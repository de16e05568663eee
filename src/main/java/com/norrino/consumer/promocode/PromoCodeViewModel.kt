/*
 * Runs a promo code booking flow. It holds address and contact form fields as LiveData, checks
 * them into a FormErrors value, and sends one-shot PromoCodeEvent values for the screen to act on.
 * When the contact step passes, createServiceRequest looks up the zip's geo data, copies the form
 * into the NewProjectManager project, submits a shell service request, fetches task coverage and
 * finally emits LaunchFixedPricePath. Every Rx subscription in that chain goes into one
 * CompositeDisposable, which is cleared in onCleared. Both form steps, taskSelected and
 * entryPointId must be set before verifyContactInfo, because the project is built from them.
 */
package com.norrino.consumer.promocode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.isPromoCodeNativeFlowEnabled
import com.norrino.consumer.appproperty.promoCodeCategoryTaskoids
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.isRealNumber
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.georef.model.Geo
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.validation.ZipCodeValidator
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.validation.EmailValidator
import com.norrino.library.validation.PhoneNumberValidator
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PromoCodeViewModel @Inject constructor(
    private val appPropertyManager: AppPropertyManager,
    private val eventLogger: EventLogger,
    private val geoRefManager: GeoRefManager,
    private val serviceRequestSubmitManager: ServiceRequestSubmitManager,
    val newProjectManager: NewProjectManager,
    private val authenticationRepository: AuthenticationRepository,
    private val consumerManager: ConsumerManager,
    private val schedulerProvider: SchedulerProvider,
    private val interviewManager: InterviewManager,
): ViewModel() {

    /**
     * Stays null until the screen picks a task, and initializeProject then writes taskID as 0L.
     */
    var taskSelected: PromoCodeTaskModel? = null
    /**
     * All form fields start as the empty string, and the validators treat null or blank as a
     * missing value.
     */
    val address: MutableLiveData<String> = MutableLiveData("")
    val city: MutableLiveData<String> = MutableLiveData("")
    val zip: MutableLiveData<String> = MutableLiveData("")
    val firstName: MutableLiveData<String> = MutableLiveData("")
    val lastName: MutableLiveData<String> = MutableLiveData("")
    val phoneNumber: MutableLiveData<String> = MutableLiveData("")
    val email: MutableLiveData<String> = MutableLiveData("")
    var promoCode: String = ""
    var mParam: String = ""
    /**
     * Copied onto newProjectManager and passed to createShellSR when the request is submitted.
     */
    var entryPointId: String = ""

    data class PromoCodeUIState(
        val stepTitle: String,
        val cityName: String
    )

    /**
     * Starts with an empty title and an empty city name, and setStepTitle replaces only the title.
     */
    private val _uiStateFlow = MutableStateFlow(PromoCodeUIState("", ""))
    val uiStateFlow: StateFlow<PromoCodeUIState> = _uiStateFlow

    /**
     * Each field holds a string resource id for a message, or null when that field passed. Each
     * verify method fills only its own step's fields, so publishing one step's result clears any
     * errors shown for the other step.
     */
    data class FormErrors(
        val addressError: Int? = null,
        val cityError: Int? = null,
        val zipError: Int? = null,
        val firstNameError: Int? = null,
        val lastNameError: Int? = null,
        val phoneNumberError: Int? = null,
        val emailError: Int? = null
    ) {
        /**
         * True when any of the three address-step fields failed.
         */
        fun containsAddressError(): Boolean {
            return addressError != null || cityError != null || zipError != null
        }
        /**
         * True when any of the four contact-step fields failed.
         */
        fun containsContactError(): Boolean {
            return firstNameError != null || lastNameError != null || phoneNumberError != null || emailError != null
        }
     }

    sealed class PromoCodeEvent {
        object HideNavBanner: PromoCodeEvent()
        object ShowNavBanner: PromoCodeEvent()

        object ShowLoadingDialog: PromoCodeEvent()
        object DismissLoadingDialog: PromoCodeEvent()

        object ShowErrorDialog: PromoCodeEvent()
        object ShowZipErrorDialog: PromoCodeEvent()

        object PromoCodeExitCancelTapped: PromoCodeEvent()
        object PromoCodeExitGetQuoteTapped: PromoCodeEvent()

        object NavigateToNameFragment: PromoCodeEvent()
        object ScrollToError : PromoCodeEvent()

        data class LaunchFixedPricePath(val serviceRequest: ServiceRequest, val handyTaskCoverage: HandyTaskCoverage): PromoCodeEvent()
    }
    /**
     * No replay and no buffer, so emit returns at once and drops the event when nothing is
     * collecting. While a collector is active, emit suspends until the collector takes the event.
     */
    private val _events = MutableSharedFlow<PromoCodeEvent>()
    val events: SharedFlow<PromoCodeEvent> = _events

    private val _errors = MutableLiveData<FormErrors>()
    val errors: LiveData<FormErrors> = _errors

    private val compositeDisposable = CompositeDisposable()

    /**
     * Disposing the pending geo, submit and coverage subscriptions stops their callbacks from
     * running after the ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Builds a new fixed list of three tasks on every call, and getPromoTaskById searches this
     * same list.
     */
    fun getListOfPromoCodeTasks(): List<PromoCodeTaskModel> {
        return listOf(
            PromoCodeTaskModel(40006, R.drawable.ic_angi_cleaning, "Acme Cleaning", 4.5f, "(4M)", 93f, 79.05f),
            PromoCodeTaskModel(39794, R.drawable.ic_angi_handyman, "Acme Handyman Services", 4.4f, "(133K)", 151.2f, 128.52f),
            PromoCodeTaskModel(40092, R.drawable.ic_angi_mowing, "Acme Mowing", 4.3f, "(50.1K)", 58.5f, 49.73f)
        )
    }

    fun getPromoTaskById(taskId: Long): PromoCodeTaskModel? {
        // Returns null when the id matches none of the three tasks.
        return getListOfPromoCodeTasks().firstOrNull { it.taskId == taskId }
    }

    fun setStepTitle(title: String) {
        _uiStateFlow.value = _uiStateFlow.value.copy(stepTitle = title)
    }

    fun logLandingPageName() {
        eventLogger.onPageView("Promo Code - Screen 1")
    }

    fun logAddressPageName() {
        eventLogger.onPageView("FP Booking Address")
    }

    fun logContactPageName() {
        eventLogger.onPageView("FP Booking PII")
    }

    /**
     * Logs the tap first and then records the booking page view.
     */
    fun logTaskClicked(task: PromoCodeTaskModel) {
        eventLogger.event(
            "Item Tapped",
            "clickdescription", "App Install Deal Clicked",
            "clicklocation", "Promo Code - Screen 1",
            "taskname", task.taskName,
            "taskid", task.taskId
        )
        eventLogger.onPageView("Booking Experience")
    }

    fun logLandingCloseClicked() {
        eventLogger.event(
            "Item Tapped",
            "clickdescription", "Close X",
            "clicklocation", "Promo Code - Screen 1",
        )
    }

    fun logAddressCloseClicked() {
        eventLogger.event(
            "Item Tapped",
            "clickdescription", "Close X",
            "clicklocation", "FP Booking Address")
    }

    fun logContactCloseClicked() {
        eventLogger.event(
            "Item Tapped",
            "clickdescription", "Close X",
            "clicklocation", "FP Booking PII")
    }

    /**
     * Each call starts its own coroutine in viewModelScope, so the caller never suspends.
     */
    fun setEvent(event: PromoCodeEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    fun isPromoCodeNativeFlowEnabled(): Boolean {
        return appPropertyManager.isPromoCodeNativeFlowEnabled
    }

    // Comma-separated taskoid list from app properties; entries that are not numbers are skipped
    fun getPromoCodeCategoryTaskoids(): Set<Long> {
        // Trimming means " 40006,39794, 40006" gives the set {40006, 39794}, and the repeated id
        // collapses into one entry.
        return appPropertyManager.promoCodeCategoryTaskoids
            .split(',')
            .map { it.trim() }
            .filter { it.isRealNumber() }
            .map { it.toLong() }
            .toSet()
    }

    /**
     * The tap is logged before validation, so it is recorded even when the form has errors.
     */
    fun addressContinueClicked() {
        eventLogger.event(
            "Item Tapped",
            "clickdescription", "Continue",
            "clicklocation", "FP Booking Address"
        )
        verifyAddressInfo()
    }

    fun contactContinueClicked() {
        eventLogger.event(
            "Item Tapped",
            "clickdescription", "Continue",
            "clicklocation", "FP Booking PII"
        )
        verifyContactInfo()
    }

    /**
     * Errors are published before branching, so the screen shows every address message before it
     * scrolls to the first one.
     */
    fun verifyAddressInfo() {
        val formErrors = FormErrors(
            addressError = getAddressError(),
            cityError = getCityError(),
            zipError = getZipError()
        )
        _errors.value = formErrors
        if(formErrors.containsAddressError()) {
            setEvent(PromoCodeEvent.ScrollToError)
        } else {
            setEvent(PromoCodeEvent.NavigateToNameFragment)
        }
    }

    fun verifyContactInfo() {
        // All four checks run before any branching, so every contact field's error shows at once
        // and not only the first.
        val firstNameError = getFirstNameError()
        val lastNameError = getLastNameError()
        val emailError = getEmailError()
        val phoneNumberError = getPhoneNumberError()

        val formErrors = FormErrors(
            firstNameError = firstNameError,
            lastNameError = lastNameError,
            emailError = emailError,
            phoneNumberError = phoneNumberError
        )
        _errors.value = formErrors
        if(formErrors.containsContactError()) {
            setEvent(PromoCodeEvent.ScrollToError)
        } else {
            // Only a fully valid contact step starts the submit chain.
            createServiceRequest()
        }
    }

    private fun getAddressError(): Int? {
        if (address.value.isNullOrBlank()) {
            return R.string.street_address_required
        }
        return null
    }

    private fun getCityError(): Int? {
        if (city.value.isNullOrBlank()) {
            return R.string.city_required
        }
        return null
    }

    private fun getZipError(): Int? {
        if (zip.value.isNullOrBlank()) {
            return R.string.zip_code_required
        } else if (!ZipCodeValidator.validZip(zip.value ?: "")) {
            return R.string.zip_code_invalid_short
        }
        return null
    }

    private fun getFirstNameError(): Int? {
        if (firstName.value.isNullOrBlank()) {
            return R.string.first_name_required
        }
        return null
    }

    private fun getLastNameError(): Int? {
        if (lastName.value.isNullOrBlank()) {
            return R.string.last_name_required
        }
        return null
    }

    private fun getPhoneNumberError(): Int? {
        if (phoneNumber.value.isNullOrBlank()) {
            return R.string.phone_number_required
        } else if (PhoneNumberValidator.validatePhoneNumber(phoneNumber.value).isNotEmpty()) {
            return R.string.phone_invalid_short
        }
        return null
    }

    private fun getEmailError(): Int? {
        if (email.value.isNullOrBlank()) {
            return R.string.email_required
        } else if (!EmailValidator.validateEmail(email.value ?: "")) {
            return R.string.email_invalid_short
        }
        return null
    }


    /**
     * The loading dialog opens first, and each failure path further down the chain dismisses it.
     */
    fun createServiceRequest() {
        setEvent(PromoCodeEvent.ShowLoadingDialog)
        compositeDisposable.add(
            geoRefManager.getGeo(zip.value) { geo ->
                if (geo != null && geo != Geo.INVALID) {
                    val timeZoneLong = geo.timeZoneLong
                    val stateCode = geo.stateCode
                    initializeProject(timeZoneLong, stateCode)
                } else {
                    setEvent(PromoCodeEvent.DismissLoadingDialog)
                    setEvent(PromoCodeEvent.ShowZipErrorDialog)
                }
            }
        )
    }

    private fun initializeProject(timeZoneLong: String, stateCode: String) {
        // This runs before any field is set, so the values below go onto the project it sets up.
        newProjectManager.initializeNewProject()
        newProjectManager.project.firstName = firstName.value
        newProjectManager.project.lastName = lastName.value
        newProjectManager.project.setAddressLine(address.value)
        newProjectManager.project.city = city.value
        newProjectManager.project.postalCode = zip.value
        newProjectManager.project.email = email.value
        newProjectManager.project.phoneNumber = phoneNumber.value
        newProjectManager.project.taskID = taskSelected?.taskId ?: 0L
        // The entry point is kept on the manager as well as being sent with the shell request.
        newProjectManager.entryPointId = entryPointId
        createShellSR(timeZoneLong, stateCode)
    }

    private fun createShellSR(timeZoneLong: String, stateCode: String) {
        // Work is subscribed on the io scheduler and observed on the ui scheduler, so both
        // callbacks run on the ui scheduler before they touch the project and emit events.
        val observable = serviceRequestSubmitManager.createShellSR(newProjectManager.project, stateCode, entryPointId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        compositeDisposable.add(
            observable.subscribe(
                { response ->
                    newProjectManager.project.serviceRequest = response?.serviceRequest
                    // The time zone from the geo lookup is attached after the request exists,
                    // because it is set on the returned service request.
                    newProjectManager.project.serviceRequest.setConTimeZoneLong(timeZoneLong)
                    val authenticationEntity = authenticationRepository.cachedAuthEntity
                    // Consumer and auth data are updated from the response before the coverage
                    // call, which then reads the same project.
                    consumerManager.updateConsumerInfoAndAuthentication(response?.consumer, newProjectManager.project, authenticationEntity)
                    getHandyTaskCoverage()
                },
                {
                    setEvent(PromoCodeEvent.ShowErrorDialog)
                    setEvent(PromoCodeEvent.DismissLoadingDialog)
                }
            )
        )
    }

    private fun getHandyTaskCoverage() {
        // Here observeOn comes before subscribeOn. subscribeOn applies to the upstream wherever it
        // is placed, so the request still runs on io and the callbacks still run on ui.
        val observable = interviewManager.getHandyTaskCoverage(newProjectManager.project)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
        compositeDisposable.add(
            observable.subscribe(
                { handyTaskCoverage ->
                    val serviceRequest: ServiceRequest = newProjectManager.project.serviceRequest
                    // The launch event is sent before the loading dialog is dismissed.
                    setEvent(PromoCodeEvent.LaunchFixedPricePath(serviceRequest, handyTaskCoverage))
                    setEvent(PromoCodeEvent.DismissLoadingDialog)
                },
                {
                    setEvent(PromoCodeEvent.DismissLoadingDialog)
                    setEvent(PromoCodeEvent.ShowErrorDialog)
                }
            )
        )
    }
}
