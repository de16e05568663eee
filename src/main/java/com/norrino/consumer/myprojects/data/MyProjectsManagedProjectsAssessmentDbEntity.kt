package com.norrino.consumer.myprojects.data

import java.time.LocalDateTime

/** An assessment visit of a managed project; aId 0 lets the database number it. */
data class MyProjectsManagedProjectsAssessmentDbEntity(
    val aId: Long = 0,
    val srOid: Long,
    val date: LocalDateTime?,
)
