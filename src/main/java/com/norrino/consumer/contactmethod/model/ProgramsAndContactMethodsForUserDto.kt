package com.norrino.consumer.contactmethod.model

/** The user's contact methods per program id. */
data class ProgramsAndContactMethodsForUserDto(
    val programsAndContactMethodsMap: Map<Int, List<ProgramContactMethodForMobDto>> = emptyMap()
)
