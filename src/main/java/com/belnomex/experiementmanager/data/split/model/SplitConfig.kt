/*
 * Bundles an API key, two matching keys and a debug-logging flag.
 */
package com.belnomex.experiementmanager.data.split.model

data class SplitConfig(
    val apiKey: String,
    val matchingKey: String,
    val anonymousMatchingKey: String,
    val isDebugLoggingEnabled: Boolean
)
