/*
 * Bundles a provider's name, review categories and rating types for writing reviews.
 */
package com.norrino.consumer.ratingandreview.model

data class WriteReviewTemplate(val serviceProviderName:String,val serviceProviderCategories: List<ReviewCategory>, val reviewRatingTypes: List<Rating>)
