/*
 * A data-free RateTipEvents subtype; every reference shares this single object instance.
 */
package com.norrino.consumer.projectsredesign.rateandtip

object StarRatingRequired : RateTipEvents()
