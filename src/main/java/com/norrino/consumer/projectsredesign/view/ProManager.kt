/*
 * Singleton that sends a consumer's preference about a provider for a task to the handy bookings
 * repository, and returns the repository's result flow to the caller. It also exposes a read-only
 * shared flow of booking details that replays its latest value.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.Preference
import com.norrino.consumer.handy.model.PreferenceProRequest
import com.norrino.consumer.handy.model.SourceId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class ProManager @Inject constructor(
    val handyBookingsRepository: HandyBookingsRepository
) {

    /**
     * With replay = 1, a collector that subscribes late still receives the most recently emitted
     * details.
     */
    private val _handyBookingDetailsDto = MutableSharedFlow<HandyBookingDetailsDTO>(replay = 1)
    val handyBookingDetailsDTO: SharedFlow<HandyBookingDetailsDTO> = _handyBookingDetailsDto.asSharedFlow()


    fun setProPreference(
        providerExternalId: String,
        taskOid: Long,
        preference: Preference,
        sourceId: SourceId
    ): Flow<Boolean> {
        // The repository's flow is returned as is, and SourceId is reduced to its source value for
        // the request.
        return handyBookingsRepository.updateProPreference(
            PreferenceProRequest(
                providerExternalId = providerExternalId,
                taskOid = taskOid,
                preference = preference,
                sourceId = sourceId.source
            )
        )
    }
}
