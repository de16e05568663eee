package com.norrino.consumer.popularprojects.repository

/**
 * Data class representing a popular project with its task information
 */
data class PopularProjectEntity(
    val taskOid: Long,
    val name: String,
    val imageResId: Int,
    val isHandyManCategory: Boolean = false,
    val subtitleCost: String? = null
)
