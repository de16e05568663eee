package com.norrino.consumer.contactmethod.model

/** Turns a program on or off for one contact method. */
data class PushProgramDTO(
    val contactMethodId: Long,
    val programId: Int,
    val active: Boolean
) {
    /** The messaging program, set as the mapping asks. */
    constructor(programContactMethod: ProgramContactMethodForMobDto) :
        this(programContactMethod.contactMethodId, ContactMethod.MESSAGING_PUSH_PROGRM_ID, programContactMethod.active)
}
