/*
 * Plain value holder for one pro: id, name, rating figures, and account and status flags.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

data class TinderListPro(
    val spId: Long,
    val name:String,
    val compositeRating:Float,
    val ratingCount:Int,
    val corporateAccount:Boolean,
    val hasConsumerTakenAction:Boolean,
    val potLeadStatus:String
)
