/*
 * Immutable value pairing one project's display fields with its source ServiceRequest, which can
 * be passed between Android components as a Parcelable.
 */
package com.norrino.consumer.myprojects.model

import android.os.Parcelable

import com.norrino.consumer.entity.ServiceRequest

import kotlinx.android.parcel.Parcelize

import java.util.Date

@Parcelize
data class MyProjectsProjectViewObject(
    val srOid: Long,
    val taskName: String,
    val serviceRequestAddress: MyProjectsAddress?,
    val submittedDate: Date,
    val projectStatus: MyProjectsProjectStatus,
    val callToAction: MyProjectsCallToAction?,
    val serviceRequest: ServiceRequest
) : Parcelable
