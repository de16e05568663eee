/*
 * Holds a tip in cents and a star count, with no validation here.
 */
package com.norrino.consumer.projectsredesign.rateandtip

data class RatingAndTipAmount(val tipInCents: Int, val stars: Int)
