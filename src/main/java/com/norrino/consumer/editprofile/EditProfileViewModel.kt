/*
 * Backs an edit-profile screen: it keeps four form fields and compares them with the consumer
 * cached in ConsumerManager to detect unsaved edits, then validates and saves them. It also
 * mirrors the address list that AddressManager pushes through observer callbacks. refreshData
 * registers this observer and starts a fetch, and onCleared unregisters it. Screen signals go out
 * through event, and validation results through formErrors. Saving runs the manager calls on the
 * IO dispatcher inside viewModelScope.
 */
package com.norrino.consumer.editprofile

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.address.manager.AddressManagerObserver
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.contactmethod.model.ContactMethodManager
import com.norrino.consumer.editprofile.error.EditProfileFormErrors
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.settings.model.PersonalInfo
import com.norrino.consumer.utility.SingleLiveEvent
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.validation.EmailValidator
import com.norrino.library.validation.PhoneNumberValidator

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProfileViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val consumerManager: ConsumerManager,
    private val addressManager: AddressManager,
    private val contactMethodManager: ContactMethodManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel(), AddressManagerObserver {

    /**
     * The address in ConfirmSaveChanges and NavigateToAddEditAddress is null when the user is
     * adding a new address, because onAddAddressClicked passes null.
     */
    sealed class EditProfileEvent {
        object Loading : EditProfileEvent()
        data class ConfirmSaveChanges(val address: ConsumerAddress?) : EditProfileEvent()
        data class NavigateToAddEditAddress(val address: ConsumerAddress?) : EditProfileEvent()
    }

    /**
     * Each field is public MutableLiveData so the view can write into it. Its paired private
     * getter turns a null value into an empty string, so comparisons and validation never see
     * null.
     */
    val firstName: MutableLiveData<String> = MutableLiveData("")
    private val firstNameValue: String
        get() = firstName.value ?: ""
    val lastName: MutableLiveData<String> = MutableLiveData("")
    private val lastNameValue: String
        get() = lastName.value ?: ""
    val email: MutableLiveData<String> = MutableLiveData("")
    private val emailValue: String
        get() = email.value ?: ""
    val phoneNumber: MutableLiveData<String> = MutableLiveData("")
    private val phoneNumberValue: String
        get() = phoneNumber.value ?: ""

    /**
     * Null consumer fields, or no cached consumer at all, count as empty, so a non-empty field
     * then reads as a change. Email is compared with username. Phone is compared after stripping
     * non-digits: "(555) 123-4567" matches a stored "5551234567".
     */
    private val hasUnsavedChanges: Boolean
        get() {
            if (consumer?.firstName.orEmpty() != firstNameValue ||
                consumer?.lastName.orEmpty() != lastNameValue ||
                consumer?.username.orEmpty() != emailValue ||
                consumer?.dayPhone.orEmpty() != phoneNumberValue.filter { it.isDigit() }
            ) {
                return true
            }
            return false
        }
    /**
     * Re-read from ConsumerManager on every access, so it is never a snapshot.
     */
    private val consumer: Consumer?
        get() = consumerManager.cachedConsumer
    private val cachedConsumerData: MutableLiveData<Consumer> by lazy {
        MutableLiveData<Consumer>()
    }
    val cachedConsumer: LiveData<Consumer>
        get() = cachedConsumerData

    private val consumerAddressesData: MutableLiveData<List<ConsumerAddress>> by lazy {
        MutableLiveData<List<ConsumerAddress>>()
    }
    val consumerAddresses: LiveData<List<ConsumerAddress>>
        get() = consumerAddressesData

    private val eventData: SingleLiveEvent<EditProfileEvent> by lazy {
        SingleLiveEvent<EditProfileEvent>()
    }
    val event: LiveData<EditProfileEvent>
        get() = eventData

    private val formErrorsData: MutableLiveData<EditProfileFormErrors> by lazy {
        MutableLiveData<EditProfileFormErrors>()
    }
    val formErrors: LiveData<EditProfileFormErrors>
        get() = formErrorsData

    fun onPageLoaded() {
        eventLogger.onPageView("Edit Profile")
    }

    /**
     * The observer is registered before the fetch so that the fetch's callbacks reach this
     * instance. Each call registers again.
     */
    fun refreshData() {
        addressManager.registerObserver(this)
        // Refresh the address list in the background
        reloadAddressList()

        // Update the cached consumer
        cachedConsumerData.value = consumer
    }

    override fun onCleared() {
        super.onCleared()

        // Stops AddressManager from calling back into a cleared ViewModel.
        addressManager.unregisterObserver(this)
    }

    /**
     * Returns false, without logging, while the form differs from the cached consumer. Otherwise
     * it logs the back event and returns true.
     */
    fun onBackPressed(): Boolean {
        if (hasUnsavedChanges) {
            return false
        }

        eventLogger.event("Edit Profile_Back Arrow")
        return true
    }

    /**
     * Results come back through onAddressListChanged or the fetch-failure callbacks.
     */
    fun reloadAddressList() {
        addressManager.fetchAddressListInBackground(true)
    }

    fun onSaveClicked() {
        viewModelScope.launch {
            // Captured before the update, because consumer is re-read from the manager and may
            // change after the save.
            val currentPhoneNumber = consumer?.dayPhone
            // All four getters run before hasErrors is checked, so each one logs its change event
            // even when another field fails.
            val formErrors = EditProfileFormErrors(
                firstNameError = getFirstNameError(),
                lastNameError = getLastNameError(),
                emailError = getEmailError(),
                phoneNumberError = getPhoneNumberError()
            )
            // formErrors is published on both branches, so a valid attempt clears errors shown
            // earlier.
            if (formErrors.hasErrors) {
                formErrorsData.value = formErrors
            } else {
                formErrorsData.value = formErrors
                // Loading is emitted before the IO work. No completion event is emitted here.
                eventData.value = EditProfileEvent.Loading
                val phoneNumber = phoneNumberValue.filter { it.isDigit() }
                withContext(dispatcherProvider.io) {
                    // If there is no cached consumer, null is passed in place of PersonalInfo.
                    // Business and cell phone are carried over unchanged.
                    consumerManager.updatePersonalInfoInBackground(
                        consumer?.let {
                            PersonalInfo(
                                it.entityId,
                                firstNameValue,
                                lastNameValue,
                                emailValue,
                                phoneNumber,
                                consumer?.businessPhone,
                                consumer?.cellPhone
                            )
                        }
                    )
                    // If the phone number changed, update the consumer's phone contact method.
                    if (currentPhoneNumber != phoneNumber) {
                        // currentPhoneNumber is the raw stored value, while phoneNumber is digits
                        // only. A stored value that is null or contains non-digits therefore
                        // always counts as changed.
                        consumer?.let {
                            // Subscribed with empty result handlers, so a failure here is not
                            // reported to the screen.
                            contactMethodManager.updateConsumerPhone(it.entityId, phoneNumber).subscribe({ }, { })
                        }
                    }
                }

                // Logged only on the valid path, after the IO block returns.
                eventLogger.event("Edit Profile_Save")
            }
        }
    }

    /**
     * A primary address logs an extra event. Both cases then go through navigateToAddEditAddress.
     */
    fun onAddressClicked(address: ConsumerAddress) {
        viewModelScope.launch {
            if (address.isPrimaryAddress)
                eventLogger.event("Edit Profile_Primary Address")

            navigateToAddEditAddress(address)
        }
    }

    fun onAddAddressClicked() {
        viewModelScope.launch {
            eventLogger.event("Edit Profile_Add New Address")

            navigateToAddEditAddress(null)
        }
    }

    /**
     * With unsaved edits, the screen gets ConfirmSaveChanges carrying the same address instead of
     * direct navigation.
     */
    private fun navigateToAddEditAddress(address: ConsumerAddress?) {
        eventData.value = if (hasUnsavedChanges) {
            EditProfileEvent.ConfirmSaveChanges(address)
        } else {
            EditProfileEvent.NavigateToAddEditAddress(address)
        }
    }

    /**
     * Each getter also logs when its field differs from the stored value. The comparison is
     * against the raw stored value, not orEmpty, so a stored null against an empty field logs a
     * change even though hasUnsavedChanges is false.
     */
    @StringRes
    private fun getFirstNameError(): Int? {
        if (firstNameValue != consumer?.firstName) {
            eventLogger.event("Edit Profile_Change First Name")
        }

        return if (firstNameValue.isBlank()) {
            R.string.first_name_required
        } else {
            null
        }
    }

    @StringRes
    private fun getLastNameError(): Int? {
        if (lastNameValue != consumer?.lastName) {
            eventLogger.event("Edit Profile_Change Last Name")
        }

        return if (lastNameValue.isBlank()) {
            R.string.last_name_required
        } else {
            null
        }
    }

    /**
     * Blankness is checked first, so an empty field reports required rather than invalid.
     */
    @StringRes
    private fun getEmailError(): Int? {
        if (emailValue != consumer?.username) {
            eventLogger.event("Edit Profile_Change Email")
        }

        return if (emailValue.isBlank()) {
            R.string.email_required
        } else if (!EmailValidator.validateEmail(emailValue)) {
            R.string.email_invalid
        } else {
            null
        }
    }

    /**
     * The change check uses the digits-only text, but validation receives the raw text. A
     * non-empty result from validatePhoneNumber is treated as invalid.
     */
    @StringRes
    private fun getPhoneNumberError(): Int? {
        if (phoneNumberValue.filter { it.isDigit() } != consumer?.dayPhone) {
            eventLogger.event("Edit Profile_Change Phone")
        }

        return if (phoneNumberValue.isBlank()) {
            R.string.phone_number_required
        } else if (PhoneNumberValidator.validatePhoneNumber(phoneNumberValue).isNotEmpty()) {
            R.string.phone_number_invalid
        } else {
            null
        }
    }

    /**
     * List callbacks replace the exposed list with the one the manager passes.
     */
    override fun onAddressListChanged(consumerAddresses: List<ConsumerAddress>) {
        consumerAddressesData.value = consumerAddresses
    }

    /**
     * A failed fetch clears the list to empty rather than keeping stale entries.
     */
    override fun onAddressListFetchFromServerFailed(error: RuntimeException) {
        consumerAddressesData.value = emptyList()
    }

    override fun onAddressListFetchFailed(error: RuntimeException) {
        consumerAddressesData.value = emptyList()
    }

    override fun onNewAddressCreated(
        consumerAddresses: MutableList<ConsumerAddress>,
        newAddress: ConsumerAddress
    ) {
        consumerAddressesData.value = consumerAddresses
    }

    /**
     * Failed create, delete, make-primary and update calls leave the exposed list unchanged.
     */
    override fun onNewAddressCreationFailed(error: RuntimeException) {
    }

    override fun onAddressDeleted(
        consumerAddresses: MutableList<ConsumerAddress>,
        deletedAddress: ConsumerAddress
    ) {
        consumerAddressesData.value = consumerAddresses
    }

    override fun onAddressDeletionFailed(error: RuntimeException) {
    }

    override fun onAddressMadePrimary(
        consumerAddresses: MutableList<ConsumerAddress>,
        primaryAddress: ConsumerAddress
    ) {
        consumerAddressesData.value = consumerAddresses
    }

    override fun onMakeAddressPrimaryFailed(error: RuntimeException) {
    }

    override fun onAddressUpdated(
        consumerAddresses: MutableList<ConsumerAddress>,
        updatedAddress: ConsumerAddress?
    ) {
        consumerAddressesData.value = consumerAddresses
    }

    override fun onAddressUpdateFailed(error: RuntimeException) {
    }

    /**
     * Match-or-create results are not reflected on this screen.
     */
    override fun onMatchOrCreateAddress(consumerAddress: ConsumerAddress) {}

    override fun onMatchOrCreateAddressFailed(error: RuntimeException) {}
}
