/*
 * Binds one ProCardViewObject to a recycled pro card cell, showing either a rating summary or the
 * "new" badge, the request-quote button with its spinner, and the checkbox. Every bind sets each
 * visibility and checked state again, so a recycled cell keeps nothing from its previous item.
 * Every bind also replaces the click listeners, which pass the current item's pro to the
 * ProCardEventHandler. When the item is awaiting the pro's response, the handler is told to go to
 * My Projects during binding itself, with no tap needed.
 */
package com.norrino.consumer.submitpath.matchedresults.common

import android.view.View
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.databinding.ProCellFccLightBinding
import com.norrino.library.session.SessionManager

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * View holder class for CCLight Pro Card
 */
class ProCardFccLightViewHolder<T>(
    private val binding: ProCellFccLightBinding,
    private val eventHandler: ProCardEventHandler<T>
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewObject: ProCardViewObject<T>) {

        binding.tvServiceProviderName.text = viewObject.companyName

        val hasRatings = viewObject.ratingCount > 0

        binding.reviewsContainer.visibility = (if (hasRatings) View.VISIBLE else View.GONE)
        binding.newToAngi.visibility = (if (hasRatings) View.GONE else View.VISIBLE)

        if (hasRatings) {
            // The rating is rounded to one decimal with half-even rounding, so 4.25 shows as "4.2"
            // and 4.75 shows as "4.8".
            val bigDecimal = BigDecimal(viewObject.compositeRating.toDouble()).setScale(
                1,
                RoundingMode.HALF_EVEN
            )
            binding.ratingValue.text = bigDecimal.toString()
            // A count of 12 shows as "(12)".
            binding.totalRatings.text = "(${viewObject.ratingCount})"
        }

        binding.requestQuoteButton.visibility = (if (viewObject.showRequestQuoteButton) View.VISIBLE else View.GONE)
        // call a method on this button to have it start/stop it's spinner
        if (viewObject.showRequestQuoteButton && viewObject.showLoadingSpinner) {
            binding.requestQuoteButton.startSpinner()
        } else {
            // The spinner is stopped in every other case, so a reused cell does not keep spinning
            // from an earlier item.
            binding.requestQuoteButton.stopSpinner()
        }

        // A tap starts the spinner right away and records the current session id before the
        // handler is told.
        binding.requestQuoteButton.setOnClickListener {
            binding.requestQuoteButton.startSpinner()
            RateThisAppUtility.setUserRequestedAQuoteSessionId(binding.root.context, SessionManager.getInstance().sessionId)
            eventHandler.onRequestQuoteTapped(viewObject.pro)
        }

        binding.requestQuoteCheckbox.visibility = (if (viewObject.showCheckbox) View.VISIBLE else View.GONE)

        binding.proLayout.setOnClickListener {
            eventHandler.onProCardTapped(viewObject.pro)
        }
        // The click listener reads the checkbox state after the tap has toggled it.
        binding.requestQuoteCheckbox.setOnClickListener { view ->
            eventHandler.onCheckboxTapped(viewObject.pro, (view as CompoundButton).isChecked)
        }

        // Setting isChecked here does not fire the click listener above.
        binding.requestQuoteCheckbox.isChecked = viewObject.fccIsChecked

        // awaiting the pro's response: hand off to My Projects
        if (viewObject.showAwaitingProResponse) {
            // This runs on each bind while the flag is set, not only once.
            eventHandler.fccSingleProGoToMyProjects()
        }
    }
}
