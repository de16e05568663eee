/*
 * The snake_case field names match the prequal reply's JSON keys, and @Keep preserves those names
 * under code shrinking.
 */
package com.norrino.consumer.affirm

import androidx.annotation.Keep

@Keep
data class AffirmPrequalResponse(
    val final_decision: String?,
    val total_amount: Int,
    val is_multi_use: Boolean,
    val in_store_url: String?,
    val user_in_experiment: Boolean,
    val amount: Int,
    val prequal_ari: String?,
    val merchant_ari: String?,
    val user_name: String?,
    val merchant_name: String?
)
