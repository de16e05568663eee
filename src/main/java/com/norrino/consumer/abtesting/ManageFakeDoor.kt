/*
 * Defined by key alone, keeping the default SplitABTest settings.
 */
package com.norrino.consumer.abtesting

object ManageFakeDoor : SplitABTest(key = "homeowner_pb_manage_booking_fake_door_mobile")
