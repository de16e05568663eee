/*
 * Defines the Room row for a stored ad-burn-pro review, with one row per review keyed by
 * review_id. The member, the two texts, the service date and the cost may be null, while the
 * provider, the report date, the status and the three lists must be present. Room can persist the
 * model-typed and list fields only through type converters on the database. Properties without a
 * ColumnInfo name use their own names as columns.
 */
package com.norrino.consumer.ratingandreview.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.Category
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.Media
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.MemberLight
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.Rating
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.ReviewText
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.ServiceProviderLight

/**
 * With autoGenerate, inserting a reviewId of 0 lets SQLite assign a new id. Any other value is
 * kept, and under the DAO's REPLACE strategy it overwrites the row that has that id.
 */
@Entity(tableName = "ad_burn_pro_my_review")
data class AdBurnProMyReviewEntity(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "review_id") val reviewId: Long,
                                   val member: MemberLight?,
                                   @ColumnInfo(name = "service_provider") val serviceProvider: ServiceProviderLight,
                                   @ColumnInfo(name = "description_of_work") val descriptionOfWork: ReviewText?,
                                   val text: ReviewText?,
                                   @ColumnInfo(name = "will_hire_again") val willHireAgain: Boolean,
                                   @ColumnInfo(name = "work_completed") val workCompleted: Boolean,
                                   @ColumnInfo(name = "report_date") val reportDate: String,
                                   @ColumnInfo(name = "date_of_service") val dateOfService: String?,
                                   @ColumnInfo(name = "cost_of_service") val costOfService: String?,
                                   val status: String,
                                   val ratings: List<Rating>,
                                   val categories: List<Category>,
                                   val medias: List<Media>
) {
}
