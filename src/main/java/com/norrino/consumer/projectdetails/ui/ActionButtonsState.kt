package com.norrino.consumer.projectdetails.ui

/**
 * Which project actions the toolbar offers. The screen reads manageProjectButtonVisible, which
 * is manageProject.
 */
data class ActionButtonsState(
    val isResearchButtonVisible: Boolean = false,
    val markAsDone: Boolean = false,
    val closeSr: Boolean = false,
    val manageProject: Boolean = false,
) {
    val manageProjectButtonVisible: Boolean
        get() = manageProject
}
