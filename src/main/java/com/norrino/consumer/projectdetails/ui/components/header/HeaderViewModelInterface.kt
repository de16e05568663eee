/*
 * Header and toolbar contract: the views observe the two state flows and report back,
 * manage-project, book-again and mark-as-done taps through one callback each.
 */
package com.norrino.consumer.projectdetails.ui.components.header

import com.norrino.consumer.projectdetails.ui.ActionButtonsState
import kotlinx.coroutines.flow.StateFlow

/** What the project-details header and toolbar read and report. */
interface HeaderViewModelInterface {
    val headerUiState: StateFlow<HeaderUiState>
    val actionButtonsState: StateFlow<ActionButtonsState>
    fun headerBackButtonTapped()
    fun toolbarManageProjectTapped()
    fun toolbarBookAgainTapped()
    fun toolbarMarkAsDoneTapped()
}
