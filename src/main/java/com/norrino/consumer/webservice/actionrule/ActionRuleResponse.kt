/*
 * Holds one action rule as returned by ActionRuleWebservice, with its texts, flags, type id and
 * metrics sequence.
 */
package com.norrino.consumer.webservice.actionrule

data class ActionRuleResponse(
    val action: String,
    val actionKey: String,
    val description: String,
    val shortName: String,
    val logging: Boolean,
    val control: Boolean,
    val trev: String,
    val active: Boolean,
    val typeId: Int,
    val sysMetricsSeq: Int,
)
