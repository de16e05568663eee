package com.norrino.consumer.costguide.model.task

import java.io.Serializable

/**
 * Both fields may be null. Being Serializable, CostGuideTask and CostData must be Serializable
 * too.
 */
data class ExpandedTask(
        val cgTask: CostGuideTask? = null,
        val costData: CostData? = null
) : Serializable
