package com.norrino.consumer.account.login.view

/** The welcome-back screen's state: each part is null until it first happens. */
data class WelcomeBackScreenUIState(
    val startLoadingSpinner: StartLoadingSpinner? = null,
    val stopLoadingSpinner: StopLoadingSpinner? = null,
    val showPasswordFieldError: ShowPasswordFieldError? = null,
    val showInvalidEmailError: ShowInvalidEmailError? = null,
    val showLoadingOverlay: ShowLoadingOverlay? = null
)
