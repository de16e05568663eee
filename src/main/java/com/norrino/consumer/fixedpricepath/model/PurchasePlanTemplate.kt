/*
 * Holds a purchase plan template id, read by Gson from "plan_template_id" and passed between
 * Android components as a Parcelable.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchasePlanTemplate(
    @SerializedName("plan_template_id")
    val planTemplateId: Int
) : Parcelable
