/*
 * Drives an add-or-edit address screen. The view passes raw field text in, and the presenter
 * checks that each field is filled and confirms the ZIP through GeoRefManager on the main thread.
 * It then picks a background AddressManager call to create, update, make primary or delete.
 * Results return through the AddressManagerObserver callbacks, which either finish the screen or
 * show an error dialog. setView and setAddress must run before onViewCreated, and the observer is
 * registered only between onViewResumed and onViewDestroyed. An edit that changes fields and also
 * asks for primary runs in two steps: update first, then make primary from onAddressUpdated.
 */
package com.norrino.consumer.settings.view

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.address.manager.AddressManagerObserver
import com.norrino.consumer.address.manager.AddressUpdateInfo
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.library.logging.EventLogger
import com.norrino.library.utility.NetworkUtility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

interface AddEditAddressPresenter : ViewPresenter {
    fun setView(view: AddEditAddressView)
    fun setAddress(address: ConsumerAddress?)
    fun setPageName(pageName: String?)
    fun logPageOmniture()
    fun onViewResumed()
    fun onBackPressed(addr1: String, addr2: String, city: String, zip: String, isPrimary: Boolean): Boolean
    fun onSaveClicked(addr1: String, addr2: String, city: String, zip: String, isPrimary: Boolean)
    fun validateAddress1(address: String): Boolean
    fun validateAddress2(address: String): Boolean
    fun validateCity(city: String): Boolean
    fun validateZip(zip: String): Boolean
    fun onDeleteClicked()

