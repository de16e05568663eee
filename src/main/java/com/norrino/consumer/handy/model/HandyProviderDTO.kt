package com.norrino.consumer.handy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The pro assigned to a booking, as the booking details carry it. */
@Parcelize
data class HandyProviderDTO(
    val id: Long? = null,
    val externalId: String? = null,
    val name: String? = null,
    val phoneNumber: String? = null,
    val bookNowPhoneNumber: String? = null,
    val profilePhoto: String? = null,
    val averageRating: Float? = null,
    val totalRatings: Int? = null,
    val customerPreference: Preference? = null,
) : Parcelable
