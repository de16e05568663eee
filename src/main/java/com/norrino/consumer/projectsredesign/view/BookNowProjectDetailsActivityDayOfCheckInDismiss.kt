/*
 * Invoking this function dismisses the bottom sheet dialog that was passed at construction.
 */
package com.norrino.consumer.projectsredesign.view

import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog

private class BookNowProjectDetailsActivityDayOfCheckInDismiss(
    private val dialog: ListBottomSheetDialog,
) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
