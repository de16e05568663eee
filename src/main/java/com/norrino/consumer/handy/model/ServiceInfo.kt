/*
 * Parcelable task record where only taskOid and taskName are required; the description and both
 * lists default to null.
 */
package com.norrino.consumer.handy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceInfo(
    val taskOid: Long,
    val taskName: String,
    val taskDescription: String? = null,
    val additionalServices: List<String>? = null,
    val routine: List<String>? = null
) : Parcelable
