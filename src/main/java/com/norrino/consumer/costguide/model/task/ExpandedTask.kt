package com.norrino.consumer.costguide.model.task

import com.norrino.consumer.costguide.model.taskcost.SingleCostData
import java.io.Serializable

/**
 * Both fields may be null. Being Serializable, CostGuideTask and SingleCostData must be Serializable
 * too.
 */
data class ExpandedTask(
        @JvmField val cgTask: CostGuideTask? = null,
        @JvmField val costData: SingleCostData? = null
) : Serializable
