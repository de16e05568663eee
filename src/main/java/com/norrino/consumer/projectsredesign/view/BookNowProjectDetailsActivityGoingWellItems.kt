/*
 * Builds the item list for a bottom sheet dialog. The dialog argument is unused, and the result is
 * always an empty list.
 */
package com.norrino.consumer.projectsredesign.view

import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem

private object BookNowProjectDetailsActivityGoingWellItems : (ListBottomSheetDialog) -> List<ListBottomSheetItem> {
    override fun invoke(dialog: ListBottomSheetDialog): List<ListBottomSheetItem> = emptyList()
}
