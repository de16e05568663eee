package com.norrino.consumer.entity.directory

import java.io.Serializable

/** One pro in a directory listing page. */
data class DirectoryServiceProvider(
    val spId: Long = 0,
    val companyName: String? = null,
    val companyDescription: String? = null,
    val compositeRating: Double = 0.0,
    val totalReviews: Int = 0,
    val xmPhoneNumber: String? = null,
    val dirPhoneNumber: String? = null,
) : Serializable
