/*
 * Supplies the item list for a bottom sheet dialog. It ignores the dialog argument and always
 * returns an empty list.
 */
package com.norrino.consumer.projectsredesign.view

import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem

private object BookNowProjectDetailsActivityChatWithSupportItems : (ListBottomSheetDialog) -> List<ListBottomSheetItem> {
    override fun invoke(dialog: ListBottomSheetDialog): List<ListBottomSheetItem> = emptyList()
}
