package com.norrino.consumer.settings.view

/**
 * Every field is mutable and defaults to null; null leaves that part unset.
 */
data class SetPasswordUIState(
    var WelcomeTextVisibility: WelcomeTextVisibility? = null,
    var WelcomeTextWithName: WelcomeTextWithName? = null,
    var showPasswordFieldValidationErrorState: ShowPasswordFieldValidationErrorState? = null,
    var showLoggedOutError: ShowLoggedOutError? = null,
    var startStopLoadingSpinner: StartStopLoadingSpinner? = null
)
