package com.norrino.consumer.fixedpricepath.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Defines the field coverage availability for a given handyman-task/category
 * and the possible field options to allow user choosing
 *
 */
@Parcelize
data class HandyTaskCoverage(
        val covered: Boolean? = false,

        @SerializedName("user_offerings")
        var userOfferings: UserOfferings?
) : Parcelable
