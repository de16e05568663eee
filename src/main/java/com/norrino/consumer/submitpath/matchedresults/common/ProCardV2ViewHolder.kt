/*
 * Fills the redesigned pro cell from a ProCardViewObject and routes its two tappable areas, the
 * request-quote button and the whole card, to a ProCardEventHandler with the card's pro. It shows
 * no appointment date line or message, pay or contact buttons; the appointment time appears only
 * as a subtitle under the requested label.
 */
package com.norrino.consumer.submitpath.matchedresults.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ProCellRedesignBinding

/**
 * The redesigned pro cell: name, star rating with review count, request-quote button and the
 * requested state, with an optional disclaimer.
 */
class ProCardV2ViewHolder<T>(
    private val binding: ProCellRedesignBinding,
    private val eventHandler: ProCardEventHandler<T>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A recycled holder keeps the previous pro's state, so every view and listener is set here.
     */
    fun bind(viewObject: ProCardViewObject<T>) {
        binding.tvServiceProviderName.text = viewObject.companyName

        // With zero reviews the stars hide and the no-ratings text shows, and the rating call
        // below is skipped.
        val hasRatings = viewObject.ratingCount > 0
        binding.rbServiceProviderRating.visibility = if (hasRatings) View.VISIBLE else View.GONE
        binding.tvNoRatings.visibility = if (hasRatings) View.GONE else View.VISIBLE
        if (hasRatings) {
            binding.rbServiceProviderRating.setStarRatingAndNumberOfReviews(
                viewObject.compositeRating, viewObject.ratingCount
            )
        }

        // badgeText is a string resource id, with 0 meaning no badge; clearing the text stops a
        // recycled cell from showing the last pro's badge.
        if (viewObject.badgeText != 0) binding.certifiedText.setText(viewObject.badgeText)
        else binding.certifiedText.text = null

        binding.quoteRequested.visibility = if (viewObject.isRequested) View.VISIBLE else View.GONE
        binding.quoteRequestedSubtitle.text = viewObject.appointmentTime
        // The subtitle needs both a requested quote and a time; requested with a null time shows
        // the label alone.
        binding.quoteRequestedSubtitle.visibility =
            if (viewObject.isRequested && viewObject.appointmentTime != null) View.VISIBLE else View.GONE
        binding.myProsBookNowDisclaimer.visibility = if (viewObject.showDisclaimer) View.VISIBLE else View.GONE

        binding.requestQuoteButton.visibility = if (viewObject.showRequestQuoteButton) View.VISIBLE else View.GONE
        // The else branch also stops any spinner left running by the last pro bound to this
        // holder.
        if (viewObject.showRequestQuoteButton && viewObject.showLoadingSpinner) {
            binding.requestQuoteButton.startSpinner()
        } else {
            binding.requestQuoteButton.stopSpinner()
        }
        binding.requestQuoteButton.setOnClickListener {
            // The spinner starts at once on tap; it stops only when a later bind has
            // showLoadingSpinner false or hides the button.
            binding.requestQuoteButton.startSpinner()
            eventHandler.onRequestQuoteTapped(viewObject.pro)
        }

        // The whole card layout takes the tap, so any area outside the button opens the pro.
        binding.proLayout.setOnClickListener { eventHandler.onProCardTapped(viewObject.pro) }
    }
}
