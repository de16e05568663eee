package com.norrino.consumer.mypros.data.local

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import java.time.LocalDate

/**
 * Leaving index at 0 lets Room assign the key on insert.
 */
@Entity
data class MyProsProDbEntity(
    @PrimaryKey(autoGenerate = true)
    val index: Int = 0,
    val name: String,
    val consumerId: Long,
    val spId: Long,
    val ordering: Int?,
    @Embedded
    val lastTaskDoneWithPro: MyProsTaskDbEntity?,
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
    val eligibleForMessages: Boolean,
    val phoneNumber: String?,
    val proType: String,
    val writeReviewAvailable: Boolean,
    val zipOfLastProject: String?,
    @Embedded
    val paymentDetails: PaymentInfoDTO?,
    @Embedded
    val bookingDetailsDto: HandyBookingDetailsDTO?,
)
