/*
 * Row model for a pro the user can pay, read by Gson from the listed JSON keys, with helpers for
 * text filtering and date display; only enabled can change after creation.
 */
package com.norrino.consumer.payment.sendpayment

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.extensions.format
import java.util.Date

data class ProViewModel(
    @SerializedName("leadId")
    val leadId: Long?,

    @SerializedName("spId")
    val spId: Long,

    @SerializedName("srOid")
    val srOid: Long?,

    @SerializedName("businessName")
    val businessName: String?,

    @SerializedName("taskOid")
    val taskOid: Long?,

    @SerializedName("taskDescription")
    val taskDescription: String?,

    @SerializedName("createDate")
    val createDate: Date?,

    var enabled: Boolean,

    val leadType: String?
) {
    /**
     * Case-insensitive match against the business name or the task description. A null field
     * counts as no match, and empty text matches any non-null field.
     */
    fun search(text: String): Boolean {
        return (businessName?.contains(text, true) ?: false) ||
                (taskDescription?.contains(text, true) ?: false)
    }

    /**
     * Recomputed on each read: null when createDate is null, otherwise the date passed with a
     * month/day/four-digit-year pattern to the format extension.
     */
    val date: String?
        get() = createDate?.format("MM/dd/yyyy")
}
