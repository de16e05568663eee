/*
 * Sealed root for manage-booking events; its body declares no members.
 */
package com.norrino.consumer.handy.view.managebooking

sealed class ManageBookingEvent {
}
