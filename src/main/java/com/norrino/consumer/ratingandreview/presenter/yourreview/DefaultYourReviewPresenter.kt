/*
 * Fills a review screen from launch data and logs analytics for it. When the view is created, it
 * logs a page view labelled by whether the data is Hired or NotHired, then pushes the name,
 * rating, comment and status text to the view. Each click handler logs an event before asking the
 * view to show a dialog or place a call.
 */
package com.norrino.consumer.ratingandreview.presenter.yourreview

import com.norrino.consumer.R
import com.norrino.library.logging.EventLogger

class DefaultYourReviewPresenter(
    private val view: YourReviewContract.View,
    private val data: YourReviewContract.IntentData,
    private val eventLogger: EventLogger
) : YourReviewContract.Presenter {

    override fun onViewCreated() {
        val isHired = data is YourReviewContract.IntentData.Hired
        eventLogger.onPageView(if (isHired) "Read Hired Review" else "Read Non-Hired Review",
                mapOf("consumerID" to data.consumerId, "SPID" to data.spId))

        if (data is YourReviewContract.IntentData.Hired) with(view) {
            setProName(data.spName)
            setRating(data.rating)
            // A blank or whitespace-only comment hides the comment area instead of showing empty
            // text.
            data.comment.takeUnless { it.isBlank() }?.let { setComment(it) } ?: hideComment()
            // The status match ignores case, and any other value, including an empty one, shows
            // the pending text.
            setStatusText(when (data.status.lowercase()) {
                "approved" -> R.string.approved_review
                "declined" -> R.string.declined_review
                else -> R.string.pending_review
            })
        }
        else if (data is YourReviewContract.IntentData.NotHired) {
            // Reasons are joined by blank lines, followed by the free-text comment
            val reason = data.reasons.fold("") { acc, next -> acc.trim() + "\n\n" + next }.trim()
            // Example: reasons [A, B] fold to "A\n\nB", and comment C then gives "A\n\nB\n\nC".
            // With no reasons, the leading blank lines are trimmed away.
            val comment = "$reason\n\n${data.comment}".trim()

            with (view) {
                setProName(data.spName)
                hideRating()
                comment.takeUnless { it.isBlank() }?.let { setComment(it) } ?: hideComment()
                setStatusText(R.string.not_hired_review)
            }
        }
    }

    override fun onViewDestroyed() {

    }

    override fun onReviewStatusInfoClicked() {
        val isHired = data is YourReviewContract.IntentData.Hired
        eventLogger.event(if (isHired) "Read Hired Review_Status Tool Tip Tap" else "Read Non-Hired Review_Status Tool Tip Tap")
        view.showStatusInfoDialog()
    }

    override fun onCallObriDexClicked() {
        eventLogger.event("Reviews Call ObriDex")
        view.call(R.string.obridex_phone_number)
    }
}
