/*
 * Describes what the edit-profile screen gives its presenter: the form contents, per-field errors,
 * the address list, a progress dialog, navigation to the address editor and a save-or-discard
 * prompt.
 */
package com.norrino.consumer.editprofile

import com.norrino.consumer.ShowNetworkErrorView
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ConsumerAddress

interface EditProfileView: ShowNetworkErrorView {
    fun updatePhoneNumber(phoneNumber: String)
    fun updateAddressList(consumerAddresses: List<ConsumerAddress>)
    fun navigateToAddEditAddress(consumerAddress: ConsumerAddress?)
    fun fillInConsumerInfo(cachedConsumer: Consumer?)
    fun showProgressDialog()
    fun hideProgressDialog()
    fun setFirstNameError(error: String)
    fun setLastNameError(error: String)
    fun setEmailError(error: String)
    fun setPhoneError(error: String)
    fun onChangesSaved(saveSuccessful: Boolean)
    /**
     * The presenter passes all three callbacks, and the view decides when each one runs.
     */
    fun promptToSaveChanges(onSaveClicked: () -> Unit, onDiscardClicked: () -> Unit, onSaveSuccessful: () -> Unit)
}
