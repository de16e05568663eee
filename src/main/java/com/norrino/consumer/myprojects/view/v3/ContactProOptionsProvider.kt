/*
 * Supplies the bottom-sheet items carried by a ShowContactPro event and ignores the dialog
 * argument.
 */
package com.norrino.consumer.myprojects.view.v3

import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem

/** Returns options from (event as MyProjectsEvent.ShowContactPro).options. */
private class ContactProOptionsProvider(private val event: MyProjectsEvent) : (ListBottomSheetDialog) -> List<ListBottomSheetItem> {
    /**
     * The cast throws ClassCastException when the event is any other MyProjectsEvent subtype.
     */
    override fun invoke(it: ListBottomSheetDialog) = (event as MyProjectsEvent.ShowContactPro).options
}
