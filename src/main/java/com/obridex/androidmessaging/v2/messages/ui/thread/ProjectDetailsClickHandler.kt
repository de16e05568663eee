/*
 * Adapts a view click to a callback in the project details state.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import android.view.View
import com.obridex.androidmessaging.v2.core.ui.model.MessagingProjectDetailsUiState

internal class ProjectDetailsClickHandler(
    private val uiState: MessagingProjectDetailsUiState
) : (View) -> Unit {

    /**
     * The clicked view is ignored; each click calls onTaskNameClicked from the state given at
     * construction.
     */
    override fun invoke(view: View) = uiState.onTaskNameClicked.invoke()
}
