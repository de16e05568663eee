/*
 * Each constant's status string matches its name; ManageProjectInfo compares raw status text
 * against it.
 */
package com.norrino.consumer.myprojects.repository

enum class ManageProjectStatus(val status: String) {
    NEW("NEW"),
    REACHING_OUT("REACHING_OUT"),
    SOURCING("SOURCING"),
    ASSESSMENT_SCHEDULED("ASSESSMENT_SCHEDULED"),
    SECURING("SECURING"),
    IN_PROGRESS("IN_PROGRESS"),
    COMPLETE("COMPLETE"),
    CANCELLED("CANCELLED")
}
