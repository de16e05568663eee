/*
 * Declares the screen operations the presenter drives: filling fields, per-field errors, loading
 * and error states, and confirmation or retry prompts whose lambdas call back into the presenter.
 */
package com.norrino.consumer.settings.view

import com.norrino.consumer.entity.ConsumerAddress

interface AddEditAddressView {
    fun onAddressChanged()
    fun loadConsumerAddress(address: ConsumerAddress)
    fun hideDeleteButton()
    fun setAddress1Error(error: String?)
    fun setCityError(error: String?)
    fun setZipError(error: String?)
    fun onZipValidationFailure()
    fun showLoading(messageResId: Int)
    fun hideLoading()
    fun showErrorDialog()
    fun showNetworkError(tryAgainCallback: () -> Unit)

    fun onDeleteClicked(deleteCallback: () -> Unit, keepAddressCallback: () -> Unit)
}
