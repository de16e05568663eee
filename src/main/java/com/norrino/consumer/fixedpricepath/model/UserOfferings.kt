/*
 * Wraps an optional new-user offering, read by Gson from "new_user_offering" and parcelable
 * between Android components.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserOfferings(
    @SerializedName("new_user_offering")
    val newUserOffering: NewUserOffering?
) : Parcelable
