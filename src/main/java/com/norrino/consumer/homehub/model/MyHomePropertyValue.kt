/*
 * Holds a property valuation parsed by Gson; the JSON keys zestimate, upper and lower fill the
 * estimate and its bounds, with a nested rental estimate.
 */
package com.norrino.consumer.homehub.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class MyHomePropertyValue(
        val address: String,
        @SerializedName("zestimate")
        val propertyValue: Long,
        @SerializedName("upper")
        val upperValue: Long,
        @SerializedName("lower")
        val lowerValue: Long,
        val date: Date,
        @SerializedName("rental")
        val rentalInfo: RentalValueInfo,
        val zillowUrl: String
)
