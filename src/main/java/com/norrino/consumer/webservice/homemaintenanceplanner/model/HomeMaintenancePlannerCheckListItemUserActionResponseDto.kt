/*
 * Result of a checklist item action, echoing the entity, the status and the item id.
 */
package com.norrino.consumer.webservice.homemaintenanceplanner.model

data class HomeMaintenancePlannerCheckListItemUserActionResponseDto(
    val entityId: Long,
    val status: String,
    val checklistItemId: String)
