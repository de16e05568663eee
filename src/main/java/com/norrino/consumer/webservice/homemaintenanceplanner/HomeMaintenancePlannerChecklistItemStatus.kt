/*
 * Maps checklist item actions to their wire strings. Note that DELETED sends "Removed".
 */
package com.norrino.consumer.webservice.homemaintenanceplanner

enum class HomeMaintenancePlannerChecklistItemStatus(val value: String)
{
    COMPLETED("Completed"),
    DELETED("Removed"),

}
