package com.norrino.consumer.webservice.myprojects.model

import com.norrino.consumer.handy.model.AddressDTO
import java.time.ZonedDateTime

/** The service request part of a project on the consumer's project list. */
data class ProjectDto(
    val srOid: Long,
    val taskOid: Long,
    val taskDescription: String,
    val createdDateTime: ZonedDateTime,
    val matchTypeId: Int,
    val hiredSpId: Long?,
    val srProjectStatus: SrProjectStatus?,
    val questions: Map<String, String>?,
    val address: AddressDTO,
)
