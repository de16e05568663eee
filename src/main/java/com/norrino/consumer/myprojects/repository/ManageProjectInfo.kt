/*
 * Carries one managed project's details, with every field except status nullable.
 */
package com.norrino.consumer.myprojects.repository

import java.time.LocalDate

data class ManageProjectInfo(
    val status: String,
    val projectAdvisor: ManagedProjectsProjectAdvisor?,
    val projectManager: ManagedProjectsProjectManager?,
    val assessments: List<ManagedProjectsAssessment>?,
    val messageBox: ManagedProjectMessageBox?,
    val depositAmount: Double?,
    val defaultPhoneNumber: String?,
    val projectRequestedDate: LocalDate?,
    val depositPaidDate: LocalDate?,
    val managedProjectsPros: List<ManagedProjectPro>? ) {
        /**
         * Computed once from the exact status string: "SECURING" gives true, "COMPLETE" false. It
         * sits outside the constructor, so equals ignores it.
         */
        val isAssessmentOrManagingStage = status == ManageProjectStatus.ASSESSMENT_SCHEDULED.status
            || status == ManageProjectStatus.SECURING.status
            || status == ManageProjectStatus.IN_PROGRESS.status
}
