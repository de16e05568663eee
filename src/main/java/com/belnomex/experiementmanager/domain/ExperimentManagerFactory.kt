/*
 * Builds an ExperimentManager whose strategy is the supplied one wrapped in an analytics
 * decorator, so the manager's calls reach the strategy only through that decorator.
 */
package com.belnomex.experiementmanager.domain

import com.belnomex.experiementmanager.domain.analytics.AbTestAnalytics
import com.belnomex.experiementmanager.domain.analytics.AnalyticsAbTestStrategyDecorator
import com.belnomex.experiementmanager.domain.analytics.model.AbTestAnalyticsParamsFactory
import com.belnomex.experiementmanager.domain.model.AppInfo

internal class ExperimentManagerFactory(
    private val appInfo: AppInfo,
    private val abTestStrategy: AbTestStrategy,
    private val analytics: AbTestAnalytics,
    private val abTestAnalyticsParamsFactory: AbTestAnalyticsParamsFactory
) {
    fun create(): ExperimentManager {
        val decorator = AnalyticsAbTestStrategyDecorator(
            analytics,
            abTestStrategy,
            abTestAnalyticsParamsFactory
        )
        // No dispatcher is passed, so the manager uses its default, Dispatchers.IO.
        return ExperimentManager(decorator, appInfo)
    }
}
