/*
 * Wraps one list of MyProjectManageProjectDto entries; the list itself cannot be null.
 */
package com.norrino.consumer.webservice.myprojects.model

data class ManageProjectsDto (

    val projects : List<MyProjectManageProjectDto>
)
