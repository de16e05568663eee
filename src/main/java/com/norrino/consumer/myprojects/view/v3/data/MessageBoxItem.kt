/*
 * Holds what a project message box shows: a title made of spans, optional body text, an avatar
 * given as a string or a resource id, avatar and arrow flags, a background color resource and an
 * optional action.
 */
package com.norrino.consumer.myprojects.view.v3.data

import com.norrino.consumer.R
import com.norrino.consumer.myprojects.view.v3.CallToAction
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan

data class MessageBoxItem (
    val title: List<SubSpan>? = null,
    val contentStringValue: String? = null,
    val avatar: String? = null,
    val avatarResourceIdTop: Int? = null,
    val showAvatar: Boolean = true,
    val showArrow: Boolean = false,
    val color: Int = R.color.background_highlight_2_light,
    val actionCTA: CallToAction? = null
) {

    /**
     * Each action carries the string resource used as its button label.
     */
    enum class MessageCTA(val textRes: Int) {
        SEND_PAYMENT(R.string.my_projects_send_payment),
        RATE_AND_TIP(R.string.handy_booking_rating_tipping_cta),
        REVIEW_RESCHEDULE_REQUEST(R.string.handy_booking_review_reschedule_request),
        BOOK_AGAIN(R.string.book_again),
        PHOTOS_AND_NOTES(R.string.my_projects_photos_or_notes_action)
    }
}
