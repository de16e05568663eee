/*
 * Contract for recording one analytics event about an experiment treatment.
 */
package com.belnomex.experiementmanager.domain.analytics

interface AbTestAnalytics {
    suspend fun log(
        testName: String,
        treatment: String,
        event: String,
        attributes: Map<String, Any>,
        anonymousSpecific: Boolean
    )
}
