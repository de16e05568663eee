/*
 * Immutable value holding four service host strings and an HTTPS flag.
 */
package com.norrino.consumer.testsettings

data class PopulateNetworkSettingsViews(
    val apiHost: String,
    val paymentsHost: String,
    val oidcHost: String,
    val twilioVerifyHost: String,
    val usingHttps: Boolean,
)
