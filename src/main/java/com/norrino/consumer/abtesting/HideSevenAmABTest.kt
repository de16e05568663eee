/*
 * Split test given only its key; other settings stay at defaults.
 */
package com.norrino.consumer.abtesting

object HideSevenAmABTest : SplitABTest(key = "homeowner_pb_hide_seven_am_time_slot_mobile")
