package com.norrino.consumer.projectsredesign.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the lowercase wire names below, and unmatched strings deserialize to null.
 */
enum class RescheduleStatus {
    @SerializedName("none")
    NONE,

    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("pending")
    PENDING,

    @SerializedName("rejected")
    REJECTED,

    @SerializedName("expired")
    EXPIRED,

    @SerializedName("cancelled")
    CANCELLED,

    @SerializedName("auto_accepted")
    AUTO_ACCEPTED
}
