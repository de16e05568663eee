/*
 * Builds bottom sheet list items from screen data, turning each body section into an optional
 * title paragraph and an optional text paragraph.
 */
package com.norrino.consumer.fixedpricepath.payment

import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem

internal class VettedProsBottomSheetItems(
    private val data: SimpleScreenData,
) : Function1<ListBottomSheetDialog, List<ListBottomSheetItem>> {
    override fun invoke(dialog: ListBottomSheetDialog): List<ListBottomSheetItem> =
        mutableListOf<ListBottomSheetItem>().apply {
            // Sections keep their order, with the title before the content; a section with an
            // empty title and content "x" yields only ParagraphText("x").
            data.body.forEach { body ->
                if (body.title.isNotEmpty()) {
                    add(ListBottomSheetItem.ParagraphTitle(body.title))
                }
                if (body.content.isNotEmpty()) {
                    add(ListBottomSheetItem.ParagraphText(body.content))
                }
            }
        }
}
