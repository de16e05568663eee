/*
 * Defines the contract between the review screen and its presenter. IntentData has two review
 * shapes: Hired carries a rating and a status string, and NotHired carries reasons. Both expose
 * IDs through LoggerParams for the analytics maps. Presenter adds two click callbacks to
 * ViewPresenter, and View lists the setters and actions the presenter drives.
 */
package com.norrino.consumer.ratingandreview.presenter.yourreview

import com.norrino.consumer.mvp.ViewPresenter

interface YourReviewContract {

    sealed class IntentData : LoggerParams {
        abstract val spName: String
        abstract val comment: String

        data class Hired(
            override val consumerId: Long,
            override val spId: Long,
            override val spName: String,
            override val comment: String,
            val rating: Double,
            val status: String) : IntentData()

        data class NotHired(
            override val consumerId: Long,
            override val spId: Long,
            override val spName: String,
            override val comment: String,
            val reasons: List<String> ) : IntentData()
    }

    interface Presenter : ViewPresenter {
        fun onReviewStatusInfoClicked()
        fun onCallObriDexClicked()
    }

    interface View {
        fun setProName(proName: String)
        fun setComment(comment: String)
        fun hideComment()
        fun setRating(rating: Double)
        fun hideRating()
        /**
         * The status is a string resource id, not display text.
         */
        fun setStatusText(status: Int)
        fun showStatusInfoDialog()
        fun call(phoneNumberRes: Int)
    }

    interface LoggerParams {
        val consumerId: Long
        val spId: Long
    }
}
