/*
 * Fills a layout shown for a booking with no service provider yet, showing the service name, an
 * optional star rating and a no-pro message. bind returns at once when the booking already has a
 * provider id, so the views keep whatever state they had before. Otherwise it sets the service
 * name, passes the rating data to setRatingBar, and shows the no-pro message only when the booking
 * is not a pre-priced package.
 */
package com.norrino.consumer.common.prorating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ViewNoProAssignedBinding
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import java.text.DecimalFormat

class NoProAssignedComponent(context: Context, attributeSet: AttributeSet?): ConstraintLayout(context, attributeSet) {

    private val binding = ViewNoProAssignedBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(project: MyProjectsProject, isPrePricedPackage: Boolean, handyBookingDetailsDTO: HandyBookingDetailsDTO, rating: HandyRatingReviewDto?) {

        // Nothing to show once a pro has been assigned
        if(handyBookingDetailsDTO.serviceProvider?.id != null ) {
            return
        }

        // The task description is used only when the formatted resource string comes out empty.
        val serviceName = resources.getString(
            R.string.opt_in_v3_service_name,
            OptInv3TestServiceIds.getByTaskOId(project.taskOid).displayName
        ).ifEmpty {
            project.taskDescription
        }

        binding.serviceNameTV.text = serviceName
        binding.serviceNameTV.visibility = View.VISIBLE
        // A rating whose count is the text "0" is skipped, which leaves the rating views as
        // inflated. A null star value becomes 0, and a null count becomes "0".
        if (rating != null && rating.numberOfReviews != "0") {
            setRatingBar(rating.rating ?: 0f, rating.numberOfReviews ?: "0", isPrePricedPackage)
        }
        if (!isPrePricedPackage) {
            binding.noProAssignedTextView.visibility = View.VISIBLE
        } else {
            binding.noProAssignedTextView.visibility = View.GONE
        }

    }
    private fun setRatingBar(rating: Float, numRatings: String, isPrePricedPackage: Boolean) {
        // "#.#" drops a trailing zero, so 4.0 shows as 4, and 4.25 shows as 4.2 under the default
        // half-even rounding.
        val formattedRating = DecimalFormat("#.#").format(rating)
        val reviewCountText =
            if(isPrePricedPackage) resources.getString(
                R.string.opt_in_v3_review_count_number_abbreviation,
                DecimalFormat("#.#").format(numRatings.toDouble() / 1000)
            )
            else resources.getString(R.string.opt_in_v3_review_count_number, numRatings)
        binding.ratingBar.rating = rating
        binding.ratingPointsTV.text = formattedRating
        binding.ratingCountTV.text = reviewCountText
    }
}
