package com.norrino.consumer.handy.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** An action the customer may take on the booking, and whether it is open to them now. */
@Parcelize
data class FeatureDto(
    val name: String? = null,
    val enabled: Boolean = false,
) : Parcelable {

    @IgnoredOnParcel
    val isUnassignPro: Boolean
        get() = name == UNASSIGN_PRO

    companion object {
        const val UNASSIGN_PRO = "unassign_pro"
    }
}
