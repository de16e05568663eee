/*
 * Models each kind of row a list bottom sheet can show as a subclass of one sealed type, so an
 * exhaustive when must handle every variant; clickable variants carry their own callback.
 */
package com.norrino.consumer.common.listbottomsheet

import com.norrino.consumer.R

sealed class ListBottomSheetItem {

    /**
     * Data-class equality includes the onClicked lambda, so two items with equal text but
     * different lambda instances compare unequal.
     */
    data class SimpleText(
        val text: String,
        val onClicked: () -> Unit
    ) : ListBottomSheetItem()

    data class SecondaryGrayButton(
        val text: Int,
        val drawableStart: Int = 0,
        val drawableEnd: Int = 0,
        val textStyle: Int? = null,
        val paddingStart: Int = 0,
        val paddingEnd: Int = 0,
        val onClickListener: () -> Unit
    ) : ListBottomSheetItem()

    data class SpinnerPrimaryButton(
        val text: Int,
        val onClickListener: () -> Unit
    ) : ListBottomSheetItem()

    data class TextBody(
        val text: CharSequence
    ) : ListBottomSheetItem()

    data class SuccessHeader(
        val text: String
    ) : ListBottomSheetItem()

    /**
     * textColor defaults to R.color.red_300 when none is given.
     */
    data class TertiaryButton(
        val text: Int,
        val textColor: Int = R.color.red_300,
        val textStyle: Int? = null,
        val onClickListener: () -> Unit
    ) : ListBottomSheetItem()

    data class Tag(
        val text: Int
    ) : ListBottomSheetItem()

    /**
     * isSelected is mutable yet part of equals and hashCode; the callback receives this card
     * itself.
     */
    data class ProProfileCard(
        val proName: String? = null,
        val starRating: Float,
        val numberOfReviews: Int,
        var isSelected: Boolean = false,
        val onClickListener: (ProProfileCard) -> Unit) : ListBottomSheetItem()

    /**
     * Unlike ProProfileCard, the callback takes no argument.
     */
    data class ProProfileCardV2(
        val proName: String? = null,
        val starRating: Float,
        val numberOfReviews: Int,
        var isSelected: Boolean = false,
        val onClickListener: () -> Unit) : ListBottomSheetItem()
}
