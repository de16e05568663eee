/*
 * Holds a set-password deep link's hash key, expiration date and username as plain strings.
 */
package com.norrino.consumer.settings.model

data class SetPasswordDeepLinkData(
        val hashKey: String,
        val expirationDate: String,
        val username: String
)
