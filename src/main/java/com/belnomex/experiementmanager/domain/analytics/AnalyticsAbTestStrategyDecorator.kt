/*
 * Wraps another AbTestStrategy so that each test decision it emits is also logged to analytics.
 * Kotlin class delegation forwards every other strategy member unchanged, and only getTestDecision
 * is overridden.
 */
package com.belnomex.experiementmanager.domain.analytics

import com.belnomex.experiementmanager.domain.AbTestStrategy
import com.belnomex.experiementmanager.domain.analytics.model.AbTestAnalyticsParamsFactory
import com.belnomex.experiementmanager.domain.model.TestDecision
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AnalyticsAbTestStrategyDecorator(
    private val analytics: AbTestAnalytics,
    private val abTestStrategy: AbTestStrategy,
    private val abTestAnalyticsParamsFactory: AbTestAnalyticsParamsFactory
) : AbTestStrategy by abTestStrategy {
    override fun getTestDecision(
        testName: String,
        anonymousSpecific: Boolean,
        attributes: Map<String, Any>
    ): Flow<TestDecision> {
        // onEach runs once for each emitted decision before passing it downstream, so an empty
        // flow logs nothing.
        return abTestStrategy.getTestDecision(testName, anonymousSpecific, attributes).onEach { testDecision ->
            coroutineScope {
                val abAnalyticsParams = abTestAnalyticsParamsFactory.create()

                launch {
                    // On a key clash, the three added entries replace the caller's values; for
                    // example, a caller "source" is overwritten by the factory's source.
                    analytics.log(
                        testName = testName,
                        treatment = testDecision.testGroup,
                        event = "Split - Get Treatment Called",
                        attributes = attributes + mapOf(
                            "experimentResults" to "$testName:${testDecision.testGroup}",
                            "splitUserId" to abAnalyticsParams.clientId,
                            "source" to abAnalyticsParams.source
                        ),
                        anonymousSpecific = anonymousSpecific
                    )
                }
            }
        }
    }
}
