/*
 * Maps each progress state that Gson reads to a string resource for display, and isValid sets
 * UNKNOWN apart from every other state.
 */
package com.norrino.consumer.projectsredesign.model

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.norrino.consumer.R

enum class ProgressState(@StringRes val resourceId: Int) {
    @SerializedName("Booked")
    BOOKED(R.string.progress_state_booked),

    @SerializedName("ProAssigned")
    PRO_ASSIGNED(R.string.progress_state_pro_assigned),

    @SerializedName("OnTheWay")
    ON_THE_WAY(R.string.progress_state_on_the_way),

    @SerializedName("Started")
    STARTED(R.string.progress_state_started),

    @SerializedName("StartedNoProCta")
    STARTED_NO_PRO_CTA(R.string.progress_state_no_pro_cta),

    @SerializedName("Done")
    DONE(R.string.progress_state_done),

    /**
     * There is no SerializedName here, so Gson matches on the constant's own name, CANCELLED.
     */
    CANCELLED(R.string.canceled),

    UNKNOWN(R.string.empty_state_message);

    /**
     * Returns true for every constant except UNKNOWN, including CANCELLED.
     */
    fun isValid(): Boolean = this != UNKNOWN
}
