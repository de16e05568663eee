/*
 * Converts My Pros data between the domain models and the Room entities, in both directions. On
 * read, a pro row joined with its tasks becomes a MyProsPro, and its pro type is parsed from the
 * stored string. On write, each pro becomes an entity tied to a consumer and to its position in
 * the list. Its task list is not put on the pro entity; the DAO stores tasks and cross-ref rows
 * separately. The remaining fields are copied one to one.
 */
package com.norrino.consumer.mypros.data.local

import com.norrino.consumer.mypros.domain.MyProsPro
import com.norrino.consumer.mypros.domain.MyProsTask
import com.norrino.consumer.mypros.domain.ProType

/**
 * taskList is filled from the joined tasks, not from the pro row; consumerId and ordering are not
 * carried into the domain object.
 */
internal fun MyProsWithTasksDbEntity.toMyProsPro(): MyProsPro {
    return MyProsPro(
        name = proDbEntity.name,
        spId = proDbEntity.spId,
        taskList = tasks.map(MyProsTaskDbEntity::toMyProsTask),
        lastTaskDoneWithPro = proDbEntity.lastTaskDoneWithPro?.toMyProsTask(),
        rating = proDbEntity.rating,
        numberOfReviews = proDbEntity.numberOfReviews,
        srOidOfLastProject = proDbEntity.srOidOfLastProject,
        numberOfProjects = proDbEntity.numberOfProjects,
        bookableAgain = proDbEntity.bookableAgain,
        inNetwork = proDbEntity.inNetwork,
        fullyBooked = proDbEntity.fullyBooked,
        paymentRequestPending = proDbEntity.paymentRequestPending,
        eligibleForMessages = proDbEntity.eligibleForMessages,
        phoneNumber = proDbEntity.phoneNumber,
        proType = ProType.fromString(proDbEntity.proType),
        writeReviewAvailable = proDbEntity.writeReviewAvailable,
        zipOfLastProject = proDbEntity.zipOfLastProject,
        proImageUrl = proDbEntity.proImageUrl,
        mostRecentSrRequestDate = proDbEntity.mostRecentSrRequestDate,
        mostRecentSrCompleteDate = proDbEntity.mostRecentSrCompleteDate,
        paymentDetails = proDbEntity.paymentDetails,
        bookingDetailsDto = proDbEntity.bookingDetailsDto
    )
}

internal fun MyProsTaskDbEntity.toMyProsTask(): MyProsTask {
    return MyProsTask(
        taskOid = taskOid,
        taskName = taskName
    )
}

/**
 * proType is stored as proType.toString() and read back with ProType.fromString, so the two must
 * agree for a pro to keep its type after a round trip through the cache. The pro's taskList is not
 * written here.
 */
internal fun MyProsPro.toMyProsProDbEntity(ordering: Int, consumerId: Long): MyProsProDbEntity {
    return MyProsProDbEntity(
        name = name,
        consumerId = consumerId,
        spId = spId,
        ordering = ordering,
        lastTaskDoneWithPro = lastTaskDoneWithPro?.toMyProsTaskDbEntity(),
        rating = rating,
        numberOfReviews = numberOfReviews,
        srOidOfLastProject = srOidOfLastProject,
        numberOfProjects = numberOfProjects,
        bookableAgain = bookableAgain,
        inNetwork = inNetwork,
        fullyBooked = fullyBooked,
        paymentRequestPending = paymentRequestPending,
        eligibleForMessages = eligibleForMessages,
        writeReviewAvailable = writeReviewAvailable,
        zipOfLastProject = zipOfLastProject,
        proImageUrl = proImageUrl,
        mostRecentSrCompleteDate = mostRecentSrCompleteDate,
        mostRecentSrRequestDate = mostRecentSrRequestDate,
        phoneNumber = phoneNumber,
        proType = proType.toString(),
        paymentDetails = paymentDetails,
        bookingDetailsDto = bookingDetailsDto
    )
}

internal fun MyProsTask.toMyProsTaskDbEntity(): MyProsTaskDbEntity {
    return MyProsTaskDbEntity(
        taskOid = taskOid,
        taskName = taskName
    )
}

/**
 * Uses the list index as ordering, so pros [A, B, C] get 0, 1 and 2. observeMyPros sorts by
 * ordering ascending, so it returns them in that same order.
 */
internal fun List<MyProsPro>.toMyProsProDbEntities(consumerId: Long): List<MyProsProDbEntity> {
    return mapIndexed { index, myProsPro ->
        myProsPro.toMyProsProDbEntity(ordering = index, consumerId = consumerId)
    }
}
