/*
 * Runs the edit-profile screen. It checks the name, email and phone fields, sends personal-info
 * updates through the consumer manager, and keeps the view's address list in step with the address
 * manager by observing it. The presenter registers as an address observer on each resume and
 * unregisters when the view is destroyed, so address callbacks reach the view between those calls.
 * Every check reads the consumer from consumerManager.cachedConsumer, which must be non-null
 * whenever such a handler runs. Opening or adding an address first compares the form with the
 * cached consumer and asks the view to prompt for saving when they differ.
 */
package com.norrino.consumer.editprofile

import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.address.manager.AddressManagerObserver
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.settings.model.PersonalInfo
import com.norrino.library.logging.EventLogger
import com.norrino.library.validation.EmailValidator
import com.norrino.library.validation.PhoneNumberValidator

interface EditProfilePresenter : ViewPresenter {
    fun reloadAddressList()
    fun onSaveClicked(firstName: String, lastName: String, email: String, phone: String)
    fun onAddressClicked(address: ConsumerAddress, firstName: String, lastName: String, email: String, phone: String)
    fun onAddAddressClicked(firstName: String, lastName: String, email: String, phone: String)
    fun validateFirstName(name: String): Boolean
    fun validateLastName(name: String): Boolean
    fun validateEmail(email: String): Boolean
    fun onViewResumed()
    fun onBackPressed(firstName: String, lastName: String, email: String, phone: String) : Boolean

