/*
 * Immutable display state for one pro's entry. It holds identity, rating, review count, optional
 * messages and overview, and four call-to-action slots that default to NONE. Each ProCTA and
 * ContactProCTA constant carries the string resource used as its label.
 */
package com.norrino.consumer.projectsredesign.view

import android.text.SpannedString
import androidx.annotation.StringRes
import com.norrino.consumer.R

data class ProItemUIState(
    val proId: Long,
    val name: String,
    val rating: Float,
    val numberOfReviews: Int,
    val isPartOfIB: Boolean,
    val ibAppointementMessage: SpannedString?,
    val companyOverview: String?,
    val quoteRequestedLabelVisible: Boolean,
    val hollowCta1: ProCTA = ProCTA.NONE,
    val hollowCta2: ProCTA = ProCTA.NONE,
    val primaryCta1: ProCTA = ProCTA.NONE,
    val primaryCta2: ProCTA = ProCTA.NONE,
    val olProMessage: String,
    val amountDue: String?
) {

    enum class ProCTA(@StringRes val textRes: Int) {
        CONTACT_PRO(R.string.contact_button),
        REQUEST_QUOTE_FROM_PRO(R.string.request_quote),
        WRITE_REVIEW(R.string.write_review),
        /**
         * Carries 0 instead of a string resource, so it has no label text of its own.
         */
        PRO_PROFILE(0),
        COMBINE_RESULTS(R.string.combined_results_enum_string),
        NONE(R.string.none_pro_cta);

        /**
         * NONE keeps a label resource but is the only constant reported as hidden.
         */
        fun isVisible(): Boolean = this != NONE
    }

    enum class ContactProCTA(@StringRes val textRes: Int) {
        CALL(R.string.call),
        SEND_MESSAGE(R.string.send_a_message),
        VIEW_PROFILE(R.string.project_details_cta_view_profile),
        TEXT(R.string.text),
        MESSAGE(R.string.message)
    }

    /**
     * Computed once at construction. For example, null, "" or "  " give false, while "12.00" gives
     * true.
     */
    val paymentSectionVisible: Boolean = amountDue.isNullOrBlank().not()
}
