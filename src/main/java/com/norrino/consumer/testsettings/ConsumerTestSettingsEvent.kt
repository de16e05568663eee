package com.norrino.consumer.testsettings

/** One-off events of the test settings screen. */
sealed class ConsumerTestSettingsEvent {
    object UserSuccessfullyCreated : ConsumerTestSettingsEvent()
    data class ShowClientError(val message: String) : ConsumerTestSettingsEvent()
    object ShowEditNetworkCard : ConsumerTestSettingsEvent()
    object ShowNetworkSettingsCard : ConsumerTestSettingsEvent()
    object ShowRestartAppPrompt : ConsumerTestSettingsEvent()
    /** A preset's hosts, put into the network fields for editing. */
    data class UpdatedNetworkEditFields(
        val apiHost: String,
        val paymentsHost: String,
        val oidcHost: String,
        val twilioVerifyHost: String,
        val usingHttps: Boolean
    ) : ConsumerTestSettingsEvent()
    object SeenMatchedSRsCleared : ConsumerTestSettingsEvent()
}
