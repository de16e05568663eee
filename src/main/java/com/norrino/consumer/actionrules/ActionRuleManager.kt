/*
 * Declares a contract that takes boolean condition lambdas, an ActionRule, an srOid and tracking
 * values, and yields a Flow of Boolean.
 */
package com.norrino.consumer.actionrules

import com.norrino.consumer.abtesting.ABTestTrackParam
import com.norrino.consumer.abtesting.ABTestTrackValue
import com.norrino.consumer.webservice.actionrule.ActionRule
import kotlinx.coroutines.flow.Flow

interface ActionRuleManager {
    /**
     * The tracking argument defaults to an empty map, so callers may omit it.
     */
    fun actionRule(
        conditions: Array<() -> Boolean>,
        actionRule: ActionRule,
        srOid: Long,
        tracking: Map<ABTestTrackParam, ABTestTrackValue<out Any>> = emptyMap()
    ): Flow<Boolean>
}
