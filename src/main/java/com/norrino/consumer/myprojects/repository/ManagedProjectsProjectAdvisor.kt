/*
 * Holds an advisor's name and phone number, either of which may be null.
 */
package com.norrino.consumer.myprojects.repository

data class ManagedProjectsProjectAdvisor(
    val name: String?,
    val phoneNumber: String?,
)
