/*
 * Holds a list bottom sheet's state: header, rows and item decoration as state flows, plus a
 * shared flow of one-off events for list updates and dismiss requests. configure sets the header,
 * rows, auto-dismiss flag and dismiss callback together. Its defaults turn auto-dismiss on, while
 * the field itself starts false. onItemClicked emits Dismiss only when autoDismiss is set, and
 * onDismiss runs the caller's dismissed callback.
 */
package com.norrino.consumer.common.listbottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.common.recyclerview.CustomItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ListBottomSheetViewModel @Inject constructor() : ViewModel() {

    /**
     * With no replay buffer, an event emitted while nothing collects is lost, not queued.
     */
    private val _events = MutableSharedFlow<ListBottomSheetEvent>()
    private val _itemsFlow = MutableStateFlow<List<ListBottomSheetItem>>(mutableListOf())
    private val _headerTextFlow = MutableStateFlow(ListBottomSheetHeader())
    /**
     * Starts with a default decoration, so observers have a value before updateItemDecoration
     * runs.
     */
    private val _itemDecorationFlow =
        MutableStateFlow<RecyclerView.ItemDecoration>(CustomItemDecoration())

    val events: SharedFlow<ListBottomSheetEvent> = _events.asSharedFlow()
    val itemsFlow: StateFlow<List<ListBottomSheetItem>> = _itemsFlow.asStateFlow()
    val headerTextFlow: StateFlow<ListBottomSheetHeader> = _headerTextFlow.asStateFlow()
    val itemDecorationFlow: StateFlow<RecyclerView.ItemDecoration> = _itemDecorationFlow.asStateFlow()

    /**
     * Stays false until configure runs, so clicks before that never request a dismiss.
     */
    var autoDismiss: Boolean = false
    var dismissed: () -> Unit = { }

    fun configure(
        headerText: String?,
        headerSingleLine: Boolean = true,
        items: List<ListBottomSheetItem>,
        autoDismiss: Boolean = true,
        dismissed: () -> Unit = { }
    ) {
        _headerTextFlow.value = ListBottomSheetHeader(headerText, headerSingleLine)
        _itemsFlow.value = items
        this.autoDismiss = autoDismiss
        this.dismissed = dismissed
    }

    /**
     * Written to itemsFlow as well as sent as an event, so a sheet that rebuilds its list on the
     * next start keeps the updated rows.
     */
    fun updateItems(items: List<ListBottomSheetItem>) {
        _itemsFlow.value = items
        sendEvent(ListBottomSheetEvent.UpdateList(items))
    }

    fun onDismiss() {
        dismissed.invoke()
    }

    fun onItemClicked() {
        if (autoDismiss) {
            sendEvent(ListBottomSheetEvent.Dismiss)
        }
    }

    fun updateItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        _itemDecorationFlow.value = itemDecoration
    }

    private fun sendEvent(event: ListBottomSheetEvent) {
        // emit suspends, so it runs in viewModelScope to keep callers non-suspending; pending
        // emissions are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _events.emit(event)
        }
    }
}
