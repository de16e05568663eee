/*
 * Names the numeric cancellation reason ids that are handled specially, and tests whether a given
 * id belongs to the unassign-pro group.
 */
package com.norrino.consumer.projectsredesign.model

enum class CancellationReasonId(val id: Int) {

    CANT_REACH_PRO(1307),

    CONCERNED_ABOUT_PROS_ABILITY(1309),

    PRO_ASKED_ME_TO_CANCEL(1310),

    MATERIALS_HAVENT_ARRIVED(1325),

    WANT_TO_RESCHEDULE(1327),

    UNABLE_TO_REACH_PRO(1366),

    PRO_ASKED_ME_TO_CANCEL_2(1368),

    PRO_QUALIFICATION(1369);

    companion object {
        fun isUnassignPro(
            cancellationReasonId: Int?
        ): Boolean {
            // Returns false for null and for any id outside the six pro-related ones; e.g. 1310
            // gives true and 1325 gives false.
            return cancellationReasonId != null &&
                    (cancellationReasonId == CANT_REACH_PRO.id ||
                            cancellationReasonId == CONCERNED_ABOUT_PROS_ABILITY.id ||
                            cancellationReasonId == PRO_ASKED_ME_TO_CANCEL.id ||
                            cancellationReasonId == UNABLE_TO_REACH_PRO.id ||
                            cancellationReasonId == PRO_ASKED_ME_TO_CANCEL_2.id ||
                            cancellationReasonId == PRO_QUALIFICATION.id)
        }
    }
}
