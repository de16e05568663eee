/*
 * Carries an optional error message id, which is null when omitted.
 */
package com.norrino.consumer.account.login.view

data class ShowInvalidEmailError(val errorMessageId: Int? = null)
