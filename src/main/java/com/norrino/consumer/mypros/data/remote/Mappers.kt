/*
 * Converts web-service pro and task DTOs into the domain MyProsPro and MyProsTask models. The pro
 * mapper calls the task mapper both for its task list and for its last task, and turns the proType
 * string into a ProType through ProType.fromString.
 */
package com.norrino.consumer.mypros.data.remote

import com.norrino.consumer.mypros.domain.MyProsPro
import com.norrino.consumer.mypros.domain.MyProsTask
import com.norrino.consumer.mypros.domain.ProType
import com.norrino.consumer.webservice.mypros.MyProsProDto
import com.norrino.consumer.webservice.mypros.MyProsTaskDto

/**
 * A null prosTaskList becomes an empty list, but a null lastTaskDoneForConsumer stays null, so
 * taskList is never null while lastTaskDoneWithPro may be.
 */
fun MyProsProDto.toMyProsPro(): MyProsPro = MyProsPro(
    name = spName,
    spId = spId,
    taskList = prosTaskList?.map { it.toMyProsTask() } ?: emptyList(),
    lastTaskDoneWithPro = lastTaskDoneForConsumer?.toMyProsTask(),
    proImageUrl = spImageUrl,
    rating = spOverallRating,
    numberOfReviews = spTotalNumOfReviews,
    srOidOfLastProject = srOIdOfLastProjectForConsumer,
    mostRecentSrRequestDate = lastSrRequestDateForConsumer,
    mostRecentSrCompleteDate = lastSrCompleteDateForConsumer,
    numberOfProjects = spTotalNumOfReviews,
    bookableAgain = bookNowBookableAgain,
    inNetwork = spInNetwork,
    fullyBooked = spFullyBooked,
    paymentRequestPending = paymentRequestPending,
    eligibleForMessages = spEligibleForMessages,
    phoneNumber = spPhoneNumber,
    proType = ProType.fromString(proType),
    writeReviewAvailable = writeReviewAvailable,
    zipOfLastProject = zipOfLastProjectForConsumer,
    paymentDetails = paymentDetilasDto,
    bookingDetailsDto = bookingDetailsDto
)

fun MyProsTaskDto.toMyProsTask(): MyProsTask = MyProsTask(
    taskOid = taskOid,
    taskName = taskName
)
