package com.norrino.consumer.handy.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One invoice line. amount is the display text ("$123.45"), shown as the server sends it.
 */
@Parcelize
data class LineItemDTO(
    val label: String = "",
    val amount: String = "",
    val helpText: String? = null,
) : Parcelable {

    @IgnoredOnParcel
    val isTrustAndSupportFee: Boolean
        get() = label.equals("Trust & Support Fee", ignoreCase = true)
}