    class Default @Inject constructor(
            val eventLogger: EventLogger,
            val addressManager: AddressManager,
            val geoRefManager: GeoRefManager,
            val networkUtility: NetworkUtility,
            val authenticationRepository: AuthenticationRepository) : AddressManagerObserver, AddEditAddressPresenter {
        // lateinit, so any view call made before setView throws.
        private lateinit var view: AddEditAddressView
        // Null means the screen is adding a new address; non-null means editing that record.
        private var address: ConsumerAddress? = null
        private var pageName: String? = null
        // Derived from the address currently set, since it is only known after construction
        private val isNewAddress: Boolean
            get() = address == null
        private val isPrimary: Boolean
            get() = address?.isPrimaryAddress ?: false
        // Assigned only in onViewCreated; the validators, onBackPressed and onSaveClicked all read
        // it, so calling them earlier throws UninitializedPropertyAccessException.
        private lateinit var prefix: String
        // Holds an edited address waiting to be promoted once the field update succeeds; read in
        // onAddressUpdated.
        private var addressToMakePrimary: ConsumerAddress? = null

        private var disposables: CompositeDisposable = CompositeDisposable()

        override fun onViewCreated() {
            // A fresh container each time the view is created, so lookups from a new view are
            // tracked apart from those cleared in onViewDestroyed.
            disposables = CompositeDisposable()
            val pageName = pageName
            if (pageName != null) {
                eventLogger.onPageView(pageName)
            }
            // An existing address fills the form; a new one has nothing to delete, so the delete
            // button is hidden.
            address?.let {
                view.loadConsumerAddress(it)
            } ?: view.hideDeleteButton()
            // Example: editing a primary address gives "Primary Address_", so a save logs "Primary
            // Address_Save".
            prefix = if (address != null) {
                if (isPrimary) {
                    PRIMARY_PREFIX
                } else {
                    OTHER_ADDRESS_PREFIX
                }
            } else {
                ADD_ADDRESS_PREFIX
            }
        }

        override fun onViewResumed() {
            addressManager.registerObserver(this)
        }

        override fun onViewDestroyed() {
            disposables.clear()
            addressManager.unregisterObserver(this)
        }

        // Returns false when the form differs from its starting state, leaving the caller to
        // handle it; returns true and logs a cancel when nothing changed. Only a non-primary
        // address being switched to primary counts as a change, so unchecking primary on a primary
        // address does not.
        override fun onBackPressed(addr1: String, addr2: String, city: String, zip: String, isPrimary: Boolean): Boolean {
            val address = address
            if (address != null) {
                if (address.addr1 != addr1 ||
                        address.addr2 != addr2 ||
                        address.city != city ||
                        address.zip != zip ||
                        (!address.isPrimaryAddress && isPrimary)) {
                    return false
                }
            } else if (addr1.isNotEmpty() ||
                    addr2.isNotEmpty() ||
                    city.isNotEmpty() ||
                    zip.isNotEmpty() ||
                    isPrimary) {
                return false
            }
            eventLogger.event(prefix + "Cancel")
            return true
        }

        // Same three-way split as the prefix, but logs page names without the trailing underscore.
        override fun logPageOmniture() {
            if (!isNewAddress && isPrimary) {
                eventLogger.onPageView("Primary Address")
            } else if (!isNewAddress && !isPrimary) {
                eventLogger.onPageView("Other Existing Address")
            } else {
                eventLogger.onPageView("Add Address")
            }
        }

        override fun onSaveClicked(addr1: String, addr2: String, city: String, zip: String, isPrimary: Boolean) {
            // Non-short-circuit and runs every validator, so each empty field shows its own error
            // and logs its change event. Example: an empty street and an empty ZIP mark both
            // fields.
            val valid: Boolean = validateAddress1(addr1) and validateAddress2(addr2) and validateCity(city) and validateZip(zip)
            if (valid) {
                eventLogger.event(prefix + "Save")
                val addressToSave = ConsumerAddress()
                addressToSave.addr1 = addr1
                addressToSave.addr2 = addr2
                addressToSave.city = city
                addressToSave.zip = zip
                addressToSave.isPrimaryAddress = isPrimary
                // Copying the IDs ties the edit to the stored record; saveAddress uses them for
                // the update call.
                address?.let {
                    addressToSave.consumerID = it.consumerID
                    addressToSave.addressID = it.addressID
                }
                validateZipCode(zip, addressToSave)
            }
        }

        // Connectivity is checked only after the lookup returns. When offline, the retry callback
        // reruns the whole lookup with the same arguments. Only a result that is both known and
        // valid proceeds to save. In this class the loading indicator is hidden only on the
        // invalid-ZIP path.
        fun validateZipCode(zipCode: String, addressToSave: ConsumerAddress) {
            view.showLoading(R.string.validating_zip)
            disposables.add(geoRefManager.validateZipCode(zipCode).observeOn(AndroidSchedulers.mainThread()).subscribe { isValidList ->
                if (networkUtility.isOnline) {
                    if (isValidList.isKnown && isValidList.isValid) {
                        saveAddress(addressToSave)
                    } else {
                        view.hideLoading()
                        view.setZipError("Zip is not valid")
                    }
                } else {
                    view.showNetworkError {
                        validateZipCode(zipCode, addressToSave)
                    }
                }
            })
        }

        // Every call logs a change event. Empty input sets the field error and returns false.
        override fun validateAddress1(address: String): Boolean {
            eventLogger.event(prefix + "Change Street Address")
            val returnValue = if (address.isNotEmpty()) {
                true
            } else {
                view.setAddress1Error("Street address is required.")
                false
            }
            return returnValue
        }

        // The apartment or unit field is optional: it always passes and only logs.
        override fun validateAddress2(address: String): Boolean {
            eventLogger.event(prefix + "Change Apt or Unit")
            return true
        }

        override fun validateCity(city: String): Boolean {
            eventLogger.event(prefix + "Change City")
            val returnValue = if (city.isNotEmpty()) {
                true
            } else {
                view.setCityError("City is required.")
                false
            }
            return returnValue
        }

        override fun validateZip(zip: String): Boolean {
            eventLogger.event(prefix + "Change ZIP Code")
            val returnValue = if (zip.isNotEmpty()) {
                true
            } else {
                view.setZipError("ZIP Code is required.")
                false
            }
            return returnValue
        }

        private fun saveAddress(addressToSave: ConsumerAddress) {
            val originalAddress = address
            if (originalAddress != null) {
                // With unchanged text, only the primary flag can differ. Promoting needs just the
                // make-primary call; otherwise there is nothing to send and the view is told the
                // change is done.
                if (originalAddress.addr1 == addressToSave.addr1 &&
                        originalAddress.addr2 == addressToSave.addr2 &&
                        originalAddress.city == addressToSave.city &&
                        originalAddress.zip == addressToSave.zip) {
                    if (addressToSave.isPrimaryAddress && !originalAddress.isPrimaryAddress) {
                        addressManager.makeAddressPrimaryInBackground(addressToSave)
                    } else {
                        view.onAddressChanged()
                    }
                } else {
                    // Changed text plus promotion: the address is remembered so that
                    // onAddressUpdated can chain the make-primary call after the update succeeds.
                    if (addressToSave.isPrimaryAddress && !originalAddress.isPrimaryAddress) {
                        addressToMakePrimary = addressToSave
                    }
                    // The update carries only the text fields and IDs. The primary flag is not
                    // part of it, which is why promotion is a separate step.
                    addressManager.updateAddressInBackground(AddressUpdateInfo().apply {
                        addr1 = addressToSave.addr1
                        addr2 = addressToSave.addr2
                        city = addressToSave.city
                        zip = addressToSave.zip
                        this.entityId = addressToSave.consumerID
                        this.addressID = addressToSave.addressID
                    })
                }
            } else {
                // A new address takes the consumer ID from the cached auth entity, or 0L if none
                // is cached. It sends the primary flag directly, so no second step is needed.
                view.showLoading(R.string.address_save_new_loading)
                addressManager.saveNewAddressInBackground(ConsumerAddress().apply {
                    addr1 = addressToSave.addr1
                    addr2 = addressToSave.addr2
                    city = addressToSave.city
                    zip = addressToSave.zip
                    consumerID = authenticationRepository.cachedAuthEntity?.entityId ?: 0L
                    isPrimaryAddress = addressToSave.isPrimaryAddress
                })
            }
        }

        // The view shows a confirmation. Confirming deletes the address currently set, and
        // cancelling only logs.
        override fun onDeleteClicked() {
            eventLogger.onPageView("Delete Address")
            view.onDeleteClicked({
                eventLogger.event("Delete Address Alert_Confirm")
                addressManager.deleteAddressInBackground(address)
            }, {
                eventLogger.event("Delete Address Alert_Cancel")
            })
        }

        // After a successful update, either chain the pending promotion or finish the screen.
        override fun onAddressUpdated(consumerAddresses: List<ConsumerAddress>, updatedAddress: ConsumerAddress?) {
            eventLogger.event(prefix + "Done")
            addressToMakePrimary?.let {
                addressManager.makeAddressPrimaryInBackground(it)
            } ?: view.onAddressChanged()
        }

        // Every failure callback in this class shows the same error dialog.
        override fun onAddressUpdateFailed(error: RuntimeException) {
            view.showErrorDialog()
        }

        override fun onAddressMadePrimary(consumerAddresses: List<ConsumerAddress>, primaryAddress: ConsumerAddress) {
            view.onAddressChanged()
        }

        override fun onMakeAddressPrimaryFailed(error: RuntimeException) {
            view.showErrorDialog()
        }

        override fun onAddressDeleted(consumerAddresses: List<ConsumerAddress>, deletedAddress: ConsumerAddress) {
            view.onAddressChanged()
        }

        override fun onAddressDeletionFailed(error: RuntimeException) {
            view.showErrorDialog()
        }

        override fun onNewAddressCreated(consumerAddresses: List<ConsumerAddress>, newAddress: ConsumerAddress) {
            view.onAddressChanged()
        }

        override fun onNewAddressCreationFailed(error: RuntimeException) {
            view.showErrorDialog()
        }

        override fun onMatchOrCreateAddress(consumerAddress: ConsumerAddress) {
            view.onAddressChanged()
        }

        override fun onMatchOrCreateAddressFailed(error: RuntimeException) {
            view.showErrorDialog()
        }

        // List refreshes and fetch failures do not affect this screen and are ignored.
        override fun onAddressListChanged(consumerAddresses: List<ConsumerAddress>) {

        }

        override fun onAddressListFetchFailed(error: RuntimeException) {

        }

        override fun onAddressListFetchFromServerFailed(error: RuntimeException) {

        }

        override fun setAddress(address: ConsumerAddress?) {
            this.address = address
        }

        override fun setPageName(pageName: String?) {
            this.pageName = pageName
        }

        override fun setView(view: AddEditAddressView) {
            this.view = view
        }

        // Each prefix is joined with an action name, e.g. "Add Address_" + "Cancel".
        companion object {
            private const val ADD_ADDRESS_PREFIX = "Add Address_"
            private const val PRIMARY_PREFIX = "Primary Address_"
            private const val OTHER_ADDRESS_PREFIX = "Other Existing Address_"
        }
    }

}
