/*
 * One checklist entry. month is a string while year is an int, and tag may be null.
 */
package com.norrino.consumer.webservice.homemaintenanceplanner.model

data class HomeMaintenancePlannerCheckListItemDto(
    val id: String,
    val jobId: String,
    val name: String,
    val shortDescription: String,
    val month: String,
    val year: Int,
    val tag: String?,
    val isActive: Boolean
)
