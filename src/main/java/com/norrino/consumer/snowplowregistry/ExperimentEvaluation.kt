package com.norrino.consumer.snowplowregistry

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these fields under the snake_case keys. The schema name and the version string in
 * "1-0-0" form are fixed for every instance.
 */
data class ExperimentEvaluation(
    @SerializedName("feature_flag")
    val featureFlag: String,
    @SerializedName("treatment")
    val treatment: String,
    @SerializedName("split_key")
    val splitKey: String,
    @SerializedName("split_key_type")
    val splitKeyType: String,
) : SnowplowEvents(
    schemaName = "experiment_evaluation",
    schemaVersion = "1-0-0"
)
