package com.norrino.consumer.myprojects.data

/**
 * A managed project's advisor or manager (role PROJECT_ADVISOR or PROJECT_MANAGER); paId 0 lets
 * the database number it.
 */
data class ManageProjectContactDbEntity(
    val paId: Long = 0,
    val role: String?,
    val srOid: Long,
    val name: String?,
    val phoneNumber: String?,
)
