package com.norrino.consumer.webservice.myprojects.model

import java.math.BigDecimal
import java.time.LocalDate

/** A managed (pre-priced package) project: its stage, dates, deposit and contacts. */
data class MyProjectManageProjectDto(
    val srOid: Long,
    val status: String,
    val taskOid: Int,
    val messageBox: ManagedProjectMessageBoxDto?,
    val projectRequestedDate: LocalDate?,
    val depositPaidDate: LocalDate?,
    val depositAmount: BigDecimal?,
    val defaultPhoneNumber: String,
    val assessments: List<ManagedProjectsAssessmentDto>?,
    val projectAdvisor: ManagedProjectsProjectAdvisorDto?,
    val projectManager: ManagedProjectsProjectManagerDto?,
)
