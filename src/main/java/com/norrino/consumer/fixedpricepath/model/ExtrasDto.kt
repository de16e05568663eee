/*
 * Describes one extra with category, fee, hours and names; every field defaults to null, so an
 * empty instance is valid.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; Gson reads machineName from the machine_name key.
 */
@Parcelize
data class ExtrasDto(
    val category: String? = null,
    val fee: Double? = null,
    val hrs: Double? = null,
    @SerializedName("machine_name")
    val machineName: String? = null,
    val name: String? = null
) : Parcelable
