/*
 * Holds contact methods grouped into lists under string keys.
 */
package com.norrino.consumer.contactmethod.model

data class ContactMethodMapDto(
    val responseMap: Map<String, List<ContactMethodVo>>
)
