/*
 * Fills one redesigned review cell from a ServiceProviderReview: an attribution line built from
 * the reviewer's name and location, then the star rating, date, task and comment. bindData works
 * out the location and display name and passes them to createAttributionString. That method writes
 * the shared attributionString field, which bindData then reads to decide whether to fill the
 * remaining views. Both name branches call createAttributionString, so the field is reassigned on
 * every bind.
 */
package com.norrino.consumer.proprofile.reviews.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.databinding.ProRedesignedReviewCellBinding
import com.norrino.consumer.entity.ServiceProviderReview
import com.norrino.consumer.utility.DateUtility

class FullProfileReviewV2ViewHolder(private val binding: ProRedesignedReviewCellBinding): RecyclerView.ViewHolder(binding.root){
    // Prefix every attribution starts from, so a recycled holder does not keep the previous review's text
    private val reviewByText: String = binding.root.context.getString(R.string.review_by)
    private var attributionString: String = reviewByText

    fun bindData(review: ServiceProviderReview){
       val consumerCity = review.consumerCity?.trim()
       val consumerState = review.consumerState?.trim()
       val consumerDisplayName = review.consumerName?.trim()

        // Visibility looks only at consumerName, city and state, not at the first and last name
        // fields used further down.
        val attributionVisibility = if (consumerDisplayName.isNullOrEmpty() && consumerCity.isNullOrEmpty() && consumerState.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvAttribution.visibility = attributionVisibility

        // Trimmed parts are joined only when both are present: city "Austin" and state "TX" give
        // "Austin, TX", state alone gives "TX", and neither gives an empty string.
        val location = when {
            consumerCity.isNullOrEmpty() && consumerState.isNullOrEmpty() -> ""
            consumerCity.isNullOrEmpty() -> consumerState.orEmpty()
            consumerState.isNullOrEmpty() -> consumerCity.orEmpty()
            else -> "$consumerCity, $consumerState"
        }

        val firstNameToDisplay = review.consumerFirstName
        val lastNameToDisplay = review.consumerLastName

        // If either name part is null or empty, the review goes down the consumerName fallback.
        if (firstNameToDisplay.isNullOrEmpty() || lastNameToDisplay.isNullOrEmpty()) {
            // For reviews without a first name, we want to display the consumer's name, such as "A neighbor"
            // For reviews with "A neighbor", the consumerName is anonymous and we want to display a translated string for "A neighbor"
            val nameToDisplay = if (consumerDisplayName.equals("a neighbor", ignoreCase = true)) {
                binding.root.context.getString(R.string.anonymous_review_writer)
            } else {
                consumerDisplayName
            }
            // A null consumerName becomes an empty name, leaving the location only or nothing.
            createAttributionString(nameToDisplay ?: "", location)
        } else {
            // Here, we want to display just the first name and last initial ("John D.")
            val displayName = if (lastNameToDisplay.trim().isNotEmpty()) {
                "${firstNameToDisplay.trim()} ${lastNameToDisplay.trim().substring(0, 1)}."
            } else {
                firstNameToDisplay.trim()
            }
            // First name " John " with last name "doe" gives "John d.", and a last name of only
            // spaces leaves just "John".
            createAttributionString(displayName, location)
        }

        // The rating, date, task and comment are written only when some attribution exists;
        // otherwise those views keep whatever state they already had.
        if (attributionString.isNotEmpty()) {
            binding.tvAttribution.text = attributionString
            binding.rbServiceProviderRating.setStarRating(
                review.overallRating.toFloat()
            )

            binding.tvDate.apply {
                visibility = if (review.ratingReviewDate == null) View.GONE else View.VISIBLE
                // The text is set on every pass, and when the date is null the line above hides
                // the view.
                text = "  |  ${DateUtility.getDateAsString(review.ratingReviewDate, "MM-dd-yy")}"
            }

            binding.tvTaskName.apply {
                visibility = if (review.taskDescription == null) View.GONE else View.VISIBLE
                text = binding.root.context.getString(
                    R.string.pp_project_format,
                    review.taskDescription
                )
            }

            binding.tvReviewComments.apply {
                // Blank or whitespace-only comments are hidden, and any comment that is shown is
                // trimmed.
                visibility = if (review.comment == null || review.comment.trim().isEmpty()) View.GONE else View.VISIBLE
                text = review.comment?.trim()
            }
        }
    }

    /**
     * Name and location give the prefix plus "John D. in Austin, TX", and a name alone gives the
     * prefix plus the name. A location alone gives the location with no prefix, and neither gives
     * an empty string.
     */
    private fun createAttributionString(name: String, location: String) {
        when {
            name.isNotEmpty() && location.isNotEmpty() -> {
                attributionString = "$reviewByText${name} in $location"
            }
            name.isNotEmpty() -> {
                attributionString = "$reviewByText$name"
            }
            location.isNotEmpty() -> {
                attributionString = location
            }
            else -> {
                attributionString = ""
            }
        }
    }
}
