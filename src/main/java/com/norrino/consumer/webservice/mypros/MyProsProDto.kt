package com.norrino.consumer.webservice.mypros

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import java.time.LocalDate

/** A pro the consumer has worked with, as the My Pros service sends it. */
data class MyProsProDto(
    val spName: String,
    val spId: Long,
    val prosTaskList: List<MyProsTaskDto>?,
    val lastTaskDoneForConsumer: MyProsTaskDto?,
    val spImageUrl: String?,
    val spOverallRating: Double?,
    val spTotalNumOfReviews: Int,
    val srOIdOfLastProjectForConsumer: Long?,
    val lastSrRequestDateForConsumer: LocalDate?,
    val lastSrCompleteDateForConsumer: LocalDate?,
    val bookNowBookableAgain: Boolean,
    val spInNetwork: Boolean,
    val spFullyBooked: Boolean,
    val paymentRequestPending: Boolean,
    val spEligibleForMessages: Boolean,
    val spPhoneNumber: String?,
    val proType: String,
    val writeReviewAvailable: Boolean,
    val zipOfLastProjectForConsumer: String?,
    val paymentDetilasDto: PaymentInfoDTO?,
    val bookingDetailsDto: HandyBookingDetailsDTO?,
)
