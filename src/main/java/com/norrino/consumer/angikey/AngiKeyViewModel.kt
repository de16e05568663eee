/*
 * Drives a membership sign-up form: it holds the form fields as LiveData, fills them from the
 * cached consumer, loads the plan price, checks the input and then creates the membership.
 * initialize pre-fills the form and may check whether the email already has a membership.
 * getDefaultPrice sets price and externalId. verifyInfo ends by emitting GenerateToken, and the
 * card token comes back through tokenReceived. tokenReceived either reuses the cached entity or
 * first calls createAnAccount, and both paths end in createAngiKeyAccount. Results reach the
 * screen as events and FormErrors, and every Rx subscription goes into one CompositeDisposable
 * that onCleared clears.
 */
package com.norrino.consumer.angikey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.angikey.model.Address
import com.norrino.consumer.angikey.model.AngiKeyCreateMembershipDTO
import com.norrino.consumer.angikey.model.PurchasePlanTemplate
import com.norrino.consumer.angikey.model.User
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.payapro.model.CreateAccountRequestDTO
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.emit
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.validation.EmailValidator
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import javax.inject.Inject
import timber.log.Timber

class AngiKeyViewModel @Inject constructor(
    private val rxConsumerManager: RxConsumerManager,
    private val consumerManager: ConsumerManager,
    private val authenticationRepository: AuthenticationRepository,
    private val membershipRepository: MembershipRepository,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger,
    private val conversionEventManager: ConversionEventManager,
): ViewModel() {

    /**
     * Each field starts as an empty string. initialize can set them to null when there is no
     * cached consumer, which is why later reads use isNullOrBlank or ?: "".
     */
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val email = MutableLiveData("")
    val address = MutableLiveData("")
    val city = MutableLiveData("")
    val state = MutableLiveData("")
    val zip = MutableLiveData("")
    /**
     * Set by tokenReceived and sent as the last value of User in createAngiKeyAccount.
     */
    var cardToken = ""
    /**
     * Null until getDefaultPrice succeeds. It is passed unchanged into PurchasePlanTemplate.
     */
    var externalId: String? = null
    /**
     * 0 here, or "" in entityHash, marks an unusable entity. Both are filled either from the
     * cached consumer in entityAndHashAreValid or from the createAnAccount response.
     */
    var entityId: Long = 0
    var entityHash: String = ""

    /**
     * Holds every subscription so onCleared can drop them together, and later responses no longer
     * post events.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read as minor units: getDefaultPrice moves the decimal point two places left for display.
     */
    var price = 0
    val priceString = MutableLiveData("")

    private val _events = MutableLiveData<ConsumableEvent<ConsumerInfoEvent>>()
    val events: LiveData<ConsumableEvent<ConsumerInfoEvent>> = _events

    private val _errors = MutableLiveData<FormErrors>()
    val errors: LiveData<FormErrors> = _errors

    /**
     * Clearing the disposables stops pending network results from touching LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun logSelectKeyMembership() {
        conversionEventManager.logEvent(ConversionEvent.SELECT_KEY_MEMBERSHIP)
    }

    /**
     * Pre-fills only when authenticated; otherwise the fields keep their current values. The
     * membership check runs only when an email is present, and checkIfAngiKeyAccountExists then
     * also validates its format.
     */
    fun initialize() {
        if (consumerManager.isAuthenticated) {
            firstName.value = consumerManager.cachedConsumer?.firstName
            lastName.value = consumerManager.cachedConsumer?.lastName
            email.value = consumerManager.cachedConsumer?.username
            address.value = consumerManager.cachedConsumer?.primaryStreetAddress
            city.value = consumerManager.cachedConsumer?.primaryCity
            state.value = consumerManager.cachedConsumer?.primaryState
            zip.value = consumerManager.cachedConsumer?.primaryZip
        }

        if(!email.value.isNullOrBlank()) {
            checkIfAngiKeyAccountExists()
        }
    }

    /**
     * Shows a loading dialog first. Success needs a 2xx status, a positive price and a non-blank
     * externalId, and only success emits DismissLoadingDialog. Every other outcome, including an
     * exception, emits ShowErrorDialog.
     */
    fun getDefaultPrice() {
        _events.emit(ConsumerInfoEvent.ShowLoadingDialog)
        membershipRepository.defaultPrice
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // A null status code is not in the range, so a missing response takes the else
                // branch.
                if(it.response()?.raw()?.code in 200..299) {
                    // A missing body gives price 0 and externalId "", which the check below
                    // rejects.
                    price = it.response()?.body()?.accessFee ?: 0
                    externalId = it.response()?.body()?.externalId ?: ""

                    if (price > 0 && !externalId.isNullOrBlank()) {
                        // BigDecimal keeps the cents exact: 4999 becomes "$49.99", and 500 becomes
                        // "$5.00" because movePointLeft(2) gives scale 2.
                        priceString.value = ("$" + BigDecimal(price).movePointLeft(2))

                        _events.emit(ConsumerInfoEvent.DismissLoadingDialog)
                    } else {
                        Timber.e("Bad price or external_id from get default price")
                        _events.emit(ConsumerInfoEvent.ShowErrorDialog)
                    }
                } else {
                    Timber.e("default price response had a bad status code. Status code: ${it.response()?.raw()?.code}")
                    _events.emit(ConsumerInfoEvent.ShowErrorDialog)
                }
            }, {
                Timber.e("default price threw an exception")
                it.printStackTrace()
                _events.emit(ConsumerInfoEvent.ShowErrorDialog)
            }).let { compositeDisposable.add(it) }
    }

    /**
     * All seven field errors are computed together so every message shows at once. Field errors
     * take priority over the terms checkbox. Only when both pass are ShowLoadingDialog and then
     * GenerateToken emitted, in that order.
     */
    fun verifyInfo(acceptTermsChecked: Boolean) {
        val formErrors = FormErrors(
            firstNameError = getFirstNameError(),
            lastNameError = getLastNameError(),
            emailError = getEmailError(),
            addressError = getAddressError(),
            cityError = getCityError(),
            stateError = getStateError(),
            zipError = getZipError()
        )

        // Posted even when every entry is null, so messages from an earlier attempt are cleared.
        _errors.value = formErrors
        when {
            formErrors.containsError() -> _events.emit(ConsumerInfoEvent.ScrollToError)
            acceptTermsChecked.not() -> _events.emit(ConsumerInfoEvent.TermsCheckboxError)
            else -> {
                _events.emit(ConsumerInfoEvent.ShowLoadingDialog)
                _events.emit(ConsumerInfoEvent.GenerateToken)
            }
        }
    }

    /**
     * Stores the token before branching because both paths build their request from cardToken.
     */
    fun tokenReceived(token: String) {
        cardToken = token
        if (entityAndHashAreValid().not()) {
            createAnAccount()
        } else {
            createAngiKeyAccount(entityId, entityHash)
        }
    }

    /**
     * Writes entityId and entityHash as a side effect. When not authenticated it returns false
     * without logging out. When authenticated, an id of 0 or a blank hash fails unless the cached
     * auth type is OIDC, so an OIDC user with a blank hash passes. A failure logs a logout metric
     * and calls logout(false) before returning false, which sends tokenReceived to
     * createAnAccount.
     */
    private fun entityAndHashAreValid(): Boolean {
        if(consumerManager.isAuthenticated.not()) return false
            entityId = consumerManager.cachedConsumer?.entityId ?: 0L
            entityHash = consumerManager.cachedConsumer?.entityHash ?: ""

        if (entityId == 0L || (entityHash.isBlank() && !AuthenticationType.OIDC.equals(authenticationRepository.getCachedAuthEntity()?.authenticationType))){
            eventLogger.onLogout(LogoutMetrics.LogoutSource.angiKeyEntityInvalid, authenticationRepository.getCachedAuthEntity()?.authenticationType)
            authenticationRepository.logout(false)
            return false
        }
        return true
    }

    /**
     * Creates a consumer account from the form. A message containing "Email already taken" in any
     * case emits GoToLogin and stops there. Otherwise the returned entityId and entityHash (null
     * becomes "") are stored and the membership is created with them. An exception emits
     * ShowErrorDialog.
     */
    fun createAnAccount() {
        val createAccountRequestDTO = CreateAccountRequestDTO(
            firstName.value ?: "",
            lastName.value ?: "",
            email.value ?: "",
            "", false
        )

        rxConsumerManager.createAccountFromEmail(createAccountRequestDTO)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                if(it.message.contains("Email already taken", ignoreCase = true)) {
                    _events.emit(ConsumerInfoEvent.GoToLogin)
                } else {
                    entityId = it.entityId
                    entityHash = it.entityHash ?: ""
                    createAngiKeyAccount(entityId, entityHash)
                }
            }, {
                Timber.e("Create Account failed")
                it.printStackTrace()
                _events.emit(ConsumerInfoEvent.ShowErrorDialog)
            }).let { compositeDisposable.add(it) }
    }

    /**
     * Builds the request with the country fixed to "USA" and several blank values, including the
     * second Address value. On a 2xx status it logs the purchase and the congrats page view, then
     * emits MembershipCreated. A non-2xx status or an exception is only logged, and no event is
     * emitted.
     */
    private fun createAngiKeyAccount(entityId: Long, entityHash: String ) {
        val angiKeyCreateMembershipDTO = AngiKeyCreateMembershipDTO(
            Address(
                address.value ?: "",
                "",
                city.value ?: "",
                "USA",
                state.value ?: "",
                zip.value ?: "",
            ),
            PurchasePlanTemplate(
                externalId,
            ),
            User(
                email.value ?: "",
                "",
                firstName.value ?: "",
                lastName.value ?: "",
                "",
                cardToken,
            )
        )

        membershipRepository.createAngiKeyAccount(angiKeyCreateMembershipDTO, entityId, entityHash)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if(it.response()?.raw()?.code in 200..299) {

                    eventLogger.event("Angi Key Purchased")
                    eventLogger.onPageView("Angi Key Membership Congrats Prompt", "membershipattached", "yes")
                    _events.emit(ConsumerInfoEvent.MembershipCreated)
                } else {
                    Timber.e("Creating Angi Key account failed. status code is ${it.response()?.raw()?.code}")
                }
            }, {
                Timber.e("Creating Angi Key account failed")
                it.printStackTrace()
            }).let { compositeDisposable.add(it) }
    }

    /**
     * Returns quietly, with no loading dialog, when the email fails validation. Only status
     * exactly 200 emits ShowMembershipExistsDialog; other 2xx codes such as 204 show nothing.
     * DismissLoadingDialog is emitted after every response and after an exception.
     */
    fun checkIfAngiKeyAccountExists() {
        if(EmailValidator.validateEmail(email.value).not())
            return
        _events.emit(ConsumerInfoEvent.ShowLoadingDialog)
        membershipRepository.checkIfAngiKeyAccountExists(email.value ?: "")
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if(it.response()?.raw()?.code in 200..299) {
                    if(it.response()?.raw()?.code == 200) {
                        _events.emit(ConsumerInfoEvent.ShowMembershipExistsDialog)
                    }
                } else {
                    Timber.e("Failure while checking if Angi Key account exists. status code is ${it.response()?.raw()?.code}")
                }

                _events.emit(ConsumerInfoEvent.DismissLoadingDialog)
            }, {
                Timber.e("Failure while checking if Angi Key account exists")
                it.printStackTrace()
                _events.emit(ConsumerInfoEvent.DismissLoadingDialog)
            }).let { compositeDisposable.add(it) }
    }

    fun logGettingStartedPageName() {
        eventLogger.onPageView("Angi Key Membership Get Started")
    }

    fun logMembershipPurchasePageName() {
        eventLogger.onPageView("Angi Key Membership Purchase")
    }

    /**
     * Each field check returns a string resource id for a missing value, or null when the field is
     * filled; a value of only spaces counts as missing.
     */
    private fun getFirstNameError(): Int? {
        return if (firstName.value.isNullOrBlank()) {
            R.string.first_name_required
        } else {
            null
        }
    }

    private fun getLastNameError(): Int? {
        return if (lastName.value.isNullOrBlank()) {
            R.string.last_name_required
        } else {
            null
        }
    }

    /**
     * A blank email gives email_required first; only a non-blank value that fails EmailValidator
     * gives email_invalid.
     */
    private fun getEmailError(): Int? {
        return if (email.value.isNullOrBlank()) {
            R.string.email_required
        } else if (EmailValidator.validateEmail(email.value).not()) {
            R.string.email_invalid
        } else {
            null
        }
    }

    private fun getAddressError(): Int? {
        return if (address.value.isNullOrBlank()) {
            R.string.street_address_required
        } else {
            null
        }
    }

    private fun getCityError(): Int? {
        return if (city.value.isNullOrBlank()) {
            R.string.city_required
        } else {
            null
        }
    }

    private fun getStateError(): Int? {
        return if (state.value.isNullOrBlank()) {
            R.string.state_required
        } else {
            null
        }
    }

    private fun getZipError(): Int? {
        return if (zip.value.isNullOrBlank()) {
            R.string.zip_code_required
        } else {
            null
        }
    }

    /**
     * One-time instructions for the screen, sent through _events.
     */
    sealed class ConsumerInfoEvent {
        object TermsCheckboxError: ConsumerInfoEvent()
        object GenerateToken: ConsumerInfoEvent()
        object ScrollToError: ConsumerInfoEvent()
        object ShowErrorDialog: ConsumerInfoEvent()
        object DismissLoadingDialog: ConsumerInfoEvent()
        object ShowLoadingDialog: ConsumerInfoEvent()
        object MembershipCreated: ConsumerInfoEvent()
        object GoToLogin: ConsumerInfoEvent()
        object ShowMembershipExistsDialog: ConsumerInfoEvent()
    }

    /**
     * Each entry is a string resource id for that field's message, or null when the field passed.
     * containsError is true as soon as any one entry is non-null.
     */
    data class FormErrors(
        val firstNameError: Int? = null,
        val lastNameError: Int? = null,
        val emailError: Int? = null,
        val addressError: Int? = null,
        val cityError: Int? = null,
        val stateError: Int? = null,
        val zipError: Int? = null
    ) {
        fun containsError(): Boolean = firstNameError != null || lastNameError != null || emailError != null
                || addressError != null || cityError != null || stateError != null || zipError != null
    }
}
