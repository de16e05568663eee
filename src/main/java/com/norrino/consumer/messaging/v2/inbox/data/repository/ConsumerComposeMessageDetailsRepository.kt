package com.norrino.consumer.messaging.v2.inbox.data.repository

import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetails
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetailsRepository
import com.norrino.consumer.webservice.bff.MobileBFFRepository

/**
 * A [ComposeMessageDetailsRepository] implementation that retrieves the [ComposeMessageDetails] data from the
 * MobileBFF web service API and transforms the data into a common domain model.
 */
class ConsumerComposeMessageDetailsRepository(
    private val mobileBFFRepository: MobileBFFRepository
) : ComposeMessageDetailsRepository {

    override suspend fun getComposeMessageDetails(): Result<List<ComposeMessageDetails>> {

        val contactsResult = mobileBFFRepository.getAllLeadsForCustomer()

        return if (contactsResult.isSuccess) {
            // runCatching turns an exception from mapping any single DTO into a failure for the
            // whole list rather than letting it propagate.
            runCatching {
                contactsResult.getOrThrow().map { it.toComposeMessageDetails() }
            }
        } else {
            // A failed Result always carries an exception, so the !! here cannot throw.
            Result.failure(contactsResult.exceptionOrNull()!!)
        }
    }
}
