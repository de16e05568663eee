/*
 * Decides whether an action rule applies. Caller-supplied conditions are checked first; if all
 * pass, a cached response for the rule and srOid pair is used, or one is fetched from the
 * webservice. The flow emits the response's control flag.
 */
package com.norrino.consumer.actionrules

import com.norrino.consumer.abtesting.ABTestTrackParam
import com.norrino.consumer.abtesting.ABTestTrackValue
import com.norrino.consumer.webservice.actionrule.ActionRule
import com.norrino.consumer.webservice.actionrule.ActionRuleResponse
import com.norrino.consumer.webservice.actionrule.ActionRuleWebservice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import retrofit2.Response

class ActionRuleManagerImpl(
        private val actionRules: ActionRuleWebservice
) : ActionRuleManager {
    /**
     * Only filled by successful fetches with a body, and entries are never removed, so a cached
     * result is reused for the life of this instance.
     */
    private val localCache = mutableMapOf<ActionRuleSroidCache, ActionRuleResponse>()

    /**
     * The cache lookup inside flowOf runs when actionRule is called, not when the returned flow is
     * collected.
     */
    override fun actionRule(conditions: Array<() -> Boolean>, actionRule: ActionRule, srOid: Long, tracking: Map<ABTestTrackParam, ABTestTrackValue<out Any>>): Flow<Boolean> = flowOf(localCache[ActionRuleSroidCache(actionRule, srOid)])
            .flatMapLatest { cachedResponse: ActionRuleResponse? ->
                for (condition in conditions) {
                    // Any false condition short-circuits to false without touching the cache or
                    // the network.
                    if (!condition.invoke())
                        return@flatMapLatest flow { emit(false) }
                }

                // A hit is wrapped as a successful Response so both paths share the final mapping:
                // failed or bodiless responses yield true, otherwise the body's control value.
                return@flatMapLatest when (cachedResponse) {
                    null -> actionRules.getActionRule(actionRule, srOid).onEach {
                        // Error responses are not cached, so the next call fetches again.
                        if (it.isSuccessful) it.body()?.let { prefetchedResponse ->
                            localCache[ActionRuleSroidCache(actionRule, srOid)] = prefetchedResponse
                        }
                    }
                    else -> flow { emit(Response.success(cachedResponse)) }
                }.map { response ->
                    response.body().takeIf { response.isSuccessful }?.control ?: true
                }

            }
}
