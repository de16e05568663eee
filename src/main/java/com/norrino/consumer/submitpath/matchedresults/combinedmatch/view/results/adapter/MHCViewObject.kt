package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter

/**
 * The managed home care card: its pro's name and ratings, and whether the book button is the
 * orange one.
 */
data class MHCViewObject(
    val spId: Long,
    val spName: String,
    val compositeRating: Float,
    val ratingCount: Int,
    val showOrangeButton: Boolean
) : CombinedMatchAdapterPro()
