/*
 * Maps a row of the Room table my_review to a data class, and turns it back into the server model.
 * toMyReviewsResponse copies the plain columns across one by one. It parses the four JSON-text
 * columns with a Gson built with the app's converters. Null or empty text skips parsing: the two
 * phone and url fields become null and the other two are left untouched.
 */
package com.norrino.consumer.ratingandreview.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.persistence.converter.GSONConverters

/**
 * A review the consumer wrote, as cached in my_review. The pro's profile url and phone, the
 * not-hired reasons and the additional properties are stored as JSON text ("" for none).
 */
@Entity(tableName = "my_review")
data class MyReviewEntity(
    @PrimaryKey @ColumnInfo(name = "rating_id") val ratingId: Int,
    @ColumnInfo(name = "sr_oid") val srOid: Long?,
    @ColumnInfo(name = "sp_id") val spId: Long?,
    @ColumnInfo(name = "task_oid") val taskOid: Int?,
    @ColumnInfo(name = "sp_business_name") val spBusinessName: String?,
    @ColumnInfo(name = "sp_profile_url") val spProfileUrl: String?,
    @ColumnInfo(name = "sp_contact_phone_number") val spContactPhoneNumber: String?,
    @ColumnInfo(name = "task_description") val taskDescription: String?,
    @ColumnInfo(name = "review_comment") val reviewComment: String?,
    @ColumnInfo(name = "rating") val rating: Double?,
    @ColumnInfo(name = "review_date") val reviewDate: String?,
    @ColumnInfo(name = "review_status") val reviewStatus: String?,
    @ColumnInfo(name = "review_sub_status") val reviewSubStatus: String?,
    @ColumnInfo(name = "rating_relationship") val ratingRelationship: String?,
    @ColumnInfo(name = "helpful_count") val helpfulCount: Int?,
    @ColumnInfo(name = "feedback_count") val feedbackCount: Int?,
    @ColumnInfo(name = "not_hired_reasons") val notHiredReasons: String?,
    @ColumnInfo(name = "additional_properties") val additionalProperties: String?,
)

/** The cached review back in the form the server sends it. */
fun MyReviewEntity.toMyReviewsResponse(): MyReviewsResponse {
    /**
     * A fresh Gson is built on every call, so converting many rows builds one each time.
     */
    val gson = GSONConverters.buildGSONWithConverters()
    return MyReviewsResponse().also {
        it.ratingId = ratingId
        it.srOid = srOid
        it.spId = spId
        it.taskOid = taskOid
        it.spBusinessName = spBusinessName
        // Parsing into Any yields whatever Gson makes of the JSON, such as a String, a number, a
        // map or a list, not a typed object.
        it.spProfileUrl = spProfileUrl?.takeIf { json -> json.isNotEmpty() }?.let { json -> gson.fromJson(json, Any::class.java) }
        it.spContactPhoneNumber =
            spContactPhoneNumber?.takeIf { json -> json.isNotEmpty() }?.let { json -> gson.fromJson(json, Any::class.java) }
        it.taskDescription = taskDescription
        it.reviewComment = reviewComment
        it.rating = rating
        it.reviewDate = reviewDate
        it.reviewStatus = reviewStatus
        it.reviewSubStatus = reviewSubStatus
        it.ratingRelationship = ratingRelationship
        it.helpfulCount = helpfulCount
        it.feedbackCount = feedbackCount
        // The TypeToken keeps the element type, so the list comes back as ArrayList<String>. Empty
        // text leaves notHiredReasons as a fresh MyReviewsResponse has it.
        notHiredReasons?.takeIf { json -> json.isNotEmpty() }?.let { json ->
            it.notHiredReasons = gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
        }
        // The whole parsed map is passed to setAdditionalProperty in one call. Empty text skips
        // the call entirely.
        additionalProperties?.takeIf { json -> json.isNotEmpty() }?.let { json ->
            it.setAdditionalProperty(gson.fromJson(json, object : TypeToken<Map<String, Any>>() {}.type))
        }
    }
}
