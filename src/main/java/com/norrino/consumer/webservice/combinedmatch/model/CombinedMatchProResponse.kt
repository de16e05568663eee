/*
 * Groups matched pro records into lists keyed by an integer match experience id.
 */
package com.norrino.consumer.webservice.combinedmatch.model

data class CombinedMatchProResponse(
    val prosByMatchExperienceId: Map<Int, List<CombinedMatchProDto>>
)
