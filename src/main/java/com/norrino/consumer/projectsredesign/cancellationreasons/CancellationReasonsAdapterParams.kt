/*
 * Carries one reason row's data, display flags and listener, which CancellationReasonsAdapter uses
 * for diffing, picking the layout and forwarding callbacks.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.handy.model.ReasonDTO

data class CancellationReasonsAdapterParams(
    val reasonDto: ReasonDTO,
    val isParentScreen: Boolean,
    val isInterventionABTest: Boolean,
    val isUnassignProAvailable: Boolean,
    val isSelected: Boolean,
    val listener: ReasonListener
)
