package com.norrino.consumer.myprojects.repository.v3

import com.norrino.consumer.myprojects.data.ManageProjectContactDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsManagedProjectDetailsDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsManagedProjectsAssessmentDbEntity

/** The database rows of one managed project: its details, assessments and contacts. */
data class ManageProjectData(
    val projectDetails: MyProjectsManagedProjectDetailsDbEntity,
    val assessments: List<MyProjectsManagedProjectsAssessmentDbEntity>,
    val projectAdvisor: ManageProjectContactDbEntity?,
    val projectManager: ManageProjectContactDbEntity?
)
