/*
 * Carries one required error message id for the password field.
 */
package com.norrino.consumer.account.login.view

data class ShowPasswordFieldError(val errorMessageId: Int)
