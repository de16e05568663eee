/*
 * Checks Manage Projects data and reports each problem it finds as a Timber warning, without
 * throwing or changing the data. validate first logs every requested srOid that has no matching
 * project, then runs a fixed chain of checks on every project. Each check is an apply extension
 * that returns the same project, so the next check runs whatever earlier checks found. All reports
 * go through logEvent, and project details come from toLogEventMap.
 */
package com.norrino.consumer.logging

import com.norrino.consumer.myprojects.repository.ManageProjectStatus
import com.norrino.consumer.webservice.myprojects.model.ManageProjectsDto
import com.norrino.consumer.webservice.myprojects.model.MyProjectManageProjectDto
import java.math.BigDecimal
import timber.log.Timber

/**
 * Singleton for logging issues related to Manage Projects
 */
object ManageProjectLogger {

    /**
     * srOids lists the ids expected in the response; an empty list skips only the missing-project
     * check.
     */
    fun validate(manageProjectDto: ManageProjectsDto, srOids: List<Long>) {
        manageProjectDto.validateManageProjectInfo(srOids)
        manageProjectDto.projects
            .map {
                // The chain order sets the order of warnings for one project, and one project can
                // log several events.
                it.getValidateProjectManager()
                    .getValidateProjectAdvisor()
                    .getValidateDates()
                    .getValidateDepositPaidAmount()
                    .getValidateDefaultPhoneNumber()
                    .getValidateMessageBox()
                    .getValidateAssessments()
            }
    }

    /**
     * Lets callers send their own event in the same warning format.
     */
    fun log(message: String, value: Map<String, String>) {
        logEvent(message, value)
    }

    private fun ManageProjectsDto.validateManageProjectInfo(srOids: List<Long>) {
        val missingSrIds = mutableListOf<Long>()

        // Example: srOids [1, 2] with projects holding only srOid 1 logs ManagedProject_NA once,
        // for 2; an id repeated in srOids is logged once per occurrence.
        srOids.forEach { srOids ->
            val project = projects.firstOrNull { it.srOid == srOids }
            if (project == null || srOids != project.srOid)
                missingSrIds.add(srOids)
        }

        // Logging starts only after the whole scan, with one event per collected id.
        missingSrIds.forEach { srId ->
            logEvent("ManagedProject_NA", mapOf("srOid" to "$srId"))
        }
    }

    private fun MyProjectManageProjectDto.getValidateProjectManager() = apply {
        // IN_PROGRESS and COMPLETE must have a project manager; every other status, including
        // unrecognised ones, must not.
        when (status) {
            // Any state that requires the Project Manager
            ManageProjectStatus.IN_PROGRESS.status,
            ManageProjectStatus.COMPLETE.status -> {
                // This should logged if the project manager is null
                if (projectManager == null)
                    logEvent("ManagedProject_PM_NA", this.toLogEventMap())
            }
            // Any state that is not supposed to have the Project manager
            else -> {
                //This should logged if the project manager is not null
                if (projectManager != null)
                    logEvent(
                        "GenericDataValidation",
                        this.toLogEventMap("Only IN_PROGRESS, COMPLETE Stages can have a project manager")
                    )
            }
        }
    }

    private fun MyProjectManageProjectDto.getValidateProjectAdvisor() = apply {
        // Only NEW must lack an advisor; every other status needs one.
        if (status == ManageProjectStatus.NEW.status) {
            if (projectAdvisor != null)
            //This should be logged if we find the project Advisor in a NEW state.
                logEvent(
                    "GenericDataValidation",
                    this.toLogEventMap("NEW Stage cannot have project advisor")
                )
        } else {
            //This should be logged if the project Advisor is null and it is not new
            if (projectAdvisor == null)
                logEvent("ManagedProject_PA_NA", this.toLogEventMap())
        }
    }

    private fun MyProjectManageProjectDto.getValidateDates() = apply {
        // Logged when both deposit fields are null, or when the requested date is null even if
        // deposit data exists.
        if ((depositAmount == null && depositPaidDate == null)
            || projectRequestedDate == null
        ) {
            logEvent("ManagedProject_Dates_NA", this.toLogEventMap())
        }
    }

    private fun MyProjectManageProjectDto.getValidateDepositPaidAmount() = apply {
        // compareTo ignores scale, so an amount of 0.00 counts as zero and is logged when there is
        // no paid date; a non-zero amount or any paid date prevents the event.
        if (depositPaidDate == null && (depositAmount == null || depositAmount?.compareTo(BigDecimal.ZERO) == 0)) {
            logEvent("DepositAmount_NA", this.toLogEventMap())
        }
    }

    private fun MyProjectManageProjectDto.getValidateDefaultPhoneNumber() = apply {
        // Only an empty string is reported.
        if (defaultPhoneNumber.isEmpty()) {
            logEvent("DefaultPhoneNumber_NA", this.toLogEventMap())
        }
    }

    private fun MyProjectManageProjectDto.getValidateMessageBox() = apply {
        if (status == ManageProjectStatus.CANCELLED.status && messageBox != null)
            logEvent(
                "GenericDataValidation",
                this.toLogEventMap("CANCELLED state cannot have message")
            )
    }

    private fun MyProjectManageProjectDto.getValidateAssessments() = apply {
        // Only ASSESSMENT_SCHEDULED requires assessments; a null list and an empty list are
        // treated the same.
        if (status == ManageProjectStatus.ASSESSMENT_SCHEDULED.status &&
            (assessments == null || assessments.isEmpty())
        ) {
            logEvent(
                "ManagedProject_Assessments_NA",
                this.toLogEventMap("CANCELLED state cannot have message")
            )
        }
    }

    /**
     * Every event is sent as a Timber warning: the message followed by the map.
     */
    private fun logEvent(message: String, value: Map<String, String>) {
        Timber.w("%s %s", message, value)
    }

    /**
     * Info defaults to an empty string, so events without extra text still carry the same three
     * keys.
     */
    private fun MyProjectManageProjectDto.toLogEventMap(additionalInfo: String = "") =
        mapOf(
            "srOid" to srOid.toString(),
            "ManagedProjects_Stage" to status,
            "Info" to additionalInfo
        )
}
