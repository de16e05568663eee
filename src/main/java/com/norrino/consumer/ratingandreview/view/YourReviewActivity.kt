/*
 * Takes the review model from the launching intent, fills the screen in onCreate and reports page
 * and click events to the view model. The two companion builders are the way to start it: each
 * puts a Hired or NotHired model under the same extra key, and onCreate throws if that extra is
 * absent. The Hired branch shows the star rating and maps the status to one of three texts, while
 * NotHired hides the rating and folds the reasons into the comment text. Each click is reported to
 * the view model before the status dialog opens or the support number is dialled.
 */
package com.norrino.consumer.ratingandreview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ActivityYourReviewBinding
import com.norrino.consumer.ratingandreview.viewmodel.yourreview.YourReviewModel
import com.norrino.consumer.ratingandreview.viewmodel.yourreview.YourReviewViewModel
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.utility.ContactUtility
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a review the consumer wrote: the pro, the rating and status (hired) or the reasons
 * (not hired), and the comment, with the review-status explanation and a call to support.
 */
@AndroidEntryPoint
class YourReviewActivity : Hilt_YourReviewActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {

    /**
     * Resolved through the base class's default factory, which goes through Hilt.
     */
    private val viewModel: YourReviewViewModel by viewModels()
    /**
     * Bound in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityYourReviewBinding

    override fun getContentViewLayoutId(): Int = R.layout.activity_your_review

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the view hierarchy already set as content instead of inflating a new one, so the
        // layout must contain the activity_your_review_root view.
        binding = ActivityYourReviewBinding.bind(findViewById(R.id.activity_your_review_root))
        // Fails fast with no extra instead of showing an empty screen; intents built by the
        // companion functions always carry it.
        val data = intent.getParcelableExtra<YourReviewModel>(DATA)
            ?: throw NullPointerException("YourReviewModel required but not provided.")
        binding.yourReviewToolbar.setNavigationOnClickListener { finish() }
        binding.yourReviewProName.text = data.spName
        when (data) {
            is YourReviewModel.Hired -> {
                binding.yourReviewRating.isVisible = true
                // The Double rating is narrowed to Float for the rating bar, e.g. 4.5 becomes
                // 4.5f.
                binding.yourReviewRating.rating = data.rating.toFloat()
                showComment(data.comment)
                // Matched without case; any other status, empty included, shows as pending.
                binding.yourReviewStatus.setText(
                    when (data.status.lowercase()) {
                        "approved" -> R.string.approved_review
                        "declined" -> R.string.declined_review
                        else -> R.string.pending_review
                    }
                )
            }
            is YourReviewModel.NotHired -> {
                // Blank entries are dropped before joining: reasons "Price too high" and "" with
                // comment "Went elsewhere" give the two texts separated by a blank line, and
                // all-blank input gives an empty string, which hides the comment view.
                binding.yourReviewRating.isVisible = false
                // The reasons, one per paragraph, then the consumer's own words.
                showComment((data.reasons + data.comment).filter { it.isNotBlank() }.joinToString("\n\n"))
                binding.yourReviewStatus.setText(R.string.not_hired_review)
            }
        }
        // The dialog opens in both cases; the view model is only told whether this is a hired
        // review.
        binding.yourReviewStatusInfo.setOnClickListener {
            viewModel.onReviewStatusClick(data is YourReviewModel.Hired)
            ReviewStatusInfoDialog(this).show()
        }
        binding.yourReviewCall.setOnClickListener {
            viewModel.onReviewCallClick()
            // Dials the support number from the string resources, after the view model has been
            // notified.
            ContactUtility.call(getString(R.string.obridex_phone_number), this)
        }
        viewModel.onPageView(data)
    }

    /**
     * Blank text hides the view, but the text is still set, so the hidden view holds the blank
     * string.
     */
    private fun showComment(comment: String) {
        binding.yourReviewComment.isVisible = comment.isNotBlank()
        binding.yourReviewComment.text = comment
    }

    companion object {
        /**
         * One key for both builders and onCreate; either model type travels as the same parcelable
         * extra.
         */
        private const val DATA = "yourReviewData"

        /**
         * JvmOverloads gives Java callers a version without isAdBurn, which then defaults to
         * false.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntentForHired(
            context: Context,
            consumerId: Long,
            spId: Long,
            spName: String,
            comment: String,
            rating: Double,
            status: String,
            isAdBurn: Boolean = false,
        ): Intent = Intent(context, YourReviewActivity::class.java)
            .putExtra(DATA, YourReviewModel.Hired(consumerId, spId, spName, comment, rating, status, isAdBurn))

        /**
         * A not-hired model carries no rating or status; onCreate shows the not-hired status text
         * instead.
         */
        @JvmStatic
        fun createIntentForNotHired(
            context: Context,
            consumerId: Long,
            spId: Long,
            spName: String,
            comment: String,
            reasons: List<String>,
        ): Intent = Intent(context, YourReviewActivity::class.java)
            .putExtra(DATA, YourReviewModel.NotHired(consumerId, spId, spName, comment, reasons))
    }
}
