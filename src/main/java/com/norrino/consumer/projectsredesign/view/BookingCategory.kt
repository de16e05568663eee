/*
 * Classifies a task name into one of four booking categories.
 */
package com.norrino.consumer.projectsredesign.view

enum class BookingCategory {
    CLEANING,
    LAWN,
    HANDYMAN,
    OTHER;

    companion object {
        fun getCategoryName(taskName: String): BookingCategory {
            // Exact, case-sensitive text match; any other name, including an empty string, yields
            // OTHER.
            return when(taskName) {
                "Lawn & Garden" -> LAWN
                "Cleaning" -> CLEANING
                "Handyman Services" -> HANDYMAN
                else -> OTHER
            }
        }
    }
}
