/*
 * Full job details. learnMoreLink, taskOid and tag may be null, while involvedActions is a
 * non-null list of strings.
 */
package com.norrino.consumer.webservice.homemaintenanceplanner.model

data class HomeMaintenancePlannerJobDetailsResponseDto(
    val id: String,
    val name: String,
    val shortDescription: String,
    val description: String,
    val learnMoreLink: String?,
    val taskOid: Int?,
    val diy: Boolean,
    val involvedActions: List<String>,
    val frequency: String,
    val tag: String?
)
