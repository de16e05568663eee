/*
 * Callback contract for parent-level and child-level reason selection, free-text input updates,
 * and intervention actions on a ReasonDTO.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.handy.model.ReasonDTO

interface ReasonListener{
    fun onParentReasonSelected(item: CancellationReasonsAdapterParams)
    fun onChildReasonSelected(item: CancellationReasonsAdapterParams)
    fun updateUserInputText(userInput: String)
    fun onInterventionAction(reasonDTO: ReasonDTO)
}
