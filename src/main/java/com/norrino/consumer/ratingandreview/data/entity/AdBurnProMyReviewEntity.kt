package com.norrino.consumer.ratingandreview.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.Category
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.Media
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.MemberLight
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.Rating
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.ReviewText
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.ServiceProviderLight

/**
 * When inserted with a reviewId of 0, Room assigns a new id. Room can store the nested objects and
 * lists only through registered type converters.
 */
@Entity(tableName = "ad_borne_review")
data class AdBurnProMyReviewEntity(@PrimaryKey(autoGenerate = true) val reviewId: Long,
                                   val member: MemberLight?,
                                   val serviceProvider: ServiceProviderLight,
                                   val descriptionOfWork: ReviewText?,
                                   val text: ReviewText?,
                                   val willHireAgain: Boolean,
                                   val workCompleted: Boolean,
                                   val reportDate: String,
                                   val dateOfService: String?,
                                   val costOfService: String?,
                                   val status: String,
                                   val ratings: List<Rating>,
                                   val categories: List<Category>,
                                   val medias: List<Media>
) {
}
