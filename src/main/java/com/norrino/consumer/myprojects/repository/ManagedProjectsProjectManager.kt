/*
 * Holds a project manager's name and phone number, both nullable.
 */
package com.norrino.consumer.myprojects.repository

data class ManagedProjectsProjectManager(
    val name: String?,
    val phoneNumber: String?,
)
