package com.norrino.consumer.mypros.data.remote

import com.norrino.consumer.mypros.domain.MyProsPro
import com.norrino.consumer.mypros.domain.MyProsTask
import com.norrino.consumer.mypros.domain.ProType
import com.norrino.consumer.webservice.mypros.MyProsProDto
import com.norrino.consumer.webservice.mypros.MyProsTaskDto

/**
 * A null prosTaskList becomes an empty list, so callers never null-check it. A null
 * lastTaskDoneForConsumer stays null. Every other field passes through from the DTO, except
 * proType, which is parsed by ProType.fromString.
 */
fun MyProsProDto.toMyProsPro(): MyProsPro = MyProsPro(
    spName = spName,
    spId = spId,
    prosTaskList = prosTaskList?.map { it.toMyProsTask() } ?: emptyList(),
    lastTaskDoneForConsumer = lastTaskDoneForConsumer?.toMyProsTask(),
    spImage = spImageUrl,
    spOverallRating = spOverallRating,
    spTotalNumOfReviews = spTotalNumOfReviews,
    srOIdOfLastProjectForConsumer = srOIdOfLastProjectForConsumer,
    lastSrRequestDateForConsumer = lastSrRequestDateForConsumer,
    lastSrCompleteDateForConsumer = lastSrCompleteDateForConsumer,
    spTotalNumOfCompletedProjects = spTotalNumOfReviews,
    bookNowBookableAgain = bookNowBookableAgain,
    spInNetwork = spInNetwork,
    spFullyBooked = spFullyBooked,
    paymentRequestPending = paymentRequestPending,
    spEligibleForMessages = spEligibleForMessages,
    spPhoneNumber = spPhoneNumber,
    type = ProType.fromString(proType),
    writeReviewAvailable = writeReviewAvailable,
    zipOfLastProjectForConsumer = zipOfLastProjectForConsumer,
    paymentDetilasDto = paymentDetilasDto,
    bookingDetailsDto = bookingDetailsDto
)

/**
 * Copies only taskOid and taskName, with no conversion.
 */
fun MyProsTaskDto.toMyProsTask(): MyProsTask = MyProsTask(
    taskOid = taskOid,
    taskName = taskName
)
