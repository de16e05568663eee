package com.norrino.consumer.settings.view

import com.norrino.consumer.validation.PasswordValidator

/** Whether the welcome text above the password field shows. */
data class WelcomeTextVisibility(val shouldBeVisible: Boolean)

/** The consumer's first name for the welcome text. */
data class WelcomeTextWithName(val firstName: String?)

/** The rules the entered password breaks. */
data class ShowPasswordFieldValidationErrorState(val errors: List<PasswordValidator.ValidationError>)

/** Shows the spinner, or stops it and either stays on the screen or leaves it. */
data class StartStopLoadingSpinner(val showLoader: Boolean, val stayOnPage: Boolean)
