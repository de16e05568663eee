package com.norrino.consumer.webservice.myprojects.model

/** The body that sets a project's status, for example to close it. */
data class MyProjectsSetStatusRequest(
    val srOId: Long,
    val srCode: String,
    val description: String,
    val sourceTypeId: Int,
    val trackingPlacementId: Long,
    val placementTypeId: Int,
    val sessionId: String?,
)
