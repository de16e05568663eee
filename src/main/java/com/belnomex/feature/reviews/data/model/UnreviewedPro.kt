package com.belnomex.feature.reviews.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The pro a review is written for, passed to the form as its navigation argument. taskOid and
 * wasHired are null when the form must ask for them.
 */
@Parcelize
data class UnreviewedPro(
    val spId: String,
    val srOid: String,
    val taskOid: String?,
    val wasHired: Boolean?,
    val proName: String,
    val address: String?,
    val avatarUrl: String?
) : Parcelable
