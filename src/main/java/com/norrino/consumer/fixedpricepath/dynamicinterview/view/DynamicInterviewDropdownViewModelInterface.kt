package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The dropdown chooser of a dynamic interview question: its title, its choices with the chosen
 * one marked, and a Dismiss event carrying the choice the user picks.
 */
interface DynamicInterviewDropdownViewModelInterface {
    val uiState: StateFlow<DynamicInterviewDropdownState>
    val source: StateFlow<List<ListItem>>
    val events: SharedFlow<DynamicInterviewDropDownEvent>

    fun onViewCreated()

    fun onSelect(item: ListItem)
}
