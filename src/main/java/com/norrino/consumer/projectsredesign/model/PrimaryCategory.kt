/*
 * Holds a category oid and a name, either of which may be null.
 */
package com.norrino.consumer.projectsredesign.model

data class PrimaryCategory(
    val categoryOid: Long?,
    val categoryName: String?
)