    /**
     * Keeps no state besides its collaborators, and the consumer is read again from the manager on
     * every access.
     */
    class Default(
            private val view: EditProfileView,
            private val eventLogger: EventLogger,
            private val consumerManager: ConsumerManager,
            private val addressManager: AddressManager
    ) : EditProfilePresenter, AddressManagerObserver {

        override fun onViewCreated() {
            eventLogger.onPageView("Edit Profile")
        }

        override fun onViewDestroyed() {
            addressManager.unregisterObserver(this)
        }

        /**
         * Registers before asking for a reload so that observer callbacks raised by the fetch can
         * reach this presenter, then fills the form from the cached consumer.
         */
        override fun onViewResumed() {
            addressManager.registerObserver(this)
            reloadAddressList()
            view.fillInConsumerInfo(consumerManager.cachedConsumer)
        }

        /**
         * Returns true only when all four fields match the cached consumer, with null stored
         * values treated as empty and the phone reduced to digits first, so "(555) 123-4567"
         * matches a stored "5551234567". The back-arrow event is logged only in that case.
         */
        override fun onBackPressed(firstName: String, lastName: String, email: String, phone: String): Boolean {
            if (consumer.firstName.orEmpty() == firstName &&
                    consumer.lastName.orEmpty() == lastName &&
                    consumer.username.orEmpty() == email &&
                    consumer.dayPhone.orEmpty() == phone.filter { it.isDigit() }) {
                eventLogger.event("Edit Profile_Back Arrow")
                return true
            }
            return false
        }

        override fun reloadAddressList() {
            addressManager.fetchAddressListInBackground(true)
        }

        override fun onSaveClicked(firstName: String, lastName: String, email: String, phone: String) {
            // Uses the non-short-circuit `and` so every validator runs, each invalid field gets
            // its own error on the view and each change event is logged, instead of stopping at
            // the first failure.
            if (validateFirstName(firstName) and validateLastName(lastName) and validateEmail(email) and validatePhone(phone)) {
                view.showProgressDialog()
                // Only the day phone comes from the form, stripped to digits. The entity id,
                // business phone and cell phone are copied from the cached consumer. The progress
                // dialog is shown before the background update, and this presenter never hides it
                // itself.
                consumerManager.updatePersonalInfoInBackground(PersonalInfo(
                        entityId = consumer.entityId,
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        dayPhone = phone.filter { it.isDigit() },
                        businessPhone = consumer.businessPhone,
                        cellPhone = consumer.cellPhone
                ))
                eventLogger.event("Edit Profile_Save")
            }
        }

        override fun onAddressClicked(address: ConsumerAddress, firstName: String, lastName: String, email: String, phone: String) {
            if (address.isPrimaryAddress) {
                eventLogger.event("Edit Profile_Primary Address")
            }
            // Uses the same four-field comparison as onBackPressed. If nothing changed it
            // navigates at once. Otherwise save runs validation and the update again, while
            // discard and a successful save both open the address editor.
            if (consumer.firstName.orEmpty() == firstName &&
                    consumer.lastName.orEmpty() == lastName &&
                    consumer.username.orEmpty() == email &&
                    consumer.dayPhone.orEmpty() == phone.filter { it.isDigit() }) {
                view.navigateToAddEditAddress(address)
            } else {
                view.promptToSaveChanges(
                        onSaveClicked = { onSaveClicked(firstName, lastName, email, phone) },
                        onDiscardClicked = { view.navigateToAddEditAddress(address) },
                        onSaveSuccessful =  { view.navigateToAddEditAddress(address) }
                )
            }
        }

        override fun onAddAddressClicked(firstName: String, lastName: String, email: String, phone: String) {
            // Logged before the comparison, so the event is recorded even when the user is then
            // prompted to save.
            eventLogger.event("Edit Profile_Add New Address")
            if (consumer.firstName.orEmpty() == firstName &&
                    consumer.lastName.orEmpty() == lastName &&
                    consumer.username.orEmpty() == email &&
                    consumer.dayPhone.orEmpty() == phone.filter { it.isDigit() }) {
                // null is passed to the address editor in place of an existing address.
                view.navigateToAddEditAddress(null)
            } else {
                view.promptToSaveChanges(
                        onSaveClicked = { onSaveClicked(firstName, lastName, email, phone) },
                        onDiscardClicked = { view.navigateToAddEditAddress(null) },
                        onSaveSuccessful = { view.navigateToAddEditAddress(null) }
                )
            }

        }

        override fun validateFirstName(name: String): Boolean {
            // Compares against the raw stored value, not orEmpty, so an empty field against a null
            // stored name still logs a change event. Only an empty string fails, so
            // whitespace-only names pass.
            if (name != consumer.firstName) {
                eventLogger.event("Edit Profile_Change First Name")
            }
            if (name.isEmpty()) {
                view.setFirstNameError("First name is required.")
                return false
            }
            return true
        }

        override fun validateLastName(name: String): Boolean {
            if (name != consumer.lastName) {
                eventLogger.event("Edit Profile_Change Last Name")
            }
            if (name.isEmpty()) {
                view.setLastNameError("Last name is required.")
                return false
            }
            return true
        }

        override fun validateEmail(email: String): Boolean {
            if (email != consumer.username) {
                eventLogger.event("Edit Profile_Change Email")
            }
            // Any failure from EmailValidator, including a non-empty but malformed address, shows
            // the same "required" message.
            if (!EmailValidator.validateEmail(email)) {
                view.setEmailError("Email is required.")
                return false
            }
            return true
        }

        private fun validatePhone(phone: String): Boolean {
            // Compares the raw input, not its digits-only form, with the stored day phone, so a
            // formatted number logs a change event even when its digits are the same.
            if (phone != consumer.dayPhone) {
                eventLogger.event("Edit Profile_Change Phone")
            }
            val validationErrors = PhoneNumberValidator.validatePhoneNumber(phone)
            if (validationErrors.isNotEmpty()) {
                // Only the first message returned by PhoneNumberValidator is shown.
                view.setPhoneError(validationErrors.first())
                return false
            }
            return true
        }

        override fun onAddressListChanged(consumerAddresses: List<ConsumerAddress>) {
            // Each success callback replaces the view's list with the full list it receives and
            // ignores the single address that changed.
            view.updateAddressList(consumerAddresses)
        }

        override fun onAddressListFetchFromServerFailed(error: RuntimeException) {
            // On either fetch failure the shown list is cleared instead of keeping the previous
            // entries.
            view.updateAddressList(arrayListOf())
        }

        override fun onAddressListFetchFailed(error: RuntimeException) {
            view.updateAddressList(arrayListOf())
        }

        override fun onNewAddressCreated(consumerAddresses: List<ConsumerAddress>, newAddress: ConsumerAddress) {
            view.updateAddressList(consumerAddresses)
        }

        override fun onMatchOrCreateAddress(consumerAddress: ConsumerAddress) {

        }

        override fun onAddressDeleted(consumerAddresses: List<ConsumerAddress>, deletedAddress: ConsumerAddress) {
            view.updateAddressList(consumerAddresses)
        }

        override fun onAddressMadePrimary(consumerAddresses: List<ConsumerAddress>, primaryAddress: ConsumerAddress) {
            view.updateAddressList(consumerAddresses)
        }

        override fun onAddressUpdated(consumerAddresses: List<ConsumerAddress>, updatedAddress: ConsumerAddress?) {
            view.updateAddressList(consumerAddresses)
        }

        override fun onNewAddressCreationFailed(error: RuntimeException) {

        }

        override fun onMatchOrCreateAddressFailed(error: RuntimeException) {

        }

        override fun onAddressDeletionFailed(error: RuntimeException) {

        }

        override fun onMakeAddressPrimaryFailed(error: RuntimeException) {

        }

        override fun onAddressUpdateFailed(error: RuntimeException) {

        }

        /**
         * The non-null assertion throws NullPointerException if there is no cached consumer. The
         * getter reads the manager on every access, so values follow the latest cached consumer.
         */
        private val consumer: Consumer
            get() = consumerManager.cachedConsumer!!
    }
}
