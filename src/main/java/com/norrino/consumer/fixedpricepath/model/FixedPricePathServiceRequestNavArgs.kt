/*
 * Bundles a service request id and a task id as one Parcelable value.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FixedPricePathServiceRequestNavArgs(val srOId: Long, val taskOId: Long) : Parcelable
