/*
 * Key-only split test: not anonymous-specific, default false, no Flutter flag.
 */
package com.norrino.consumer.abtesting

object FavoritePro : SplitABTest(key = "homeowner_pb_favorite_pro_mobile")
