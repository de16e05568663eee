package com.norrino.consumer.projectsredesign.view

/**
 * Every field is nullable, so consumers must handle absent values.
 */
data class ManageProjectUiState(
    val contactPersonTitle: String?,
    val contactPersonMessage: String?,
    val contactPersonPhoneNumber: String?,
    val projectStatus: String?,
)
