/*
 * Callers must supply the first three fields; comment and sourceId have defaults.
 */
package com.norrino.consumer.handy.model

data class PreferenceProRequest constructor(
    val providerExternalId: String,
    val taskOid: Long,
    val preference: Preference,
    val comment: String? = "",
    val sourceId: Int? =0
)
