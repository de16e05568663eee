/*
 * Invoking this function dismisses the one bottom sheet dialog it was built with. It keeps no
 * other state.
 */
package com.norrino.consumer.projectsredesign.view

import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog

private class BookNowProjectDetailsActivityChatWithSupportDismiss(
    private val dialog: ListBottomSheetDialog,
) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
