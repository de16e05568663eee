/*
 * Supplies analytics params, and the decorator calls create once for each emitted decision.
 */
package com.belnomex.experiementmanager.domain.analytics.model

interface AbTestAnalyticsParamsFactory {
    fun create(): AbTestAnalyticsParams
}
