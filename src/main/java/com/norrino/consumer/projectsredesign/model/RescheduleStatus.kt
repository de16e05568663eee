/*
 * Lists reschedule statuses, each bound by SerializedName to the lowercase snake_case string that
 * Gson reads and writes.
 */
package com.norrino.consumer.projectsredesign.model

import com.google.gson.annotations.SerializedName

/**
 * Every constant carries a SerializedName, so renaming a constant leaves its JSON value unchanged.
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
    AUTO_ACCEPTED,

    @SerializedName("requested")
    REQUESTED,

    @SerializedName("declined")
    DECLINED,

    @SerializedName("proposed_by_consumer_app")
    PROPOSED_BY_CONSUMER_APP,

    @SerializedName("contacted_consumer")
    CONTACTED_CONSUMER
}
