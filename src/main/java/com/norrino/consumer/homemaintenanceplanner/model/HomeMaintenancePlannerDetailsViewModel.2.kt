package com.norrino.consumer.homemaintenanceplanner.model

/**
 * Passes the whole checklist to ChecklistDetailsInfo; no fields are mapped here.
 */
fun HomeMaintenancePlannerChecklistModel.Checklist.getChecklistDetailsInfo(): ChecklistDetailsInfo =
    ChecklistDetailsInfo(this)
