package com.norrino.consumer.messaging.v2.data.api

import com.norrino.consumer.myprojects.repository.EligibilityMap

/** Whether each pro, keyed by spId, can be messaged. */
data class EligibilityMapDto(val eligibilityMap: Map<String, EligibilityMap>)
