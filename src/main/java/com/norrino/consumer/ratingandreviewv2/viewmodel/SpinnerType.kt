/*
 * Pairs each spinner kind with the string resource id of its label.
 */
package com.norrino.consumer.ratingandreviewv2.viewmodel

import com.norrino.consumer.R

enum class SpinnerType(val value: Int) {
    LOADING(R.string.loading),
    SAVING_DRAFT(R.string.saving_your_draft),
    /**
     * Zero is Android's null resource id, so this kind has no label text.
     */
    BUTTON_SPINNER(0),
    UPDATE_REVIEW(R.string.updating_review)
}
