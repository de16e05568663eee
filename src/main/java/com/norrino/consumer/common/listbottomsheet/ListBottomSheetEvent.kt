package com.norrino.consumer.common.listbottomsheet

/**
 * What the list bottom sheet's view model asks its dialog to do.
 */
sealed class ListBottomSheetEvent {
    object Dismiss : ListBottomSheetEvent()

    data class UpdateList(val items: List<ListBottomSheetItem>) : ListBottomSheetEvent()
}
