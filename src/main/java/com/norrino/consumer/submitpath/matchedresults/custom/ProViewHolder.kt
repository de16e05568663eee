/*
 * Binds one ProViewObject onto a pro_cell row through setPro, which fills the name, the rating
 * block, the appointment date and the action buttons. Each view setPro touches has its visibility
 * set in both directions on every bind, so a recycled row does not keep the previous pro's labels
 * or buttons.
 */
package com.norrino.consumer.submitpath.matchedresults.custom

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ProCellBinding
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject
import com.norrino.consumer.utility.ProUtility

/**
 * A pro row (layout pro_cell): name, ratings, appointment, and the request-quote, message and pay
 * actions. The adapter sets the row and button listeners.
 */
class ProViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ProCellBinding.bind(itemView)
    val proLayout = binding.proLayout
    val requestQuoteButton = binding.requestQuoteButton
    val messageButton = binding.messageButton
    val payProButton = binding.payProButton
    val contactButton = binding.contactButton

    fun setPro(proViewObject: ProViewObject) {
        val pro = proViewObject.pro
        // The row object's companyName is used when it is set, and the pro's own name is used when
        // it is null.
        binding.tvServiceProviderName.text = proViewObject.companyName ?: pro.companyName

        val rating = pro.compositeRating.toFloat()
        // With a ratingCount of 0 only the no-ratings label shows, and the rating values below are
        // not rewritten; their views are hidden.
        val hasRatings = pro.ratingCount > 0
        binding.rbServiceProviderRating.visibility = if (hasRatings) View.VISIBLE else View.GONE
        binding.tvRatingPoints.visibility = if (hasRatings) View.VISIBLE else View.GONE
        binding.tvTotalRatings.visibility = if (hasRatings) View.VISIBLE else View.GONE
        binding.tvNoRatings.visibility = if (hasRatings) View.GONE else View.VISIBLE
        if (hasRatings) {
            binding.rbServiceProviderRating.rating = rating
            binding.tvRatingPoints.text = ProUtility.formatRating(rating)
            // ratingCount is both the plural quantity and the format argument, so 12 selects the
            // plural form for 12 and fills in 12.
            binding.tvTotalRatings.text = itemView.resources.getQuantityString(
                R.plurals.verified_ratings, pro.ratingCount, pro.ratingCount
            )
        }

        binding.appointmentDate.text = proViewObject.appointmentDateString
        binding.appointmentDate.visibility =
            if (proViewObject.appointmentDateString != null) View.VISIBLE else View.GONE

        // This is read from the pro on each bind. The button and the quote-requested label are
        // opposites, so exactly one of them shows.
        val canRequestQuote = pro.canRequestQuote()
        requestQuoteButton.visibility = if (canRequestQuote) View.VISIBLE else View.GONE
        binding.quoteRequested.visibility = if (canRequestQuote) View.GONE else View.VISIBLE

        binding.messageButton.visibility = if (proViewObject.showMessageButton) View.VISIBLE else View.GONE
        contactButton.visibility = if (proViewObject.showContactButton) View.VISIBLE else View.GONE
        binding.payProButton.visibility = if (proViewObject.isPayVisible) View.VISIBLE else View.GONE
        // The label is set even when the pay button is hidden: payment_requested when the pro
        // asked for payment, pay_pro otherwise.
        binding.payProButtonText.setText(
            if (proViewObject.showProRequestedPayment) R.string.payment_requested else R.string.pay_pro
        )
    }
}
