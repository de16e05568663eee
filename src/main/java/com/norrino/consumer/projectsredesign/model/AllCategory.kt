/*
 * Groups a nullable super-category id and name with primary and additional category lists.
 */
package com.norrino.consumer.projectsredesign.model

data class AllCategory(
    val superCategoryOid: Long?,
    val superCategoryName: String?,
    val primaryCategories: List<PrimaryCategory>?,
    val additionalCategories: List<PrimaryCategory>?
)
