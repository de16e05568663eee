/*
 * Replaces the task name for one specific id with a fixed label; every other id keeps its name
 * unchanged.
 */
package com.norrino.consumer.projectsredesign.view

object TaskNameModifier {

    fun getModifiedTaskName(id: Long, taskName: String) : String {
        return when(id) {
            61240L -> {
                // rename taskName for category INTERIOR HOUSE CLEANING
                "Interior House Cleaning"
            }
            else -> {
                taskName
            }
        }
    }

}
