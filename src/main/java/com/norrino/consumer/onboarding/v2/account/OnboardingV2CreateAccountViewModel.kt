/*
 * Drives a stepwise sign-up form (name, zip code, email, password) and then account creation. Each
 * verify method checks its field through the private extension helpers and publishes a FormErrors
 * to errors. It then emits either ScrollToError or the next step's event on the events flow; the
 * zip step first looks up a Geo and stores its city name in the UI state. createAccount sends the
 * collected fields through RxConsumerManager and turns the outcome into events, keeping the
 * subscription in compositeDisposable until onCleared. The remaining methods only record page
 * views and taps through EventLogger.
 */
package com.norrino.consumer.onboarding.v2.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.OIDC
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.events.itemTappedWithAuthTypeEvent
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.georef.model.Geo
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.validation.PasswordValidator
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.validation.EmailValidator

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull

import retrofit2.HttpException

class OnboardingV2CreateAccountViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val geoRefManager: GeoRefManager,
    private val rxConsumerManager: RxConsumerManager,
    private val schedulerProvider: SchedulerProvider,
    private val abTestManagerV2: ABTestManagerV2
) : ViewModel() {
    /**
     * Each field starts as an empty string, which the error helpers count as missing, so an
     * untouched field fails its step.
     */
    val firstName: MutableLiveData<String> = MutableLiveData("")
    val lastName: MutableLiveData<String> = MutableLiveData("")
    val email: MutableLiveData<String> = MutableLiveData("")
    val password: MutableLiveData<String> = MutableLiveData("")
    val zip: MutableLiveData<String> = MutableLiveData("")
    var emailTaken: Boolean = false
    /**
     * Set to true by verifyPassword when the password validator reports errors; nothing in this
     * class sets it back to false.
     */
    var hasErrorsFlag: Boolean = false
    var abtestCondition: Int = 0
    /**
     * Holds the step title and the city found for the zip code; updates use copy, so changing one
     * field keeps the other.
     */
    private val _uiStateFlow = MutableStateFlow(OnboardingV2UIState("", ""))
    val uiStateFlow: MutableStateFlow<OnboardingV2UIState> = _uiStateFlow

    /**
     * No replay or extra buffer is configured, so an event emitted while nothing collects is
     * dropped, not delivered later.
     */
    private val _events = MutableSharedFlow<OnboardingV2Event>()
    val events: SharedFlow<OnboardingV2Event> = _events
    /**
     * Each verify method replaces the whole value, so only the errors of the step just checked are
     * held.
     */
    private val _errors = MutableLiveData<FormErrors>()
    val errors: LiveData<FormErrors> = _errors
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending createAccount and getGeo subscriptions stops their callbacks from
        // emitting events after the ViewModel is gone.
        compositeDisposable.clear()
    }

    // region Navigation

    fun verifyName() {
        // Both names are checked together, so both messages can show at once, e.g. two blank names
        // give both resource ids and ScrollToError.
        val nameErrors: FormErrors = FormErrors(
            firstName.getFirstNameError(),
            lastName.getLastNameError()
        )
        _errors.value = (nameErrors)
        if (nameErrors.containsNameError()) {
            setEvent(OnboardingV2Event.ScrollToError)
        } else {
            setEvent(OnboardingV2Event.NavigateToZipEntry)
        }
    }

    fun verifyZip() {
        // A blank or whitespace-only zip gives zip_code_required and ScrollToError; no lookup is
        // made.
        val zipError: FormErrors = FormErrors(zipError = zip.getZipError())
        _errors.value = (zipError)
        if (zipError.containsZipError()) {
            setEvent(OnboardingV2Event.ScrollToError)
        } else {
            // Moving on to email entry waits for the lookup callback in fetchCityFromZip.
            fetchCityFromZip()
        }
    }

    fun verifyEmail() {
        // A blank value gives email_required; a non-blank value that fails EmailValidator gives
        // email_invalid.
        val emailError: FormErrors = FormErrors(emailError = email.getEmailError())
        _errors.value = (emailError)
        if (emailError.containsEmailError()) {
            setEvent(OnboardingV2Event.ScrollToError)
        } else {
            setEvent(OnboardingV2Event.NavigateToPasswordEntry)
        }
    }

    fun verifyPassword(acceptTermsChecked: Boolean) {
        val passwordError: FormErrors = FormErrors(passwordError = password.getPasswordError())
        _errors.value = (passwordError)
        // The pattern check runs even when the password is blank, so the flag can be set although
        // the blank check below decides the event.
        val validationErrors = PasswordValidator.validateHAALPassword(password.value)
        if (validationErrors.isNotEmpty()) {
            hasErrorsFlag = true;
        }
        // Checks run in a fixed order and only the first failure is reported: blank password, then
        // pattern errors, then the unchecked terms box, e.g. a valid password with the box
        // unchecked gives TermsCheckboxError.
        if (passwordError.containsPasswordError()) {
            setEvent(OnboardingV2Event.ScrollToError)
        } else if(validationErrors.isNotEmpty()) {
            setEvent(OnboardingV2Event.PasswordRegexErrors(validationErrors))
        } else if (!acceptTermsChecked) {
            setEvent(OnboardingV2Event.TermsCheckboxError)
        } else {
            // Only the event is emitted here; createAccount is not called by this method.
            setEvent(OnboardingV2Event.CreateAccount)
        }
    }

    // endregion

    // region UI State

    fun setStepTitle(title:String) {
        _uiStateFlow.value = _uiStateFlow.value.copy(stepTitle = title)
    }

    // endregion

    // region Navigation methods

    fun goToLogin() {
        // The tap is logged before the navigation event and the sign-in page view after it;
        // logSignInItemTapped blocks until its split decision is read.
        logSignInItemTapped()
        setEvent(OnboardingV2Event.GoToLogin)
        logSignInPage()
    }

    fun createAccount(optIn: Boolean) {
        // The loading dialog is requested before the fields are read.
        setEvent(OnboardingV2Event.ShowLoadingDialog)
        if(optIn) {
            // The opt-in is logged on the tap, before the request's outcome is known.
            eventLogger.event("Onboarding - Email Sign Up", "clicklocation", "Onboarding - Sign Up Password")
        }
        SafeLet.safeLet(
            email.value,
            password.value,
            zip.value,
            firstName.value,
            lastName.value
        ) { email: String, password: String, zip: String, firstName: String, lastName: String ->
            compositeDisposable.add(
                rxConsumerManager.createAccount(
                    email,
                    password,
                    zip,
                    optIn,
                    firstName,
                    lastName
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        {
                            // The dialog is dismissed first in both the success and the error
                            // callback, so it closes whatever the result.
                            setEvent(OnboardingV2Event.DismissLoadingDialog)
                            eventLogger.event("Onboarding Completion Sign Up", "commOptIn", optIn)
                            setEvent(OnboardingV2Event.NavigateToHomeAfterCreatingAccount)
                        },
                        { error: Throwable ->
                            setEvent(OnboardingV2Event.DismissLoadingDialog)
                            // HTTP 409 means the email is already registered; any other failure,
                            // including errors that are not HTTP responses, gives
                            // ErrorCreatingAccount.
                            if ((error is HttpException && error.code() == 409)) {
                                setEvent(OnboardingV2Event.EmailAlreadyRegistered)
                            } else {
                                setEvent(OnboardingV2Event.ErrorCreatingAccount)
                            }
                        }
                    )
            )
        }
    }

    // end region

    // region Data Fetching

    private fun fetchCityFromZip() {
        // The geo callback dismisses this dialog on every result it reports.
        setEvent(OnboardingV2Event.ShowLoadingDialog)
        SafeLet.safeLet(zip.value) { zip ->
            compositeDisposable.add(geoRefManager
                .getGeo(zip) { geo: Geo? ->
                    setEvent(OnboardingV2Event.DismissLoadingDialog)
                    // A missing or INVALID geo shows the error dialog and keeps the user on the
                    // zip step.
                    if (geo == null || geo == Geo.INVALID) {
                        setEvent(OnboardingV2Event.ShowErrorDialog)
                    } else {
                        setEvent(OnboardingV2Event.NavigateToEmailEntry)
                        // The city name is kept in the UI state so later steps can read it.
                        _uiStateFlow.value = _uiStateFlow.value.copy(cityName = geo.cityName)
                    }
                }
            )
        }
    }

    // endregion

    // region log methods

    fun logIntroPage() {
        // Each page-view method logs one fixed page name and takes no other action.
        eventLogger.onPageView("Onboarding - Intro")
    }

    fun logBookNowPage() {
        eventLogger.onPageView("Onboarding - Book Now")
    }

    fun logMarketplacePage() {
        eventLogger.onPageView("Onboarding - Marketplace")
    }

    fun logDirectoryPage() {
        eventLogger.onPageView("Onboarding - Directory")
    }

    fun logChatAndPayPage() {
        eventLogger.onPageView("Onboarding - Chat & Pay"
        )
    }

    fun logSignInItemTapped() {
        // The split decision flow is read for its first value only, so later changes are not seen;
        // true gives OIDC.
        val authType = runBlocking {
            // Blocks until the OIDC split decision is known; no decision counts as PASSWORD.
            val abTestValue = abTestManagerV2.getSplitDecision(emptyArray(), OIDC).firstOrNull() ?: false

            if(abTestValue) {
                AuthenticationType.OIDC
            } else {
                AuthenticationType.PASSWORD
            }
        }

        // The tap is logged with the intro page as its location and the auth type chosen above.
        eventLogger.itemTappedWithAuthTypeEvent(
            "Sign in",
            "Onboarding - Intro",
            authType
        )
    }

    fun logSignInPage() {
        eventLogger.onPageView("Onboarding - Sign In")
    }

    fun logSignUpNamePage() {
        eventLogger.onPageView("Onboarding - Sign Up Name")
    }

    fun logSignUpZipCodePage() {
        eventLogger.onPageView("Onboarding - Sign Up Zip Code")
    }

    fun logSignUpEmailPage() {
        eventLogger.onPageView("Onboarding - Sign Up Email")
    }

    fun logPasswordPage() {
        eventLogger.onPageView("Onboarding - Sign Up Password")
    }

    fun logCloseClicked(pageName: String) {
        // The caller's page name becomes the clicklocation value.
        eventLogger.event("Onboarding - Close", "clicklocation", pageName)
    }

    fun logPlayPausedClicked(pageName: String) {
        eventLogger.event("Onboarding - Pause/Play Button", "clicklocation", pageName)
    }

    // endregion

    // region Helper Methods

    private fun setEvent(event: OnboardingV2Event) {
        // Each event is emitted in its own coroutine on viewModelScope, so setEvent returns at
        // once and emissions stop when that scope is cancelled.
        viewModelScope.launch { _events.emit(event) }
    }

    /**
     * Each helper returns a string resource id for the first failed rule, or null when the field
     * passes.
     */
    private fun MutableLiveData<String>.getFirstNameError(): Int? {
        return if (this.value.isNullOrBlank()) {
            R.string.first_name_required
        } else {
            null
        }
    }

    private fun MutableLiveData<String>.getLastNameError(): Int? {
        return if (this.value.isNullOrBlank()) {
            R.string.last_name_required
        } else {
            null
        }
    }

    private fun MutableLiveData<String>.getZipError(): Int? {
        return if (this.value.isNullOrBlank()) {
            R.string.zip_code_required
        } else {
            null
        }
    }

    /**
     * The format check reads the email field directly; in verifyEmail that is the same field as
     * the receiver.
     */
    private fun MutableLiveData<String>.getEmailError(): Int? {
        return if (this.value.isNullOrBlank()) {
            R.string.email_required
        } else if (!EmailValidator.validateEmail(email.value)) {
            R.string.email_invalid
        } else {
            null
        }
    }

    private fun MutableLiveData<String>.getPasswordError(): Int? {
        return if (this.value.isNullOrBlank()) {
            R.string.password_required
        } else {
            null
        }
    }

    // endregion

    sealed class OnboardingV2Event {
        /**
         * Events without data are singletons, so collectors can match them by type.
         */
        object ShowLoadingDialog : OnboardingV2Event()
        object DismissLoadingDialog : OnboardingV2Event()
        object ScrollToError : OnboardingV2Event()
        object NavigateToZipEntry : OnboardingV2Event()
        object ShowErrorDialog : OnboardingV2Event()
        object NavigateToEmailEntry : OnboardingV2Event()
        object NavigateToPasswordEntry : OnboardingV2Event()
        object TermsCheckboxError : OnboardingV2Event()
        object ErrorCreatingAccount : OnboardingV2Event()
        object CreateAccount : OnboardingV2Event()
        object EmailAlreadyRegistered : OnboardingV2Event()
        object NavigateToHomeAfterCreatingAccount: OnboardingV2Event()
        object GoToLogin: OnboardingV2Event()
        /**
         * Carries the validator's list of failed password rules to the view.
         */
        data class PasswordRegexErrors(val passwordErrors: List<PasswordValidator.ValidationError>) : OnboardingV2Event()
    }

    data class OnboardingV2UIState(
        val stepTitle: String,
        val cityName: String
    )

    /**
     * Each field is a string resource id for a message, or null; the shown verify methods never
     * set address, city or state.
     */
    data class FormErrors(
        val firstNameError: Int? = null,
        val lastNameError: Int? = null,
        val emailError: Int? = null,
        val passwordError: Int? = null,
        val addressError: Int? = null,
        val cityError: Int? = null,
        val stateError: Int? = null,
        val zipError: Int? = null
    ) {
        /**
         * True when any of the eight fields holds a message id.
         */
        fun containsError(): Boolean {
            return (firstNameError != null || lastNameError != null || emailError != null
                    || passwordError != null || addressError != null || cityError != null
                    || stateError != null || zipError != null)
        }

        fun containsNameError(): Boolean {
            return firstNameError != null || lastNameError != null
        }

        fun containsEmailError(): Boolean {
            return emailError != null
        }

        fun containsPasswordError(): Boolean {
            return passwordError != null
        }

        fun containsZipError(): Boolean {
            return zipError != null
        }
    }
}
