package com.norrino.consumer.myprojects.data

import java.time.LocalDate

/** A managed (pre-priced package) project's details, one row per srOid. */
data class MyProjectsManagedProjectDetailsDbEntity(
    val srOid: Long,
    val status: String?,
    val taskOid: Long,
    val messageText: String?,
    val projectRequestedDate: LocalDate?,
    val depositPaidDate: LocalDate?,
    val depositAmount: Double?,
    val defaultPhoneNumber: String,
)
