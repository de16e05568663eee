/*
 * Holds a nullable name and phone number, the same shape as the advisor model but a separate type.
 */
package com.norrino.consumer.webservice.myprojects.model

data class ManagedProjectsProjectManagerDto(
    val name: String?,
    val phoneNumber: String?
)
