/*
 * Holds the rental estimate nested in a property valuation, reusing the keys zestimate, upper and
 * lower for the value and bounds.
 */
package com.norrino.consumer.homehub.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class RentalValueInfo(
        @SerializedName("zestimate")
        val rentalValue: Long,
        @SerializedName("upper")
        val rentalUpperValue: Long,
        @SerializedName("lower")
        val rentalLowerValue: Long,
        val date: Date
)
