/*
 * The defaults show no loader, no error and no content view.
 */
package com.norrino.consumer.projectdetails.ui

data class CommonUiState(
    val loadingVisible: Boolean = false,
    val errorVisible: Boolean = false,
    val contentView: ProjectDetailsContentView = ProjectDetailsContentView.NONE
)
