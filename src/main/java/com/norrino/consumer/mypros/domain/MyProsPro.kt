/*
 * Holds one pro entry of the list that MyProsRepository gets from the remote source and writes to
 * the local cache, with that pro's tasks, last-project data, status flags and optional payment and
 * booking details.
 */
package com.norrino.consumer.mypros.domain

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.payapro.model.PaymentInfoDTO

import java.time.LocalDate

/**
 * As a data class, equality covers every constructor field, so two entries differ if any task in
 * taskList differs.
 */
data class MyProsPro(
    val name: String,
    val spId: Long,
    val taskList: List<MyProsTask>,
    val lastTaskDoneWithPro: MyProsTask?,
    val proImageUrl: String?,
    val rating: Double?,
    val numberOfReviews: Int,
    val srOidOfLastProject: Long?,
    val mostRecentSrRequestDate: LocalDate?,
    val mostRecentSrCompleteDate: LocalDate?,
    val numberOfProjects: Int,
    val bookableAgain: Boolean,
    val inNetwork: Boolean,
    val fullyBooked: Boolean,
    val paymentRequestPending: Boolean,
    val paymentDetails: PaymentInfoDTO?,
    val eligibleForMessages: Boolean,
    val phoneNumber: String?,
    val proType: ProType,
    val writeReviewAvailable: Boolean,
    val zipOfLastProject: String?,
    val bookingDetailsDto: HandyBookingDetailsDTO?
)
