/*
 * Holds a business URN and whether that business starts preselected.
 */
package com.norrino.consumer.webservice.combinedmatch.model

data class BusinessDetails(
    var businessUrn: String? = null,
    var preselected: Boolean? = null
)
