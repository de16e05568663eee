/*
 * Fills one MHC card from an MHCViewObject: provider name, either a rating block or a no-ratings
 * label, tap handlers and the booking button's look. The adapter calls bind with the item at this
 * holder's position and its own event handler.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter

import androidx.core.content.res.ResourcesCompat
import com.norrino.consumer.R
import com.norrino.consumer.databinding.MhcProCardBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.utility.ProUtility

@Deprecated(message = "Managed Projects is no longer in use")
data class MHCViewHolder(val binding: MhcProCardBinding): CombinedMatchResultsViewHolder(binding) {
    override fun bind(pro: CombinedMatchAdapterPro, eventHandler: CombinedMatchResultsAdapterEventHandler) {
        // Any other item type leaves the views untouched.
        if (pro is MHCViewObject) {
            with(binding) {
                tvServiceProviderName.setText(pro.spName)
                // Visibility is set for both outcomes so a recycled card never keeps the previous
                // item's rating views.
                val spHasRatings = pro.ratingCount > 0
                binding.rbServiceProviderRating.visibleIf(spHasRatings)
                binding.tvRatingPoints.visibleIf(spHasRatings)
                binding.tvTotalRatings.visibleIf(spHasRatings)

                binding.tvNoRatings.visibleIf(!spHasRatings)

                if (spHasRatings) {
                    binding.rbServiceProviderRating.rating = pro.compositeRating
                    binding.tvRatingPoints.setText(ProUtility.formatRating(pro.compositeRating))
                    // ratingCount is both the plural quantity and the format argument. For
                    // example, 3 picks the plural form and puts 3 into the text.
                    binding.tvTotalRatings.setText(itemView.resources.getQuantityString(
                            R.plurals.verified_ratings,
                            pro.ratingCount,
                            pro.ratingCount))
                }

                // Setting listeners on every bind replaces those from an earlier item.
                binding.proLayout.setOnClickListener { eventHandler.onBookingCardTapped() }
                binding.bookOnlineButton.setOnClickListener { eventHandler.onBookButtonTapped() }

                val resources = binding.root.resources
                // Background and text style are set in both branches so a reused button never
                // keeps the other variant's look.
                if (pro.showOrangeButton) {
                    binding.bookOnlineButton.background = ResourcesCompat
                        .getDrawable(resources,
                            R.drawable.rounded_small_primary_button_2020,
                            null)
                    binding.bookOnlineButton.setTextAppearance(R.style.ButtonLabelSmallPrimary)
                } else {
                    binding.bookOnlineButton.background = ResourcesCompat
                        .getDrawable(resources,
                            R.drawable.rounded_blue_button_selector_2020_small,
                            null)
                    binding.bookOnlineButton.setTextAppearance(R.style.ButtonLabelSmallSecondary)
                }
            }
        }
    }
}
