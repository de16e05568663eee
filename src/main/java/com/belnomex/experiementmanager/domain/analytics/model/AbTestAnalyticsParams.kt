/*
 * Client identifier and source label attached to logged experiment events.
 */
package com.belnomex.experiementmanager.domain.analytics.model

data class AbTestAnalyticsParams(
    val clientId: String,
    val source: String
)
