/*
 * One constant per kind of list bottom sheet row, such as simple text, buttons, pro profile cards
 * and tags.
 */
package com.norrino.consumer.common.listbottomsheet

enum class ListBottomSheetViewType {
    VIEW_TYPE_SIMPLE_TEXT,
    VIEW_TYPE_PRO_PROFILE_CARD,
    VIEW_TYPE_SIMPLE_SPINNER_PRIMARY_BUTTON,
    VIEW_TYPE_SIMPLE_SECONDARY_GRAY_BUTTON,
    VIEW_TYPE_TEXT_BODY,
    VIEW_TYPE_PRO_PROFILE_CARD_V2,
    VIEW_TYPE_SUCCESS_HEADER,
    VIEW_TYPE_TERTIARY_BUTTON,
    VIEW_TYPE_TAG
}
