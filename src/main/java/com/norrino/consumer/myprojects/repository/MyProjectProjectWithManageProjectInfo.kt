/*
 * Pairs a project database entity with optional managed-project details, which callers must
 * null-check before use.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.myprojects.data.MyProjectsManagedProjectDetailsDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsProjectDbEntity

data class MyProjectProjectWithManageProjectInfo(
    val project: MyProjectsProjectDbEntity,
    val manageInfo: MyProjectsManagedProjectDetailsDbEntity?
)
