package com.norrino.consumer.proprofile.model

import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.PublicProProfile

/** What the profile's schedule needs at once: the pro's availability, the SR's IB matches and the pro's public profile. */
data class FullProfileScheduleObject(
    val proAvailability: ProAvailability,
    val ibResult: IBResult,
    val publicProProfile: PublicProProfile,
)
