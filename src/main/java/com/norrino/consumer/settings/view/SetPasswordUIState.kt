/*
 * Groups the set-password screen's state fields. Each field is a mutable, nullable var that starts
 * as null, so an instance can be filled in or cleared in place.
 */
package com.norrino.consumer.settings.view

data class SetPasswordUIState(
    var welcomeTextVisibility: WelcomeTextVisibility? = null,
    var welcomeTextWithName: WelcomeTextWithName? = null,
    var showPasswordFieldValidationErrorState: ShowPasswordFieldValidationErrorState? = null,
    var showLoggedOutError: ShowLoggedOutError? = null,
    var startStopLoadingSpinner: StartStopLoadingSpinner? = null
)
