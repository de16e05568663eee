/*
 * Holds the display data of one pro in the My Pros list. This includes which two buttons the card
 * shows and which entries its overflow sheet can offer, each entry carrying a string resource.
 */
package com.norrino.consumer.mypros.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norrino.consumer.R
import com.norrino.consumer.common.statustag.StatusTag

/** One pro card of the My Pros list, with its two call-to-action buttons. */
data class ProAdapterItemState(
    val proId: Long,
    val proImageUrl: String,
    val statusTag: StatusTag?,
    val spName: String,
    val description: String,
    val rating: Float,
    val ratingCnt: Int,
    val disclaimerText: String?,
    val cta1: ProCTA,
    val cta2: ProCTA,
    val lastProjectName: String?,
    val lastProjectDate: String?,
    val favorite: Favorite,
    @DrawableRes val proImagePlaceholderResId: Int
) {
    /** A card button; NONE hides it. */
    enum class ProCTA(@StringRes val textRes: Int) {
        BOOK_AGAIN(R.string.my_pros_cta_book_again),
        PAY(R.string.my_pros_cta_pay),
        MANAGE_PROJECT(R.string.my_pros_cta_manage_project),
        /**
         * NONE holds 0 instead of a string resource, so callers must test for NONE before
         * resolving textRes.
         */
        NONE(0)
    }

    /** An entry of a pro's overflow sheet. */
    enum class BottomSheetCTA(@StringRes val textRes: Int) {
        SEND_MESSAGE(R.string.my_pros_sheet_send_message),
        CANT_MESSAGE_THIS_PRO(R.string.my_pros_sheet_cant_message),
        RATE_AND_TIP(R.string.my_pros_sheet_rate_and_tip),
        SEE_PROJECTS(R.string.my_pros_sheet_see_projects),
        SEE_PROJECT_DETAILS(R.string.my_pros_sheet_see_project_details),
        CALL(R.string.my_pros_sheet_call),
        SEE_PROFILE(R.string.my_pros_sheet_see_profile),
        /**
         * Same rule as ProCTA.NONE: its textRes is 0 and names no string.
         */
        NONE(0)
    }
}
