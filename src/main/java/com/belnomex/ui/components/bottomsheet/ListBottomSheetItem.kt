package com.belnomex.ui.components.bottomsheet

import android.widget.RadioButton

/**
 * Rows of a ListBottomSheetDialog. id identifies a row across list updates.
 */
sealed class ListBottomSheetItem(val id: String) {

    data class SimpleText(
        val text: String,
        val onClick: () -> Unit,
    ) : ListBottomSheetItem(text)

    data class ParagraphTitle(val text: String) : ListBottomSheetItem(text)

    data class ParagraphText(val text: String) : ListBottomSheetItem(text)

    /**
     * A group of radio buttons with a confirming button; its row comes from an adapter delegate.
     */
    data class SimpleRadioButton(
        val radioButtons: List<RadioButton>,
        val onTapped: () -> Unit,
        val onButtonClick: () -> Unit,
    ) : ListBottomSheetItem(radioButtons.joinToString { it.text })
}
