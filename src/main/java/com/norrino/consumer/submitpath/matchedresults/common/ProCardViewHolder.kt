/*
 * Fills the classic pro cell from a ProCardViewObject, with visibility flags on the view object
 * deciding which of the ratings, appointment date, quote label and the request-quote, message and
 * pay buttons appear. Every tap, on those buttons, on the contact button or on the card itself,
 * goes to the ProCardEventHandler with the card's pro. The message label carries the unread count,
 * and the pay button's label changes once payment is requested.
 */
package com.norrino.consumer.submitpath.matchedresults.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ProCellBinding
import com.norrino.consumer.utility.ProUtility

/**
 * The classic pro cell: name, ratings, appointment, request-quote button and, on a project, the
 * contact, message and pay buttons.
 */
class ProCardViewHolder<T>(
    private val binding: ProCellBinding,
    private val eventHandler: ProCardEventHandler<T>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A recycled holder keeps the previous pro's state, so every view and listener is set here.
     */
    fun bind(viewObject: ProCardViewObject<T>) {
        binding.tvServiceProviderName.text = viewObject.companyName

        // A ratingCount of 0 hides the stars, score and count together and shows the no-ratings
        // text instead.
        val hasRatings = viewObject.ratingCount > 0
        binding.rbServiceProviderRating.visibility = if (hasRatings) View.VISIBLE else View.GONE
        binding.tvRatingPoints.visibility = if (hasRatings) View.VISIBLE else View.GONE
        binding.tvTotalRatings.visibility = if (hasRatings) View.VISIBLE else View.GONE
        binding.tvNoRatings.visibility = if (hasRatings) View.GONE else View.VISIBLE
        if (hasRatings) {
            binding.rbServiceProviderRating.rating = viewObject.compositeRating
            binding.tvRatingPoints.text = ProUtility.formatRating(viewObject.compositeRating)
            // The count both picks the plural form and fills its placeholder; in English 1 gets
            // the singular form and 12 the plural form showing 12.
            binding.tvTotalRatings.text = itemView.resources.getQuantityString(
                R.plurals.verified_ratings, viewObject.ratingCount, viewObject.ratingCount
            )
        }

        // badgeText is a string resource id where 0 means none; the text is cleared so a recycled
        // cell drops the last pro's badge.
        if (viewObject.badgeText != 0) binding.certifiedText.setText(viewObject.badgeText) else binding.certifiedText.text = null

        binding.appointmentDate.text = viewObject.appointmentTime
        // A time alone is not enough: showAppointmentTime must also be true, otherwise the date
        // stays hidden.
        binding.appointmentDate.visibility =
            if (viewObject.appointmentTime != null && viewObject.showAppointmentTime) View.VISIBLE else View.GONE

        binding.quoteRequested.visibility = if (viewObject.isRequested) View.VISIBLE else View.GONE

        binding.requestQuoteButton.visibility = if (viewObject.showRequestQuoteButton) View.VISIBLE else View.GONE
        // The spinner runs only while the button shows; otherwise it is stopped, which also resets
        // a recycled cell.
        if (viewObject.showRequestQuoteButton && viewObject.showLoadingSpinner) {
            binding.requestQuoteButton.startSpinner()
        } else {
            binding.requestQuoteButton.stopSpinner()
        }
        binding.requestQuoteButton.setOnClickListener {
            // Started at once on tap; only a later bind with loading off or the button hidden
            // stops it.
            binding.requestQuoteButton.startSpinner()
            eventHandler.onRequestQuoteTapped(viewObject.pro)
        }

        binding.messageButton.visibility = if (viewObject.showMessageButton) View.VISIBLE else View.GONE
        // For example, 3 unread messages fill message_with_unread_count with 3; a count of 0 or
        // less shows the plain message label.
        binding.messageButtonText.text = if (viewObject.unreadMessageCount > 0) {
            itemView.context.getString(R.string.message_with_unread_count, viewObject.unreadMessageCount)
        } else {
            itemView.context.getString(R.string.message)
        }
        binding.messageButton.setOnClickListener { eventHandler.onMessageProTapped(viewObject.pro) }

        binding.payProButton.visibility = if (viewObject.showPayButton) View.VISIBLE else View.GONE
        // Only the label changes when payment is requested; a tap still calls onPaySpTapped.
        binding.payProButtonText.setText(
            if (viewObject.showPaymentRequested) R.string.payment_requested else R.string.pay_pro
        )
        binding.payProButton.setOnClickListener { eventHandler.onPaySpTapped(viewObject.pro) }

        // The contact button's visibility is not set during bind; only its listener is.
        binding.contactButton.setOnClickListener { eventHandler.onContactProTapped(viewObject.pro) }
        binding.proLayout.setOnClickListener { eventHandler.onProCardTapped(viewObject.pro) }
    }
}
