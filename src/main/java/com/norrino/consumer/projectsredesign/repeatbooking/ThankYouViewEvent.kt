/*
 * One-off events the thank-you view model sends to its fragment.
 */
package com.norrino.consumer.projectsredesign.repeatbooking

sealed class ThankYouViewEvent {
    data class AnimationComplete(val externalBookingId: String) : ThankYouViewEvent()
}
