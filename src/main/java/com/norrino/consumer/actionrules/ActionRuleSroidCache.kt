/*
 * Cache key pairing a rule with an srOid; data-class equality lets equal pairs hit the same entry.
 */
package com.norrino.consumer.actionrules

import com.norrino.consumer.webservice.actionrule.ActionRule

data class ActionRuleSroidCache(
        val actionRule: ActionRule,
        val srOid: Long
)
