/*
 * Holds a nullable name and phone number string for a project advisor.
 */
package com.norrino.consumer.webservice.myprojects.model

data class ManagedProjectsProjectAdvisorDto(
    val name: String?,
    val phoneNumber: String?,
)
