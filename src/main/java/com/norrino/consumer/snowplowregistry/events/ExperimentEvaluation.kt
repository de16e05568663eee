/*
 * Carries a feature flag, its treatment, a split key and the split key's type as strings for the
 * experiment_evaluation schema at version 1-0-0.
 */
package com.norrino.consumer.snowplowregistry.events

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEvents

data class ExperimentEvaluation(
    @SerializedName("feature_flag")
    val featureFlag: String,
    @SerializedName("treatment")
    val treatment: String,
    @SerializedName("split_key")
    val splitKey : String,
    @SerializedName("split_key_type")
    val splitKeyType : String
) : SnowplowEvents(schemaName = "experiment_evaluation", schemaVersion = "1-0-0")
