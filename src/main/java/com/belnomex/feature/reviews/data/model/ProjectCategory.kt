/*
 * Pairs a category id with its name; instances with equal fields compare equal.
 */
package com.belnomex.feature.reviews.data.model

data class ProjectCategory(
    val id: String,
    val name: String
)
