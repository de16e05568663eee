package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DynamicInterviewDropdownViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel(), DynamicInterviewDropdownViewModelInterface {

    private val args = DynamicInterviewDropdownFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _uiState = MutableStateFlow(DynamicInterviewDropdownState(args.questionTitle))
    private val _source = MutableStateFlow<List<ListItem>>(emptyList())
    private val _events = MutableSharedFlow<DynamicInterviewDropDownEvent>()

    override val uiState: StateFlow<DynamicInterviewDropdownState>
        get() = _uiState

    override val source: StateFlow<List<ListItem>>
        get() = _source

    override val events: SharedFlow<DynamicInterviewDropDownEvent>
        get() = _events

    /**
     * Lists the question's choices, the currently chosen one marked. Without a dropdown in the
     * arguments the list stays empty.
     */
    override fun onViewCreated() {
        val dropDown = args.dropDown ?: return
        _source.value = dropDown.choices.map { ListItem(it, it == dropDown.selectedValue) }
    }

    /**
     * Marks the tapped choice and hands it back with the question id, which closes the chooser.
     */
    override fun onSelect(item: ListItem) {
        _source.value = _source.value.map { it.copy(isSelected = it.choice == item.choice) }
        viewModelScope.launch {
            _events.emit(DynamicInterviewDropDownEvent.Dismiss(args.questionId, item.choice))
        }
    }
}
