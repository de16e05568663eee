/*
 * Turns a cancellation reason id into an optional prompt with a message and a labelled action that
 * calls a handler on a CancellationReasonsViewModel. Pro-related reasons get a request-new-pro
 * prompt, reschedule-related reasons get a reschedule prompt, and any other id gets null.
 */
package com.norrino.consumer.projectsredesign.model

import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsViewModel

data class CancellationInterventionModel(val text: String, val action: Action) {
    /**
     * The view model is passed in when the action runs rather than captured, so these models can
     * be built before any view model exists.
     */
    data class Action(val text: String, val action: (CancellationReasonsViewModel) -> Unit)

    companion object {
        private object Constants {
            const val unassignProText = "You can request a new pro up to 24 hours before your booking."
            const val unassignProLink = "Request a new pro"
            const val rescheduleText = "You can reschedule for free up to 24 hours before your booking."
            const val rescheduleLink = "Reschedule"
        }

        fun fromCancellationReason(
            cancellationReasonId: Int?
        ): CancellationInterventionModel? {

            // Null becomes 0, which matches no enum id, so it reaches the else branch; e.g. 1327
            // gives the reschedule prompt and 9999 gives null.
            return when (cancellationReasonId ?: 0) {

                // These six ids are the same set that CancellationReasonId.isUnassignPro checks,
                // so the two lists must change together.
                CancellationReasonId.PRO_ASKED_ME_TO_CANCEL.id,
                CancellationReasonId.CANT_REACH_PRO.id,
                CancellationReasonId.UNABLE_TO_REACH_PRO.id,
                CancellationReasonId.CONCERNED_ABOUT_PROS_ABILITY.id,
                CancellationReasonId.PRO_ASKED_ME_TO_CANCEL_2.id,
                CancellationReasonId.PRO_QUALIFICATION.id -> {
                    CancellationInterventionModel(
                        text = Constants.unassignProText,
                        action = Action(
                            text = Constants.unassignProLink,
                            action = { it.onUnassignProClicked(Constants.unassignProLink) }
                        )
                    )
                }

                CancellationReasonId.WANT_TO_RESCHEDULE.id,
                CancellationReasonId.MATERIALS_HAVENT_ARRIVED.id -> {
                    CancellationInterventionModel(
                        text = Constants.rescheduleText,
                        action = Action(
                            text = Constants.rescheduleLink,
                            action = { it.onRescheduleClicked(Constants.rescheduleLink) }
                        )
                    )
                }

                else -> null
            }
        }
    }
}
